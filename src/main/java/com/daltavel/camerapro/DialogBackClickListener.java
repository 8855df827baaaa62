/*
 * Click handler that first dismisses the CustomDialog passed at construction, then calls
 * backToMain on PhotoActivity, so both happen from one button.
 */
package com.daltavel.camerapro;

import android.view.View;

import unnamed.CustomDialog;

class DialogBackClickListener implements View.OnClickListener {
    private final CustomDialog dialog;
    final PhotoActivity activity;

    DialogBackClickListener(PhotoActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before backToMain runs.
        dialog.dismiss();
        activity.backToMain();
    }
}
