/*
 * Obtains one image from the camera or gallery, as chosen by the caller's "RequestCode" extra,
 * shows it for rotating or cropping, and returns the file's bytes and path. onCreate wires the
 * selector and cropper callbacks and launches the picker. onActivityResult hands camera and
 * gallery results to the selector, whose onSuccess calls loadImage; loadImage decodes off the main
 * thread, then compresses, displays and re-saves the image on it. The crop button starts the
 * system crop screen, and its bitmap result overwrites mCurrentSelectFile. The OK button reads
 * mCurrentSelectFile into a byte array and returns it.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.imagepicker.ErrorResult;
import com.selretra.erp.deendayalian.imagepicker.ImageCropper;
import com.selretra.erp.deendayalian.imagepicker.ImageFileSelector;
import com.selretra.erp.deendayalian.imagepicker.ImageUtils;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PreviewImageActivity extends Activity {
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Value 1 serves both as the caller's "RequestCode" extra asking for gallery selection and as
     * the request code given to the selector, so onActivityResult can route the result back.
     */
    private static final int SELECT_PICTURE = 1;

    /**
     * Value 100 plays the same double role for camera capture.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int PICK_FROM_CAMERA = 1;
    /**
     * Results with this code are passed to mImageCropper, whose callback loads the cropped file.
     */
    private static final int CROP_PIC = 300;
    /**
     * Request code of the system crop intent from performCrop; its result carries a bitmap and is
     * handled apart from the selector and cropper.
     */
    private static final int PIC_CROP = 3000;
    /**
     * Path of the compressed copy made in loadImage; null until an image has loaded, and the crop
     * button ignores taps while it is null.
     */
    private String cardfilepath;

    ImageView iv_rotate;

    private int getimage = 400;
    private ImageFileSelector mImageFileSelector;
    /**
     * File returned on OK, overwritten by loadImage's save and by the crop result; null until a
     * callback reports success, and OK does nothing while it is null.
     */
    private File mCurrentSelectFile;
    private ImageCropper mImageCropper;

    static final int DATE_DIALOG_ID = 111;
    Context context;
    private ImageView iv_preview, iv_ok, iv_cancle, iv_crop;
    private int img_rotation = 0;


    /**
     * Builds the selector and cropper and wires their callbacks; it must run before
     * initImageFileSelector or any result routing, since both dereference these fields. Errors
     * only show a toast, and the preview stays open.
     */
    private void ImagePickerCallback() {
        mImageFileSelector = new ImageFileSelector(context);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                Log.d("filsuccess", file);
                loadImage(file);
                // The save step that loadImage posts to the UI thread reads this field to choose
                // where to write.
                mCurrentSelectFile = new File(file);
            }
        
            @Override
            public void onError(ErrorResult errorResult) {
                switch (errorResult) {
                    case error:
                        Utility.toast(context, "Unknown Error");
                        break;
                    case canceled:
                        Utility.toast(context, "Canceled");
                        break;
                    case permissionDenied:
                        Utility.toast(context, "Permission Denied");
                        break;
                }
            }
        });
        mImageCropper = new ImageCropper();
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onSuccess(String filePath) {
                loadImage(filePath);
                mCurrentSelectFile = new File(filePath);
        
            }
        
            @Override
            public void onError(ImageCropper.CropperErrorResult error) {
                switch (error) {
                    case canceled:
                        Utility.toast(context, "crop image cancelled");
                        break;
                    case notSupport:
                        Utility.toast(context, "crop image not support");
                        break;
                    case error:
                        Utility.toast(context, "crop image error");
                        break;
                }
            }
        
        
        });
    }

    
    private void loadImage(final String file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding runs on a worker thread; an unreadable or non-image file yields null
                // and the method stops without changing the view.
                final Bitmap bitmap = BitmapFactory.decodeFile(file);
                if (bitmap == null) {
                    return;
                }
                final File imageFile = new File(file);
                final StringBuilder sb = new StringBuilder();
                sb.append("path: ")
                        .append(file)
                        .append("\n\n")
                        .append("length: ")
                        .append((int) (imageFile.length() / 1024.0))
                        .append("KB")
                        .append("\n\n")
                        .append("image size: (")
                        .append(bitmap.getWidth())
                        .append(", ")
                        .append(bitmap.getHeight())
                        .append(")");
                // View updates and the re-save must run on the UI thread, so they are posted back
                // here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       
                        cardfilepath = imageFile.getPath();
                        Matrix matrix = new Matrix();
                        try {
                            // The compressed copy's path replaces cardfilepath, so a later crop
                            // works on the compressed file rather than the original.
                            cardfilepath = Utility.compressImage(cardfilepath);
                            Bitmap bmpSample = BitmapFactory.decodeFile(cardfilepath);
                            // A 0 degree rotation and scaling to the bitmap's own size leave it as
                            // it is: an 800x600 sample stays 800x600 and upright.
                            matrix.postRotate(0);
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmpSample, bmpSample.getWidth(), bmpSample.getHeight(), true);
                            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                            iv_preview.setImageBitmap(rotatedBitmap);
                            // The displayed bitmap is written as JPEG at quality 80 over
                            // mCurrentSelectFile, so OK returns this re-encoded version. Any
                            // exception here is printed, and the preview stays as it was.
                            ImageUtils.saveBitmap(rotatedBitmap, mCurrentSelectFile.getAbsolutePath(), Bitmap.CompressFormat.JPEG, 80);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    
    
      
    }
    
    private void initImageFileSelector() {
        // Sets the 800x800 output size on the selector before each launch and before each result
        // is routed.
        mImageFileSelector.setOutPutImageSize(800, 800);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        context = this;
        Intent in = getIntent();
        // Defaults to -1 when the extra is absent; then, as for any value other than 100 or 1,
        // nothing is launched and only cancel leaves the screen.
        int RequestCode = in.getIntExtra("RequestCode", -1);

        //init ui
        iv_preview = (ImageView) findViewById(R.id.iv_preview);
        iv_ok = (ImageView) findViewById(R.id.iv_ok);
        iv_crop = (ImageView) findViewById(R.id.iv_crop);
        iv_rotate = (ImageView) findViewById(R.id.iv_rotate);

        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);

        // Must come before the launch below, which uses mImageFileSelector.
        ImagePickerCallback();
        if (RequestCode != -1) {
            if (RequestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
               
                initImageFileSelector();
                mImageFileSelector.takePhoto(this, RequestCode);
            } else if (RequestCode == SELECT_PICTURE) {

                initImageFileSelector();
                mImageFileSelector.selectImage(this, SELECT_PICTURE);
            }
        }

        // return the selected image to the caller
        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                Log.d("getcurrentfile", String.valueOf(mCurrentSelectFile));
                if (mCurrentSelectFile != null) {
                    Intent i = new Intent();
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();

                    // Copies the whole file into memory in 1024-byte chunks; if reading fails, the
                    // failure is printed and the bytes read so far, possibly none, are still
                    // returned.
                    try {
                        File file = new File(mCurrentSelectFile.getPath().toString());
                        FileInputStream instream = new FileInputStream(file);
                        byte[] buffer = new byte[1024]; // Adjust if you want
                        int bytesRead;
                        while (-1 != (bytesRead = instream.read(buffer))) {
                            outstr.write(buffer, 0, bytesRead);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The caller reads the bytes under "mCurrentSelectFile" and the path under
                    // "imageData_uri".
                    i.putExtra("mCurrentSelectFile", outstr.toByteArray());
                    i.putExtra("imageData_uri", mCurrentSelectFile.getPath().toString());
                    Log.d("previewimagepath", mCurrentSelectFile.getPath().toString());
                    setResult(RESULT_OK, i);
                    finish();
                }
                
            }
        });

        // Finishing without setResult gives the caller RESULT_CANCELED.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                finish();
            }
        });

        iv_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardfilepath == null) {
                    return;
                }
                // FileProvider throws IllegalArgumentException if the path lies outside the
                // provider's configured paths.
                Uri photoURI = FileProvider.getUriForFile(PreviewImageActivity.this, "com.selretra.erp.deendayalian.provider", new File(cardfilepath));
                performCrop(photoURI);
            }
        });

        iv_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                // Rotates the displayed bitmap 90 degrees clockwise per tap, so four taps bring it
                // back. Only the view changes; the file returned on OK is not rewritten here.
                Bitmap new_img = rotateImage(((BitmapDrawable) iv_preview.getDrawable()).getBitmap(), 90);
                iv_preview.setImageBitmap(new_img);
            }
        });
    }

    // rotate the image
    public static Bitmap rotateImage(Bitmap source, float angle) {
        // createBitmap sizes the result to the rotated bounds, so rotating an 800x600 source by 90
        // degrees yields 600x800.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

       
        // The crop result is kept apart from the others because it arrives as a bitmap in the
        // "data" extra, not through the selector or cropper callbacks. Any result that is not OK,
        // other than from the crop screen, such as the user backing out of the camera or gallery,
        // closes this preview.
        if (resultCode == RESULT_OK && requestCode != PIC_CROP) {
            initImageFileSelector();
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // The selector reports through the callbacks set in ImagePickerCallback, and its
                // onSuccess is what calls loadImage.
                mImageFileSelector.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == SELECT_PICTURE) {
                mImageFileSelector.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == CROP_PIC) {
                mImageCropper.onActivityResult(requestCode, resultCode, data);
                
            }
        } else if (requestCode == PIC_CROP && resultCode == RESULT_OK) {

            if (requestCode == PIC_CROP) {
                Bitmap photo = null;
                if (data != null) {
                    try {
                        // A missing extras bundle throws here, and the catch falls back to
                        // decoding the returned URI. If the bundle exists but holds no "data"
                        // entry, photo stays null and no fallback is tried.
                        Bundle extras = data.getExtras();
                        photo = extras.getParcelable("data");
                    } catch (Exception e) {

                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        try {
                            InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                            photo = BitmapFactory.decodeStream(imageStream);

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // The preview changes only when a bitmap was obtained.
                    if (photo != null) {
                        iv_preview.setImageBitmap(photo);
                    }
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                    
                    try {
                        // The cropped bitmap overwrites mCurrentSelectFile as JPEG at quality 100,
                        // so OK returns the crop; cardfilepath still points at the compressed
                        // copy.
                        FileOutputStream out = new FileOutputStream(mCurrentSelectFile.getPath().toString());
                        //Bitmap 0 - 100 to compress 
                        if (photo != null) {
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    
                    
                }

            }
        } else if (requestCode != PIC_CROP) {
            finish();
        }


    }
   

    //crop an image
    private void performCrop(Uri picUri) {
        // take care of exceptions
        try {
            // call the standard crop action intent (the user device may not support it)
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            Uri photoURI = null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                photoURI = FileProvider.getUriForFile(this, "com.selretra.erp.deendayalian.provider", new File(cardfilepath));
                // The explicit grant covers only the "com.android.camera" package; other crop apps
                // rely on the flags added to the intent.
                getApplicationContext().grantUriPermission("com.android.camera", photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                photoURI = Uri.fromFile(new File(cardfilepath));

            }
            cropIntent.setDataAndType(photoURI, "image/*");

            // set crop properties
            cropIntent.putExtra("crop", "true");
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 2);
            // Aspect 2:1 matches the 400x200 output size below.
            cropIntent.putExtra("aspectY", 1);
            // indicate output X and Y
            cropIntent.putExtra("outputX", 400);
            // With "return-data" set, the crop screen returns the bitmap in the "data" extra that
            // onActivityResult reads for PIC_CROP.
            cropIntent.putExtra("outputY", 200);
            // retrieve data on return
            cropIntent.putExtra("return-data", true);
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, PIC_CROP);
        }
        // respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {
            // log the error
            Log.e("Activity Not Found", "" + anfe.toString());
        }
    }

}
