package com.daltavel.camerapro;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides btn_holder when PhotoActivity's shared animation ends, then runs the action named by
 * methodName through callMethod, so the action waits for the button panel to disappear.
 */
class HideButtonAnimationListener implements Animation.AnimationListener {
    final PhotoActivity activity;
    /**
     * Name handed unchanged to callMethod; the caller that builds the listener chooses the action.
     */
    private final String methodName;

    HideButtonAnimationListener(PhotoActivity activity, String methodName) {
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
        // Removed first so the same Animation ending again does not call methodName twice.
        activity.animation.setAnimationListener(null); // remove listener
        activity.btn_holder.clearAnimation();
        activity.btn_holder.setVisibility(View.GONE);

        // Runs only after btn_holder is GONE.
        activity.callMethod(methodName);
    }
}
