/*
 * A third seek listener with the same behaviour: progress changes refresh the balance holder, and
 * only releasing the bar applies the pending effect.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class BalanceSeekListener3 implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    BalanceSeekListener3(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every step of a drag, so this call repeats many times before the single apply.
        activity.modifyBalanceHolder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyTempSelectedEffect();
    }
}
