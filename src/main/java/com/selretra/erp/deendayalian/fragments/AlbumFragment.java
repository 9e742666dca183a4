/*
 * Shows a grid of photo albums fetched from a web service and lets permitted users build and post
 * a new album. On view creation it loads the stored wall settings, decides whether the add-album
 * button is shown, and requests the album list. Inside the add dialog, each photo taken with the
 * camera or picked from the gallery is compressed, Base64-encoded through Utility and uploaded at
 * once, and each upload reply yields a server file name kept in GetImagename. Saving joins those
 * names into one AddAlbum request. Every web call reports back through response(), which
 * dispatches on the method name.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ImageSelectionActivity;
import com.selretra.erp.deendayalian.activities.PreviewImageActivity;
import com.selretra.erp.deendayalian.adapter.PhotoListAdapter;
import com.selretra.erp.deendayalian.database.DynamicWallSettingDataDao;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.PhotoModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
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

public class AlbumFragment extends Fragment implements ResponseWebServices {

    /**
     * Key of the argument that holds the caller tag; onCreateView reads it back and compares it
     * with "profilewall" and "wall".
     */
    public static String ISFROM = "isFrom";
    private Context mContext;
    private String from;
    private GridView gv_album;
    private ImageView imgLeftMenu, imgRightMenu;
    private TextView txtHeader;
    /**
     * Server file names taken from upload replies, in the order the replies arrive; addAlbum joins
     * them, and they are cleared when the dialog is closed or saved.
     */
    ArrayList<String> GetImagename = new ArrayList<>();
    private GridView gv_photo;
    private ArrayList<PhotoModel> photoModels;
    private PhotoModel photoModel;
    private PhotoListAdapter photo_ListAdapter;
    /**
     * Photos picked into the current add dialog; they feed its preview grid, and save checks that
     * the list is not empty.
     */
    private ArrayList<PhotoModel> photoModels_add;
    private Dialog dialog_image_Upload_select_image;
    private EditText et_album_name;
    private byte[] byteArray;
    /**
     * The two request codes let onActivityResult tell a camera result from a gallery result.
     */
    protected int REQUEST_CAMERA = 1;
    protected int SELECT_FILE = 2;
    String BASE64_STRING = "";
    private String uploaded_images_name = "";
    private Uri fileUri;
    String Path = "";
    private String fielPath;
    DynamicWallSettingDataDao dynamicWallSettingDataDao;
    TextView txt_nodatafound;

    /**
     * Keeps the caller tag in the fragment arguments, so it is restored when the system recreates
     * the fragment; the Bundle size is only an initial capacity.
     */
    public static final AlbumFragment newInstance(String from) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString(ISFROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.albumfragment, container, false);
        mContext = getActivity();
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        from = getArguments().getString(ISFROM);
        imgLeftMenu = (ImageView) view.findViewById(R.id.img_home);
        imgRightMenu = (ImageView) view.findViewById(R.id.img_menu);
        txtHeader = (TextView) view.findViewById(R.id.header_text);
        gv_album = (GridView) view.findViewById(R.id.gv_photo);
        txt_nodatafound = (TextView) view.findViewById(R.id.txt_nodatafound);

        LinearLayout ll_add_new = (LinearLayout) view.findViewById(R.id.ll_add_new);

        imgLeftMenu.setImageResource(R.drawable.back);
        imgRightMenu.setVisibility(View.INVISIBLE);
        txtHeader.setText(getResources().getString(R.string.Album));

        // Loads the wall settings from the local database into the shared
        // Global.DynamicWallSetting, which the visibility checks below read.
        dynamicWallSettingDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).dynamicWallSettingDataDao();
        if (dynamicWallSettingDataDao != null) {
            Global.DynamicWallSetting = dynamicWallSettingDataDao.getDynamicWallSettingData();
        }

        // First visibility pass: the login flag is a string, so any value other than "false"
        // (ignoring case) shows the button.
        if (new UserSharedPrefrence(mContext).getLoginModel().isAllowUserToPostAlbum().equalsIgnoreCase("false")) {
            ll_add_new.setVisibility(View.GONE);
        } else {
            ll_add_new.setVisibility(View.VISIBLE);
        }
        // The album list is requested only when a network is available; its result arrives later
        // in response().
        if (Utility.isNetworkAvailable(getActivity())) {
            albumList(true);
        } else {
            Utility.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
        photoModels = new ArrayList<PhotoModel>();
        photoModels_add = new ArrayList<PhotoModel>();

        // Second pass: for the wall tags, a user who is not allowed to post gets INVISIBLE, which
        // keeps the layout space. For any other tag, an allowed user still loses the button when
        // the wall settings are missing or forbid album uploads. For example, a tag of "class"
        // with the flag "true" and null settings gives INVISIBLE.
        if (from.equalsIgnoreCase("profilewall") || from.equalsIgnoreCase("wall")) {
            if (new UserSharedPrefrence(mContext).getLoginModel().isAllowUserToPostAlbum().equalsIgnoreCase("false")) {
                ll_add_new.setVisibility(View.INVISIBLE);
            }
        } else {
            if (new UserSharedPrefrence(mContext).getLoginModel().isAllowUserToPostAlbum().equalsIgnoreCase("true")) {
                if (Global.DynamicWallSetting != null) {
                    if (!Global.DynamicWallSetting.getIsAllowPeopleToUploadAlbum()) {
                        ll_add_new.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ll_add_new.setVisibility(View.INVISIBLE);
                }
            }
        }

        ll_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPhotoDialog();
            }
        });

        return view;
    }

    /**
     * Opens the add-album dialog and points gv_photo and et_album_name into it; onActivityResult
     * and addAlbum use those views, so this dialog must already be open.
     */
    public void AddPhotoDialog() {
        dialog_image_Upload_select_image = CustomDialog.ShowDialog(getActivity(),
                R.layout.dialog_add_album, false);
        ImageView img_save = (ImageView) dialog_image_Upload_select_image.findViewById(R.id.img_save);
        ImageView img_back = (ImageView) dialog_image_Upload_select_image
                .findViewById(R.id.img_back);
        et_album_name = (EditText) dialog_image_Upload_select_image
                .findViewById(R.id.et_album_name);
        gv_photo = (GridView) dialog_image_Upload_select_image
                .findViewById(R.id.gv_photo_album);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back discards the picked photos and the uploaded names, so a later save
                // does not reuse them.
                dialog_image_Upload_select_image.dismiss();
                photoModels_add.clear();
                GetImagename.clear();
            }
        });
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs a non-empty title and at least one picked photo. The lists are
                // cleared right after addAlbum returns, because addAlbum has already copied
                // GetImagename into its request string.
                if (!et_album_name.getText().toString().isEmpty()) {
                    if (photoModels_add != null && photoModels_add.size() > 0) {
                        addAlbum();
                        photoModels_add.clear();
                        GetImagename.clear();
                    } else {
                        Utility.toast(getActivity(), getResources()
                                .getString(R.string.PleaseselectatleastoneImage));
                    }
                } else {
                    Utility.toast(getActivity(), getResources()
                            .getString(R.string.PleaseSpecifyAlbumName));
                }
            }
        });

        LinearLayout ll_add_new = (LinearLayout) dialog_image_Upload_select_image
                .findViewById(R.id.ll_add_new);
        ll_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
    }

    /**
     * Offers camera, gallery or cancel; the choice is found by comparing the tapped label with the
     * localized strings.
     */
    private void selectImage() {

        final CharSequence[] items = {
                getActivity().getResources().getString(R.string.takephoto),
                getActivity().getResources().getString(R.string.ChoosefromLibrary),
                getActivity().getResources().getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getActivity().getResources().getString(R.string.takephoto))) {
                    Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                    intent.putExtra("FromIntent", "true");
                    // The preview activity gets 100 as its own RequestCode extra, while the
                    // fragment itself waits on REQUEST_CAMERA.
                    intent.putExtra("RequestCode", 100);
                    startActivityForResult(intent, REQUEST_CAMERA);

                } else if (items[item].equals(getActivity().getResources().getString(R.string.ChoosefromLibrary))) {
                    Intent i = new Intent(getActivity(), ImageSelectionActivity.class);
                    // Passes 5 to the gallery picker as its "count" extra; the picker returns its
                    // selection under "list".
                    i.putExtra("count", 5);
                    startActivityForResult(i, SELECT_FILE);
                } else if (items[item].equals(mContext.getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick changes nothing.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {

                File file = null;
                Utility.getUserModelData(getActivity());
                try {
                    // Any failure in this block returns before a photo is added. That includes a
                    // null file left by a compression IOException, which fails at getAbsolutePath
                    // and is caught below.
                    fielPath = data.getExtras().getString("imageData_uri");
                    Path = Utility.ImageCompress(fielPath, mContext);
                    File f = new File(fielPath);
                    try {
                        file = new Compressor(getActivity()).compressToFile(f);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String imagePath = file.getAbsolutePath();
                    // uploadPhoto reads the encoded text from Utility.BASE64_STRING rather than
                    // from a return value, so this call has to run just before the upload.
                    Utility.GetBASE64STRING(imagePath);

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


                photoModel = new PhotoModel();
                // The preview model keeps the original path, not the compressed copy.
                photoModel.setPhoto(fielPath);
                photoModels_add.add(photoModel);
                Log.d("photoadded", photoModels_add.toString());
                // The adapter is rebuilt with mode 1 for the dialog preview; the album grid uses
                // mode 0.
                photo_ListAdapter = new PhotoListAdapter(getActivity(),
                        photoModels_add, 1);
                gv_photo.setAdapter(photo_ListAdapter);
                // Each photo is uploaded as soon as it is added; the server file name comes back
                // later through response().
                if (Utility.BASE64_STRING != null) {
                    uploadPhoto();
                }
            } else if (requestCode == SELECT_FILE && data != null) {
                // Images are handled one at a time, and a compression failure skips only that
                // image through continue. Each image starts its own upload, so three picks send
                // three UploadFileByBase64ST requests, and their names join GetImagename in reply
                // order.
                ArrayList<LoadedImage> mArrayUri = data
                        .getParcelableArrayListExtra("list");

                for (int i = 0; i < mArrayUri.size(); i++) {
                    fielPath = mArrayUri.get(i).getUri().toString();
                    Path = Utility.ImageCompress(fielPath, mContext);
                    File f = new File(fielPath);
                    File file = null;
                    try {
                        file = new Compressor(getActivity()).compressToFile(f);
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    String imagePath = file.getAbsolutePath();
                    Utility.GetBASE64STRING(imagePath);

                    photoModel = new PhotoModel();
                    photoModel.setPhoto(fielPath);
                    photoModels_add.add(photoModel);
                    Log.d("photomodels", photoModels_add.toString());
                    photo_ListAdapter = new PhotoListAdapter(getActivity(),
                            photoModels_add, 1);
                    gv_photo.setAdapter(photo_ListAdapter);
                    if (Utility.BASE64_STRING != null) {
                        uploadPhoto();
                    }
                }
            }
        }
    }

    /**
     * Encodes at quality 100, as PNG when the path contains ".png" or ".PNG" and as JPEG
     * otherwise; for example "a.PNG" gives PNG and "a.Png" gives JPEG.
     */
    public byte[] convertImageToByteArra(String path) {
        Bitmap bitmap = Utility.getBitmap(path, mContext);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        if (path.contains(".png") || path.contains(".PNG")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
        }
        return blob.toByteArray();
    }

    /**
     * The loader flag goes to AsynsTaskClass; the first load passes true and the refresh after
     * AddAlbum passes false.
     */
    public void albumList(boolean loader) {
        ArrayList<PropertyVo> getRequest = new ArrayList<>();
        getRequest.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        getRequest.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        getRequest.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        // The batch ID is sent under the key "BeachID", the same key addAlbum uses.
        getRequest.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        Log.d("getRequest", getRequest.toString());

        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(getActivity(), getRequest, loader, this);
        // The first argument is the service method name, which also serves as the key that
        // response() dispatches on.
        asynsTaskClass.execute("GetAlbumList", "https://erp.schoolportal.example/Services/apk_albums.asmx");
    }

    public void addAlbum() {

        // uploaded image names are sent as one '#'-separated string
        String images = "";
        // Example: ["a.jpg", "b.jpg"] first becomes "a.jpg#b.jpg#", and the substring then drops
        // the trailing separator to give "a.jpg#b.jpg".
        if (GetImagename != null && GetImagename.size() > 0) {
            for (int i = 0; i < GetImagename.size(); i++) {
                images += GetImagename.get(i) + "#";
            }
            if (images != "") {
                images = images.substring(0, images.length() - 1);
            }
        }
        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        request.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
                mContext).getLoginModel().getInstituteID()));

        request.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
                .getLoginModel().getClientID()));
        request.add(new PropertyVo("WallID",
                new UserSharedPrefrence(mContext).getLoginModel()
                        .getCurrentWallId()));
        request.add(new PropertyVo("MemberID",
                new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        request.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext)
                .getLoginModel().getUserID()));
        // Unlike the list request, the add request sends BeachID as null.
        request.add(new PropertyVo("BeachID", null));
        request.add(new PropertyVo("AlbumShareType", "PUBLIC"));
        request.add(new PropertyVo("ImagesPath", images));
        request.add(new PropertyVo("AlbumDetails", ""));
        request.add(new PropertyVo("AlbumTitle", et_album_name.getText().toString()));
        request.add(new PropertyVo("Places", ""));
        request.add(new PropertyVo("PostByType", new UserSharedPrefrence(mContext).getLoginModel().getPostByType()));
        // approved is sent as a boolean, while every other value is a string or null.
        request.add(new PropertyVo("approved", true));

        // The AddAlbum request goes out only when images holds at least one name from an upload
        // reply.
        if (images != "") {
            AsynsTaskClass asynsTaskClass = new AsynsTaskClass(getActivity(), request, true, this);
            asynsTaskClass.execute("AddAlbum", "https://erp.schoolportal.example/Services/apk_Post.asmx");
        }
    }

    /**
     * Sends the last path segment of Utility.NewFileName as the file name, together with the
     * Base64 image data.
     */
    public void uploadPhoto() {
        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        request.add(new PropertyVo("FileName", new File(Utility.NewFileName).getName()));
        request.add(new PropertyVo("ClientID",
                new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        request.add(new PropertyVo("InstituteID",
                new UserSharedPrefrence(mContext).getLoginModel()
                        .getInstituteID()));
        request.add(new PropertyVo("FileType", "IMAGE"));
        request.add(new PropertyVo("MemberID",
                new UserSharedPrefrence(mContext).getLoginModel()
                        .getMemberID()));

        // The File property is left out when no Base64 text is available, and the request is still
        // sent.
        if (Utility.BASE64_STRING != null) {
            request.add(new PropertyVo("File", Utility.BASE64_STRING));
        }
        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(getActivity(), request, true, this);
        asynsTaskClass.execute("UploadFileByBase64ST", "https://erp.schoolportal.example/Services/apk_Post.asmx");
    }

    @Override
    public void response(String result, String MethodName) {
        if ("UploadFileByBase64ST".equalsIgnoreCase(MethodName)) {
            // Upload replies that arrive after the dialog list has been cleared are ignored.
            if (photoModels_add != null && photoModels_add.size() > 0) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String strImage = jsonObject.getString("message");
                    // The message is split on whitespace and its second word is kept as the stored
                    // file name; for "Saved x.jpg" that is "x.jpg". Replies matching either of the
                    // two known failure messages add nothing.
                    String[] separatedWord = strImage.split("\\s");
                    if (!strImage.equalsIgnoreCase("Server is not responding, Please Try after some time.") && !strImage.equalsIgnoreCase("No Data Found")) {
                        GetImagename.add(separatedWord[1]);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("GetAlbumList".equalsIgnoreCase(MethodName)) {
            // Writes the raw album list to a file named after the method before parsing it.
            Utility.writeToFile(result, MethodName, getActivity());
            parseAlbulmList(result);
        } else if ("AddAlbum".equalsIgnoreCase(MethodName)) {
            // A non-empty reply closes the dialog. Either way the list is then refreshed without a
            // loader, provided a network is available.
            if (result != "") {
                dialog_image_Upload_select_image.dismiss();
            }
            if (Utility.isNetworkAvailable(getActivity())) {
                albumList(false);
            } else {
                Utility.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }
    }

    /**
     * Rebuilds the shared Global.AlbumModels from scratch. If parsing fails partway, the entries
     * read before the error are kept and still shown.
     */
    public void parseAlbulmList(String result) {
        Log.d("getResult", result);
        try {
            JSONArray jsonArray;
            Global.AlbumModels = new ArrayList<PhotoModel>();
            jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PhotoModel photoModel = new PhotoModel();
                photoModel.setAlbumID(jsonObject.getString("AlbumID"));
                photoModel.setAlbumTitle(jsonObject.getString("AlbumTitle"));
                photoModel.setAlbumDetails(jsonObject.getString("AlbumDetails"));
                photoModel.setPhoto(jsonObject.getString("Photo"));
                // A non-empty photo name is prefixed with the server's data-file base address, so
                // the adapter receives a full address; an empty name stays empty.
                if (photoModel.getPhoto() != null && !photoModel.getPhoto().equals("")) {
                    photoModel.setPhoto("http://erp.schoolportal.example//DataFiles/" + photoModel.getPhoto());
                }
                photoModel.setTotal(jsonObject.getString("Total"));
                Global.AlbumModels.add(photoModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-empty list fills the grid and hides the empty text; otherwise the grid is hidden
        // and the no-album message is shown instead.
        if (Global.AlbumModels != null && Global.AlbumModels.size() > 0) {
            PhotoListAdapter adapter = new PhotoListAdapter(getActivity(), Global.AlbumModels, 0);
            gv_album.setAdapter(adapter);
            txt_nodatafound.setVisibility(View.GONE);
            gv_album.setVisibility(View.VISIBLE);
        } else {
            gv_album.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getResources().getString(R.string.NoPhotoAlbumAvailable));
        }
    }

}
