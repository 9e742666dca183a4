/*
 * Shows post images full screen. When the intent carries a non-empty image list, a pager shows
 * those images; otherwise a single image from the "img" extra fills a pannable, zoomable view.
 * That single image is loaded with Glide when its string contains the portal host, and is
 * otherwise decoded from a local file path at reduced size. A popup menu's Save item downloads the
 * "img" URL on a background thread and writes it as a PNG. A separate posted-pictures web-service
 * request fills photoList when its response arrives.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.ViewPagerAdapter;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.PanAndZoomListener;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.WallPostModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoomImageAcitivity extends Activity implements View.OnClickListener, ResponseWebServices {

    TextView txtHeader;
    Context mContext;
    ViewPager vpPager;
    ImageView img_back, iv_fb, iv_save;
    /**
     * Source of the single image, and also the URL that the Save action downloads.
     */
    public String img;
    ArrayList<String> photoList, listPhoto;
    /**
     * Written by GetImageFromUrl on its background thread.
     */
    public Bitmap bitmap;
    LinearLayout ll_fb, ll_save;
    ViewPagerAdapter pagerAdapter;
    QuickAction quickActionForEditOrDelete;
    ActionItem actionEdit;

    /**
     * Identifies the Save item in the popup; onItemClick compares the clicked action id against
     * it.
     */
    private final static int ID_SAVE = 5;
    private static final int ID_DELETE = 6;
    WallPostModel wallPostModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_img);

        // Keeps the soft keyboard hidden while the viewer is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mContext = this;
        wallPostModel = new WallPostModel();

        vpPager = (ViewPager) findViewById(R.id.vpPager);
        img_back = (ImageView) findViewById(R.id.img_back);
        iv_save = (ImageView) findViewById(R.id.iv_save);
        iv_save.setVisibility(View.VISIBLE);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);

        // Must run after mContext is set above, because building the menu reads resources through
        // it.
        saveImageMenu();

        ll_fb = (LinearLayout) findViewById(R.id.ll_fb);
        iv_fb = (ImageView) findViewById(R.id.iv_fb_zoom);
        txtHeader = (TextView) findViewById(R.id.header_text);

        if (getIntent() != null) {
            this.img = getIntent().getStringExtra("img");
            // Returns the "name" extra, but the result is not kept.
            getIntent().getStringExtra("name");
            listPhoto = getIntent().getStringArrayListExtra("imgList");

            Log.d("getImage", String.valueOf(img));

            try {
                txtHeader.setText(getResources().getString(R.string.PostImages) +
                        " (" + new UserSharedPrefrence(mContext).getLoginModel().getFirstName() +
                        ")");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The pager and the single-image container are toggled as a pair, but img is still
            // loaded into iv_fb below even when the pager is shown.
            if (listPhoto != null && listPhoto.size() > 0) {
                pagerAdapter = new ViewPagerAdapter(mContext, listPhoto);
                vpPager.setAdapter(pagerAdapter);
                vpPager.setVisibility(View.VISIBLE);
                ll_fb.setVisibility(View.GONE);
            } else {
                vpPager.setVisibility(View.GONE);
                ll_fb.setVisibility(View.VISIBLE);
            }

            if (img != null && !img.equalsIgnoreCase("")) {

                // Strings containing the portal address are treated as remote URLs. Glide loads
                // them with a placeholder, caches them on disk, skips animation and
                // transformation, and applies centerCrop. Any other string is treated as a local
                // file path.
                if (img.contains("http://erp.portal.example/")) {
                    try {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.photo)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH)
                                .dontAnimate()
                                .dontTransform();
                        Glide.with(mContext).load(img).apply(options).into(iv_fb);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
                    // does not allocate pixels.
                    bitmapOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(img, bitmapOptions);

                    int width = 200;
                    int height = 200;
                    int scale = 1;

                    // halve the sample size while both sides stay at least 200 px
                    while (true) {
                        // Example: a 1000x800 file gives scale 2 (250 and 200 both pass) and then
                        // 4 (125 fails), so inSampleSize is 4 and the decode is about 250x200. An
                        // unreadable file leaves both sizes at 0, so the loop stops at scale 1.
                        if (bitmapOptions.outWidth / scale / 2 < width
                                || bitmapOptions.outHeight / scale / 2 < height)
                            break;
                        scale *= 2;
                    }
                    bitmapOptions.inSampleSize = scale;
                    bitmapOptions.inJustDecodeBounds = false;

                    // Declares a local bitmap, so the field is not changed. If decoding fails,
                    // decodeFile returns null and the view is left empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(img, bitmapOptions);
                    iv_fb.setImageBitmap(bitmap);
                }
            }

        }

        // MATRIX lets the image be placed by its image matrix instead of being fitted to the view.
        iv_fb.setScaleType(ImageView.ScaleType.MATRIX);

        ///for auto Zoom Image View
        ll_fb.setOnTouchListener(new PanAndZoomListener(ll_fb, iv_fb, 1));

        img_back.setOnClickListener(this);
        ll_save.setOnClickListener(this);

    }

    /**
     * Builds a vertical popup with a single Save item. Choosing it starts a download of the
     * current img; the dismiss listener does nothing.
     */
    private void saveImageMenu() {
        actionEdit = new ActionItem(ID_SAVE, "Save", mContext.getResources().getDrawable(R.drawable.save31));

        quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);

        quickActionForEditOrDelete.addActionItem(actionEdit);


        quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickActionForEditOrDelete.getActionItem(pos);

                if (actionId == ID_SAVE) {
                    // img is opened as a URL, so a local path throws MalformedURLException, which
                    // is an IOException. The task then returns null, and nothing is saved.
                    new GetImageFromUrl().execute(img);
                }
            }
        });


        quickActionForEditOrDelete.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ll_save) {
            // The popup is anchored to the save button.
            quickActionForEditOrDelete.show(ll_save);
        }
    }


    public void saveImageFromImageView(Bitmap image) {

    }

    /**
     * Requests the pictures of an album with a fixed association id, tagged "GetPostedPics", which
     * response matches to fill photoList.
     */
    public void morePicList() {
        ArrayList<PropertyVo> lst = new ArrayList<PropertyVo>();
        lst.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        lst.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        lst.add(new PropertyVo("AssoType", "ALBUM"));
        lst.add(new PropertyVo("AssoID", "14074dca-bf3b-4de9-959a-121ab0b66e90"));

        new AsynsTaskClass(mContext, lst, true, this).execute("GetPostedPics", "https://erp.portal.example/Services/apk_Post.asmx");
    }

    @Override
    public void response(String result, String MethodType) {
        // Constant-first comparison, so a null MethodType simply fails the check.
        if ("GetPostedPics".equalsIgnoreCase(MethodType)) {
            JSONObject attendobj = null;
            JSONArray attendarray = null;
            try {
                // Reset before parsing. On a JSON error it keeps only the photos read before the
                // failure.
                photoList = new ArrayList<String>();
                attendarray = new JSONArray(result);
                for (int i = 0; i < attendarray.length(); i++) {
                    attendobj = attendarray.getJSONObject(i);
                    String photo = attendobj.getString("Photo");
                    photoList.add(photo);
                    Log.v("Photo", photo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Downloads and decodes on a background thread; onPostExecute then writes the file on the UI
     * thread.
     */
    public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... url) {
            String stringUrl = url[0];
            bitmap = null;
            InputStream inputStream;
            try {
                inputStream = new URL(stringUrl).openStream();
                // decodeStream returns null when the bytes are not a decodable image.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap finalBitmap) {
            super.onPostExecute(finalBitmap);
            // Null means the download or decode failed, so no file is written and no toast is
            // shown.
            if (finalBitmap == null) {
                return;
            }
            try {
                // Utility.getFilename supplies the full target path.
                File file = new File(Utility.getFilename());
                Log.d("getFilePath", file.getAbsolutePath());
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // The saved path is appended to the success message so the user can find the file.
                Utility.toast(mContext, getResources().getString(R.string.ImageSave) + file.getAbsolutePath());

            } catch (FileNotFoundException e) {
                // Write failures are only logged, and the user gets no message.
                Log.e("GREC", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("GREC", e.getMessage(), e);
            }
        }
    }
}
