package com.selretra.erp.deendayalian.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the result of a crop app back as a file path through its callback.
 */
public class ImageCropper {

    public enum CropperErrorResult {
        canceled, notSupport, error
    }

    public interface ImageCropperCallback {
        void onSuccess(String filePath);

        void onError(CropperErrorResult error);
    }

    private ImageCropperCallback callback;

    public void setCallback(ImageCropperCallback callback) {
        this.callback = callback;
    }

    /**
     * The crop app's reply: the cropped file is the file Uri it returns.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a callback the result is dropped, not kept for later.
        if (callback == null) {
            return;
        }
        // Any non-OK result, including a failure inside the crop app, is reported as canceled.
        if (resultCode != Activity.RESULT_OK) {
            callback.onError(CropperErrorResult.canceled);
            return;
        }
        Uri uri = data == null ? null : data.getData();
        // Only a file-scheme Uri gives a usable path; a content Uri or a missing path is reported
        // as an error.
        if (uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            callback.onSuccess(uri.getPath());
        } else {
            callback.onError(CropperErrorResult.error);
        }
    }
}
