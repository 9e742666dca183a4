/*
 * Shows the user's photos in a grid and lets them add one with the camera or the picker, then
 * uploads it in two web-service steps. The list comes from a "GetPhotoList" call, and response()
 * caches each result to a file. onCreateView parses that cached copy at once, so the grid fills
 * before the network reply arrives. Adding a photo runs onActivityResult, then uploadPhoto, then
 * response("UploadFileByBase64ST"), which sets str_new_photo, then postPhoto, then
 * response("AddPhotos"), which reloads the list. fielPath, byteArray and str_new_photo carry data
 * between these steps.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ImageSelectionActivity;
import com.selretra.erp.deendayalian.activities.PreviewImageActivity;
import com.selretra.erp.deendayalian.adapter.PhotoAdapter;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.PhotoListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoFragment extends Fragment implements ResponseWebServices {

    /**
     * Bundle key that newInstance writes and onCreateView reads back into from.
     */
    public static String FROM = "isFrom";
    ImageView imgLeftMenu, imgRightMenu;
    TextView txtHeader, txt_nodatafound;
    GridView gv_photo;
    PhotoListModel photoListModel, photoListModel_new;
    /**
     * parsePhotoList replaces this list on every parse, and onActivityResult appends to it, so a
     * parse must have run first; onCreateView always runs one.
     */
    public ArrayList<PhotoListModel> photoListModels;
    private PhotoAdapter photo_ListAdapter;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell the camera
     * result from the picker result.
     */
    protected int REQUEST_CAMERA = 1;
    protected int SELECT_FILE = 2;
    private Uri fileUri;
    /**
     * Path or URI string of the image just chosen. convertImageToByteArra reads it, and
     * uploadPhoto takes the file name from it.
     */
    private String fielPath = "";
    private byte[] byteArray = null;
    /**
     * Server-side path taken from the upload response; postPhoto sends it as ImagePath.
     */
    private String str_new_photo;
    private LinearLayout ll_add_new;
    String from;

    public static final PhotoFragment newInstance(String isFrom) {
        PhotoFragment f = new PhotoFragment();
        // 2 is only a capacity hint; one key is stored.
        Bundle bdl = new Bundle(2);
        bdl.putString(FROM, isFrom);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.photofragment, container, false);
        // Assumes the fragment was built through newInstance; otherwise getArguments() returns
        // null and this call throws.
        from = getArguments().getString(FROM);
        imgLeftMenu = (ImageView) v.findViewById(R.id.img_home);
        imgRightMenu = (ImageView) v.findViewById(R.id.img_menu);
        txtHeader = (TextView) v.findViewById(R.id.header_text);
        gv_photo = (GridView) v.findViewById(R.id.gv_photo);
        ll_add_new = (LinearLayout) v.findViewById(R.id.ll_add_new);
        // The add button is hidden only when the login flag reads "false" in any letter case.
        // INVISIBLE still keeps its space in the layout.
        if (new UserSharedPrefrence(getActivity()).getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("false")) {
            ll_add_new.setVisibility(View.INVISIBLE);
        }
        imgLeftMenu.setImageResource(R.drawable.back);
        imgRightMenu.setVisibility(View.INVISIBLE);
        // If reading the first name fails, the exception is swallowed and the header keeps its
        // layout text.
        try {
            txtHeader.setText(getResources().getString(R.string.Photos) + " (" + Utility.GetFirstName(getActivity()) + ")");
        } catch (Exception e) {

        }

        txt_nodatafound = (TextView) v.findViewById(R.id.txt_nodatafound);
        ll_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // Online, the cached list is shown now and a fresh list is fetched; the progress dialog
        // appears only when the cache is empty. Offline, only the cache is shown.
        if (Utility.isNetworkAvailable(getActivity())) {
            // Show a progress dialog only when there is no cached list yet
            String strAlbum = Utility.readFromFile("GetPhotoList", getActivity());
            if (strAlbum.equalsIgnoreCase("")) {
                albumList(true);
            } else {

                albumList(false);
            }
            // An empty cache fails JSON parsing, so the list stays empty and the no-data message
            // is shown.
            parsePhotoList(strAlbum);
        } else {
            parsePhotoList(Utility.readFromFile("GetPhotoList", getActivity()));
        }
        return v;
    }

    private void selectImage() {
        final CharSequence[] items = {getActivity().getResources().getString(R.string.takephoto),
                getActivity().getResources().getString(R.string.ChoosefromLibrary),
                getActivity().getResources().getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The chosen item is matched by its label text, not by its position.
                if (items[item].equals(getActivity().getResources().getString(R.string.takephoto))) {
                    Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                    intent.putExtra("FromIntent", "true");
                    intent.putExtra("RequestCode", 100);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[item].equals(getActivity().getResources().getString(R.string.ChoosefromLibrary))) {
                    Intent intent = new Intent(getActivity(), ImageSelectionActivity.class);
                    // The picker is limited to one image; onActivityResult uses only the first
                    // one.
                    int maxCount = 1;
                    intent.putExtra("count", maxCount);
                    startActivityForResult(intent, SELECT_FILE);
                } else if (items[item].equals(getActivity().getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {

                Utility.getUserModelData(getActivity());
                try {
                    // If the extras or the key are missing, the trace is logged and fielPath keeps
                    // its earlier value, which starts as "". A grid entry is still added below.
                    fielPath = data.getExtras().getString("imageData_uri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The local path shows in the grid right away. The AddPhotos reload later replaces
                // it with the server's list.
                photoListModel_new = new PhotoListModel();
                photoListModel_new.setPhoto(fielPath);
                photoListModels.add(photoListModel_new);
                Log.d("photoadded", photoListModels.toString());
                photo_ListAdapter = new PhotoAdapter(getActivity(), photoListModels, 1);
                gv_photo.setAdapter(photo_ListAdapter);

                byteArray = convertImageToByteArra(fielPath);
                if (byteArray != null) {
                    uploadPhoto();
                }


            } else if (requestCode == SELECT_FILE && data != null) {

                // The picker returns its selection under "list"; the first item's URI string
                // becomes the path.
                ArrayList<LoadedImage> images = data.getParcelableArrayListExtra("list");
                if (images != null && images.size() > 0) {
                    fielPath = images.get(0).getUri().toString();
                    byteArray = convertImageToByteArra(fielPath);
                    photoListModel_new = new PhotoListModel();
                    photoListModel_new.setPhoto(fielPath);
                    photoListModels.add(photoListModel_new);
                    Log.d("photomodels", photoListModels.toString());
                    photo_ListAdapter = new PhotoAdapter(getActivity(), photoListModels, 1);
                    gv_photo.setAdapter(photo_ListAdapter);
                    if (byteArray != null) {
                        uploadPhoto();
                    }

                }
            }
        }
    }

    /**
     * The format is chosen by searching the whole path for ".png" or ".PNG". For example,
     * ".../a.png" gives PNG, while ".../a.Png" or a URI with no extension gives JPEG. Quality 100
     * matters only for JPEG, since PNG ignores it.
     */
    public byte[] convertImageToByteArra(String imgPath) {
        Bitmap bitmap = Utility.getBitmap(imgPath, getActivity());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (imgPath.contains(".png") || imgPath.contains(".PNG")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        return stream.toByteArray();
    }

    /**
     * Asks for the photo list with the logged-in user's IDs. The reply comes back through response
     * under "GetPhotoList". isPrgress decides whether a progress dialog is shown.
     */
    public void albumList(boolean isPrgress) {

        ArrayList<PropertyVo> arrayList = new ArrayList<PropertyVo>();
        arrayList.add(new PropertyVo("WallID", new UserSharedPrefrence(getActivity()).getLoginModel().getWallID()));
        arrayList.add(new PropertyVo("ClientID", new UserSharedPrefrence(getActivity()).getLoginModel().getClientID()));
        arrayList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(getActivity()).getLoginModel().getInstituteID()));
        arrayList.add(new PropertyVo("UserID", new UserSharedPrefrence(getActivity()).getLoginModel().getUserID()));
        arrayList.add(new PropertyVo("BeachID", null));
        new AsynsTaskClass(getActivity(), arrayList, isPrgress, this).execute("GetPhotoList", "https://photos.schoolportal.example/Services/apk_Photos.asmx");


    }

    /**
     * Second upload step: registers the already uploaded file as a public image post. It depends
     * on str_new_photo, which response sets just before calling this.
     */
    public void postPhoto() {
        ArrayList<PropertyVo> propertyVoArray = new ArrayList<PropertyVo>();
        propertyVoArray.add(new PropertyVo("InstituteID", new UserSharedPrefrence(getActivity()).getLoginModel().getInstituteID()));
        propertyVoArray.add(new PropertyVo("ClientID", new UserSharedPrefrence(getActivity()).getLoginModel().getClientID()));
        propertyVoArray.add(new PropertyVo("WallID", new UserSharedPrefrence(getActivity()).getLoginModel().getCurrentWallId()));
        propertyVoArray.add(new PropertyVo("MemberID", new UserSharedPrefrence(getActivity()).getLoginModel().getMemberID()));
        propertyVoArray.add(new PropertyVo("UserID", new UserSharedPrefrence(getActivity()).getLoginModel().getUserID()));
        propertyVoArray.add(new PropertyVo("BeachID", null));
        propertyVoArray.add(new PropertyVo("PostShareType", "PUBLIC"));
        propertyVoArray.add(new PropertyVo("ImagePath", str_new_photo));
        propertyVoArray.add(new PropertyVo("FileType", "Image"));


        new AsynsTaskClass(getActivity(), propertyVoArray, true, this).execute("AddPhotos", "https://photos.schoolportal.example/Services/apk_Photos.asmx");
    }


    /**
     * First upload step: sends the image bytes with the last path segment of fielPath as the file
     * name. Nothing is sent unless byteArray is non-null.
     */
    public void uploadPhoto() {
        ArrayList<PropertyVo> propertyVoArray = new ArrayList<PropertyVo>();
        propertyVoArray.add(new PropertyVo("FileName", new File(fielPath).getName()));
        propertyVoArray.add(new PropertyVo("ClientID", new UserSharedPrefrence(getActivity()).getLoginModel().getClientID()));
        propertyVoArray.add(new PropertyVo("InstituteID", new UserSharedPrefrence(getActivity()).getLoginModel().getInstituteID()));
        propertyVoArray.add(new PropertyVo("MemberID", new UserSharedPrefrence(getActivity()).getLoginModel().getMemberID()));
        propertyVoArray.add(new PropertyVo("FileType", "IMAGE"));
        if (byteArray != null) {
            propertyVoArray.add(new PropertyVo("File", byteArray));
            new AsynsTaskClass(getActivity(), propertyVoArray, true, this).execute("UploadFileByBase64ST", "https://photos.schoolportal.example/Services/apk_Post.asmx");
        }

    }

    /**
     * Callback for every request started here. It dispatches on the method name, ignoring letter
     * case.
     */
    @Override
    public void response(String result, String methodName) {

        if ("GetPhotoList".equalsIgnoreCase(methodName)) {
            // The cache is written before parsing, so later offline launches show this result.
            Utility.writeToFile(result, methodName, getActivity());
            parsePhotoList(result);
        }

        if ("AddPhotos".equalsIgnoreCase(methodName)) {
            // Reload without a progress dialog; this replaces the locally added entry with the
            // server's list.
            albumList(false);
        }
        if ("UploadFileByBase64ST".equalsIgnoreCase(methodName)) {
            Log.d("uploadPhotoresult", String.valueOf(result));
            // Extract the uploaded file path from the raw service response
            if (result != null && result.length() > 13) {
                String[] parts = result.substring(13, result.length()).split(" ");
                if (parts.length > 1) {
                    str_new_photo = parts[1].split("\",\"", -1)[0];
                    postPhoto();
                }
            }
        }
    }

    /**
     * Expects a JSON array of objects that each have "Photo". Non-empty names get the file base
     * URL as a prefix, and empty ones are kept as they are.
     */
    public void parsePhotoList(String result) {
        Log.d("photoalbumResult", result);
        photoListModels = new ArrayList<PhotoListModel>();
        try {
            JSONArray jarray = new JSONArray(result);
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jobject = jarray.getJSONObject(i);
                PhotoListModel photoListModel = new PhotoListModel();
                photoListModel.setAlbumPhotosID("AlbumPhotosID");
                // A missing "Photo" key throws and ends the loop. Entries parsed before it stay in
                // the list and are still shown.
                photoListModel.setPhoto(jobject.getString("Photo"));
                if (photoListModel.getPhoto() != null && !photoListModel.getPhoto().equals("")) {
                    photoListModel.setPhoto("http://photos.schoolportal.example/DataFiles/" + photoListModel.getPhoto());

                }
                photoListModels.add(photoListModel);
                Log.d("photolistmodels", photoListModels.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // photoListModels is always assigned above, so in practice only the size decides between
        // the grid and the no-data message.
        if (photoListModels != null && photoListModels.size() > 0) {
            PhotoAdapter photo_ListAdapter = new PhotoAdapter(getActivity(), photoListModels, 1);
            gv_photo.setAdapter(photo_ListAdapter);
            txt_nodatafound.setVisibility(View.GONE);
            gv_photo.setVisibility(View.VISIBLE);
        } else {
            gv_photo.setVisibility(View.GONE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText(getResources().getString(R.string.NoPhotoAlbumAvailable));

        }

    }

}
