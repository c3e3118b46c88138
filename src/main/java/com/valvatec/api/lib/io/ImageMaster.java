package com.valvatec.api.lib.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Reads images from files, scaled down to thumbnail size. */
public class ImageMaster {
    private static final int THUMBNAIL_SIZE = 256;

    /** The image at path scaled to about THUMBNAIL_SIZE on its longer side; null if it is none. */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the halved longer side still reaches 256. A 4000 px side gives
        // sample 8 (4000/16 = 250 stops it) and a 500 px image.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMBNAIL_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
