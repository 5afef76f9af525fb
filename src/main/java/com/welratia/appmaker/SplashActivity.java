/*
 * Plays a shake animation on the logo, waits, then opens MainActivity and finishes itself so that
 * going back does not return to the splash.
 */
package com.welratia.appmaker;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SplashActivity extends AppCompatActivity {

    /**
     * Used both as the animation length and as the pause after it ends, so each lasts 1500 ms.
     */
    private static final long DELAY_TIME_INTERVAL = 1500;

    private AppCompatImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        logo = findViewById(R.id.logo);

        delayAndContinue();
    }

    private void delayAndContinue() {

        YoYo.with(Techniques.Shake)
                .duration(DELAY_TIME_INTERVAL)
                .repeat(1)
                .onEnd(animator -> new Handler().postDelayed(() -> {
                    // The delayed callback can run after the activity has closed, and this check
                    // keeps it from launching MainActivity then.
                    if (isDestroyed()) return;
                    startActivity(MainActivity.getIntent(SplashActivity.this));
                    finish();
                }, DELAY_TIME_INTERVAL))
                .playOn(logo);
    }
}
