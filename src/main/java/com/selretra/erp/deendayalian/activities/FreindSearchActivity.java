/*
 * Searches members by name and lists the matches. onCreate wires the search, save and back icons
 * to onClick. Tapping search reads the name field, hides the keyboard and, when a network is
 * available, sends the name with the stored member, client and institute IDs to the "Searchfriend"
 * method. response, which this activity itself supplies as the callback, parses the returned JSON
 * array into FriendSearchModel items kept in the static Global.searchFriendModels list, then shows
 * either the list or a no-data message.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FriendSearchAdapter;
import com.selretra.erp.deendayalian.model.FriendSearchModel;
import com.selretra.erp.deendayalian.model.PersonModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance serves as both the click listener for its icons and the web-service callback
 * handed to AsynsTaskClass.
 */
public class FreindSearchActivity extends Activity implements View.OnClickListener, ResponseWebServices {
    ListView lst_find_friend;
    ArrayList<PersonModel> personList;
    ImageView img_back, img_save, iv_search;
    private Context mContext;
    EditText edtTeacherName;
    TextView txt_nodatafound;
    /**
     * Captured at click time and read by SearchFriendList, so the request always uses the text
     * from the latest tap.
     */
    String friend_name;
    FriendSearchAdapter searchFriendAdapter;
    LinearLayout searchlayout;
    boolean isFriend;
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friends);
        mContext = this;
        // Keeps the soft keyboard hidden when the screen opens, even though it has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);
        txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
        lst_find_friend = (ListView) findViewById(R.id.lst_find_friend);

        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        searchlayout.setVisibility(View.VISIBLE);


        iv_search = (ImageView) findViewById(R.id.iv_search);

        img_save = (ImageView) findViewById(R.id.img_save);
        img_back = (ImageView) findViewById(R.id.img_back);
        iv_search.setOnClickListener(this);
        img_save.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_save) {
            finish();
        } else if (id == R.id.iv_search) {
            friend_name = edtTeacherName.getText().toString();
            try {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can return null; the resulting exception is caught and logged so
                // the search still runs.
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When offline, only an error dialog is shown and no request is sent.
            if (Utility.isNetworkAvailable(mContext)) {
                SearchFriendList();
            } else {
                Utility.showAlertDialog(mContext, "Please Check Your Internet Connection", "Error");
            }
        }
    }

    public void SearchFriendList() {
        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        // The name is sent exactly as typed, including when it is empty.
        propertyVos.add(new PropertyVo("SearchName", friend_name));
        propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        new AsynsTaskClass(mContext, propertyVos, true, this).execute("Searchfriend", "https://erpportal.portal.example/Services/apk_friends.asmx");
    }

    @Override
    public void response(String response, String action) {
        // Responses for any other action are ignored.
        if ("Searchfriend".equalsIgnoreCase(action)) {

            try {

                // The shared list is replaced before parsing, so earlier results never mix in; if
                // parsing fails partway, the items already parsed are still shown.
                Global.searchFriendModels = new ArrayList<>();

                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString throws for a missing key, which ends parsing at that item.
                    JSONObject object = jsonArray.getJSONObject(i);
                    FriendSearchModel model = new FriendSearchModel();

                    model.setMemberID(object.getString("MemberID"));
                    model.setFullName(object.getString("FullName"));
                    model.setWallID(object.getString("WallID"));
                    model.setRoleName(object.getString("RoleName"));
                    model.setProfilePicture(object.getString("ProfilePicture"));

                    // Non-empty picture paths are prefixed with the server's Files base path;
                    // empty values are left unchanged.
                    if (model.getProfilePicture() != null && !model.getProfilePicture().equals("")) {
                        if (model.getProfilePicture().contains("/img/")) {
                            model.setProfilePicture("http://erp.portal.example/Files/" + model.getProfilePicture());
                        } else
                            model.setProfilePicture("http://erp.portal.example/Files/" + model.getProfilePicture());
                    }

                    model.setIsFriend(object.getString("IsFriend"));
                    model.setIsRequested(object.getString("IsRequested"));
                    model.setGradeID(object.getString("GradeID"));
                    model.setGradeName(object.getString("GradeName"));
                    model.setDivisionID(object.getString("DivisionID"));
                    model.setDivisionName(object.getString("DivisionName"));

                    Global.searchFriendModels.add(model);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A non-empty result shows the list, while an empty or failed parse hides it and shows
            // the no-data message instead.
            if (Global.searchFriendModels != null && Global.searchFriendModels.size() > 0) {
                txt_nodatafound.setVisibility(View.GONE);
                lst_find_friend.setVisibility(View.VISIBLE);
                searchFriendAdapter = new FriendSearchAdapter(mContext, Global.searchFriendModels);
                lst_find_friend.setAdapter(searchFriendAdapter);
            } else {
                searchlayout.setVisibility(View.VISIBLE);
                lst_find_friend.setVisibility(View.GONE);
                txt_nodatafound.setVisibility(View.VISIBLE);
                txt_nodatafound.setText(mContext.getResources().getString(R.string.nosearchdata));
            }


        }
    }

}
