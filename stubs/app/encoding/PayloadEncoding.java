// Stand-in for a library internal (compile-only): payload encoding.
package app.encoding;

public class PayloadEncoding {
    public String name;
}
