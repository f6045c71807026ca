// Stand-in for the ad SDK's request, not the real SDK: an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * One ad request. The stand-in serves no ads, so keywords and test devices are not kept.
 */
public final class AdRequest {

    public static final class Builder {

        /**
         * Adds a keyword.
         */
        public Builder a(String keyword) {
            return this;
        }

        /**
         * Adds a test device.
         */
        public Builder b(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
