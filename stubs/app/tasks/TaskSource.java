// Stand-in for a library internal (compile-only): task completion source.
package app.tasks;

public class TaskSource {
    public Result task = new Result();

    public static class Result {
        public void setResult(Object result) {
        }
    }
}
