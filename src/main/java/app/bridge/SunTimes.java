/*
 * Computes, from a time in epoch milliseconds and a latitude and longitude, when the sun crosses
 * the angle h around the solar noon nearest that time, and carries the result as an event.
 * computeSunTimes fills status, sunrise and sunset in place, and dispatchTo hands those three
 * values to a Meter.SampleListener. The compute call must therefore come first, or the values from
 * the constructor are sent.
 */
package app.bridge;

import bandwidth.Meter;

import events.EventDispatcher;

public class SunTimes implements EventDispatcher.Event {

    public int status;
    /**
     * Epoch milliseconds, like sunset below, or -1 when the sun never reaches h that day.
     */
    public long sunrise;
    public long sunset;
    public static SunTimes instance;

    public SunTimes() {
    }

    public SunTimes(int status, long sunrise, long sunset) {
        this.status = status;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public void computeSunTimes(final long date, final double latitude, final double longitude) {
        final long date2000x01x01 = 946728000000L; // 2000-01-01T12:00:00Z (UTC)
        // Fractional day count since the reference noon; a date exactly one day later gives n =
        // 1.0.
        float n = (date - date2000x01x01) / 8.64E07F;
        final double PI = Math.PI;
        final float M = 0.01720197F * n + 6.24006F;
        double C = Math.sin(M) * 0.03341960161924362 + M;
        C = Math.sin(2.0F * M) * 0.00034906598739326 + C;
        final double L = Math.sin(M * 3.0F) * 5.236000106378924e-06 + C + 1.796593063 + PI;
        final double lon = -longitude / 360.0;
        // Rounding picks the whole day nearest the date after the longitude shift, so the times
        // belong to the closest solar noon rather than to a fixed calendar day.
        final double meanNoon = Math.round(n - 0.0009F - lon) + 0.0009F + lon;
        double transit = Math.sin(M) * 0.0053 + meanNoon;
        transit = Math.sin(2.0 * L) * -0.0069 + transit;
        final double oblique = 0.4092797040939331;
        final double declination = Math.asin(Math.sin(oblique) * Math.sin(L));
        final double lat = 0.01745329238474369 * latitude;
        final double h = -0.10471975803375244; // -6 degrees, civil twilight
        final double cosWh = (Math.sin(h) - Math.sin(declination) * Math.sin(lat))
                / (Math.cos(declination) * Math.cos(lat));
        // cosWh outside (-1, 1) means no crossing exists, so only status carries information.
        if (cosWh >= 1) {
            this.status = 1; // never rises
            this.sunrise = -1L;
            this.sunset = -1L;
        } else if (cosWh <= -1) {
            this.status = 0; // never sets
            this.sunrise = -1L;
            this.sunset = -1L;
        } else {
            // Half the time between the crossings as a fraction of a day: cosWh = 0 gives w =
            // 0.25, placing sunrise six hours before transit and sunset six hours after.
            final double w = (float) (Math.acos(cosWh) / (2 * PI));
            this.sunrise = Math.round((transit - w) * 8.64E07) + date2000x01x01;
            this.sunset = Math.round((transit + w) * 8.64E07) + date2000x01x01;
            // Status is 0 only when date lies strictly between the two crossings.
            if (this.sunrise < date && this.sunset > date)
                status = 0;
            else
                status = 1;
        }
    }

    @Override
    public void dispatchTo(Object target) {
        // Throws ClassCastException unless the target is a Meter.SampleListener.
        final Meter.SampleListener listener = (Meter.SampleListener) target;
        listener.onSample(this.status, this.sunrise, this.sunset);
    }

}
