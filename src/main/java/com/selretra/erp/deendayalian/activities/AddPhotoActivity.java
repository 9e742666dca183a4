/*
 * Lets a user capture or pick photos, uploads each one to a web service as a base64 string, shows
 * the uploaded photos in a grid and then publishes them together as one wall post. Tapping
 * ll_add_new opens a chooser, and onActivityResult compresses each returned image, fills
 * Utility.BASE64_STRING and calls uploadPhoto. The async task reports back through response, which
 * sends upload replies to uploadpicResponse; that method appends a PhotoModel to the shared static
 * Global.AlbumModels and rebuilds the grid. Tapping iv_post runs addPost, a reply to "Post"
 * triggers sendPushNotification, and the reply to that call finishes the activity.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selretra.erp.deendayalian.Interface.DeleteItemNewPost;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PhotoListAdapter;
import com.selretra.erp.deendayalian.database.DynamicWallSettingDataDao;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PhotoModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as the delete listener handed to PhotoListAdapter, and as the
 * ResponseWebServices callback target for every AsynsTaskClass it starts.
 */
public class AddPhotoActivity extends AppCompatActivity implements View.OnClickListener, DeleteItemNewPost, ResponseWebServices {

    LinearLayout ll_add_new, ll_share, ll_fb_text, bottomlayout;
    ImageView img_back, iv_post;
    TextView header_text;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    protected int REQUEST_CAMERA = 1, SELECT_FILE = 2;
    /**
     * File kind of the current upload, with -1 meaning none: uploadPhoto maps 0, 1 and 2 to IMAGE,
     * VIDEO and FILE, and uploadpicResponse stores it as the album ID.
     */
    private int fileType = -1;
    public GridView lv_multipleImg;
    /**
     * Last path segment of the most recently picked file; addPost sends it as PostCommentNote.
     */
    private String filename;
    private String filePath;
    private byte[] byteArray;
    private Dialog mPoweroffDialog;
    private static Context mContext;
    /**
     * In gallery mode these three fields pair replies with files: uploadpicResponse gives the nth
     * upload reply the nth path in filePathArray and advances imagePos.
     */
    private boolean selectMultipleImage = false;
    private String[] filePathArray;
    private int imagePos = 0;
    private PhotoListAdapter photo_ListAdapter;
    public DynamicWallSettingDataDao dynamicWallSettingDataDao;
    String Path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_on_wall);
        Initialization();        
    }

    /**
     * Resets shared state for a fresh screen, loads the wall settings from the database into
     * Global, and leaves only the add-new panel visible.
     */
    private void Initialization() {
        mContext = this;
        // A new list discards any photos collected on an earlier visit, and the iv_post check in
        // onClick reads this same list.
        Global.AlbumModels = new ArrayList<>();
        dynamicWallSettingDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).dynamicWallSettingDataDao();
        Global.DynamicWallSetting = dynamicWallSettingDataDao.getDynamicWallSettingData();
        lv_multipleImg = (GridView) findViewById(R.id.lv_multipleImg);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_fb_text = (LinearLayout) findViewById(R.id.ll_fb_text);
        bottomlayout = (LinearLayout) findViewById(R.id.bottomlayout);
        ll_add_new = (LinearLayout) findViewById(R.id.ll_add_new);
        ll_add_new.setVisibility(View.VISIBLE);
        ll_fb_text.setVisibility(View.GONE);
        ll_share.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        ll_add_new.setOnClickListener(this);
        img_back = (ImageView) findViewById(R.id.img_back);
        iv_post = (ImageView) findViewById(R.id.iv_post);
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText(getResources().getString(R.string.AddPhoto));
        img_back.setOnClickListener(this);
        iv_post.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_post:
                // Posting needs at least one entry, and entries are only added by
                // uploadpicResponse, so at least one upload reply must have come back.
                if (Global.AlbumModels != null && Global.AlbumModels.size() > 0) {
                    addPost();
                } else {
                    Utility.toast(mContext, getResources().getString(R.string.PleaseselectatleastoneImage));
                }
                break;
            case R.id.ll_add_new:
                selectImage();
                break;
        }
    }

    /**
     * Builds the post request from the login model held in shared preferences, plus the
     * server-side names of every uploaded photo, and sends it as method "Post"; the reply goes to
     * response.
     */
    private void addPost() {
        dynamicWallSettingDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).dynamicWallSettingDataDao();
        Global.DynamicWallSetting = dynamicWallSettingDataDao.getDynamicWallSettingData();
        Utility.getUserModelData(mContext);
        ContentValues values = new ContentValues();
        values.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
        values.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
        values.put("WallID", new UserSharedPrefrence(mContext).getLoginModel().getCurrentWallId());
        values.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
        values.put("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
        values.put("BeachID", "");
        values.put("PostShareType", "Public");
        values.put("PostCommentNote", filename);
        values.put("PostByType", new UserSharedPrefrence(mContext).getLoginModel().getPostByType());
        String name = "";
        if (Global.AlbumModels != null && Global.AlbumModels.size() > 0) {
            for (int i = 0; i < Global.AlbumModels.size(); i++) {
                if (Global.AlbumModels.size() - 1 == i) {
                    name += Global.AlbumModels.get(i).getNew_name();
                } else {
                    name += Global.AlbumModels.get(i).getNew_name() + ",";
                }
            }
        }
        values.put("ImagePath", name);
        values.put("FileType", "IMAGE");
        values.put("FileMineType", "IMAGE");
        values.put("approved", "true");
        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getCurrentWallId()));
        propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        propertyVos.add(new PropertyVo("BeachID", null));
        propertyVos.add(new PropertyVo("PostShareType", "Public"));
        propertyVos.add(new PropertyVo("PostCommentNote", filename));
        propertyVos.add(new PropertyVo("PostByType", new UserSharedPrefrence(mContext).getLoginModel().getPostByType()));
        // Joins the names with commas and adds no comma after the last, so "a.jpg", "b.jpg" and
        // "c.jpg" give "a.jpg,b.jpg,c.jpg".
        String names = "";
        if (Global.AlbumModels != null && Global.AlbumModels.size() > 0) {
            for (int i = 0; i < Global.AlbumModels.size(); i++) {
                if (Global.AlbumModels.size() - 1 == i) {
                    names += Global.AlbumModels.get(i).getNew_name();
                } else {
                    names += Global.AlbumModels.get(i).getNew_name() + ",";
                }
            }
        }
        propertyVos.add(new PropertyVo("ImagePath", names));
        propertyVos.add(new PropertyVo("FileType", "IMAGE"));
        propertyVos.add(new PropertyVo("FileMineType", "IMAGE"));
        propertyVos.add(new PropertyVo("approved", "true"));
        Log.d("getPhotoUpload", propertyVos.toString());
        // When there is no network an error dialog is shown and nothing is sent.
        if (Utility.isNetworkAvailable(mContext)) {
            new AsynsTaskClass(mContext, propertyVos, true, AddPhotoActivity.this, false).execute("Post", "https://api.campus.example/Services/apk_Post.asmx");
        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    /**
     * Shows three choices and matches the tapped item by comparing its text with the same string
     * resources that built the list.
     */
    private void selectImage() {
        final CharSequence[] items = {mContext.getResources().getString(R.string.takephoto), mContext.getResources().getString(R.string.ChoosefromLibrary), mContext.getResources().getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(mContext.getResources().getString(R.string.takephoto))) {
                    dialog.dismiss();
                    // The camera route goes through PreviewImageActivity, which must return the
                    // image path in the "imageData_uri" extra; the result arrives under
                    // REQUEST_CAMERA.
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    intent.putExtra("FromIntent", "true");
                    intent.putExtra("RequestCode", 100);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[item].equals(mContext.getResources().getString(R.string.ChoosefromLibrary))) {
                    dialog.dismiss();
                    // The library route passes a count of 10 and expects the selection back as a
                    // parcelable "list" of LoadedImage.
                    Intent intent = new Intent(mContext, ImageSelectionActivity.class);
                    intent.putExtra("count", 10);
                    startActivityForResult(intent, SELECT_FILE);
                } else if (items[item].equals(mContext.getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves every field as it was.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            selectMultipleImage = false;
            if (requestCode == REQUEST_CAMERA) {
                // Any exception here ends the method without uploading, including a null extra; if
                // compression throws IOException, compressedImageFile stays null and the
                // getAbsolutePath call throws too, which is caught here.
                try {
                    filePath = data.getExtras().getString("imageData_uri");
                    Log.d("getFilepath", filePath);
                    File file = new File(filePath);
                    File compressedImageFile = null;
                    try {
                        compressedImageFile = new Compressor(this).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Stores the base64 text in the static Utility.BASE64_STRING, which
                    // uploadPhoto reads, so this must run before uploadPhoto.
                    Utility.GetBASE64STRING(compressedImageFile.getAbsolutePath());
                    // Keeps the text after the last slash, so "/storage/DCIM/IMG_1.jpg" gives
                    // "IMG_1.jpg".
                    filename = filePath.substring(filePath.lastIndexOf("/") + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                fileType = 0;
                byteArray = convertImageToByteArra(filePath);
                // The upload starts only when Utility holds a base64 string.
                if (Utility.BASE64_STRING != null) {
                    uploadPhoto(fileType, byteArray);
                }

            } else if (requestCode == SELECT_FILE) {
                // Starts one upload per selected image inside this loop, so later uploads begin
                // before earlier replies arrive.
                if (data != null) {
                    fileType = -1;
                    selectMultipleImage = true;
                    ArrayList<LoadedImage> images = data.getParcelableArrayListExtra("list");
                    imagePos = 0;
                    // Sized to the selection so uploadpicResponse can look up the path for each
                    // reply by position.
                    filePathArray = new String[images.size()];
                    for (int i = 0; i < images.size(); i++) {
                        filePath = images.get(i).getUri().toString();
                        filePathArray[i] = filePath;
                        Utility.getBitmap(filePath, mContext);
                        byteArray = null;
                        fileType = 0;
                        filename = filePath.substring(filePath.lastIndexOf("/") + 1);
                        Log.d("getfilename", filename);
                        byteArray = convertImageToByteArra(filePath);
                        File file = new File(filePath);
                        File compressedImageFile = null;
                        try {
                            compressedImageFile = new Compressor(this).compressToFile(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // When compression fails, this image is skipped and no upload is
                            // started for it.
                            continue;
                        }
                        Path = Utility.ImageCompress(filePath, mContext);
                        // Overwrites the shared base64 string just before each upload call, since
                        // uploadPhoto reads it when it builds its request.
                        Utility.GetBASE64STRING(compressedImageFile.getAbsolutePath());
                        if (Utility.BASE64_STRING != null) {
                            uploadPhoto(fileType, byteArray);
                        }
                        byteArray = null;
                    }
                }
            }
        }
    }

    /**
     * Decodes the file through Utility.getBitmap and re-encodes it at quality 100, as PNG when
     * ".png" or ".PNG" appears anywhere in the path (so "a.png.jpg" counts) and as JPEG otherwise.
     */
    public byte[] convertImageToByteArra(String device_url) {
        Bitmap bitmap = Utility.getBitmap(device_url, mContext);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (device_url.contains(".png") || device_url.contains(".PNG")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        return stream.toByteArray();
    }

    /**
     * Sends one file to "UploadFileByBase64ST" with the login IDs, a file name taken from
     * Utility.NewFileName and the shared base64 text; the reply is routed to uploadpicResponse.
     */
    public void uploadPhoto(int fileType, byte[] byteArray) {
        ContentValues cvMessage = new ContentValues();
        cvMessage.put("FileName", (new File(Utility.NewFileName)).getName());
        if (new UserSharedPrefrence(mContext).getLoginModel() == null) {
            Global.userdataModel = new LoginModel();
            Global.userdataModel = new UserSharedPrefrence(mContext).getLoginModel();
        }
        cvMessage.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
        cvMessage.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
        if (fileType == 0) {
            cvMessage.put("FileType", "IMAGE");
        } else if (fileType == 1) {
            cvMessage.put("FileType", "VIDEO");
        } else if (fileType == 2) {
            cvMessage.put("FileType", "FILE");
        }
        cvMessage.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        // Spaces in the name become hyphens, so "my pic.jpg" is sent as "my-pic.jpg".
        propertyVos.add(new PropertyVo("FileName", ((new File(Utility.NewFileName)).getName()).replace(" ", "-")));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        // When fileType is not 0, 1 or 2, for example -1, no FileType property is sent.
        if (fileType == 0) {
            propertyVos.add(new PropertyVo("FileType", "IMAGE"));
        } else if (fileType == 1) {
            propertyVos.add(new PropertyVo("FileType", "VIDEO"));
        } else if (fileType == 2) {
            propertyVos.add(new PropertyVo("FileType", "FILE"));
        }
        propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        // The File property is left out entirely when no base64 string is held.
        if (Utility.BASE64_STRING != null) {
            propertyVos.add(new PropertyVo("File", Utility.BASE64_STRING));
        }
        Log.d("photolistreq", propertyVos.toString());
        if (Utility.isNetworkAvailable(mContext)) {
            new AsynsTaskClass(mContext, propertyVos, true, AddPhotoActivity.this, true, false).execute("UploadFileByBase64ST", "https://api.campus.example/Services/apk_Post.asmx");
        } else {
            // Offline, a grid entry is still added with the local path but no server name, because
            // an empty result skips parsing.
            uploadpicResponse("");
        }
    }

    /**
     * Routes each reply by method name, compared case-insensitively; the reply text of "Post" and
     * "SendPushNotification" is not inspected, so any reply moves the chain on to the next step.
     */
    @Override
    public void response(String result, String MethodName) {
        if ("UploadFileByBase64ST".equalsIgnoreCase(MethodName)) {
            uploadpicResponse(result);
        }
        if ("Post".equalsIgnoreCase(MethodName)) {
            sendPushNotification();
        }
        if ("SendPushNotification".equalsIgnoreCase(MethodName)) {
            finish();
        }

    }


    /**
     * Sends "SendPushNotification" with an empty property list; its reply triggers finish in
     * response.
     */
    public void sendPushNotification() {

        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        new AsynsTaskClass(mContext, propertyVos, true, AddPhotoActivity.this, false).execute("SendPushNotification", "https://api.campus.example/Services/apk_Notification.asmx");
    }

    /**
     * Turns one upload reply into a grid entry: the "message" of the last object in the JSON array
     * is split on spaces and its second word becomes the server name used later in addPost's
     * ImagePath.
     */
    private void uploadpicResponse(String result) {
        PhotoModel galleryModel = new PhotoModel();
        String message = " ";
        if (result != null && !result.isEmpty()) {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // For example, "Uploaded abc123.jpg" splits into "Uploaded" and "abc123.jpg",
                    // so the new name is "abc123.jpg".
                    message = object.getString("message");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The default single space has no second word, so no name is set when the reply is empty
        // or the array has no objects.
        String str[] = message.split(" ");
        if (str.length > 1 && str[1] != null) {
            galleryModel.setNew_name(str[1]);
        }
        // imagePos advances on every reply in gallery mode, and the bounds check stops it from
        // reading past the array once it passes the last path.
        if (selectMultipleImage) {
            if (imagePos < filePathArray.length) {
                galleryModel.setPhoto(filePathArray[imagePos]);
            }
            imagePos++;
        } else {
            galleryModel.setPhoto(filePath);
        }
        // Images are stored with album ID "0".
        galleryModel.setAlbumID(String.valueOf(fileType));
        Global.AlbumModels.add(galleryModel);
        // A new adapter is built for each reply, receiving this activity as its delete listener,
        // and DeleteItem later notifies whichever adapter was built last.
        photo_ListAdapter = new PhotoListAdapter(mContext, Global.AlbumModels, 1, this);
        lv_multipleImg.setAdapter(photo_ListAdapter);
        lv_multipleImg.setVisibility(View.VISIBLE);
        byteArray = null;
    }

    /**
     * Asks for confirmation in a custom dialog that reuses the logout layout, with the style flag
     * set to "Logout"; the close icon dismisses it and changes nothing.
     */
    @Override
    public void DeleteItem(final int position) {
        Constants.ForDialogStyle = "Logout";
        mPoweroffDialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_logout_password, false);
        LinearLayout ll_Submit = (LinearLayout) mPoweroffDialog.findViewById(R.id.ll_submit);
        TextView tv_message = (TextView) mPoweroffDialog.findViewById(R.id.tv_say_something);
        tv_message.setText(getResources().getString(R.string.Areyousureyouwanttodelete));
        TextView tv_id_title = (TextView) mPoweroffDialog.findViewById(R.id.tv_header);
        tv_id_title.setText(getResources().getString(R.string.Delete));
        ll_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the entry also removes its name from the ImagePath of a later addPost,
                // because both read the same shared list.
                Global.AlbumModels.remove(position);
                // Once the list is empty the upload fields return to their starting values, with
                // fileType back to -1.
                if (Global.AlbumModels.size() == 0) {
                    byteArray = null;
                    fileType = -1;
                    filePath = "";
                }
                photo_ListAdapter.notifyDataSetChanged();
                mPoweroffDialog.dismiss();
            }
        });
        ImageView img_close = (ImageView) mPoweroffDialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPoweroffDialog.dismiss();
            }
        });
    }
}
