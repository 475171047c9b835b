// Stand-in for the Google Mobile Ads mediation adapter creator (no adapters exist).
package adsinternal;

public class AdapterCreator {
}
