// Stand-in for a Google Mobile Ads config flag: a typed value with its default.
package adsinternal;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
