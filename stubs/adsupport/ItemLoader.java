// Stand-in for a library internal (compile-only): loaded item callback.
package adsupport;

public interface ItemLoader {
    void onLoaded(LoadedItem item);
}
