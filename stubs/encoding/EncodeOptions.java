// Stand-in for a library internal (compile-only): encode options.
package encoding;

public class EncodeOptions {
}
