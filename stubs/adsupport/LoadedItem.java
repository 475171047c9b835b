// Stand-in for a library internal (compile-only): loaded item.
package adsupport;

public class LoadedItem {
}
