// Stand-in for the ad SDK's listener, not the real SDK: an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Told what happens to an ad. Both callbacks do nothing unless overridden.
 */
public abstract class AdListener {

    /**
     * The ad was closed.
     */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
