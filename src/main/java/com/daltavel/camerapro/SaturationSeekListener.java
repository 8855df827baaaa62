package com.daltavel.camerapro;

import android.widget.SeekBar;

/**
 * Relays saturation seek bar events: each progress change calls modifySaturationHolder, and the
 * end of a touch drag calls applyTempSelectedEffect on PhotoActivity.
 */
class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    SaturationSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for every intermediate value, while the apply waits for the drag to stop.
        activity.modifySaturationHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
