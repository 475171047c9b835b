// Stand-in for a library internal (compile-only): logging service.
package logging;

public interface LogService {
    void log(Object data);
}
