/*
 * Posts or edits one text entry on a wall. onCreate keeps the target wall key and, in edit mode,
 * the post to change, prefilling its text. The send button checks for text and network before post
 * builds the request. post resolves the wall id from the key through WallActivity and adds
 * PostCommentID only when editing. On a non-empty reply, response sends a push notification and
 * reopens the wall the post was written on.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.WallPostModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

/**
 * Writes a text post on the wall named by the String extra "isFrom" ("wall", "profilewall",
 * "institutewall", or a picked standard, division, subject, group or project wall), or, with
 * "isEdit" true, changes the text of the post given as "model". Blank text sends nothing, as the
 * comment screens do. Once the server has it, the wall it was written on opens again.
 */
public class AddPostOnWallActivity extends Activity implements View.OnClickListener, ResponseWebServices {

    private Context mContext;
    private EditText edtPost;
    /**
     * Wall key from "isFrom"; it may be null, which response treats like the main wall.
     */
    private String from;
    /**
     * Set only when "isEdit" is true; whether it is set alone decides whether post sends an edit.
     */
    private WallPostModel editModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_post_on_wall);
        mContext = this;
        from = getIntent().getStringExtra("isFrom");
        if (getIntent().getBooleanExtra("isEdit", false)) {
            editModel = (WallPostModel) getIntent().getSerializableExtra("model");
        }
        ImageView imgHome = (ImageView) findViewById(R.id.img_home);
        ImageView imgMenu = (ImageView) findViewById(R.id.img_menu);
        TextView headerText = (TextView) findViewById(R.id.header_text);
        edtPost = (EditText) findViewById(R.id.edt_post);
        TextView tvPost = (TextView) findViewById(R.id.tv_post);
        // The header reads the Post label followed by the user's first name in brackets.
        headerText.setText(getString(R.string.Post) + " (" + Utility.GetFirstName(mContext) + ")");
        imgMenu.setVisibility(View.INVISIBLE);
        if (editModel != null && editModel.getPostCommentNote() != null) {
            edtPost.setText(editModel.getPostCommentNote());
        }
        imgHome.setOnClickListener(this);
        tvPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_home) {
            finish();
        } else if (v.getId() == R.id.tv_post) {
            // Only the emptiness check trims; the text is sent as typed, spaces included.
            String text = edtPost.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            if (Utility.isNetworkAvailable(mContext)) {
                post(text);
            } else {
                Utility.showAlertDialog(mContext, getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }
    }

    private void post(String text) {
        LoginModel login = new UserSharedPrefrence(mContext).getLoginModel();
        ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
        propertyVos.add(new PropertyVo("InstituteID", login.getInstituteID()));
        propertyVos.add(new PropertyVo("ClientID", login.getClientID()));
        // The same key also decides which screen response opens, so the post lands on the wall
        // shown afterwards.
        propertyVos.add(new PropertyVo("WallID", WallActivity.wallIdFor(mContext, from)));
        propertyVos.add(new PropertyVo("MemberID", login.getMemberID()));
        propertyVos.add(new PropertyVo("UserID", login.getUserID()));
        propertyVos.add(new PropertyVo("BeachID", null));
        propertyVos.add(new PropertyVo("PostShareType", "Public"));
        propertyVos.add(new PropertyVo("PostCommentNote", text));
        propertyVos.add(new PropertyVo("PostByType", login.getPostByType()));
        propertyVos.add(new PropertyVo("ImagePath", ""));
        propertyVos.add(new PropertyVo("FileType", "TEXT"));
        propertyVos.add(new PropertyVo("FileMineType", "TEXT"));
        propertyVos.add(new PropertyVo("approved", "true"));
        // Without PostCommentID the request describes a new post; with it, the existing post whose
        // id it is.
        if (editModel != null) {
            propertyVos.add(new PropertyVo("PostCommentID", editModel.getPostCommentID()));
        }
        new AsynsTaskClass(mContext, propertyVos, true, this).execute("Post",
                "https://erpapi.wallapp.example/Services/apk_Post.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        if ("Post".equalsIgnoreCase(methodName)) {
            // A null or empty reply keeps the screen and the typed text so it can be sent again.
            if (result == null || result.isEmpty()) {
                Utility.toast(mContext, getString(R.string.Error));
                return;
            }
            Utility.sendPushNotification(mContext);
            Intent intent;
            // Null or "wall" returns to the home screen at its Wall page; any other key reopens
            // WallActivity for that key.
            if (from == null || from.equalsIgnoreCase("wall")) {
                intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getString(R.string.Wall));
            } else {
                intent = new Intent(mContext, WallActivity.class);
                intent.putExtra("isFrom", from);
            }
            // CLEAR_TOP removes the screens above an existing instance of the target, so the wall
            // is not stacked a second time.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
