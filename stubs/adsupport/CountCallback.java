// Stand-in for a library internal (compile-only): count callback.
package adsupport;

public interface CountCallback {
    void onCount(int count);
}
