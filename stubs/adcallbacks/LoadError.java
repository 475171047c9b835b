// Stand-in for the Google Mobile Ads LoadAdError (renamed).
package adcallbacks;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
