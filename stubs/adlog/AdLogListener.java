// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (renamed).
package adlog;

public interface AdLogListener {
    void onAdLog(AdLogEvent event);
}
