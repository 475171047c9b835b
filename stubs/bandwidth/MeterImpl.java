// Stand-in for a library internal (compile-only): bandwidth meter.
package bandwidth;

import java.util.Map;

public class MeterImpl implements Meter {
    public static Map table;
}
