// Stand-in for the Google Mobile Ads InitializationStatus (renamed).
package adlog;

public interface AdLogEvent {
}
