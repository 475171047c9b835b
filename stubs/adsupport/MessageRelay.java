// Stand-in for a library internal (compile-only): message relay.
package adsupport;

import java.util.function.Consumer;

public class MessageRelay {
    public Consumer<String> sink;
}
