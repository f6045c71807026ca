/*
 * Shows the home screen: a banner ad, a set of title views that each open one guide page, and an
 * interstitial that is requested once at start. The guide-page counter is read from the
 * "processLogin" key of the "check_preference" preferences. SplashActivity resets that key to 1
 * and each guide page increments it, while this activity only reads it. In onCreate the
 * interstitial must be created before requestInterstitial runs, because that method dereferences
 * it.
 */
package com.jaltetix.chestworkouts12;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    // The Interstitial Ad
    InterstitialAd interstitialAd;
    // The Banner Ad
    private AdView adView;
    SharedPreferences prefs;
    /**
     * Copy of the stored counter, read once in onCreate; every ad step in this class is skipped
     * when it is 0.
     */
    int launchCount = 1;

    /**
     * The title-to-page wiring does not follow the numbering: title_xnw opens GuideAdActivity9 and
     * title_ayg opens GuideAdActivity1, for example. Each id must exist in the vmboc layout, or
     * findViewById returns null and setOnClickListener throws.
     */
    private void setupButtonListeners() {
        // Each title opens its guide page.
        findViewById(R.id.title_xnw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity9.class));
            }
        });
        findViewById(R.id.title_ayg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity1.class));
            }
        });
        findViewById(R.id.title_jom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity3.class));
            }
        });
        findViewById(R.id.title_ueifk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity8.class));
            }
        });
        findViewById(R.id.title_lrbm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity5.class));
            }
        });
        findViewById(R.id.title_gdwa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity2.class));
            }
        });
        findViewById(R.id.title_qkjyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity6.class));
            }
        });
        findViewById(R.id.title_lkw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity4.class));
            }
        });
        findViewById(R.id.title_sjpah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideAdActivity7.class));
            }
        });

    }

    /**
     * Loads an interstitial only when launchCount is non-zero and interstitialAd.a() returns
     * false. The launchCount test matches the one in onCreate that creates interstitialAd, so a
     * zero count skips both steps instead of reaching a null field.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmboc);
// AD
        //read how many guide pages have been opened
        prefs = getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        // Falls back to 1 when the key is missing; right after the splash this reads 1, since
        // SplashActivity writes 1 before starting this activity.
        launchCount = prefs.getInt("processLogin", 1);

        if (launchCount != 0) {
            // Create the interstitial.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(this.getResources().getString(R.string.inter_ad_unit_id));

            // Add the AdView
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

        // Runs outside the ad block, so the titles are wired whether or not the ads were set up.
        setupButtonListeners();
        //request new interstitial
        requestInterstitial();
    }
}
