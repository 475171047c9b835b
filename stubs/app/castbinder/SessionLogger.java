// Stand-in for a library internal (compile-only): cast session logger.
package app.castbinder;

public class SessionLogger {
}
