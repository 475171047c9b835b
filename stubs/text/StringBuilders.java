// Stand-in for a library internal (compile-only): string builder helper.
package text;

public class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
