// Stand-in for the ad SDK's interstitial, not the real SDK: an ad service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * An interstitial that is loaded as soon as it is requested. Nothing can be displayed, so showing
 * it logs one line and closes it at once; a request is logged too.
 */
public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here. The SDK needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "Interstitial requested");
        loaded = true;
    }

    /**
     * Whether an ad is loaded.
     */
    public boolean a() {
        return loaded;
    }

    /**
     * Shows the ad, which is then no longer loaded and tells its listener it was closed.
     */
    public void b() {
        Log.i("Ads", "Interstitial shown");
        loaded = false;
        if (adListener != null) {
            adListener.a();
        }
    }
}
