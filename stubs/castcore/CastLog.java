// Stand-in for a library internal (compile-only): cast logger.
package castcore;

public class CastLog {
    public boolean isDebugEnabled() {
        return false;
    }

    public void debug(String format, Object... args) {
    }
}
