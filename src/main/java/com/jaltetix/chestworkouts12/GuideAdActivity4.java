package com.jaltetix.chestworkouts12;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One guide page. Each opening adds one to the shared page counter, and every third value offers
 * an interstitial on back.
 */
public class GuideAdActivity4 extends AppCompatActivity {

    // The Interstitial Ad
    InterstitialAd interstitialAd;
    // The Banner Ad
    private AdView adView;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int launchCount = 1;

    /**
     * Loads a fresh interstitial only when the ad object exists, which needs a non-zero counter as
     * in onCreate.
     */
    private void requestInterstitial() {
        if (launchCount != 0) {
            if (!interstitialAd.a()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .a("Guide")
                        .b("YOUR_DEVICE_HASH").build();
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Checks the counter saved for this page in onCreate. The page closes through super whether or
     * not an ad is shown.
     */
    @Override
    public void onBackPressed() {

        if(launchCount % 3 == 0) {
            if (interstitialAd.a()) {

                // The listener is attached just before showing, so the next interstitial is
                // requested after this one ends.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void a() {
                        // Request a new interstitial.
                        requestInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Ad wasn't loaded or other error.
                        super.onAdFailedToLoad(errorCode);
                    }
                });
                interstitialAd.b();
            }
        }
        super.onBackPressed();

    }

    /**
     * The counter is read, incremented and saved before the ads, so the back check includes this
     * visit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heo);
// AD
        // Get an instance of SharedPreferences
        prefs = getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        //read how many guide pages have been opened
        launchCount = prefs.getInt("processLogin", 1);
        //increment launch counter
        launchCount++;
        // Save launch counter
        editor = prefs.edit();
        // apply() updates memory at once and writes to disk later. Example: 3 becomes 4, and 4 % 3
        // == 1 means no ad on back.
        editor.putInt("processLogin", launchCount);
        editor.apply();
        // The interstitial object is only created inside this guard, and the other methods use the
        // same condition.
        if(launchCount != 0) {
            // Create the interstitial.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(this.getResources().getString(R.string.inter_ad_unit_id));
            // Add the AdView.
            adView = (AdView) findViewById(R.id.adView);

            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder()
                    .a("Guide")
                    .build();

            adView.setAdListener(new AdListener() {

                @Override

                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(errorCode);
                }
            });

            // Load ads into Banner Ads
            adView.loadAd(adRequest);

        }

        //request new interstitial
        requestInterstitial();
    }
}
