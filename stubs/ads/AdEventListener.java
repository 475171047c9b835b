// Stand-in for a library internal (compile-only): ad event listener.
package ads;

public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
