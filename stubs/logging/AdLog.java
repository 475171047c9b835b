// Stand-in for a library internal (compile-only): ad SDK log.
package logging;

public class AdLog {
    public static void logLevel(int level) {
    }

    public static void error(String message, Throwable error) {
    }

    public static void flush() {
    }
}
