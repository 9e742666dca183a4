/*
 * Takes a photo with the camera app, previews it, and lets the user rotate or crop it before
 * returning it to the caller. When started with the FromIntent extra equal to "true", onCreate
 * launches the capture into a file uri from Utility.getOutputMediaFileUri. onActivityResult passes
 * that file through Utility.compressImage, decodes the result into bitmap and shows it. Rotate and
 * crop each change bitmap and write it back over the file at capturedImageFilePath, so the file
 * and the bitmap stay in step. Use returns the bitmap as JPEG bytes plus the file path with
 * RESULT_OK; Use, Rotate and Crop do nothing until a capture has set the path.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ImagePreviewActivity extends Activity {

    /**
     * PIC_CROP and TAKE_IMAGE are the request codes onActivityResult uses to tell a crop result
     * from a capture result.
     */
    private static final int PIC_CROP = 3000;
    Uri mCapturedImageURI;
    private ImageView imgPreview, imgUse, imgCancel, imgCropImage, imgRotateImage;
    public static int TAKE_IMAGE = 111;
    private String fromintent;
    /**
     * Stays null until a capture succeeds; the Use, Rotate and Crop buttons check it before doing
     * anything.
     */
    private String capturedImageFilePath = null;
    private Bitmap bitmap;
    /**
     * Running rotation total, kept between 90 and 360.
     */
    private int img_rotation = 0;
    private Bitmap bitmap_rotated = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        imgPreview = (ImageView) findViewById(R.id.imgPreview);
        imgUse = (ImageView) findViewById(R.id.imgUse);
        imgCancel = (ImageView) findViewById(R.id.imgCancel);
        imgRotateImage = (ImageView) findViewById(R.id.imgRotateImage);
        imgCropImage = (ImageView) findViewById(R.id.imgCropImage);
        fromintent = getIntent().getStringExtra("FromIntent");
        // Only the exact string "true" launches the camera; otherwise the screen opens with an
        // empty preview and buttons that do nothing.
        if (fromintent != null && fromintent.equals("true")) {
            try {
                // Define the file-name to save photo taken by Camera
                // activity
                mCapturedImageURI = Utility.getOutputMediaFileUri(PreviewImageActivity.MEDIA_TYPE_IMAGE, ImagePreviewActivity.this);
                // Create the capture image intent
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                // Show the Camera
                fromintent = null;
                startActivityForResult(i, TAKE_IMAGE);
            } catch (Exception e) {
                // If building the uri or launching the camera fails, the error is only logged and
                // the screen stays open with nothing to preview.
                Log.e("", "", e);
            }
        }
        imgUse.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (capturedImageFilePath != null) {
                    Intent intent = new Intent();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG quality. The bytes go in the imageData_byte
                    // extra next to the path in imageData_uri.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bitmapdata = baos.toByteArray();
                    intent.putExtra("imageData_byte", bitmapdata);
                    intent.putExtra("imageData_uri", capturedImageFilePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        imgRotateImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (capturedImageFilePath != null) {
                    Matrix matrix = new Matrix();
                    // Each turn rotates the already rotated bitmap by a further 90°. The total
                    // angle is tracked in img_rotation and goes back to 90 after passing 360.
                    img_rotation += 90;
                    if (img_rotation > 360) {
                        img_rotation = 90;
                    }
                    // The matrix always turns by a fixed 90°, whatever img_rotation holds. For
                    // example, four taps give totals of 90, 180, 270 and 360 and bring the image
                    // back upright, and a fifth tap sets the total to 90 again.
                    matrix.postRotate(90);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    // Each turn swaps width and height, so an 800×600 bitmap becomes 600×800.
                    bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    imgPreview.setImageBitmap(bitmap);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        // The rotated image replaces the file's contents, so a later crop, which
                        // reads the file, starts from the rotated image.
                        FileOutputStream fileOutputStream = new FileOutputStream(capturedImageFilePath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        imgCropImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Before a capture succeeds there is no path, so the button does nothing.
                if (capturedImageFilePath != null) {
                    performCrop(Uri.fromFile(new File(capturedImageFilePath)));
                }
            }
        });
        // Closes without calling setResult, so the caller gets RESULT_CANCELED.
        imgCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent Data) {
        // Any result other than a successful capture or crop, including a cancelled capture,
        // closes the screen; a cancelled crop keeps the captured image.
        if (requestCode == TAKE_IMAGE && resultCode == RESULT_OK) {
            capturedImageFilePath = null;
            try {
                capturedImageFilePath = mCapturedImageURI.getPath();
                Log.e(getResources().getString(R.string.app_name), "Path : " + capturedImageFilePath);
                // The path of the compressed copy replaces the capture path, so rotate, crop and
                // Use all work on that copy.
                capturedImageFilePath = Utility.compressImage(capturedImageFilePath);
                bitmap = BitmapFactory.decodeFile(capturedImageFilePath);
                Log.e(getResources().getString(R.string.app_name), "W X H : " + bitmap.getWidth() + " X " + bitmap.getHeight());
                if (bitmap != null) {
                    imgPreview.setImageBitmap(bitmap);
                }

            } catch (Exception e) {
                Utility.getUserModelData(this);
                Utility.toast(ImagePreviewActivity.this, e.getMessage().toString() + "Sorry There is some error with Camera.\nPlease Try Again.");
                finish();
            }
        } else if (requestCode == PIC_CROP && resultCode == RESULT_OK) {
            if (requestCode == PIC_CROP && Data != null) {
                try {
                    // Reads the crop result from the "data" extra that return-data asks for. A
                    // null bitmap is turned into an exception so that the fallback below runs.
                    bitmap = Data.getExtras().getParcelable("data");
                    if (bitmap == null) {
                        throw new IllegalStateException("No data bitmap");
                    }
                } catch (Exception e) {
                    // No bitmap in the extras: read the cropped image from the returned uri
                    Uri selectedImageUri = Data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImageUri));
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }
                if (bitmap != null) {
                    imgPreview.setImageBitmap(bitmap);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    // The cropped bitmap overwrites the file at capturedImageFilePath, just as a
                    // rotation does.
                    FileOutputStream fileOutputStream = new FileOutputStream(capturedImageFilePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode != PIC_CROP) {
            finish();
        }
    }

    /**
     * Asks an app that handles the crop action for a square crop scaled to 128×128, returned in
     * the result extras; onActivityResult receives it under PIC_CROP. If no app handles the
     * action, only a toast is shown and the image stays as it is.
     */
    private void performCrop(Uri picUri) {
        try {
            //call the standard crop action intent
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 128);
            cropIntent.putExtra("outputY", 128);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, PIC_CROP);
        }
        //respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {
            //display an error message
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Utility.toast(ImagePreviewActivity.this, errorMessage);
        }
    }
}
