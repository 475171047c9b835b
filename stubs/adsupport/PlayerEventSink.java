// Stand-in for a library internal (compile-only): video player event sink.
package adsupport;

public interface PlayerEventSink extends EventSink {
}
