/*
 * Checks that SunTimes.computeSunTimes, given a UTC instant in epoch milliseconds and a latitude
 * and longitude, sets sunrise and sunset on either side of that instant and leaves status at 0.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.bridge.SunTimes;

public class SunTimesTest {
    @Test
    public void sunriseComesBeforeNoonAndSunsetAfterIt() {
        // London at noon UTC on 21 June 2024.
        long noon = 1718971200000L;
        SunTimes times = new SunTimes();
        times.computeSunTimes(noon, 51.5, -0.13);
        // sunrise and sunset are compared as epoch milliseconds, the same unit as the input
        // instant.
        assertTrue(times.sunrise < noon && noon < times.sunset);
        assertEquals(0, times.status);
    }
}
