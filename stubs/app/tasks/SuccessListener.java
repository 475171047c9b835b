// Stand-in for a library internal (compile-only): task success listener.
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
