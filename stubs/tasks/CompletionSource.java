// Stand-in for a library internal (compile-only): task completion source.
package tasks;

public class CompletionSource {
    public Result task = new Result();

    public static class Result {
        public void setResult(Object result) {
        }
    }
}
