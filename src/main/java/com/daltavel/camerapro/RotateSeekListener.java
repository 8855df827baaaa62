package com.daltavel.camerapro;

import android.widget.SeekBar;

/**
 * Relays rotate seek bar events: every progress change calls modifyRotateHolder, and releasing the
 * bar calls applyTempSelectedEffect once.
 */
class RotateSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    RotateSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so values set in code also reach the rotate holder.
        activity.modifyRotateHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
