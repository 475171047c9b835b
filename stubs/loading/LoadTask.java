// Stand-in for a library internal (compile-only): load task.
package loading;

public class LoadTask implements Runnable {
    public LoadTask(LoadRequest request, int kind) {
    }

    @Override
    public void run() {
    }
}
