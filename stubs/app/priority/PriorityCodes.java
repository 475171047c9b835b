// Stand-in for a library internal (compile-only): priority codes.
package app.priority;

public class PriorityCodes {
    public static int toInt(Object priority) {
        return priority instanceof Enum ? ((Enum<?>) priority).ordinal() : 0;
    }
}
