/*
 * Forwards contrast seek bar events: progress changes call modifyContrastHolder, and the end of a
 * touch drag calls applyTempSelectedEffect.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    ContrastSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for each intermediate value, while the apply waits until the drag stops.
        activity.modifyContrastHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
