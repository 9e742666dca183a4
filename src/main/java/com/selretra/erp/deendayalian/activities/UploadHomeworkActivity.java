/*
 * Lets a user attach homework images or one document to the association ID passed in the launching
 * intent, then submit them. A dialog starts the system camera, gallery or document picker on
 * Android R and later, and in-app activities or a chooser on older versions. onActivityResult
 * sends each result, by request code, to a branch that resolves a file path, has Utility fill its
 * static BASE64_STRING, and calls uploadPhoto. Each upload runs asynchronously, and response()
 * appends the server's returned name to the static GetImagename list. saveHomework later sends
 * those joined names in a second request, so it must follow the uploads' replies.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PhotoListAdapter;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.PhotoModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.FileUtils;
import com.selretra.erp.deendayalian.util.ImageAndroid11;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener and as the ResponseWebServices callback for both request types
 * it sends, telling them apart by the reqType string.
 */
public class UploadHomeworkActivity extends AppCompatActivity implements View.OnClickListener, ResponseWebServices {

    ImageView img_back, img_save, img_file;
    EditText et_album_name;
    LinearLayout ll_add_new;
    Context mContext;
    TextView header_text;
    private PhotoModel photoModel;
    private ArrayList<PhotoModel> photoModels_add;
    private GridView gv_photo;
    private PhotoListAdapter photo_ListAdapter;
    /**
     * Request codes for the in-app camera and selection activities used below Android R; the
     * R-and-later branches use the literal codes 111, 112 and 113 instead.
     */
    protected int REQUEST_CAMERA = 1, SELECT_FILE = 2;
    String ASSOCIATIONID = "";
    Bitmap bitmap = null;

    String BASE64_STRING = "";
    /**
     * Local path of the last image handed to uploadPhoto; the pre-R camera branch also shows it in
     * the grid.
     */
    String Path = "";
    protected static final int REQUEST_PATH = 118;
    private Uri fileUri;
    /**
     * fielPath carries the camera output path from the capture branch in selectImage to the 112
     * result, so it must be set before that intent is started.
     */
    private String filePath, curFileName, fielPath;
    /**
     * MIME type looked up from the picked file's extension, and null when the extension is
     * unknown; response() picks the file icon from it.
     */
    private String FileMineType = "TEXT";
    /**
     * 0 for images, 1 for mp3/wav audio, 2 for other files, and -1 until the first result;
     * uploadPhoto and saveHomework send a FileType only for 0 and 2.
     */
    private int fileType = -1;
    private boolean ismp3 = false;
    /**
     * Server-side names of completed uploads; being static, it outlives this activity, so it is
     * cleared on img_back and on a successful save.
     */
    public static ArrayList<String> GetImagename = new ArrayList<>();
    /**
     * At most one decimal place, so 3.25 MiB formats as "3.2" under DecimalFormat's default
     * half-even rounding.
     */
    final DecimalFormat format = new DecimalFormat("#.#");
    /**
     * 1,048,576 bytes, the divisor for every size check below.
     */
    final long MB = 1024 * 1024;
    /**
     * Filled only for files over one MiB and used only for logging.
     */
    public String file_size;

