// Stand-in for a library internal (compile-only): script engine ready adapter.
package adsupport;

public class ReadyAdapter {
    public ReadyAdapter(EngineReadyListener listener) {
    }
}
