package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * From Android 11 on, picked images and documents come back as URIs that may have no file behind
 * them. These helpers give the file path of a pick: a file URI's own path, the media store's path
 * when it has one, or else a copy of the content in the app's cache (named as the picker names it).
 */
public class ImageAndroid11 {

    private static final String TAG = "ImageAndroid11";

    /** The path of an image picked from the gallery; null when it cannot be read. */
    public static String getPathFromURI(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = query(context, uri, MediaStore.Images.Media.DATA);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /** The path of a document picked with the document picker; null when it cannot be read. */
    public static String getPathFromFileURL(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return copyToCache(context, uri);
    }

    static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(column) >= 0) {
                return cursor.getString(cursor.getColumnIndex(column));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "query " + uri, e);
        }
        return null;
    }

    static String copyToCache(Context context, Uri uri) {
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.trim().isEmpty()) {
            name = uri.getLastPathSegment() == null ? "file_" + System.currentTimeMillis() : uri.getLastPathSegment();
        }
        File file = new File(folder(context), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "copyToCache " + uri, e);
            return null;
        }
    }

    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), "picked");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
