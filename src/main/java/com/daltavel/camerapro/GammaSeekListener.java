/*
 * Relays gamma seek bar events to PhotoActivity: each progress change calls modifyGammaHolder, and
 * releasing the bar calls applyTempSelectedEffect.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class GammaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    GammaSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic changes refresh the gamma holder too.
        activity.modifyGammaHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
