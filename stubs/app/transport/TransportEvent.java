// Stand-in for a library internal (compile-only): transport event.
package app.transport;

import app.encoding.PayloadEncoding;
import java.util.Map;

public abstract class TransportEvent {
    public abstract Payload getPayload();

    public abstract String getTransportName();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract Integer getCode();

    public abstract Map<String, String> getMetadata();

    public static class Payload {
        public byte[] bytes;
        public PayloadEncoding encoding;
    }
}
