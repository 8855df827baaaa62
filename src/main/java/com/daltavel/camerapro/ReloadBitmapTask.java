package com.daltavel.camerapro;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

import unnamed.BitmapLoader;
import unnamed.MessageUtils;

/**
 * Reloads the image at activity.imageUrl sized to the screen and rebuilds the preview:
 * onPreExecute hides image_holder, the worker recycles the current bitmap and loads a scaled copy,
 * and onPostExecute either shows it directly or replays the stored effects through
 * ApplyEffectsTask; a null load shows an error and calls backToMain.
 */
class ReloadBitmapTask extends AsyncTask<Void, Void, Bitmap> {
    final PhotoActivity activity;

    ReloadBitmapTask(PhotoActivity activity) {
        this.activity = activity;
    }

    protected Bitmap loadScaledBitmap(Void... params) {
        Bitmap tmpBmp = null;

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        BitmapLoader bitmapLoader = new BitmapLoader();

        // The old bitmap is recycled on the worker thread, before the new one is loaded.
        activity.recycleBitmap();
        try {
            int[] imgSizeLimits = {metrics.widthPixels, metrics.heightPixels}; // limit preview image size to the screen size
            // Any exception leaves tmpBmp null, which showBitmap handles as a missing image.
            tmpBmp = bitmapLoader.loadBitmapWithinSize(activity.getApplicationContext(), imgSizeLimits, activity.imageUrl);
        } catch (Exception e) {
        }
        return tmpBmp;
    }

    protected void showBitmap(Bitmap tmpBmp) {
        if (tmpBmp != null) {
            activity.image_holder.setVisibility(View.VISIBLE); // show container with image
            if (activity.effects.size() < 2) { // if there is only one effect applied, there is no need to apply all, just show original image
                // Sizes 0 and 1 both reset effects to a new empty list and show the unmodified
                // image.
                activity.effects = new ArrayList<>();
                activity.setImage(tmpBmp);
                activity.flyIn();
            } else { // apply updated effects on refreshed image
                // The last entry is dropped before replay; e.g. effects [A, B, C] becomes [A, B]
                // and only those two are reapplied to the fresh bitmap.
                activity.effects.remove(activity.effects.size() - 1);
                String[] effectList = new String[activity.effects.size()];
                // The trimmed list is copied into an array for the varargs execute call.
                effectList = activity.effects.toArray(effectList);
                new ApplyEffectsTask(activity, tmpBmp).execute(effectList);
            }
        } else {
            // Null bitmap: report the error, then call backToMain.
            MessageUtils.showMessage(activity.getApplicationContext(), R.string.error_img_not_found);
            activity.backToMain();
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadScaledBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    @Override
    protected void onPreExecute() {
        activity.image_holder.setVisibility(View.GONE); // hide container with image
        super.onPreExecute();
    }
}
