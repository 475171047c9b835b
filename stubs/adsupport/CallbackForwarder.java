// Stand-in for a library internal (compile-only): ad SDK callback holder.
package adsupport;

public class CallbackForwarder {
    public Object callback;
}
