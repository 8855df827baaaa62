package com.daltavel.camerapro;

import android.view.View;

import unnamed.CustomDialog;

/**
 * Click handler that only dismisses the CustomDialog passed at construction; the click makes no
 * call on PhotoActivity.
 */
class DialogDismissClickListener implements View.OnClickListener {
    private final CustomDialog dialog;
    final PhotoActivity activity;

    DialogDismissClickListener(PhotoActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // No other action follows, so the activity stays where it was.
        dialog.dismiss();
    }
}
