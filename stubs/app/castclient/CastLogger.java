// Stand-in for a library internal (compile-only): cast logger.
package app.castclient;

public class CastLogger {
    public boolean isLoggable() {
        return false;
    }

    public void log(String format, Object... args) {
    }
}
