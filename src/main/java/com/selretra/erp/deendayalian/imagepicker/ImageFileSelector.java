/*
 * Starts a camera or gallery request and remembers which request codes it issued and, for the
 * camera, the file the photo goes to. On the matching result it produces a local file, checks that
 * it is not empty and shrinks it when needed before calling back. All of this state lives in the
 * instance, so the same object that started a request must receive its result. Every failure goes
 * to Callback.onError, and nothing is reported when no callback is set.
 */
package com.selretra.erp.deendayalian.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one image file from the camera (takePhoto) or the gallery (selectImage). The caller passes
 * its onActivityResult on; the callback then gets the path of a file no larger than the output
 * size, or the reason there is none.
 */
public class ImageFileSelector {

    /**
     * The manifest's FileProvider, through which the camera writes the photo.
     */
    public static final String AUTHORITY = "com.selretra.erp.deendayalian.provider";
    private static final String TAG = "ImageFileSelector";

    public interface Callback {
        void onSuccess(String file);

        void onError(ErrorResult errorResult);
    }

    private final Context context;
    private Callback callback;
    /**
     * 0 means no limit on that side; fitted treats it as Integer.MAX_VALUE.
     */
    private int outWidth = 0;
    private int outHeight = 0;
    /**
     * -1 until a request starts; onActivityResult uses these to recognize its own results.
     */
    private int takePhotoRequestCode = -1;
    private int selectImageRequestCode = -1;
    /**
     * Set by takePhoto and read back when the camera result arrives.
     */
    private File photoFile;

    public ImageFileSelector(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOutPutImageSize(int width, int height) {
        this.outWidth = width;
        this.outHeight = height;
    }

    public void takePhoto(Activity activity, int requestCode) {
        // Without the camera permission this reports permissionDenied and starts nothing; the
        // permission is not requested here.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            error(ErrorResult.permissionDenied);
            return;
        }
        photoFile = newImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera gets a FileProvider content Uri for photoFile, and the grant flags let it
        // write there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The code is stored before starting, so the result can be matched to this request.
        takePhotoRequestCode = requestCode;
        start(activity, intent, requestCode);
    }

    public void selectImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        selectImageRequestCode = requestCode;
        start(activity, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests are ignored, so a caller can forward every result here.
        if (requestCode != takePhotoRequestCode && requestCode != selectImageRequestCode) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            error(ErrorResult.canceled);
            return;
        }
        // The camera wrote into photoFile; a gallery pick returns a Uri, which is copied into a
        // local file first.
        File file = photoFile;
        if (requestCode == selectImageRequestCode) {
            file = data == null || data.getData() == null ? null : copy(data.getData());
        }
        // An empty file covers a camera that returned OK but wrote nothing.
        if (file == null || file.length() == 0) {
            error(ErrorResult.error);
            return;
        }
        String path = fitted(file);
        if (path == null) {
            error(ErrorResult.error);
        } else if (callback != null) {
            callback.onSuccess(path);
        }
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            error(ErrorResult.error);
        }
    }

    private void error(ErrorResult result) {
        if (callback != null) {
            callback.onError(result);
        }
    }

    private File newImageFile() {
        // The external pictures folder can be null when that storage is unavailable; the internal
        // files folder is used instead.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The picked image copied into the app's pictures folder; null when it cannot be read.
     */
    private File copy(Uri uri) {
        File file = newImageFile();
        // A null stream from the resolver makes read throw a NullPointerException, which the
        // RuntimeException catch turns into a null result.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "copy: " + uri, e);
            return null;
        }
    }

    /**
     * The file's path when it fits the output size, else the path of a smaller JPEG copy; null
     * when the file is no image.
     */
    private String fitted(File file) {
        // For example, with no size set, any image that decodes passes the bounds check below
        // unchanged.
        int width = outWidth > 0 ? outWidth : Integer.MAX_VALUE;
        int height = outHeight > 0 ? outHeight : Integer.MAX_VALUE;
        Bitmap bitmap = ImageUtils.decodeSampled(file.getPath(), width, height);
        if (bitmap == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding with inJustDecodeBounds reads only the image size, not its pixels.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // With a limit of 800x600, a 640x480 file is returned as it is.
        if (bounds.outWidth > 0 && bounds.outWidth <= width && bounds.outHeight <= height) {
            return file.getPath();
        }
        // Scale comes from the decoded bitmap, which may already be sampled: for 1600x900 and
        // 800x600, min(0.5, 0.667) is 0.5, giving 800x450.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        File out = newImageFile();
        // A failed save returns null, which the caller reports as error.
        return ImageUtils.saveBitmap(scaled, out.getPath(), Bitmap.CompressFormat.JPEG, 90) ? out.getPath() : null;
    }
}
