// Stand-in for a library internal (compile-only): frequency store supplier.
package components;

import android.content.Context;
import app.frequency.FrequencyStore;
import providers.Provider;

public class ContextSupplier implements Provider<FrequencyStore> {
    public ContextSupplier(Context context) {
    }

    @Override
    public FrequencyStore get() {
        return new FrequencyStore();
    }
}
