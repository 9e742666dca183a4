/*
 * Shows the signed-in member's friends in a pull-to-refresh list, with a live name filter and a
 * popup menu that leads to friend search and friend requests. onCreate wires the views, the
 * filter, the menu and the refresh listener, then calls FriendsList if the network is up.
 * AsynsTaskClass later calls response with the request tag; response saves the raw result with
 * Utility.writeToFile and passes it to parseFriendList. parseFriendList rebuilds the shared
 * Global.friendListModels list and builds a new Friend_ListAdapter over it, so the search filter
 * only takes effect once a load has finished.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.Friend_ListAdapter;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.FriendListModel;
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

public class FriendListActivity extends Activity implements View.OnClickListener,
		ResponseWebServices {

	/**
	 * Null until the first successful parse; the search watcher checks for null, so typing before
	 * data arrives does nothing.
	 */
	Friend_ListAdapter friend_ListAdapter;
	Context mContext;

	ImageView img_back;
	TextView txt_nodatafound;
	PullAndLoadListView lst_fb_frnd;

	LinearLayout ll_search;
	EditText edtTeacherName;

	Intent intent;

	QuickAction quickAction;
	/**
	 * Action ids handed back to onItemClick to tell the two menu entries apart; they only need to
	 * differ from each other.
	 */
	private static final int ID_ADD_FRIEND = 1;
	private static final int ID_REQ_FRIEND = 2;
	ActionItem actionAddfriend;
	ActionItem actionReqFriend;
	ArrayList<FriendListModel> friendListModels;
	FriendListModel friendListModel;
	ImageView iv_add_friend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends_list_on_wall);
		// Keeps the keyboard closed when the screen opens, even though the search field is
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContext = FriendListActivity.this;

		ll_search = (LinearLayout) findViewById(R.id.searchlayout);
		lst_fb_frnd = (PullAndLoadListView) findViewById(R.id.lst_fb_frnd);
		edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);
		img_back = (ImageView) findViewById(R.id.img_back);
		iv_add_friend = (ImageView) findViewById(R.id.iv_add_friend);

		// The search bar is shown from the start; parseFriendList hides it when no friends come
		// back.
		ll_search.setVisibility(View.VISIBLE);

		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);

		img_back.setOnClickListener(this);
		iv_add_friend.setOnClickListener(this);

		edtTeacherName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Reads the whole field rather than only the changed span, lowercased in the
				// device locale, so the adapter gets the full query on every keystroke.
				String text = edtTeacherName.getText().toString()
						.toLowerCase(Locale.getDefault());
				if (friend_ListAdapter != null) {
					friend_ListAdapter.filter(text);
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

		actionAddfriend = new ActionItem(ID_ADD_FRIEND, mContext
				.getResources().getString(R.string.addfriend),
				mContext.getResources().getDrawable(R.drawable.add_friends));

		actionReqFriend = new ActionItem(ID_REQ_FRIEND, mContext
				.getResources().getString(R.string.friendreq),
				mContext.getResources().getDrawable(R.drawable.fb_req_frnd_white));

		quickAction = new QuickAction(mContext, QuickAction.VERTICAL);
		quickAction.addActionItem(actionAddfriend);
		quickAction.addActionItem(actionReqFriend);


		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				quickAction.getActionItem(pos);

				if (actionId == ID_ADD_FRIEND) {
					intent = new Intent(mContext,FreindSearchActivity.class);
					startActivity(intent);

				} else if (actionId == ID_REQ_FRIEND) {
					intent = new Intent(mContext,FriendRequestListActivity.class);
					startActivity(intent);
				}
			}
		});
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
		// A pull-down reloads from the server. Without a network no response will arrive, so the
		// refresh indicator is stopped here instead of in response.
		lst_fb_frnd.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (Utility.isNetworkAvailable(mContext)) {
					Utility.readFromFile("GetFriendList", mContext);
					FriendsList(true);
				} else {
					Utility.showAlertDialog(mContext, "Please Check Your Internet Connection", "Error");
					lst_fb_frnd.onRefreshComplete();
				}
			}
		});
		// The first load takes the same path as a pull refresh and passes true for the progress
		// flag.
		if (Utility.isNetworkAvailable(mContext)) {
			Utility.readFromFile("GetFriendList", mContext);
			FriendsList(true);
		} else {
			Utility.showAlertDialog(mContext, "Please Check Your Internet Connection", "Error");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.iv_add_friend:
			// Opens the popup anchored to the tapped icon; the chosen entry is handled by the
			// listener set in onCreate.
			quickAction.show(v);
		default:
			break;
		}
	}

	/**
	 * Builds the request parameters from the stored login model and starts an async call of the
	 * GetFriendList method. The result comes back through response, with that method name as the
	 * tag. BeachID is sent with a null value.
	 */
	public void FriendsList(boolean progress) {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		list.add(new PropertyVo("BeachID", null));
		new AsynsTaskClass(mContext, list, progress, this).execute("GetFriendList",
				"https://erp-services.example/Services/apk_friends.asmx");
	}

	@Override
	public void response(String result, String tag) {
		// Tags are matched ignoring case and any other tag is ignored. The refresh indicator is
		// cleared only after the list has been rebuilt.
		if ("GetFriendList".equalsIgnoreCase(tag)) {
			Utility.writeToFile(result,tag,mContext);
			parseFriendList(result);
			lst_fb_frnd.onRefreshComplete();
		}
	}

	public void parseFriendList(String result) {

		try {
			// Replaced before parsing, so earlier data is dropped. If parsing fails partway, the
			// models added before the error are kept and shown.
			Global.friendListModels = new ArrayList<FriendListModel>();
			JSONArray jArr = new JSONArray(result);
			for (int i = 0; i < jArr.length(); i++) {
				JSONObject object = jArr.getJSONObject(i);
				FriendListModel model = new FriendListModel();
				// getString throws JSONException when a key is missing, which ends the loop and
				// skips that entry and every later one.
				model.setFullName(object.getString("FullName"));
				model.setProfilePicture(object.getString("ProfilePicture"));
				// Empty pictures are left as they are. Any other path gets the files base address
				// prepended, whether or not it contains /img/; for example, a.jpg becomes that
				// address followed by a.jpg.
				if (model.getProfilePicture() != null	&& !model.getProfilePicture().equals("")) {
					if (model.getProfilePicture().contains("/img/")) {
						model.setProfilePicture("http://erp-files.example/Files/" + model.getProfilePicture());
					} else {
						model.setProfilePicture("http://erp-files.example/Files/" + model.getProfilePicture());
					}
				}
				model.setFriendID(object.getString("FriendID"));
				model.setFriendListID(object.getString("FriendListID"));
				model.setGradeID(object.getString("GradeID"));
				model.setGradeName(object.getString("GradeName"));
				model.setDivisionID(object.getString("DivisionID"));
				model.setDivisionName(object.getString("DivisionName"));
				model.setWallID(object.getString("WallID"));
				Global.friendListModels.add(model);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Each load builds a new adapter over the shared list instead of updating the existing
		// one.
		if (Global.friendListModels != null
				&& Global.friendListModels.size() > 0) {
			friend_ListAdapter = new Friend_ListAdapter(mContext,Global.friendListModels);
			lst_fb_frnd.setAdapter(friend_ListAdapter);
			txt_nodatafound.setVisibility(View.GONE);
		} else {
			// When the reply is empty or cannot be parsed at all, the search bar is hidden and the
			// no-friends message is shown.
			ll_search.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound
					.setText(mContext.getResources().getString(R.string.nofriendlist));
		}
	}
}
