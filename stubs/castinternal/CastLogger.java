// Stand-in for a library internal (compile-only): cast logger.
package castinternal;

public class CastLogger {
}
