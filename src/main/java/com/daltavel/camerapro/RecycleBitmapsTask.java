/*
 * Frees image memory, then starts a fresh load: doInBackground posts recycleEffectBitmaps to the
 * UI thread, which calls recycleBitmap and recycles bitmaps in effect_img1 to effect_img19;
 * onPostExecute sets save_status, removes toolbox and image_holder from the root view, requests gc
 * and starts LoadBitmapTask.
 */
package com.daltavel.camerapro;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

class RecycleBitmapsTask extends AsyncTask<Void, Void, Void> {
    final PhotoActivity activity;

    RecycleBitmapsTask(PhotoActivity activity) {
        this.activity = activity;
    }

    protected Void recycleEffectBitmaps(Void... params) {
        activity.recycleBitmap();
        Bitmap tmpBmp;
        ImageView tmpIV;

        // i runs from 1 to 19, so ids effect_img1 to effect_img19 are looked up by name at
        // runtime.
        for (int i = 1; i < 20; i++) { // cycling through effect previews and remove their bitmap
            int tmpID = activity.getResources().getIdentifier("effect_img" + i, "id", activity.getPackageName());
            tmpIV = activity.findViewById(tmpID);
            try {
                // The catch also covers a view with no drawable or with a drawable that is not a
                // BitmapDrawable; such slots are skipped.
                tmpBmp = ((BitmapDrawable) tmpIV.getDrawable()).getBitmap();
                tmpBmp.recycle();
                // Cleared after recycle so the view no longer refers to the recycled bitmap.
                tmpIV.setImageBitmap(null);
            } catch (Exception e) {
            }
        }
        return null;
    }

    protected void finishRecycle(Void result) {
        activity.save_status = true;
        // Both views are removed from the parent returned by getRootView before the reload starts.
        ViewGroup layout = (ViewGroup) activity.toolbox.getRootView();
        layout.removeView(activity.toolbox);
        layout.removeView(activity.image_holder);
        System.gc();
        // The new load begins only after the views are removed and gc is requested.
        new LoadBitmapTask(activity).execute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // doInBackground returns as soon as the work is posted; the worker thread does none of the
        // recycling.
        activity.runOnUiThread(() -> recycleEffectBitmaps(voids)); // it touches views
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        finishRecycle(aVoid);
    }
}
