// Stand-in for a library internal (compile-only): audio event listener.
package audio;

import androidx.media2.exoplayer.external.Format;

public interface AudioEventListener {
    void onInputFormat(Format format);

    class Dispatcher {
        public AudioEventListener listener;
    }
}
