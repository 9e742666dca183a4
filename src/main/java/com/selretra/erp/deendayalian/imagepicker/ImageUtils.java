package com.selretra.erp.deendayalian.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reading and writing image files for the picker.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Writes the bitmap to the path in the format and quality given; false when it cannot.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        File file = new File(path);
        // Missing parent folders are created; if mkdirs fails, the FileNotFoundException below
        // turns it into false.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports false when it could not write the bitmap, and that value is
            // returned as it is.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: " + path, e);
            return false;
        }
    }

    /**
     * The image file decoded with a power-of-two sample size, so that it is no larger than about
     * maxWidth by maxHeight; null when it cannot be read.
     */
    public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels; for a file that is no image
        // outWidth stays -1, so with positive limits the loop never runs and the second decode
        // returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until one more halving would go below the limit on both sides, so each side ends
        // under twice its limit. E.g. 4000 wide with a limit of 1000 gives sample 4, decoded 1000
        // wide.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
