/*
 * Shows the members of the user's current wall. onCreate sets up the header and back button, then
 * WallMemberWS sends a web-service request built from values in shared preferences. The async task
 * passes the result back to response together with the method name it was sent with. response
 * parses the JSON array into MemberModel objects and either binds them to the list view or shows a
 * no-data message in its place.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.WallMemberAdapter;
import com.selretra.erp.deendayalian.model.MemberModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallMemberActivity extends Activity implements ResponseWebServices{

    private Context mContext;
    private TextView headerText, txt_nodatafound;
    private ImageView imgHome, imgMenu;
    private ListView lv_member;
    private JSONArray jsonObj;
    private WallMemberAdapter adapter;
    /**
     * Starts empty and non-null, so the size check in response works even before any parse
     * succeeds.
     */
    private ArrayList<MemberModel> memberList = new ArrayList<MemberModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallmember);

        mContext = this;

        imgHome = (ImageView) findViewById(R.id.img_home);
        imgMenu = (ImageView) findViewById(R.id.img_menu);
        headerText = (TextView) findViewById(R.id.header_text);
        txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
        lv_member = (ListView) findViewById(R.id.lv_member);

        // The header reads as the wall-member label followed by the user's first name in
        // parentheses.
        headerText.setText(getResources().getString(R.string.wallmember) +" ("+Utility.GetFirstName(mContext)+")");

        WallMemberWS();

        imgHome.setImageResource(R.drawable.back);
        imgMenu.setVisibility(View.INVISIBLE);

        imgHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               finish();

            }
        });
    }


    /**
     * Sends three named parameters: the current wall id, plus the client and institute ids from
     * the saved login model. The "GetWallMember" string passed to execute is the tag that response
     * later matches, so the two must stay identical.
     */
    public void WallMemberWS() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();

        list.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getCURRENTWALLID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));

        new AsynsTaskClass(mContext, list, true, this).execute("GetWallMember", "https://erp.portal.example/Services/apk_generalwall.asmx");
    }


    @Override
    public void response(String result, String MethodType) {
        // Results tagged with any other method name are ignored.
        if (MethodType.equalsIgnoreCase("GetWallMember")) {
            try {
                // If result is not a JSON array, this throws before memberList is replaced, so the
                // list keeps its earlier contents.
                jsonObj = new JSONArray(result);

                // A fresh list per response, so a repeated call replaces the members rather than
                // appending to them.
                memberList = new ArrayList<MemberModel>();

                // Each element needs all four keys. A missing key makes getString throw, which
                // ends the loop, and only the members parsed before it are kept.
                for (int i = 0; i < jsonObj.length(); i++) {
                    JSONObject jsonactObj = jsonObj.getJSONObject(i);
                    MemberModel model = new MemberModel();

                    model.setMemberID(jsonactObj.getString("MemberID"));
                    model.setFullName(jsonactObj.getString("FullName"));
                    model.setMemberType(jsonactObj.getString("MemberType"));
                    model.setProfilePicture(jsonactObj.getString("ProfilePicture"));

                    memberList.add(model);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An empty array such as "[]" leaves size 0 and takes the no-data branch. The two
            // views are always toggled as a pair, so exactly one of them is visible.
            if (memberList != null && memberList.size() > 0) {

                adapter = new WallMemberAdapter(mContext, memberList);
                lv_member.setAdapter(adapter);

                txt_nodatafound.setVisibility(View.GONE);
                lv_member.setVisibility(View.VISIBLE);

            } else {
                txt_nodatafound.setText(mContext.getResources().getString(R.string.wammmemberavailable));
                txt_nodatafound.setVisibility(View.VISIBLE);
                lv_member.setVisibility(View.GONE);
            }
        }

    }

}
