/*
 * Checks the nine guide pages against the "processLogin" counter in the "check_preference"
 * preferences and against log lines tagged "Ads". open() seeds the counter, builds one page
 * through its lifecycle and asserts the page raised the counter by one. Each test then presses
 * back on every page and counts log lines. The log fills up within a test, so the expected counts
 * are running totals over the loop index.
 */
package com.jaltetix.chestworkouts12;

import static com.jaltetix.chestworkouts12.MainActivityTest.adLogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideAdActivityTest {

    /**
     * Shared with ImageSpanTextViewTest. The order fixes the index i that the running totals below
     * depend on.
     */
    static final Class<?>[] GUIDES = {GuideAdActivity1.class, GuideAdActivity2.class,
            GuideAdActivity3.class, GuideAdActivity4.class, GuideAdActivity5.class,
            GuideAdActivity6.class, GuideAdActivity7.class, GuideAdActivity8.class,
            GuideAdActivity9.class};

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("check_preference", Context.MODE_PRIVATE);

    /** Opens the guide with the given count stored before it and checks that it adds one. */
    static Activity open(Class<?> guide, SharedPreferences prefs, int stored) {
        // commit writes synchronously, so the page built next reads the seeded value.
        prefs.edit().putInt("processLogin", stored).commit();
        // setup runs create through resume, so a counter change made in any of those callbacks is
        // seen by the next line.
        Activity page = Robolectric.buildActivity(guide.asSubclass(Activity.class)).setup().get();
        assertEquals(guide.getName(), stored + 1, prefs.getInt("processLogin", 0));
        return page;
    }

    @Test
    public void openingCountsAndBackLeavesWithoutAnAdOffTheCycle() {
        for (int i = 0; i < GUIDES.length; i++) {
            // Seeding 3 makes the page store 4, and back then shows no interstitial.
            Activity page = open(GUIDES[i], prefs, 3);
            assertNotNull(page.findViewById(R.id.adView));
            page.onBackPressed();
            assertTrue(page.isFinishing());
            // Each page requests one banner and one interstitial when it opens, so after page i
            // the totals are i + 1.
            assertEquals(i + 1, adLogs("Banner requested"));
            assertEquals(i + 1, adLogs("Interstitial requested"));
        }
        assertEquals(0, adLogs("Interstitial shown"));
    }

    @Test
    public void backOnEveryThirdCountShowsTheInterstitialAndRequestsAnother() {
        for (int i = 0; i < GUIDES.length; i++) {
            // Seeding 2 makes the page store 3, which the test name calls a third count.
            Activity page = open(GUIDES[i], prefs, 2);
            page.onBackPressed();
            assertTrue(page.isFinishing());
            assertEquals(GUIDES[i].getName(), i + 1, adLogs("Interstitial shown"));
            // Each page requests once on opening and once more after the show, so the third page
            // (i = 2) brings the total to 6.
            assertEquals(2 * (i + 1), adLogs("Interstitial requested"));
        }
    }
}
