package com.daltavel.camerapro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Shows the splash for a moment, then fades it out and hands over to MainActivity.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Runs on the main looper after 1500 ms; the test idles 3 s to pass it.
        new Handler().postDelayed(new SplashEndRunnable(this), 1500);
    }

    void endSplash() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.setAnimationListener(new SplashToMainAnimationListener(this));
        findViewById(R.id.splash).startAnimation(fadeOut);
    }
}
