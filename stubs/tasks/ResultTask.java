// Stand-in for a library internal (compile-only): task.
package tasks;

public class ResultTask {
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        return null;
    }
}
