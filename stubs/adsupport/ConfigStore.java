// Stand-in for a library internal (compile-only): ad SDK flag store.
package adsupport;

public class ConfigStore {
    public static ConfigStore instance;
    public FlagReader flags;

    public static class FlagReader {
        public <T> T get(Flag<T> flag) {
            return null;
        }
    }
}
