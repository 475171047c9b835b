// Stand-in for a library internal (compile-only): media format.
package androidx.media2.exoplayer.external;

public class Format {
}
