/*
 * Shrinks a photo for upload in two stages. It decodes with a power-of-two sample size so neither
 * side passes 1280, then lowers JPEG quality in steps of 10 until the bytes fit 300 KB or quality
 * reaches 10. The result is written to a new timestamped file in the cache folder.
 */
package com.sybetro.winvay.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo compression before upload.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * Scales the photo at path down to at most 1280 px on its longer side and writes it as a JPEG
     * of at most about 300 KB into the app's cache folder. Returns the new file's path, or the
     * original path when the photo cannot be read or written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads width and height without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: for 4000x3000, size 1 leaves 4000, 2 leaves 2000 and 4 leaves 1000x750, so the
        // loop stops at 4. An unreadable file leaves size at 1, and the null check below returns
        // the path.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 80, ... 10. At 10 the loop stops even when the JPEG is still over the
        // limit.
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The JPEG bytes are already in out, so the pixels can be released before writing.
        bitmap.recycle();

        File file = new File(Utils.getApp().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return file.getAbsolutePath();
    }
}
