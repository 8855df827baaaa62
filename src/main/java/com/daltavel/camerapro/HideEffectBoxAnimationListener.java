package com.daltavel.camerapro;

import android.view.View;
import android.view.animation.Animation;

/**
 * When PhotoActivity's shared animation ends, detaches this listener, clears the animation on
 * effect_box and sets it GONE; no further call follows.
 */
class HideEffectBoxAnimationListener implements Animation.AnimationListener {
    final PhotoActivity activity;

    HideEffectBoxAnimationListener(PhotoActivity activity) {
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
        // Unhooked first so a reuse of activity.animation does not hide effect_box again.
        activity.animation.setAnimationListener(null); // remove listener
        // Cleared before GONE so a leftover animation cannot keep the box drawn.
        activity.effect_box.clearAnimation();
        activity.effect_box.setVisibility(View.GONE);
    }
}
