/*
 * Relays a seek bar's events to PhotoActivity: every progress step calls modifyBalanceHolder, and
 * releasing the thumb calls applyTempSelectedEffect once.
 */
package com.daltavel.camerapro;

import android.widget.SeekBar;

class BalanceSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    BalanceSeekListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code also refreshes the balance holder.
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
