// Stand-in for the Google Mobile Ads flag store: reads give each flag's default.
package adsinternal;

public class FlagStore {
    public static FlagStore instance = new FlagStore();
    public Reader reader = new Reader();

    public static class Reader {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
