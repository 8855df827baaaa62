package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a photo from its address, whole or sampled down to fit within a size.
 */
public class BitmapLoader {
    /** The photo sampled down by powers of two until it fits within {width, height}. */
    public Bitmap loadBitmapWithinSize(Context context, int[] sizeLimits, String imageUrl) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and returns no pixels.
        options.inJustDecodeBounds = true;
        decode(context, imageUrl, options);
        options.inSampleSize = 1;
        // Doubles while either side is too big. 1280×1600 within 320×400 gives 1, 2, then 4.
        while (options.outWidth / options.inSampleSize > sizeLimits[0]
                || options.outHeight / options.inSampleSize > sizeLimits[1]) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(context, imageUrl, options);
    }

    public Bitmap loadBitmap(Context context, String imageUrl) throws IOException {
        return decode(context, imageUrl, new BitmapFactory.Options());
    }

    private Bitmap decode(Context context, String imageUrl, BitmapFactory.Options options) throws IOException {
        // Each pass opens a new stream, since the first one is already read. try closes it even
        // when decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(imageUrl))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
