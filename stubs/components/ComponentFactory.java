// Stand-in for a library internal (compile-only): component factory.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