    private String SelectedFilePath;
    private byte[] byteArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the album dialog layout; Initialization hides its name field, since homework has
        // no title.
        setContentView(R.layout.dialog_add_album);
        Initialization();
    }

    private void Initialization() {

        mContext = this;
        // saveHomework sends this value as AssociationID; it is null when the extra is absent.
        ASSOCIATIONID = getIntent().getStringExtra("AssociationID");
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText(getResources().getString(R.string.upload_homework));
        et_album_name = (EditText) findViewById(R.id.et_album_name);
        et_album_name.setVisibility(View.GONE);
        et_album_name.setHint(getResources().getString(R.string.text_contains));
        gv_photo = (GridView) findViewById(R.id.gv_photo_album);
        img_file = (ImageView) findViewById(R.id.img_file);
        img_back = (ImageView) findViewById(R.id.img_back);
        ll_add_new = (LinearLayout) findViewById(R.id.ll_add_new);
        ll_add_new.setOnClickListener(this);
        photoModels_add = new ArrayList<>();
        img_save = (ImageView) findViewById(R.id.img_save);
        img_save.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view ID, and only the three registered views reach here.
        switch (v.getId()) {
            case R.id.img_save:
                saveHomework();
                // The list is cleared as soon as the save request is started, not when its reply
                // arrives.
                photoModels_add.clear();
                break;
            case R.id.img_back:
                if (GetImagename.size() > 0) {
                    GetImagename.clear();
                }
                finish();
                break;
            case R.id.ll_add_new:
                // At five stored names, a toast replaces the picker.
                if (GetImagename.size() == 5) {
                    Utility.showToast("You can not select more than 5 images", mContext);
                } else {
                    selectImage();
                }
                break;

        }
    }

    private void selectImage() {
        // Options are matched below by their label text, so the labels must stay distinct.
        final CharSequence[] items = {getResources().getString(R.string.takephoto),
                getResources().getString(R.string.ChoosefromLibrary), getResources().getString(R.string.File),
                getResources().getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadHomeworkActivity.this);
        builder.setTitle(getResources().getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.takephoto))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The path is stored before launch so the 112 result can read the captured
                        // file; FileProvider with a write grant lets the camera app write to it.
                        fielPath = Utility.getOutputMediaFileUri(PreviewImageActivity.MEDIA_TYPE_IMAGE, mContext).getPath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.selretra.erp.deendayalian.provider", new File(fielPath)));
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        try {
                            startActivityForResult(intent, 112);
                        } catch (ActivityNotFoundException e) {
                            Log.e("PATH", "PATH:: " + e.toString());
                        }
                    } else {
                        Intent intent1 = new Intent(UploadHomeworkActivity.this, PreviewImageActivity.class);
                        // PreviewImageActivity hands back the captured path in the "imageData_uri"
                        // extra that the REQUEST_CAMERA branch reads.
                        intent1.putExtra("FromIntent", "true");
                        intent1.putExtra("RequestCode", 100);
                        UploadHomeworkActivity.this.startActivityForResult(intent1, REQUEST_CAMERA);
                    }
                } else if (items[item].equals(getResources().getString(R.string.ChoosefromLibrary))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // With multiple selection, the picks may come back in ClipData instead of
                        // getData; handleImageAfterSelection_Android11 handles both.
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        UploadHomeworkActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 111);
                    } else {
                        Intent intent = new Intent(UploadHomeworkActivity.this, ImageSelectionActivity.class);
                        // The in-app picker is told to allow up to five images, matching the limit
                        // in onClick.
                        intent.putExtra("count", 5);
                        UploadHomeworkActivity.this.startActivityForResult(intent, SELECT_FILE);
                    }
                } else if (items[item].equals(mContext.getResources().getString(R.string.File))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent openDocumentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        openDocumentIntent.setType("*/*");
                        openDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        openDocumentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        // A single document, limited to images and PDFs.
                        openDocumentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                        UploadHomeworkActivity.this.startActivityForResult(openDocumentIntent, 113);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        Intent chooserIntent = Intent.createChooser(intent, "Choose a file");
                        UploadHomeworkActivity.this.startActivityForResult(chooserIntent, REQUEST_PATH);
                    }
                } else if (items[item].equals(getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to the superclass; img_back is the exit that also clears
        // GetImagename.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick changes nothing; fileType
        // starts at 0 and only the file branches change it.
        if (resultCode == RESULT_OK) {
            fileType = 0;

            if (requestCode == REQUEST_CAMERA) {
                Utility.getUserModelData(UploadHomeworkActivity.this);
                try {

                    // The non-R camera path returns a file path in the "imageData_uri" extra. Path
                    // is set from it before the try can fail. If an exception occurs, the result
                    // is dropped and nothing is uploaded.
                    fielPath = data.getExtras().getString("imageData_uri");

                    // Path, not the compressed copy's path, goes to the grid and to uploadPhoto,
                    // which takes its FileName from it.
                    Path = Utility.ImageCompress(fielPath, mContext);

                    File file = new File(fielPath);
                    File compressedImageFile = null;
                    try {
                        compressedImageFile = new Compressor(this).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If compression failed, compressedImageFile is still null here, and the outer
                    // catch shows the toast and returns.
                    Utility.GetBASE64STRING(compressedImageFile.getAbsolutePath());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    return;
                }

                // The grid first shows the local image; response() rebuilds it from server names
                // once the upload returns.
                photoModel = new PhotoModel();
                photoModel.setPhoto(Path);
                photoModels_add.add(photoModel);
                Log.d("photoadded", photoModels_add.toString());
                photo_ListAdapter = new PhotoListAdapter(UploadHomeworkActivity.this, photoModels_add, 1);
                gv_photo.setAdapter(photo_ListAdapter);
                uploadPhoto(fileType, Path);

            } else if (requestCode == 112) {
                // A null fielPath means no capture path was recorded for this result, so there is
                // nothing to read.
                if (fielPath != null) {
                    fileType = 0;
                    handleCaptureImage_Android11();
                } else {
                    Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 111) {
                if (data != null) {
                    fileType = 0;
                    handleImageAfterSelection_Android11(data);
                } else {
                    Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 113) {
                if (data != null) {
                    fileType = 0;
                    handleFileSelected_Android11(data);
                } else {
                    Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == SELECT_FILE) {
                if (data != null) {
                    // The selection activity returns LoadedImage items whose URI strings are used
                    // directly as file paths.
                    ArrayList<LoadedImage> images = data.getParcelableArrayListExtra("list");
                    fileType = 0;
                    // Each image is uploaded separately, so response() runs once per image; this
                    // branch adds nothing to the grid itself.
                    for (int i = 0; i < images.size(); i++) {
                        fielPath = images.get(i).getUri().toString();
                        File file = new File(fielPath);
                        File compressedImageFile = null;
                        try {
                            compressedImageFile = new Compressor(this).compressToFile(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            continue;
                        }

                        Path = Utility.ImageCompress(fielPath, mContext);
                        // If compressToFile threw, this image was skipped above, so
                        // compressedImageFile is set here.
                        Utility.GetBASE64STRING(compressedImageFile.getAbsolutePath());
                        // uploadPhoto reads the static string that GetBASE64STRING has just set,
                        // so these two calls must stay together and in this order.
                        uploadPhoto(fileType, Path);
                    }

                }
            } else if (requestCode == REQUEST_PATH) {

                fileUri = data.getData();
                filePath = fileUri.getPath();
                System.out.println(fileUri.toString());
                // The resolved filesystem path supplies the display name and the size; the URI
                // itself is used only for encoding.
                String newImageFilePath = FileUtils.getPath(this, fileUri);
                Log.i("newImageFilePath", "" + newImageFilePath);
                // Encodes the chosen content into Utility.BASE64_STRING before the size check, so
                // a rejected file is still encoded.
                Utility.convertToBase64String(mContext, fileUri);
                File photo = new File("" + fileUri);
                File newImageFile = new File(newImageFilePath);
                curFileName = newImageFile.getName();
                Log.d("getcurclfilename", curFileName + " " + fileUri.toString());
                Log.d("getfilename", filePath + " " + curFileName + " " + photo.getName());
                // The extension comes from the bare file name wrapped in a file URI; an unknown
                // extension gives a null MIME type.
                Uri returnUri = Uri.fromFile(new File(curFileName));
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(returnUri.toString());
                String mimeTypes = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                fileType = 2;
                // Matching is by substring anywhere in the name, in this order: "report.docs.pdf"
                // hits "pdf" first, and "doc_notes.txt" hits "txt" before "doc". Every branch
                // stores the same MIME type; only the audio branches change fileType, to 1, for
                // which uploadPhoto sends no FileType.
                if (curFileName.contains("pdf")) {
                    FileMineType = mimeTypes;
                } else if (curFileName.contains("txt")) {
                    FileMineType = mimeTypes;
                } else if (curFileName.contains("doc")) {
                    FileMineType = mimeTypes;
                } else if (curFileName.contains("mp3")) {
                    FileMineType = mimeTypes;
                    fileType = 1;
                    ismp3 = true;
                } else if (curFileName.contains("wav")) {
                    FileMineType = mimeTypes;
                    fileType = 1;
                    ismp3 = true;
                } else {
                    FileMineType = mimeTypes;
                }
                Log.d("filepathhhhhh", filePath);
                // File.length returns 0 for a missing file, which passes the size check below.
                double bytes = new File(newImageFilePath).length();
                if ((bytes) > MB) {
                    file_size = format.format((bytes) / MB);
                    file_size = file_size + " MB";
                    Log.d("getFilesize", file_size);

                }

                // The size is rounded to one decimal, for example 20.04 MiB becomes 20 and is
                // accepted, while 20.06 MiB becomes 20.1 and is rejected.
                Double Size = new BigDecimal((bytes) / MB).setScale(1, RoundingMode.HALF_EVEN).doubleValue();
                if (Size > 20) {
                    Utility.toast(mContext, "Upload File with Maximum Size of 20 MB");
                } else {
                    // The upload goes ahead only if encoding produced a string.
                    if (Utility.BASE64_STRING != null) {
                        uploadPhoto(fileType, newImageFilePath);
                    }
                }
            }
        }

    }

    /**
     * Handles the R-and-later document picker; unlike the REQUEST_PATH branch, it checks the size
     * before encoding, so oversized files are never encoded.
     */
    private void handleFileSelected_Android11(Intent data) {
        if (data.getData() != null) {
            try {
                Uri fileUri = data.getData();
                Log.e("PATH", "data:: " + data.toString());
                Log.e("PATH", "fileUri:: " + fileUri);
                String PathHolder = ImageAndroid11.getPathFromFileURL(UploadHomeworkActivity.this, fileUri);
                Log.e("PATH", "PATH:: " + PathHolder);

                double bytes = new File(PathHolder).length();
                if ((bytes) > MB) {
                    file_size = format.format((bytes) / MB);
                    file_size = file_size + " MB";
                    Log.d("PATH", "SIZE:: " + file_size);
                }

                // Same one-decimal rounding as the older branch: 20.04 MiB passes and 20.06 MiB is
                // refused; here the refusal is a dialog instead of a toast.
                Double Size = new BigDecimal((bytes) / MB).setScale(1, RoundingMode.HALF_EVEN).doubleValue();
                if (Size > 20) {
                    new androidx.appcompat.app.AlertDialog.Builder(UploadHomeworkActivity.this)
                            .setTitle(getString(R.string.alert))
                            .setMessage(getString(R.string.upload_file_alert))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    Utility.convertToBase64String(mContext, fileUri);
                    File photo = new File("" + fileUri);
                    File newImageFile = new File(PathHolder);
                    // This local shadows the curFileName field, which stays unchanged.
                    String curFileName = newImageFile.getName();
                    Log.d("getcurclfilename", curFileName + " " + fileUri.toString());
                    Log.d("getfilename", PathHolder + " " + curFileName + " " + photo.getName());
                    Uri returnUri = Uri.fromFile(new File(curFileName));
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(returnUri.toString());
                    String mimeTypes = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    // Same extension rules as the REQUEST_PATH branch; mp3 or wav names give
                    // fileType 1.
                    fileType = 2;
                    if (curFileName.contains("pdf")) {
                        FileMineType = mimeTypes;
                    } else if (curFileName.contains("txt")) {
                        FileMineType = mimeTypes;
                    } else if (curFileName.contains("doc")) {
                        FileMineType = mimeTypes;
                    } else if (curFileName.contains("mp3")) {
                        FileMineType = mimeTypes;
                        fileType = 1;
                        ismp3 = true;
                    } else if (curFileName.contains("wav")) {
                        FileMineType = mimeTypes;
                        fileType = 1;
                        ismp3 = true;
                    } else {
                        FileMineType = mimeTypes;
                    }
                    if (Utility.BASE64_STRING != null) {
                        uploadPhoto(fileType, PathHolder);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Encodes the full captured file without compression, unlike the pre-R camera branch, and adds
     * nothing to the grid before the reply.
     */
    private void handleCaptureImage_Android11() {
        // The camera wrote the full photo to the EXTRA_OUTPUT file at fielPath.
        String PathHolder = new File(fielPath).length() > 0 ? fielPath : null;
        if (PathHolder != null) {
            Log.e("PATH", "PATH:: " + PathHolder);
            Path = PathHolder;
            Utility.GetBASE64STRING(PathHolder);
            uploadPhoto(fileType, Path);
        } else {
            Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    private void handleImageAfterSelection_Android11(Intent data) {
        // A single getData result takes precedence; ClipData is read only when getData is null.
        if (data.getData() != null) {
            try {
                // Path resolution goes through ImageAndroid11; a null result skips the upload
                // without a message.
                String PathHolder = ImageAndroid11.getPathFromURI(UploadHomeworkActivity.this, data.getData());
                Log.d("PATH", "PATH:: " + PathHolder);
                if (PathHolder != null) {
                    Path = PathHolder;
                    Utility.GetBASE64STRING(PathHolder);
                    uploadPhoto(fileType, Path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
        else if(data.getClipData() != null){
            try {
                ClipData clipData = data.getClipData();
                // All URIs are collected first, then each is resolved, encoded and uploaded in
                // turn, so a null path skips only that item.
                ArrayList<Uri> itemarray = new ArrayList<Uri>();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    itemarray.add(uri);
                }

                for (int i = 0; i < itemarray.size(); i++) {
                    String PathHolder = ImageAndroid11.getPathFromURI(UploadHomeworkActivity.this, itemarray.get(i));
                    Log.d("PATH", "PATH:: " + PathHolder);
                    if (PathHolder != null) {
                        Path = PathHolder;
                        Utility.GetBASE64STRING(PathHolder);
                        uploadPhoto(fileType, Path);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UploadHomeworkActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the request from the file's last path segment and Utility.BASE64_STRING, which holds
     * whatever was encoded last, so each caller encodes immediately before calling. Requests from
     * a multi-image loop may be in flight together.
     */
    public void uploadPhoto(int fileType, String filePath) {

        ArrayList<PropertyVo> _arrayList = new ArrayList<>();
        File file = new File(filePath);
        String fileName = file.getName();
        _arrayList.add(new PropertyVo("FileName", fileName));
        // fileType 1 falls through both checks, so audio uploads carry no FileType property.
        if (fileType == 0) {
            _arrayList.add(new PropertyVo("FileType", "IMAGE"));
        } else if (fileType == 2) {
            _arrayList.add(new PropertyVo("FileType", "FILE"));
        }


        _arrayList.add(new PropertyVo("File", Utility.BASE64_STRING));
        Log.d("getimagerequest", _arrayList.toString());

        // The method name doubles as the reqType that response() receives to route the reply.
        new AsynsTaskClass(mContext, _arrayList, true, this).execute("UploadHomeworkImageByBase64STRWithFile",
                "https://erp.school.example/Services/apk_StudentReplay.asmx");

    }

    @Override
    public void response(String responce, String reqType) {
        if ("UploadHomeworkImageByBase64STRWithFile".equalsIgnoreCase(reqType)) {
            Log.d("uploadphotoresult", responce);
            // This reads the fileType field, which reflects the latest selection rather than the
            // type the replying request was sent with.
            if (fileType == 0) {
                photoModels_add.clear();
                try {
                    JSONArray jsonarray = new JSONArray(responce);
                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                    String Response = jsonobject.getString("message");
                    // The returned message is the stored name that saveHomework later sends.
                    GetImagename.add(Response);

                    // The grid is rebuilt from every stored name, each prefixed with the server
                    // base address to form its image URL; creating the adapter inside the loop
                    // gives the same final state as creating it once after.
                    for (int i = 0; i < GetImagename.size(); i++) {
                        photoModel = new PhotoModel();
                        photoModel.setPhoto("https://erp.school.example/" + GetImagename.get(i));
                        photoModels_add.add(photoModel);
                        Log.d("photomodels", photoModels_add.toString());
                        photo_ListAdapter = new PhotoListAdapter(UploadHomeworkActivity.this, photoModels_add, 1);
                        gv_photo.setAdapter(photo_ListAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONArray jsonarray = new JSONArray(responce);
                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                    String Response = jsonobject.getString("message");
                    // Non-image names are stored as well, so saveHomework includes the document.
                    GetImagename.add(Response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // After a file upload the grid and the add button are hidden, so no more items can be
            // picked on this screen.
            if (fileType != 0) {
                gv_photo.setVisibility(View.GONE);
                img_file.setVisibility(View.VISIBLE);

                ll_add_new.setVisibility(View.GONE);

                // A null type, audio types and the initial "TEXT" match none of these checks, so
                // the icon stays unchanged.
                if (FileMineType == null) {
                    // unknown type: keep the default icon
                } else if (FileMineType.equalsIgnoreCase("text/plain")) {
                    img_file.setImageResource(R.drawable.txt);
                } else if (FileMineType.equalsIgnoreCase("application/msword")) {
                    img_file.setImageResource(R.drawable.doc);
                } else if (FileMineType.equalsIgnoreCase("application/doc")) {
                    img_file.setImageResource(R.drawable.doc);
                } else if (FileMineType.equalsIgnoreCase("application/pdf")) {
                    img_file.setImageResource(R.drawable.pdf);
                }else if (FileMineType.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                    img_file.setImageResource(R.drawable.excel_file);
                }else if (FileMineType.equalsIgnoreCase("application/vnd.openxmlform")) {
                    img_file.setImageResource(R.drawable.excel_file);
                }
            }

        } else if ("UploadHomeworkFromParentswithFileType".equals(reqType)) {
            Log.d("getResultttt", responce);

            try {
                JSONArray array = new JSONArray(responce);
                JSONObject jsonObject = array.getJSONObject(0);
                String Response = jsonObject.getString("message");
                // These two exact messages, including the trailing newlines, leave the screen
                // open; any other message counts as success.
                if (Response.equals("Enter Value In Text Contains OR Select Image")) {
                    Utility.toast(mContext, Response);
                } else if (Response.equals("No Data Found\n\n\n")) {
                    Utility.toast(mContext, Response);
                } else {
                    // Clearing the static list on success keeps the submitted names out of the
                    // next homework.
                    if (GetImagename.size() > 0) {
                        GetImagename.clear();
                    }
                    Utility.toast(mContext, Response);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored upload names as one comma-separated ImageURL together with the login IDs,
     * and the reply arrives in response().
     */
    public void saveHomework() {

        // List.toString gives "[a.jpg, b.pdf]"; the substring strips the brackets and the replace
        // gives "a.jpg,b.pdf". An empty list becomes "".
        String d = GetImagename.toString();
        int lenth = d.length();
        d = d.substring(1, lenth - 1);

        String v = d.replace(", ", ",");

        ArrayList<PropertyVo> requestArray = new ArrayList<>();
        requestArray.add(new PropertyVo("AssociationID", ASSOCIATIONID));
        requestArray.add(new PropertyVo("AssociationType", "Homework"));
        // Each ID comes from the login model held in UserSharedPrefrence.
        requestArray.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        requestArray.add(new PropertyVo("CreatedBy", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        requestArray.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        requestArray.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        // Note is sent as the literal text "null", and the text field is hidden, so TextContaine
        // stays empty.
        requestArray.add(new PropertyVo("Note", "null"));
        requestArray.add(new PropertyVo("TextContaine", ""));
        requestArray.add(new PropertyVo("ImageURL", v));

        // The FileType comes from the last selection; audio (1) or no selection yet (-1) sends
        // none.
        if (fileType == 0) {
            requestArray.add(new PropertyVo("FileType", "IMAGE"));
        } else if (fileType == 2) {
            requestArray.add(new PropertyVo("FileType", "FILE"));
        }

        new AsynsTaskClass(mContext, requestArray, true, this).execute("UploadHomeworkFromParentswithFileType",
                "https://erp.school.example/Services/apk_StudentReplay.asmx");

        Log.d("requestUploadhomework", requestArray.toString());
    }

}
