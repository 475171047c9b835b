// Stand-in for a library internal (compile-only): media codec utilities.
package codec;

import java.util.regex.Pattern;

public class CodecUtil {
    public static Pattern pattern;

    public static class QueryException extends Exception {
    }

    public interface ScoreProvider {
        int score(Object codecInfo);
    }
}
