// Stand-in for a library internal (compile-only): script engine callback.
package adsupport;

public interface EngineCallback {
    void onFailure();
}
