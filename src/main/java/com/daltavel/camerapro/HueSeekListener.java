/*
 * Relays hue seek bar events: each progress change calls modifyHueHolder, and releasing the bar
 * calls applyTempSelectedEffect on PhotoActivity.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class HueSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    HueSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Not filtered by fromUser, so code-driven changes update the hue holder as well.
        activity.modifyHueHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
