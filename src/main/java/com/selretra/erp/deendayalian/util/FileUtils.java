package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * File paths for URIs a file chooser returns.
 */
public class FileUtils {

    /**
     * The file path of the URI: a file URI's own path, the media store's path when it has one that
     * can be read, or else a copy of the content in the app's cache; null when none can be had.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File URIs already name a path, so no lookup is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = ImageAndroid11.query(context, uri, MediaStore.MediaColumns.DATA);
        // A media store path may exist but be unreadable to the app, so it is checked first and
        // the content is copied otherwise.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return ImageAndroid11.copyToCache(context, uri);
    }
}
