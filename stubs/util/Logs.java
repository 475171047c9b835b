// Stand-in for a library internal (compile-only): log helper.
package util;

public class Logs {
    public static void log(int level) {
    }
}
