/*
 * Turns one effect string into a new bitmap, and chains several of them off the main thread. apply
 * parses the name and its integer values. It handles Rotate with a matrix because a turn changes
 * the size. Every other effect runs per pixel on red, green and blue, rounding and clamping each
 * channel to 0..255 while keeping alpha. doInBackground feeds each effect the previous result,
 * starting from source, and writes a JPEG when the activity's save_status is set. onPostExecute
 * reads the same flag on the main thread to either report the save and leave, or show the image
 * and bring the buttons back.
 */
package com.daltavel.camerapro;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.MessageUtils;

/**
 * Applies a list of effects to a bitmap off the main thread, then shows the result, or with
 * save_status set writes it to the Pictures folder and returns to the main screen.
 *
 * An effect is one string, its name and its sliders' values: "Balance:100,100,100".
 */
class ApplyEffectsTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Read on both threads: save_status in doInBackground and onPostExecute, and the activity's
     * views once the result is back.
     */
    final PhotoActivity activity;
    private final Bitmap source;

    ApplyEffectsTask(PhotoActivity activity, Bitmap source) {
        this.activity = activity;
        this.source = source;
    }

    /** Returns a new bitmap: the given one with the effect on every pixel. */
    static Bitmap apply(Bitmap bitmap, String effect) {
        // Splitting on colon or comma turns "Gamma:60,100,160" into the name Gamma and v = {60,
        // 100, 160}. Each value must be an integer, or parseInt throws. Balance and Gamma read
        // three values, and the other effects read v[0].
        String[] parts = effect.split("[:,]");
        String name = parts[0];
        double[] v = new double[parts.length - 1];
        for (int i = 1; i < parts.length; i++) v[i - 1] = Integer.parseInt(parts[i]);
        // Rotate returns before the pixel loop because its output can differ in size: a 90-degree
        // turn of a 4 by 2 bitmap gives 2 by 4.
        if (name.equals("Rotate")) {
            Matrix rotation = new Matrix();
            rotation.postRotate((float) v[0]);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // in keeps the pixel's original channels because Hue mixes all three. Reading c would pick
        // up channels already changed earlier in the k loop.
        double[] in = new double[3], c = new double[3];
        // The three hue weights are computed once per call, not per pixel. For any effect but Hue
        // the angle is 0, giving same = 1 and next = previous = 0, and the weights go unused.
        double hue = Math.toRadians(name.equals("Hue") ? v[0] : 0);
        // At 120 degrees cos is -0.5 and sin is about 0.866, so same = 0, next = 1 and previous =
        // 0. Each channel takes the value of the one before it: (200, 100, 50) becomes (50, 200,
        // 100).
        double same = Math.cos(hue) + (1 - Math.cos(hue)) / 3;
        double next = (1 - Math.cos(hue)) / 3 + Math.sin(hue) / Math.sqrt(3);
        double previous = (1 - Math.cos(hue)) / 3 - Math.sin(hue) / Math.sqrt(3);
        for (int p = 0; p < pixels.length; p++) {
            int color = pixels[p];
            in[0] = c[0] = Color.red(color);
            in[1] = c[1] = Color.green(color);
            in[2] = c[2] = Color.blue(color);
            // The luma weights give (200, 100, 50) a grey of 59.8 + 58.7 + 5.7 = 124.2, which
            // Saturation uses as its centre.
            double grey = 0.299 * in[0] + 0.587 * in[1] + 0.114 * in[2];
            for (int k = 0; k < 3; k++) {
                switch (name) {
                    case "Balance": // each channel by its own slider, 100 = unchanged
                        c[k] *= v[k] / 100;
                        break;
                    case "Boost":
                        c[k] *= v[0] / 100;
                        break;
                    case "Brightness": // 255 = unchanged
                        c[k] += v[0] - 255;
                        break;
                    case "CDepth": // 1 to 8 bits a channel, 7 = 8 bits = unchanged
                        // levels = 2 << v: 0 gives 2 levels, 1 gives 4, 7 gives 256. With 4
                        // levels, 100 falls in step floor(100 * 4 / 256) = 1 and comes out as 1 *
                        // 255 / 3 = 85.
                        int levels = 2 << (int) v[0];
                        c[k] = Math.floor(c[k] * levels / 256) * 255 / (levels - 1);
                        break;
                    case "Contrast":
                        // Doubling stretches channels away from 128: 200 becomes 272, clamped to
                        // 255, and 50 becomes -28, clamped to 0.
                        c[k] = (c[k] - 128) * v[0] / 100 + 128;
                        break;
                    case "Gamma":
                        // The exponent is 100 / v, and max(1, v) keeps a 0 slider from dividing by
                        // zero. At v = 200, a channel of 100 becomes 255 * (100 / 255)^0.5, about
                        // 160.
                        c[k] = 255 * Math.pow(c[k] / 255, 100 / Math.max(1, v[k]));
                        break;
                    case "Hue": // a turn round the grey axis: red goes to green at 120
                        c[k] = same * in[k] + next * in[(k + 2) % 3] + previous * in[(k + 1) % 3];
                        break;
                    case "Saturation": // 0 = grey, 100 = unchanged
                        c[k] = grey + (c[k] - grey) * v[0] / 100;
                        break;
                }
            }
            // A name that matches no case leaves c as read, so the pixel is copied unchanged.
            // Alpha comes from the source pixel whatever the effect.
            pixels[p] = Color.argb(Color.alpha(color), channel(c[0]), channel(c[1]), channel(c[2]));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int channel(double value) {
        // Rounds, then clamps to 0..255, so over- and undershoots such as 272 or -28 become 255
        // and 0.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    @Override
    protected Bitmap doInBackground(String... effects) {
        // Effects apply in array order, each on the previous output, so the same effects in
        // another order can give a different image.
        Bitmap result = source;
        for (String effect : effects) result = apply(result, effect);
        if (activity.save_status) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            // The name comes from the millisecond clock, so each save gets its own file.
            // try-with-resources closes the stream on success and on failure.
            try (OutputStream out = new FileOutputStream(new File(pictures, "photo_" + System.currentTimeMillis() + ".jpg"))) {
                result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                // null tells onPostExecute the save failed, which then shows error_save instead of
                // photo_saved.
                return null;
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // The same flag chooses the ending. Saving reports and leaves the editor; otherwise the
        // result becomes the kept image and the buttons fly back in.
        if (activity.save_status) {
            MessageUtils.showMessage(activity.getApplicationContext(), result != null ? R.string.photo_saved : R.string.error_save);
            activity.backToMain();
        } else {
            activity.setImage(result);
            activity.flyIn();
        }
    }
}
