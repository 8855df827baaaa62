/*
 * Forwards CDepth seek bar events: every progress change calls modifyCDepthHolder, and lifting the
 * finger calls applyTempSelectedEffect on PhotoActivity.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class CDepthSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    CDepthSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires on every step, user-driven or not, so the holder follows the bar continuously.
        activity.modifyCDepthHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
