// Stand-in for a library internal (compile-only): event forwarder.
package adsupport;

public class EventForwarder {
    public Object delegate;
}
