// Stand-in for a library internal (compile-only): lazy provider.
package components;

import providers.Provider;

public class LazyProvider<T> implements Provider<T> {
    private final Provider<T> provider;
    private T value;

    public LazyProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
