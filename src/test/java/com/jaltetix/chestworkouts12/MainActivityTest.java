/*
 * Checks that each menu title starts its own guide page, that the menu leaves the counter alone,
 * and that the menu requests one banner and one interstitial. adLogs is also used by
 * GuideAdActivityTest.
 */
package com.jaltetix.chestworkouts12;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts only entries whose message matches exactly. Robolectric clears the log between tests,
     * so counts start from zero.
     */
    static long adLogs(String msg) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void titlesOpenTheirGuidesAndTheCounterStays() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        // Seeding 4, which is neither 0 nor 1, shows the menu neither raises nor resets the
        // counter.
        prefs.edit().putInt("processLogin", 4).commit();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        int[] titles = {R.id.title_xnw, R.id.title_ayg, R.id.title_jom, R.id.title_ueifk,
                R.id.title_lrbm, R.id.title_gdwa, R.id.title_qkjyh, R.id.title_lkw, R.id.title_sjpah};
        // Paired with titles by index, and not in guide order: the first title opens guide 9.
        Class<?>[] guides = {GuideAdActivity9.class, GuideAdActivity1.class, GuideAdActivity3.class,
                GuideAdActivity8.class, GuideAdActivity5.class, GuideAdActivity2.class,
                GuideAdActivity6.class, GuideAdActivity4.class, GuideAdActivity7.class};
        for (int i = 0; i < titles.length; i++) {
            menu.findViewById(titles[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            assertEquals(guides[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(4, prefs.getInt("processLogin", 0));
        // Only the menu's own ads count, because started guides are recorded but never built here.
        assertEquals(1, adLogs("Banner requested"));
        assertEquals(1, adLogs("Interstitial requested"));
    }
}
