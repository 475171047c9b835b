// Stand-in for a library internal (compile-only): task holder.
package support;

public class TaskHolder {
    public Object target;

    public TaskHolder(int kind) {
    }
}
