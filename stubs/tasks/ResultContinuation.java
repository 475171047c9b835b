// Stand-in for a library internal (compile-only): task continuation.
package tasks;

public interface ResultContinuation {
    Object then(ResultTask task) throws Exception;
}
