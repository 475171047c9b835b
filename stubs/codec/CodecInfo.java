// Stand-in for a library internal (compile-only): media codec info.
package codec;

import androidx.media2.exoplayer.external.Format;

public class CodecInfo {
    public boolean isFormatSupported(Format format) throws CodecUtil.QueryException {
        return false;
    }
}
