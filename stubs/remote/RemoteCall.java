// Stand-in for a library internal (compile-only): remote call.
package remote;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
