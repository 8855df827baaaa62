package com.daltavel.camerapro;

import android.view.animation.Animation;

/**
 * Defers a MainActivity action until an animation ends: onAnimationEnd passes the stored
 * methodName to callMethod, while start and repeat events do nothing.
 */
class MethodCallAnimationListener implements Animation.AnimationListener {
    private final String methodName;
    final MainActivity activity;

    MethodCallAnimationListener(MainActivity activity, String methodName) {
        this.activity = activity;
        this.methodName = methodName;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs on every end of the animation this listener stays attached to.
        activity.callMethod(methodName);
    }
}
