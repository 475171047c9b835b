// Stand-in for a library internal (compile-only): message handler.
package adsupport;

public interface MessageHandler {
    void handleMessage(String message);
}
