// Stand-in for a library internal (compile-only): mediation ad event listener.
package app.ads;

public interface AdEventListener {
}
