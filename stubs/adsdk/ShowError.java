// Stand-in for the Google Mobile Ads AdError of a failed show (renamed).
package adsdk;

public class ShowError {
}
