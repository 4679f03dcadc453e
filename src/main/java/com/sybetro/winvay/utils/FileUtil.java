/*
 * Turns an image file path into a Uri. It first asks MediaStore for a row whose DATA column equals
 * the path. If none is found, it falls back to a plain file Uri when the file exists. A null path
 * returns null at once.
 */
package com.sybetro.winvay.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * The MediaStore content Uri of the image at filePath. A file MediaStore does not know (such as
     * one in the app's own folders) is given as a file Uri; null when the file does not exist.
     */
    public static Uri getImageContentUri(Context context, String filePath) {
        if (filePath == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            // The first matching row wins, and its _ID is appended to the images collection Uri.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File file = new File(filePath);
        // Null only when MediaStore has no row and no file exists at the path.
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
