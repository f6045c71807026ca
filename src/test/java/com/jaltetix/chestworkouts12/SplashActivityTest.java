/*
 * Checks that the splash overwrites the counter with 1 in onCreate whatever was stored. It then
 * checks that the splash starts MainActivity and finishes exactly 5000 ms later, not before.
 */
package com.jaltetix.chestworkouts12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void storesOneThenOpensTheMenuAfterFiveSeconds() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        // 7 is arbitrary. Reading 1 afterwards shows a reset, not an increment.
        prefs.edit().putInt("processLogin", 7).commit();

        // Only create runs, so the counter must already be written by onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(1, prefs.getInt("processLogin", 0));

        // idleFor moves the paused main looper's clock forward and runs only tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        // peek leaves the intent queued, unlike get below.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches exactly 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
