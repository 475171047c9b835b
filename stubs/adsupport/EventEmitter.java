// Stand-in for a library internal (compile-only): listener notifier.
package adsupport;

public interface EventEmitter {
    void notifyListener(Object event);
}
