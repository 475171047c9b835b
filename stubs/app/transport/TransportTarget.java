// Stand-in for a library internal (compile-only): transport target.
package app.transport;

public abstract class TransportTarget {
    public abstract String getBackendName();

    public abstract Object getPriority();

    public abstract byte[] getExtras();
}
