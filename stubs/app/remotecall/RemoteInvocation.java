// Stand-in for a library internal (compile-only): remote call.
package app.remotecall;

public interface RemoteInvocation {
    void accept(Object client, Object completion);
}
