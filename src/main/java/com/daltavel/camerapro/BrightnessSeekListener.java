/*
 * Connects the brightness seek bar to PhotoActivity: each progress change calls
 * modifyBrightnessHolder, and the end of a drag calls applyTempSelectedEffect once.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    BrightnessSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made in code also reach the brightness holder.
        activity.modifyBrightnessHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
