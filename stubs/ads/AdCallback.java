// Stand-in for a library internal (compile-only): ad readiness check.
package ads;

public interface AdCallback {
    boolean isReady();
}
