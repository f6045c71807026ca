/*
 * Shows the kcvx splash layout, resets the shared guide-page counter to 1, and after five seconds
 * replaces itself with MainActivity.
 */
package com.jaltetix.chestworkouts12;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable also
     * runs on the main thread.
     */
    private final Handler handler = new Handler();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.kcvx);

        prefs = getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("processLogin", 1);
        // commit writes synchronously, so the reset is stored before MainActivity reads the key.
        editor.commit();

        // 5000 ms splash delay. finish() removes the splash so back from MainActivity does not
        // return here. Leaving the splash earlier cancels it in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including the delayed start of
        // MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
