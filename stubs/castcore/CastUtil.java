// Stand-in for a library internal (compile-only): cast utilities.
package castcore;

import java.util.Objects;

public class CastUtil {
    public static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
