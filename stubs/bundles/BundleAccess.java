// Stand-in for a library internal (compile-only): bundle access.
package bundles;

import android.os.Bundle;

public interface BundleAccess {
    void putString(String key, String value);

    String getString(String key);

    Long getLong(String key);

    void putLong(String key, Long value);

    Bundle getExtras();

    Integer getInt(String key);

    Object getBundle();

    boolean containsKey(String key);

    boolean getBoolean(String key, boolean defaultValue);
}
