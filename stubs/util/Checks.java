// Stand-in for a library internal (compile-only): argument checks.
package util;

public class Checks {
    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
