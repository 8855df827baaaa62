/*
 * Connects the boost seek bar to PhotoActivity: every progress change calls modifyBoostHolder, and
 * releasing the bar calls applyTempSelectedEffect.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class BoostSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    BoostSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called for each progress step, whether it came from a touch or from code.
        activity.modifyBoostHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
