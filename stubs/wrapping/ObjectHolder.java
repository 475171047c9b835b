// Stand-in for the Google Mobile Ads object wrapper: holds one value.
package wrapping;

public class ObjectHolder<T> {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }
}
