// Stand-in for a library internal (compile-only): load request.
package loading;

public class LoadRequest {
    public Object host;
    public Object label;
    public Object options;
}
