/*
 * Same wiring as GammaSeekListener: progress changes call modifyGammaHolder, and the end of a
 * touch drag calls applyTempSelectedEffect once.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class GammaSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    GammaSeekListener2(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called for every intermediate value while the thumb moves.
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
