// Stand-in for the Google Mobile Ads AdError (renamed).
package adcallbacks;

public class AdError {
}
