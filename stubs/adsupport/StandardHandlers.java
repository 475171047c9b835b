// Stand-in for a library internal (compile-only): standard script handlers.
package adsupport;

public class StandardHandlers {
    public static Object RESULT = new Object();
}
