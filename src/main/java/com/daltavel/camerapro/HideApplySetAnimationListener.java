/*
 * Runs once PhotoActivity's shared animation ends: it detaches itself, removes any animation from
 * holder_target and apply_set, hides both with GONE, then calls flyIn, so the next view comes in
 * only after these two are gone.
 */
package com.daltavel.camerapro;

import android.view.View;
import android.view.animation.Animation;

class HideApplySetAnimationListener implements Animation.AnimationListener {
    final PhotoActivity activity;

    HideApplySetAnimationListener(PhotoActivity activity) {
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
        // Detached first so a later end of the same Animation object does not repeat this
        // teardown.
        activity.animation.setAnimationListener(null); // remove listener
        // Animations are cleared before GONE, since a view still holding an animation can keep
        // being drawn.
        activity.holder_target.clearAnimation();
        activity.apply_set.clearAnimation();
        activity.holder_target.setVisibility(View.GONE);
        activity.apply_set.setVisibility(View.GONE);
        // flyIn runs last, after both views are hidden.
        activity.flyIn();
    }
}
