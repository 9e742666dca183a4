/*
 * Lists pending friend requests for the signed-in member with a live name filter. It reuses the
 * friend-list layout, changes the heading and hides the add icon. FriendRequestList sends the
 * GetFriendRequestList call with the login ids. response saves the raw reply with
 * Utility.writeToFile and passes it to parserequestlist, which rebuilds the shared
 * Global.friendRequestModels and sets a fresh FriendRequestAdapter. The list is requested in
 * onCreate and again in onResume, so it is fetched every time the screen returns to the
 * foreground.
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
import com.selretra.erp.deendayalian.adapter.FriendRequestAdapter;
import com.selretra.erp.deendayalian.model.FriendRequestModel;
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

public class FriendRequestListActivity extends Activity implements View.OnClickListener,ResponseWebServices {
	Context mContext;

	TextView txt_sub_name, txt_nodatafound;
	FriendRequestAdapter friendRequestAdapter;
	ListView lst_fb_frnd;
	ImageView img_back, iv_add_friend;
	LinearLayout ll_search;
	EditText edtTeacherName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends_list_on_wall);
		mContext = FriendRequestListActivity.this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		txt_sub_name = (TextView) findViewById(R.id.txt_sub_name);
		txt_sub_name.setText(mContext.getResources().getString(R.string.friendreq));
		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
		img_back = (ImageView) findViewById(R.id.img_back);
		iv_add_friend = (ImageView) findViewById(R.id.iv_add_friend);
		lst_fb_frnd = (ListView) findViewById(R.id.lst_fb_frnd);
		// INVISIBLE rather than GONE keeps the icon's space in the shared header layout.
		iv_add_friend.setVisibility(View.INVISIBLE);

		ll_search = (LinearLayout) findViewById(R.id.searchlayout);
		ll_search.setVisibility(View.VISIBLE);

		edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);

		// onResume runs right after onCreate, so on first launch this request is followed by a
		// second one from onResume.
		if (Utility.isNetworkAvailable(mContext)) {
			FriendRequestList();
		} else {
			Utility.showAlertDialog(mContext, "Please Check Your Internet Connection", "Error");
		}

		edtTeacherName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Lowercases the full field text in the device locale and passes it to the
				// adapter; nothing happens until the first load has created the adapter.
				String text = edtTeacherName.getText().toString()
						.toLowerCase(Locale.getDefault());
				if (friendRequestAdapter != null) {
					friendRequestAdapter.filter(text);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		img_back.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// Requests the list again each time the activity comes back to the foreground, for example
		// after returning from another screen.
		if (Utility.isNetworkAvailable(mContext)) {
			FriendRequestList();
		} else {
			Utility.showAlertDialog(mContext, "Please Check Your Internet Connection", "Error");
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}	
	
	}

	/**
	 * Unlike FriendsList, no BeachID is sent and the progress flag is false. The reply comes back
	 * through response tagged GetFriendRequestList.
	 */
	public void FriendRequestList() {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		new AsynsTaskClass(mContext, list, false, this).execute("GetFriendRequestList", "https://erp-services.example/Services/apk_friends.asmx");
	}

	@Override
	public void response(String result, String tag) {
		// The tag check ignores case, and the raw reply is written to file before parsing.
		if ("GetFriendRequestList".equalsIgnoreCase(tag)) {
			Utility.writeToFile(result, tag,mContext);
			parserequestlist(result);
		}
	}

	public void parserequestlist(String result) {
		try {
			// Reset on each load. A JSONException keeps the entries parsed before it, and a
			// missing key in one entry drops that entry and all later ones.
			Global.friendRequestModels = new ArrayList<FriendRequestModel>();
			JSONArray jArr = new JSONArray(result);
			for (int i = 0; i < jArr.length(); i++) {
				JSONObject object = jArr.getJSONObject(i);
				FriendRequestModel model = new FriendRequestModel();
				model.setFriendListID(object.getString("FriendListID"));
				model.setRequestDate(object.getString("RequestDate"));
				model.setFullName(object.getString("FullName"));
				model.setProfilePicture(object.getString("ProfilePicture"));
				// Non-empty picture paths get the files base address prepended, with or without
				// /img/; empty ones stay empty.
				if (model.getProfilePicture() != null	&& !model.getProfilePicture().equals("")) {
					if (model.getProfilePicture().contains("/img/")) {
						model.setProfilePicture("http://erp-files.example/Files/" + model.getProfilePicture());
					} else {
						model.setProfilePicture("http://erp-files.example/Files/" + model.getProfilePicture());
					}
				}
				model.setRequestID(object.getString("RequestID"));
				model.setRequestWallID(object.getString("RequestWallID"));
				model.setGradeID(object.getString("GradeID"));
				model.setGradeName(object.getString("GradeName"));
				model.setDivisionID(object.getString("DivisionID"));
				model.setDivisionName(object.getString("DivisionName"));
				Global.friendRequestModels.add(model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Each load builds a new adapter over the shared list, which replaces any filter typed
		// earlier.
		if (Global.friendRequestModels != null
				&& Global.friendRequestModels.size() > 0) {
			friendRequestAdapter = new FriendRequestAdapter(mContext,
					Global.friendRequestModels);
			lst_fb_frnd.setAdapter(friendRequestAdapter);
			txt_nodatafound.setVisibility(View.GONE);
		} else {
			// When the reply is empty or cannot be parsed, the search bar is hidden and the
			// no-requests message is shown.
			ll_search.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(mContext.getResources().getString(R.string.noreqavail));
		}

	}
}
