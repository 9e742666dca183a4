/*
 * Displays the results of one poll, passed in the launching intent under "model", and lets the
 * user share them as an image. onCreate sends a GetPollResult request, whose reply in response
 * fills the poll fields and option list, after which filldata adds one row per option with a
 * percentage bar and a percentage or vote count. Sharing runs from the quick-action menu through
 * getBitmapFromView, saveBitmap and ShareResult: the scroll content is drawn to a bitmap, written
 * to a file, read back and uploaded. ShareResult reads model, which only the GetPollResult reply
 * sets, so sharing depends on that reply having arrived.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.PollModel;
import com.selretra.erp.deendayalian.model.PollOptionModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.PercentDrawable;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollResultActivity extends Activity implements View.OnClickListener, ResponseWebServices {
    /**
     * Action id matched in the quick-action listener to choose the share branch.
     */
    private static final int ID_SHARE = 1;
    ImageView imgLeftheader, imgRightheader;
    TextView txtHeader, txtquestion, txtdetail;
    private Context mContext;
    ScrollView scrollview;
    LinearLayout ll_menu, lllayout, addoption;
    QuickAction quickAction;
    ActionItem actionShare;
    /**
     * pollmodel comes from the intent and supplies the PollID; model is built from the
     * GetPollResult reply and supplies the title, details, vote total, percentage flag and notify
     * flag.
     */
    PollModel pollmodel, model;
    private ArrayList<PollOptionModel> optionList;
    /**
     * Static, so the last captured result image is held at class level beyond this activity
     * instance.
     */
    public static Bitmap bitScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pollresultactivity);
        mContext = PollResultActivity.this;
        pollmodel = (PollModel) getIntent().getSerializableExtra("model");
        // The request starts before the views are looked up; filldata, which writes to those
        // views, runs only from response.
        PollResult();
        actionShare = new ActionItem(ID_SHARE, "Share", mContext.getResources().getDrawable(R.drawable.share_white));
        quickAction = new QuickAction(mContext, QuickAction.VERTICAL);
        quickAction.addActionItem(actionShare);

        scrollview = (ScrollView) findViewById(R.id.scrollview);
        imgLeftheader = (ImageView) findViewById(R.id.img_home);
        imgRightheader = (ImageView) findViewById(R.id.img_menu);
        txtHeader = (TextView) findViewById(R.id.header_text);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);
        lllayout = (LinearLayout) findViewById(R.id.lllayout);
        txtquestion = findViewById(R.id.txtquestion);
        txtdetail = findViewById(R.id.txtdetail);
        addoption = (LinearLayout) findViewById(R.id.addoption);
        imgLeftheader.setImageResource(R.drawable.back);
        // The menu image that opens the share action is hidden here; if shown it is drawn as the
        // back icon rotated 270 degrees.
        imgRightheader.setVisibility(View.GONE);
        imgRightheader.setImageResource(R.drawable.back);
        imgRightheader.setRotation(270);
        // A failure reading the stored login name is swallowed, leaving the header text unset.
        try {
            txtHeader.setText(getResources().getString(R.string.Result) + " (" + new UserSharedPrefrence(mContext).getLoginModel().getFirstName() + ")");
        } catch (Exception e) {

        }
        imgLeftheader.setOnClickListener(this);
        imgRightheader.setOnClickListener(this);
        txtquestion.setText("");
        txtdetail.setText("");
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            public void onItemClick(QuickAction source, int pos, int actionId) {
                quickAction.getActionItem(pos);
                quickAction.dismiss();
                if (actionId == ID_SHARE) {
                    // Capture the whole scroll content as an image and share it
                    bitScroll = getBitmapFromView(scrollview, scrollview.getChildAt(0).getHeight(), scrollview.getChildAt(0).getWidth());
                    saveBitmap(bitScroll);
                }
            }
        });

        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_home) {
            finish();
        } else if (view.getId() == R.id.img_menu) {
            quickAction.show(view);
        }

    }

    /**
     * Sends only the PollID; the reply is handled in the GetPollResult branch of response.
     */
    public void PollResult() {
        ArrayList<PropertyVo> getRequestData = new ArrayList<PropertyVo>();
        getRequestData.add(new PropertyVo("PollID", pollmodel.getPollID()));
        new AsynsTaskClass(mContext, getRequestData, true, this).execute("GetPollResult", "https://erpportal.schoolportal.example/Services/apk_poll.asmx");
    }

    /**
     * Takes height before width, while Bitmap.createBitmap takes width then height; the view draws
     * itself onto an ARGB_8888 canvas of that size.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Writes to the path from Utility.getShareResult for this PollID, as PNG if the path contains
     * ".png" or ".PNG" and otherwise as JPEG, both at quality 100. ShareResult runs after the try
     * whether or not the write succeeded, because both exceptions are only logged.
     */
    public void saveBitmap(Bitmap bitmap) {
        try {
            FileOutputStream file = new FileOutputStream(Utility.getShareResult(pollmodel.getPollID()));
            if (Utility.getShareResult(pollmodel.getPollID()).contains(".png") || Utility.getShareResult(pollmodel.getPollID()).contains(".PNG")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file);
            }
            file.flush();
            file.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        ShareResult();
    }

    /**
     * Builds the upload request: the poll id and notify flag, the login identifiers, then the
     * saved image recompressed into bytes with the same PNG/JPEG rule, sent as File together with
     * its FileName and the poster type.
     */
    public void ShareResult() {
        ArrayList<PropertyVo> getRequestShareResult = new ArrayList<PropertyVo>();
        getRequestShareResult.add(new PropertyVo("PollID", pollmodel.getPollID()));
        getRequestShareResult.add(new PropertyVo("IsNotifiyToAll", model.getIsNotify()));
        getRequestShareResult.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        getRequestShareResult.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        getRequestShareResult.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));

        getRequestShareResult.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        getRequestShareResult.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        // The image is read back from disk instead of taken from bitScroll, so both saveBitmap and
        // ImageSave feed this step through the same file.
        Bitmap bitmap = Utility.getBitmap(Utility.getShareResult(pollmodel.getPollID()), mContext);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (Utility.getShareResult(pollmodel.getPollID()).contains(".png") || Utility.getShareResult(pollmodel.getPollID()).contains(".PNG")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        byte[] byte_arr = stream.toByteArray();
        getRequestShareResult.add(new PropertyVo("File", byte_arr));
        getRequestShareResult.add(new PropertyVo("FileName", Utility.getShareResult(pollmodel.getPollID())));
        getRequestShareResult.add(new PropertyVo("PostByType", new UserSharedPrefrence(mContext).getLoginModel().getPostByType()));
        new AsynsTaskClass(mContext, getRequestShareResult, true, this).execute("ShareResult", "https://erpportal.schoolportal.example/Services/apk_poll.asmx");
    }

    @Override
    public void response(String response, String methodName) {
        // Only GetPollResult and ShareResult replies are handled; any other method name is
        // ignored.
        if ("GetPollResult".equalsIgnoreCase(methodName)) {
            Log.d("resultpoll", response.toString());
            try {
                JSONObject jobj = new JSONObject(response);
                JSONArray jarr1 = jobj.getJSONArray("Table");
                JSONArray jarr2 = jobj.getJSONArray("Table1");
                // Each Table row overwrites model, so the last row's values are the ones shown.
                for (int i = 0; i < jarr1.length(); i++) {
                    JSONObject jobj_detail = jarr1.getJSONObject(i);
                    model = new PollModel();
                    model.setTitle(jobj_detail.getString("Title"));
                    model.setDetails(jobj_detail.getString("Details"));
                    model.setIsNotify(jobj_detail.getString("IsNotifyAll"));
                    model.setIsPresentage(jobj_detail.getString("IsPercentege"));
                    model.setTotalVotes(jobj_detail.getString("TotalVotes"));
                }

                // A fresh option list per reply; filldata reads it together with model.
                optionList = new ArrayList<>();
                for (int i = 0; i < jarr2.length(); i++) {
                    JSONObject jobj_opt = jarr2.getJSONObject(i);
                    PollOptionModel optionVo = new PollOptionModel();
                    optionVo.setPollOptionID(jobj_opt.getString("PollOptionID"));
                    optionVo.setOption(jobj_opt.getString("Option"));
                    optionVo.setTotalVotes(jobj_opt.getString("TotalVotes"));
                    optionList.add(optionVo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // This runs only when the response was parsed without a JSON error.
            filldata();
        } else if ("ShareResult".equalsIgnoreCase(methodName)) {
            Utility.toast(mContext, getResources().getString(R.string.ShareSuccessfull));
        }
    }

    /**
     * Appends to addoption without clearing it first, so each call adds another full set of option
     * rows.
     */
    private void filldata() {
        txtquestion.setText(model.getTitle());
        txtdetail.setText(model.getDetails());

        for (int i = 0; i < optionList.size(); i++) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = li.inflate(R.layout.pollresultraw, null);
            TextView opt = v.findViewById(R.id.txtoption);
            LinearLayout matching_score_progress1 = v.findViewById(R.id.matching_progress);
            TextView txtprogress1 = v.findViewById(R.id.txt_percentage);
            // Options are numbered from 1 in list order, e.g. "1) Yes".
            opt.setText((i + 1) + ") " + optionList.get(i).getOption());
            // Vote counts arrive as strings and are parsed with Integer.valueOf; e.g. 3 of 12
            // votes gives 25.0, which sets the bar's fill through PercentDrawable.
            float progess = getPercentage(Integer.valueOf(optionList.get(i).getTotalVotes()), Integer.valueOf(model.getTotalVotes()));
            PercentDrawable percentDrawable = new PercentDrawable(progess);
            matching_score_progress1.setBackground(percentDrawable);
            // With the percentage flag on the label reads "25.0%"; otherwise it is the raw count
            // followed by "votes" with no space, e.g. "3votes".
            if (model.getIsPresentage()) {
                float perage = getPercentage(Integer.valueOf(optionList.get(i).getTotalVotes()), Integer.valueOf(model.getTotalVotes()));
                txtprogress1.setText(String.valueOf(perage) + "%");
            } else {
                txtprogress1.setText(optionList.get(i).getTotalVotes() + "votes");
            }
            addoption.addView(v);
        }
    }

    /**
     * Turns on the view's drawing cache and returns that cached bitmap.
     */
    public static Bitmap loadBitmapFromView(LinearLayout v) {
        v.setDrawingCacheEnabled(true);
        return v.getDrawingCache();
    }

    /**
     * Second capture path: takes a layout's drawing-cache bitmap, writes it to the same share path
     * with the same PNG/JPEG rule, then calls ShareResult even if the file could not be opened.
     */
    public void ImageSave(LinearLayout layout) {
        Toast.makeText(mContext, "Inside Imagesave", Toast.LENGTH_SHORT).show();
        Bitmap bitmap = loadBitmapFromView(layout);
        FileOutputStream file = null;
        try {
            file = new FileOutputStream(Utility.getShareResult(pollmodel.getPollID()));
            if (Utility.getShareResult(pollmodel.getPollID()).contains(".png") || Utility.getShareResult(pollmodel.getPollID()).contains(".PNG")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ShareResult();
    }

    /**
     * Returns n as a percentage of total in float arithmetic; a total of zero returns 0 instead of
     * dividing, and e.g. 1 of 3 gives about 33.33.
     */
    public static float getPercentage(int n, int total) {
        if (total == 0) {
            return 0;
        }
        float proportion = ((float) n) / ((float) total);
        return proportion * 100;
    }
}
