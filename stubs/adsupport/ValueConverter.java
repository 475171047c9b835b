// Stand-in for a library internal (compile-only): ad value converter.
package adsupport;

import values.AdValue;

public class ValueConverter {
    public static Object convert(AdValue value) {
        return value;
    }
}
