// Stand-in for the Google Mobile Ads LoadAdError (renamed; the same type as w5.k_2).
package adsdk;

public class LoadError extends w5.k_2 {
}
