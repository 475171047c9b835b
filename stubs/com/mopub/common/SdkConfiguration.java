// Stand-in for the MoPub SDK's init configuration (the stand-in SDK needs no settings).
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        /**
         * The ad unit ID is ignored here, unlike MoPub.
         */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
