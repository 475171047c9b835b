// Stand-in for a library internal (compile-only): ad value.
package values;

public class AdValue {
}
