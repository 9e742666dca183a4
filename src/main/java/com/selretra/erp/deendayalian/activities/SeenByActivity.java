/*
 * Shows the signed-in member's friends in a searchable list view. onCreate reads the launch extras
 * and sets the header. When the network is available, friendList posts the member's IDs to the
 * friends service through AsynsTaskClass, with this activity as the callback. response parses the
 * returned JSON array into the shared Global.FriendsList and builds a SeenByAdapter over it, or
 * shows the no-friends text instead. Text typed in the search box is lowercased and handed to the
 * adapter's filter, but only once that adapter exists.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.SeenByAdapter;
import com.selretra.erp.deendayalian.model.PersonModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeenByActivity extends Activity implements View.OnClickListener, ResponseWebServices {

    ListView lvSeenBy;
    SeenByAdapter seenbyadapter;
    EditText edtTeacherName;
    TextView txtHeader;
    ArrayList<PersonModel> personList;
    /**
     * Set from the "friend" extra, which defaults to false; false selects the seen-by header
     * instead of the friends header.
     */
    boolean isFriend;
    LinearLayout searchlayout;
    ImageView img_back, leftimg, rightimg;
    TextView txt_nodatafound;
    private Context mContext = this;
    /**
     * Passed unchanged to SeenByAdapter; onCreate replaces it with the "count" extra.
     */
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seen_by);

        // Keeps the soft keyboard hidden when the window takes focus, so the search box does not
        // open it on launch.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);
        leftimg = (ImageView) findViewById(R.id.img_home);
        rightimg = (ImageView) findViewById(R.id.img_menu);
        txtHeader = (TextView) findViewById(R.id.header_text);
        txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
        lvSeenBy = (ListView) findViewById(R.id.lvSeenBy);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        img_back = (ImageView) findViewById(R.id.img_back);

        if (getIntent() != null) {
            // The extra must be a decimal integer string; Integer.valueOf throws
            // NumberFormatException on anything else, a missing (null) extra included.
            count = Integer.valueOf(getIntent().getStringExtra("count"));
            isFriend = getIntent().getBooleanExtra("friend", false);
        }

        // Any exception while building the header, such as one from Utility.GetFirstName, is
        // swallowed, and the header keeps the text the layout gave it.
        try {
            if (isFriend) {
                txtHeader.setText(getResources().getString(R.string.friends) + " (" + Utility.GetFirstName(mContext) + ")");
                // The search row is made visible only for the friends view; the seen-by view
                // leaves it as the layout defines it.
                searchlayout.setVisibility(View.VISIBLE);
            } else {
                txtHeader.setText(getResources().getString(R.string.Peoplewhosawthis) + " (" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception ex) {

        }
        // Without a connection no request is sent, so seenbyadapter stays null and typing in the
        // search box filters nothing.
        if (Utility.isNetworkAvailable(mContext)) {
            friendList();
        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }

        img_back.setOnClickListener(this);
        edtTeacherName.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole field rather than the changed span s, lowercased with the device
                // locale before it reaches the adapter.
                String text = edtTeacherName.getText().toString()
                        .toLowerCase(Locale.getDefault());
                // The adapter is only created in response, so text typed before the reply arrives
                // is ignored.
                if (seenbyadapter != null) {
                    seenbyadapter.filter(text);
                }
            }
        });
    }

    private void addPersonList() {
        personList = new ArrayList<PersonModel>();
        PersonModel pm = new PersonModel();
        pm.setPersonName("Alex Morgan");
        pm.setProfileImg("dp1.jpg");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Sam Carter");
        pm.setProfileImg("dp2.jpg");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Sam Carter");
        pm.setProfileImg("dp3.jpg");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Jordan Blake");
        pm.setProfileImg("dp4.jpg");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Casey Reed");
        pm.setProfileImg("dp5.png");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Taylor Quinn");
        pm.setProfileImg("dp6.png");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Riley Hayes");
        pm.setProfileImg("dp7.png");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Morgan Ellis");
        pm.setProfileImg("dp3.jpg");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Jamie Lane");
        pm.setProfileImg("dp6.jpg");
        personList.add(pm);

        pm = new PersonModel();
        pm.setPersonName("Drew Parker");
        pm.setProfileImg("dp4.jpg");
        personList.add(pm);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Sends MemberID, ClientID and InstituteID from the stored login, plus a null BeachID; the
     * "GetFriendList" method name given to execute comes back as the RequestType that response
     * matches on, ignoring case.
     */
    public void friendList() {
        ArrayList<PropertyVo> mPropertyVoList = new ArrayList<>();
        mPropertyVoList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        mPropertyVoList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        mPropertyVoList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        mPropertyVoList.add(new PropertyVo("BeachID", null));
        new AsynsTaskClass(mContext, mPropertyVoList, true, SeenByActivity.this).execute("GetFriendList", "https://erp.school.example/Services/apk_friends.asmx");
    }

    @Override
    public void response(String response, String RequestType) {
        if ("GetFriendList".equalsIgnoreCase(RequestType)) {
            try {
                // Global.FriendsList is a shared static list, replaced with a new empty list on
                // every reply before parsing starts.
                Global.FriendsList = new ArrayList<PersonModel>();
                JSONArray jsonarr = new JSONArray(response);
                // Each array element must carry FullName, ProfilePicture, FriendID, FriendListID
                // and WallID, because getString throws JSONException on a missing key.
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonObj = jsonarr.getJSONObject(i);
                    PersonModel bm = new PersonModel();
                    bm.setPersonName(jsonObj.getString("FullName"));
                    bm.setProfileImg(jsonObj.getString("ProfilePicture"));
                    bm.setFriendId(jsonObj.getString("FriendID"));
                    bm.setFriendListID(jsonObj.getString("FriendListID"));
                    bm.setWallID(jsonObj.getString("WallID"));
                    Global.FriendsList.add(bm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty array, or a failure on the first element, reaches the else branch, which
            // hides the search row and shows the no-friends message.
            if (Global.FriendsList != null && Global.FriendsList.size() > 0) {
                seenbyadapter = new SeenByAdapter(this, Global.FriendsList, count);
                lvSeenBy.setAdapter(seenbyadapter);
                txt_nodatafound.setVisibility(View.GONE);
            } else {
                searchlayout.setVisibility(View.GONE);
                txt_nodatafound.setVisibility(View.VISIBLE);
                txt_nodatafound.setText(getResources().getString(R.string.NoFriendsAvailable));
            }
        }
    }
}
