// Stand-in for a library internal (compile-only): binder stub base.
package binder;

public class Driver {
}
