// Stand-in for the Google Mobile Ads AdRequest (renamed).
package adsdk;

public class LoadRequest {
    /**
     * Ignores the builder, unlike AdRequest.
     */
    public LoadRequest(Builder builder) {
    }

    public static class Builder {
        public Options options = new Options();
    }

    public static class Options {
        public int timeoutMillis;
    }
}
