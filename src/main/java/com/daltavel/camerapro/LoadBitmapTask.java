package com.daltavel.camerapro;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import unnamed.BitmapLoader;
import unnamed.MessageUtils;

/**
 * Loads the full image from activity.imageUrl on a worker thread, then on the UI thread passes it
 * with the current effects to ApplyEffectsTask, or shows an error and calls backToMain when the
 * load yields null.
 */
class LoadBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    final PhotoActivity activity;

    LoadBitmapTask(PhotoActivity activity) {
        this.activity = activity;
    }

    protected Bitmap loadImage(Void... params) {
        BitmapLoader bitmapLoader = new BitmapLoader();
        Bitmap tmpBmp = null;
        try {
            // Any exception leaves tmpBmp null, which applyEffects treats as a missing image.
            tmpBmp = bitmapLoader.loadBitmap(activity.getApplicationContext(), activity.imageUrl);
        } catch (Exception e) {
        }
        return tmpBmp;
    }

    protected void applyEffects(Bitmap tmpBmp) {
        if (tmpBmp != null) {
            // The list becomes an array because execute takes varargs; later changes to
            // activity.effects do not alter it.
            String[] effects = new String[activity.effects.size()];
            effects = activity.effects.toArray(effects);
            new ApplyEffectsTask(activity, tmpBmp).execute(effects);
        } else {
            // Null bitmap: report the error, then call backToMain.
            MessageUtils.showMessage(activity.getApplicationContext(), R.string.error_img_not_found);
            activity.backToMain();
        }
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return loadImage(voids);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        applyEffects(bitmap);
    }
}
