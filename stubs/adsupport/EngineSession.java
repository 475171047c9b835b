// Stand-in for a library internal (compile-only): script engine session.
package adsupport;

public interface EngineSession {
    void addHandler(String name, Object handler);

    void finish();
}
