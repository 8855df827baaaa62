package com.daltavel.camerapro;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * When the splash animation ends, starts MainActivity and finishes SplashActivity; start and
 * repeat events are ignored.
 */
class SplashToMainAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashToMainAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        // finish follows startActivity, so pressing back in MainActivity does not return to the
        // splash.
        activity.finish();
    }
}
