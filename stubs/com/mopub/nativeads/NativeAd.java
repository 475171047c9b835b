// Stand-in for the MoPub SDK's native ad (never delivered: loads answer no fill).
package com.mopub.nativeads;

public class NativeAd {
}
