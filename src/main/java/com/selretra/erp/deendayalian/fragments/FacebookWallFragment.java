/*
 * Shows a paged list of posts for one wall, picked by the wall id and source string in the
 * fragment's arguments. onCreateView reads those arguments, sets the header and wires the list's
 * pull-to-refresh and load-more gestures. When the network is available, onResume requests the
 * dynamic menu and starts WallListAsync. That task collects posts on a worker thread, appends them
 * to the shared Global.wallPostModels on the main thread, and calls setAdapterData to sort and
 * bind them. The source string chooses the service method, whether row 1 is cached to file, and
 * which permission checks control the post button. Static fields hold the menu lists, context and
 * root view for the static wall-switch menu; sharing goes through SharePost, with
 * ShareSpecialFriend first loading friends into Global.FriendsList and showing a picker dialog.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.PhotosListActivity;
import com.selretra.erp.deendayalian.Interface.ICancleAsynkTask;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.SelectAllFromAdapterInterface;
import com.selretra.erp.deendayalian.Interface.ShareInterface;
import com.selretra.erp.deendayalian.Interface.WallCustomeClick;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddPostOnWallActivity;
import com.selretra.erp.deendayalian.activities.FriendListActivity;
import com.selretra.erp.deendayalian.activities.RegisterActivity;
import com.selretra.erp.deendayalian.activities.VideoListActivity;
import com.selretra.erp.deendayalian.activities.WallMemberActivity;
import com.selretra.erp.deendayalian.adapter.FetchfriendAdapter;
import com.selretra.erp.deendayalian.adapter.MyWallAdapter2;
import com.selretra.erp.deendayalian.adapter.WallListAdapter;
import com.selretra.erp.deendayalian.database.DynamicWallListModel;
import com.selretra.erp.deendayalian.database.DynamicWallSettingModel;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PersonModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.WallListVo;
import com.selretra.erp.deendayalian.model.WallModel;
import com.selretra.erp.deendayalian.model.WallPostModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.LoaderProgress;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, share, select-all, animation and web-response callbacks so adapters and
 * background tasks can call back into this fragment; it passes itself as both listener arguments
 * of MyWallAdapter2 and to FetchfriendAdapter.
 */
public class FacebookWallFragment extends Fragment implements OnClickListener, WallCustomeClick, ShareInterface,
		SelectAllFromAdapterInterface, AnimationListener, ResponseWebServices {

	/**
	 * Post list; its refresh and load-more listeners start WallListAsync, and setAdapterData or
	 * onCancelled end the gesture that started the load.
	 */
	private PullAndLoadListView lst_fb_wall;
	/**
	 * Set by the share callbacks just before SharePost starts: 1 Public, 2 Only Me, 3 Friend, 4
	 * Special Friend. SharePost.doInBackground reads it on the worker thread.
	 */
	private int ShareType;
	/**
	 * Static so the static menuChangeWall and showMenuHeader can reach it; it points at the view
	 * from the most recently created fragment.
	 */
	private static ListView lvbounce;
	/**
	 * Null until the first non-empty load; after that setAdapterData only notifies it and never
	 * builds a new one.
	 */
	private MyWallAdapter2 myWallAdapter;
	private TextView tv_post;
	private ImageView img_save, img_back;
	private LinearLayout showHideLayoutstatus, showHidelayoutphotovideo, ll_Photo, ll_Video, ll_Friends, ll_add_new,
			addpostlayout;

	private TextView txt_nodatafound, txt_count;
	private Dialog dialog;
	private ListView lst_fetch_friend;
	private EditText edtTeacherName;
	private FetchfriendAdapter fetchfriendAdapter;
	/**
	 * Lives in the special-friend dialog; its tag is "0" while not all friends are selected and
	 * "1" once they all are.
	 */
	private ImageView iv_select_all;
	private static final String WALLIDDIFF = "WallIddiff";
	private String wallId;
	/**
	 * Set true in onCreateView; showMenuHeader does nothing while it is false.
	 */
	private static boolean headerClick;
	/**
	 * Filled by parseDaynamicList by association type and read by the static menu; being static,
	 * these lists are shared by every instance.
	 */
	private static ArrayList<DynamicWallListModel> subjectlist = new ArrayList<DynamicWallListModel>();
	private static ArrayList<DynamicWallListModel> standardlist = new ArrayList<DynamicWallListModel>();
	private static ArrayList<DynamicWallListModel> divisionlist = new ArrayList<DynamicWallListModel>();
	private static ArrayList<DynamicWallListModel> grouplist = new ArrayList<DynamicWallListModel>();
	private static ArrayList<DynamicWallListModel> projectlist = new ArrayList<DynamicWallListModel>();
	/**
	 * Rows of the wall-switch menu, cleared and rebuilt each time the menu opens.
	 */
	private static ArrayList<WallListVo> list = new ArrayList<WallListVo>();
	private static final String ISFROM = "isFrom";
	/**
	 * Source string from the arguments, for example "wall", "profilewall" or "institutewall". It
	 * is static, so the value from the last created instance is what every instance and the static
	 * menu see.
	 */
	private static String from;
	/**
	 * Tracks whether the wall-switch menu is open; showMenuHeader flips it on each header tap.
	 */
	private static boolean isShowMenu;
	/**
	 * Set in onCreateView before any other use; static so the static menu methods can load
	 * resources.
	 */
	private static Context mContext;
	static View rootView;
	ImageView img_testing;
	WallPostModel wallPostModel;
	private ArrayList<WallModel> wallList;
	/**
	 * Row number sent as "rowno". It starts at 1, load-more adds 10 (1, 11, 21, ...), and
	 * WallListAsync.doInBackground overwrites it with the row it was asked for, so a refresh puts
	 * it back to 1.
	 */
	private Integer count = 1;
	private Runnable mRunnable;
	/**
	 * 1 after a pull-to-refresh, 0 after a load-more, and -1 once setAdapterData has ended the
	 * matching list gesture.
	 */
	protected int refreshtype;
	/**
	 * Set true by WallListAsync only for the profilewall and wall sources; load-more sends a
	 * request only while it is true.
	 */
	public boolean isMoreData;
	private boolean reload = false;
	private static final String RELOAD = "reload";
	/**
	 * Progress dialog shared by WallListAsync and SharePost; each new task replaces the reference,
	 * so a dismiss closes whichever dialog was created last.
	 */
	private LoaderProgress LoaderProgress;
	/**
	 * Set when a profilewall row-1 load finds no network and falls back to the cached file.
	 */
	private boolean isOffline = false;
	private boolean isReloadRequire = false;
	private CircleImageView iv_profile_pic;

	/**
	 * Method to create new instance of Wallfragment.
	 **/
	public static final FacebookWallFragment newInstance(final String WallIddiff, final String isFrom) {
		// The Bundle size is only an initial capacity; the wall id and source string stored here
		// are read back in onCreateView, and reload is left out, so it reads as false.
		FacebookWallFragment f = new FacebookWallFragment();
		final Bundle bdl = new Bundle(2);
		bdl.putString(WALLIDDIFF, WallIddiff);
		bdl.putString(ISFROM, isFrom);
		f.setArguments(bdl);
		return f;
	}

	/**
	 * Same as the two-argument factory but also stores the reload flag; the Bundle grows past its
	 * initial capacity to hold the third value.
	 */
	public static final FacebookWallFragment newInstance(final String WallIddiff, final String isFrom, boolean reload) {
		FacebookWallFragment f = new FacebookWallFragment();
		final Bundle bdl = new Bundle(2);
		bdl.putString(WALLIDDIFF, WallIddiff);
		bdl.putString(ISFROM, isFrom);
		bdl.putBoolean(RELOAD, reload);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Assigned first because every preference read below and the static menu methods need the
		// context.
		mContext = getActivity();
		// When the stored user id is "null", empty or "NAN" (any case), the saved login mobile
		// number and password are copied to the UUID preferences. The user preferences are then
		// cleared, RegisterActivity is started and the host finishes. The rest of this method
		// still runs and inflates the view.
		if (new UserSharedPrefrence(mContext).getLoginModel().getUserID()
				.equalsIgnoreCase(null) || new UserSharedPrefrence(mContext).getLoginModel().getUserID()
				.equalsIgnoreCase("null") || new UserSharedPrefrence(mContext).getLoginModel().getUserID()
				.equalsIgnoreCase("") || new UserSharedPrefrence(mContext).getLoginModel().getUserID()
				.equalsIgnoreCase("NAN")) {
			new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(
					new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
			new UUIDSharedPrefrance(mContext).setPASSWORD(
					new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());
			final Intent i = new Intent(mContext, RegisterActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			new UserSharedPrefrence(mContext).clearPrefrence();
			startActivity(i);
			getActivity().finish();
		}
		rootView = inflater.inflate(R.layout.facebook_wall_fragment, container, false);
		// Arguments are expected from newInstance; a fragment created without them would throw
		// here.
		wallId = getArguments().getString(WALLIDDIFF);
		from = getArguments().getString(ISFROM);
		reload = getArguments().getBoolean(RELOAD, false);

		new UserSharedPrefrence(mContext).getLoginModel().setCurrentWallId(wallId);

		// A fresh shared list each time the view is created, so posts from a wall shown earlier
		// are not mixed in; WallListAsync appends to it.
		Global.wallPostModels = new ArrayList<WallPostModel>();
		img_testing = (ImageView) rootView.findViewById(R.id.img_testing);
		lst_fb_wall = (PullAndLoadListView) rootView.findViewById(R.id.lst_fb_wall);
		tv_post = (TextView) rootView.findViewById(R.id.tv_post);
		showHideLayoutstatus = (LinearLayout) rootView.findViewById(R.id.showhideLayout);
		showHidelayoutphotovideo = (LinearLayout) rootView.findViewById(R.id.showhideLayoutphotovideo);
		addpostlayout = (LinearLayout) rootView.findViewById(R.id.addpostlayout);
		txt_nodatafound = (TextView) rootView.findViewById(R.id.txt_nodatafound);
		txt_count = (TextView) rootView.findViewById(R.id.txt_count);
		// The friend-count badge appears only when the stored count is not the string "0".
		if (!new UserSharedPrefrence(mContext).getLOGIN_FRIENDCOUNT()
				.equalsIgnoreCase("0")) {
			txt_count.setText(
					new UserSharedPrefrence(mContext).getLOGIN_FRIENDCOUNT());
			txt_count.setVisibility(View.VISIBLE);
		}
		ll_Photo = (LinearLayout) rootView.findViewById(R.id.ll_Photo);
		ll_Video = (LinearLayout) rootView.findViewById(R.id.ll_Video);
		ll_Friends = (LinearLayout) rootView.findViewById(R.id.ll_Friends);
		lvbounce = (ListView) rootView.findViewById(R.id.lvbounce);
		showHideLayoutstatus.setVisibility(View.GONE);
		showHidelayoutphotovideo.setVisibility(View.GONE);
		addpostlayout.setVisibility(View.GONE);
		tv_post.setOnClickListener(this);
		ll_Photo.setOnClickListener(this);
		ll_Video.setOnClickListener(this);
		ll_Friends.setOnClickListener(this);
		wallList = new ArrayList<WallModel>();

		iv_profile_pic = (CircleImageView) rootView.findViewById(R.id.iv_profile_pic);

		final String profile = Utility.GetProfilePicture(
				new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture(),
				new UserSharedPrefrence(mContext).getLoginModel().getUserID());

		if (profile != null) {
			try {
				RequestOptions requestOptions = new RequestOptions();
				requestOptions = requestOptions.centerCrop().placeholder(R.drawable.photo)
						.diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).dontAnimate().dontTransform();
				// The two replace passes collapse runs of slashes in the profile path. For
				// example, "a////b" becomes "a//b" after the first pass and "a/b" after the
				// second. Load errors are printed and the placeholder stays.
				Glide.with(mContext).load(WebserviceCall.serverUrl("http://erp.wallapp.example/Files/" + profile.replace("//", "/").replace("//", "/")))
						.apply(requestOptions).into(iv_profile_pic);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Enables the header menu and starts it closed, so the first header tap opens it.
		headerClick = true;
		isShowMenu = false;
		lvbounce.setVisibility(View.GONE);
		// Header text follows the source string. Only the wall and institutewall sources also
		// store the current wall id, taken from the login wall ids; errors here are printed and
		// ignored.
		try {
			if (HomeWorkFragmentActivity.txt_header != null) {
				if (from.equalsIgnoreCase("wall")) {
					try {
						HomeWorkFragmentActivity.txt_header
								.setText(getResources().getString(R.string.Wall) + " (" + Utility.GetFirstName(mContext)
										+ ")");
						new UserSharedPrefrence(mContext).setCURRENTWALLID(
								new UserSharedPrefrence(mContext).getLOGIN_WALLID());
					} catch (final Exception e) {
						e.printStackTrace();
					}
				}

				if (from.equalsIgnoreCase("standardwall")) {
					HomeWorkFragmentActivity.txt_header
							.setText(getResources().getString(R.string.Standard) + " ("
									+ Utility.GetFirstName(mContext) + ")");
				}

				if (from.equalsIgnoreCase("institutewall")) {
					HomeWorkFragmentActivity.txt_header
							.setText(getResources().getString(R.string.Institute) + " ("
									+ Utility.GetFirstName(mContext) + ")");
					new UserSharedPrefrence(mContext).setCURRENTWALLID(
							new UserSharedPrefrence(mContext).getLOGIN_INSTITUTIONWALLID());

				}
				if (from.equalsIgnoreCase("divisionwall")) {
					HomeWorkFragmentActivity.txt_header
							.setText(getResources().getString(R.string.Division) + " ("
									+ Utility.GetFirstName(mContext) + ")");
				}
				if (from.equalsIgnoreCase("subjectwall")) {
					HomeWorkFragmentActivity.txt_header
							.setText(getResources().getString(R.string.Subjects) + " ("
									+ Utility.GetFirstName(mContext) + ")");
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// A refresh clears the shared posts and asks for row 1; only the first argument is read as
		// the row number. refreshtype is set after execute, yet it is in place before
		// setAdapterData reads it, because onPostExecute runs later on the main thread.
		lst_fb_wall.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				Global.wallPostModels.clear();
				new WallListAsync(true).execute(new Integer[]{1, 0});
				refreshtype = 1;
			}
		});

		// Each load-more asks for the next block of 10 rows, e.g. count 1 becomes 11. When no more
		// data is flagged, count drops to 0 and no request is sent.
		lst_fb_wall.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				if (isMoreData == true) {
					count = count + 10;
					new WallListAsync(false).execute(new Integer[]{count, 0});
					refreshtype = 0;
				} else {
					count = 0;
				}
			}
		});
		lst_fb_wall.setSmoothScrollbarEnabled(true);
		return rootView;
	}

	/**
	 * Method for parse json data to dynamic wall model.
	 **/
	public void parseDaynamicList(String result) {
		// Reads the "Table" array into models, then empties the five typed lists. If parsing
		// throws, the clear step is skipped, and the rows parsed before the error are added to the
		// existing lists.
		ArrayList<DynamicWallListModel> lst_dynamicWall = new ArrayList<DynamicWallListModel>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jarray = jsonObject.getJSONArray("Table");
			for (int i = 0; i < jarray.length(); i++) {
				JSONObject object = jarray.getJSONObject(i);
				DynamicWallListModel dynamicWallListModel = new DynamicWallListModel();
				dynamicWallListModel.setWallID(object.getString("WallID"));
				dynamicWallListModel.setWallName(object.getString("WallName"));
				dynamicWallListModel.setWallImage(object.getString("WallImage"));
				dynamicWallListModel.setAssociationType(object.getString("AssociationType"));
				lst_dynamicWall.add(dynamicWallListModel);

			}
			subjectlist.clear();
			standardlist.clear();
			divisionlist.clear();
			grouplist.clear();
			projectlist.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sorts each row by association type, ignoring case: "Subject", "Grade" (into
		// standardlist), "Division", "Group" and "project". Rows of any other type are dropped.
		for (int j = 0; j < lst_dynamicWall.size(); j++) {
			if (lst_dynamicWall.get(j).getAssociationType().equalsIgnoreCase("Subject")) {
				subjectlist.add(lst_dynamicWall.get(j));
			} else if (lst_dynamicWall.get(j).getAssociationType().equalsIgnoreCase("Grade")) {
				standardlist.add(lst_dynamicWall.get(j));
			} else if (lst_dynamicWall.get(j).getAssociationType().equalsIgnoreCase("Division")) {
				divisionlist.add(lst_dynamicWall.get(j));
			} else if (lst_dynamicWall.get(j).getAssociationType().equalsIgnoreCase("Group")) {
				grouplist.add(lst_dynamicWall.get(j));
			} else if (lst_dynamicWall.get(j).getAssociationType().equalsIgnoreCase("project")) {
				projectlist.add(lst_dynamicWall.get(j));
			}
		}
	}

	/**
	 * Requests the dynamic menu list.
	 **/
	public void DynamicMenuList() {
		// Request for the per-user menu of dynamic walls; the member, client and institute ids
		// come from the stored login model.
		ArrayList<PropertyVo> addClassReq = new ArrayList<PropertyVo>();
		addClassReq.add(
				new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		addClassReq.add(
				new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		addClassReq.add(new PropertyVo("InstituteID",
				new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		// Teachers send null grade and division ids; other roles send their own from the login
		// model.
		if (Utility.isTeacher(mContext)) {
			addClassReq.add(new PropertyVo("GradeID", null));
			addClassReq.add(new PropertyVo("DivisionID", null));
		} else {
			addClassReq.add(
					new PropertyVo("GradeID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
			addClassReq.add(new PropertyVo("DivisionID",
					new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
		}
		addClassReq.add(new PropertyVo("RoleName",
				new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));
		Log.d("getDynamicMenuDatareq", addClassReq.toString());
		// This fragment is passed as the ResponseWebServices callback, and response() handles
		// replies whose section is GetUserDynamicMenuData.
		new AsynsTaskClass(mContext, addClassReq, false, this).execute("GetUserDynamicMenuData",
				"https://erpapi.wallapp.example/Services/apk_login.asmx");

	}

	/**
	 * Reloads the menu and wall data when online.
	 **/
	@Override
	public void onResume() {
		super.onResume();
		// When online, the menu is requested in the background and the cached copy is parsed at
		// once, so the menu has data before the reply arrives; the reply later caches and parses
		// the fresh copy. Both branches reload posts from row 1, and the posts list is cleared
		// first when an adapter already exists, so the reload replaces rather than appends. When
		// offline, only the cached menu is parsed and no posts are loaded.
		if (Utility.isNetworkAvailable(getActivity())) {

			DynamicMenuList();
			parseDaynamicList(Utility.readFromFile("GetUserDynamicMenuData", mContext));
			if (myWallAdapter != null) {
				myWallAdapter.notifyDataSetChanged();
				Global.wallPostModels.clear();
				new WallListAsync(true).execute(1);
			} else {
				new WallListAsync(true).execute(1);
			}
		} else {
			parseDaynamicList(Utility.readFromFile("GetUserDynamicMenuData", mContext));
			Utility.showAlertDialog(getActivity(), getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}

	}

	/**
	 * Click Listener.
	 **/
	@Override
	public void onClick(final View v) {
		// Photo and video entries open their list screens with no transition; photos receive the
		// source string and the friend list receives friend=true.
		switch (v.getId()) {
			case R.id.ll_Photo:
				Intent intent = new Intent(mContext, PhotosListActivity.class);
				intent.putExtra("isFrom", from);
				startActivity(intent);
				getActivity().overridePendingTransition(0, 0);
				break;
			case R.id.ll_Video:
				startActivity(new Intent(mContext, VideoListActivity.class));
				getActivity().overridePendingTransition(0, 0);
				break;
			case R.id.ll_Friends:
				Intent i = new Intent(mContext, FriendListActivity.class);
				i.putExtra("friend", true);
				startActivity(i);
				getActivity().overridePendingTransition(0, 0);
				break;
			// For the profilewall and wall sources, any one of the four user posting flags equal
			// to "true" opens AddPostOnWallActivity and finishes the host. For other walls, each
			// user flag also needs both matching settings in Global.DynamicWallSetting, which
			// onlySetting fills from the latest dynamic wall load. For example, status "true" with
			// IsAllowPostStatus false and no other flag passing shows the permission toast.
			case R.id.tv_post:
				if ((from.equalsIgnoreCase("profilewall") || from.equalsIgnoreCase("wall"))) {
					if (new UserSharedPrefrence(mContext)
							.getLoginModel().isIsAllowUserToPostStatus().equalsIgnoreCase("true") ||
							new UserSharedPrefrence(mContext)
									.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("true") ||
							new UserSharedPrefrence(mContext)
									.getLoginModel().isIsAllowUserToPostVideo().equalsIgnoreCase("true") ||
							new UserSharedPrefrence(mContext)
									.getLoginModel().isIsAllowUserToPostFiles().equalsIgnoreCase("true")) {
						intent = new Intent(mContext, AddPostOnWallActivity.class);
						intent.putExtra(ISFROM, from);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						getActivity().overridePendingTransition(0, 0);
						((Activity) mContext).finish();
					} else {
						Utility.toast(mContext, "You Dont have Permission");
					}

					// Runs after either outcome, even after the host has been asked to finish, and
					// hides the photo entry when the photo flag is "false" in any case.
					if (new UserSharedPrefrence(mContext)
							.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("false")) {
						ll_Photo.setVisibility(View.INVISIBLE);
					}
				} else {
					if ((new UserSharedPrefrence(mContext)
							.getLoginModel().isIsAllowUserToPostStatus().equalsIgnoreCase("true") && Global.DynamicWallSetting.getIsAllowPeopleToPostStatus() && Global.DynamicWallSetting.getIsAllowPostStatus()) ||
							(new UserSharedPrefrence(mContext)
									.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("true") && Global.DynamicWallSetting.getIsAllowPeopleToUploadAlbum() && Global.DynamicWallSetting.getIsAllowPostPhoto()) ||
							(new UserSharedPrefrence(mContext)
									.getLoginModel().isIsAllowUserToPostVideo().equalsIgnoreCase("true") && Global.DynamicWallSetting.getIsAllowPeopleToPostVideos() && Global.DynamicWallSetting.getIsAllowPostVideo()) ||
							(new UserSharedPrefrence(mContext)
									.getLoginModel().isIsAllowUserToPostFiles().equalsIgnoreCase("true") && Global.DynamicWallSetting.getIsAllowPeopleToPostDocument() && Global.DynamicWallSetting.getIsAllowPostFile())) {
						intent = new Intent(mContext, AddPostOnWallActivity.class);
						intent.putExtra(ISFROM, from);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						((Activity) mContext).finish();
						getActivity().overridePendingTransition(0, 0);
					} else {
						Utility.toast(mContext, "You Dont have Permission");
					}
				}
				break;
		}
	}

	@Override
	public void clickOnPhoto() {
		// Adapter callback that opens the photo list exactly as the ll_Photo click does.
		Intent intent = new Intent(mContext, PhotosListActivity.class);
		intent.putExtra("isFrom", from);
		startActivity(intent);
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void clickOnVideo() {
		startActivity(new Intent(mContext, VideoListActivity.class));
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void clickOnFriends() {
		// Unlike the ll_Friends click, this adapter callback sends no "friend" extra.
		startActivity(new Intent(mContext, FriendListActivity.class));
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void clickOnPost() {

		try {
			// Utility.CheckPermission receives the source string, the photo entry and the dynamic
			// wall settings; any exception is printed and the tap does nothing more.
			Utility.CheckPermission(getActivity(), from, ll_Photo, Global.DynamicWallSetting);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Methods of sharing for Public/OnlyMe/Friend/SpecialFriend.
	 **/
	@Override
	public void shrePublic(WallPostModel wallPostModel, int pos) {
		// ShareType must be set before execute, because SharePost reads it only once
		// doInBackground runs.
		ShareType = 1;
		new SharePost().execute(wallPostModel);
	}

	@Override
	public void shreOnlyMe(WallPostModel wallPostModel, int pos) {
		ShareType = 2;
		new SharePost().execute(wallPostModel);
	}

	@Override
	public void shreFriend(WallPostModel wallPostModel, int pos) {
		ShareType = 3;
		new SharePost().execute(wallPostModel);
	}

	@Override
	public void shreSpecialFriend(WallPostModel wallPostModel, int pos) {
		// Special-friend sharing first loads the friend list; the dialog's save button then starts
		// SharePost, which still sees ShareType 4.
		ShareType = 4;
		new ShareSpecialFriend().execute(wallPostModel);
	}

	@Override
	public void selectedFriends(int selected) {
		// FetchfriendAdapter reports how many friends are selected. When that equals the whole
		// list, the select-all icon turns blue with tag "1", so its next tap clears every
		// selection; otherwise it turns grey with tag "0".
		if (Global.FriendsList.size() == selected) {
			iv_select_all.setColorFilter(mContext.getResources().getColor(R.color.blue));
			iv_select_all.setTag("1");
		} else {
			iv_select_all.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
			iv_select_all.setTag("0");
		}
	}

	/**
	 * Method for animation.
	 **/
	public static void menuChangeWall(final View view, final boolean ISHEADERCLICK) {
		// Opening rebuilds eight rows. The first three carry no sub-list; the rest hold references
		// to the static typed lists, so a later parseDaynamicList that clears and refills those
		// same lists changes what these rows show.
		if (ISHEADERCLICK) {
			list.clear();
			WallListVo wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.Wall));
			wallListVo.setIco(R.drawable.wall);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.mywall));
			wallListVo.setIco(R.drawable.mywall);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.Institutewall));
			wallListVo.setIco(R.drawable.dash_institute);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.Standardwall));
			wallListVo.setIco(R.drawable.dash_grade);
			wallListVo.setDynamicWallList(standardlist);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.Divisionwall));
			wallListVo.setIco(R.drawable.dash_division);
			wallListVo.setDynamicWallList(divisionlist);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.Subjectswall));
			wallListVo.setIco(R.drawable.dash_subject);
			wallListVo.setDynamicWallList(subjectlist);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.groupwall));
			wallListVo.setIco(R.drawable.schoolgroups);
			wallListVo.setDynamicWallList(grouplist);
			list.add(wallListVo);

			wallListVo = new WallListVo();
			wallListVo.setWallName(mContext.getResources().getString(R.string.projectwall));
			wallListVo.setIco(R.drawable.project);
			wallListVo.setDynamicWallList(projectlist);
			list.add(wallListVo);

			// The menu adapter gets the current source string; the fourth argument is always true
			// here.
			WallListAdapter wa = new WallListAdapter(mContext, list, from, true);
			lvbounce.setAdapter(wa);
			lvbounce.setVisibility(View.VISIBLE);
			final Animation animBounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
			lvbounce.startAnimation(animBounce);
		} else {
			// Closing ends the view transition, stops the bounce animation and hides the menu.
			lvbounce.endViewTransition(view);
			lvbounce.clearAnimation();
			lvbounce.setVisibility(View.GONE);
		}

	}

	/**
	 * Method for Header.
	 **/
	public static void showMenuHeader() {
		// Static entry point for the header tap; it toggles isShowMenu and opens or closes the
		// menu on the latest root view.
		if (headerClick) {
			if (!isShowMenu) {
				isShowMenu = true;
				menuChangeWall(rootView, isShowMenu);
			} else {
				isShowMenu = false;
				menuChangeWall(rootView, isShowMenu);
				lvbounce.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Comparator class for sorting date.
	 **/
	public class SortedDate implements Comparator<WallPostModel> {
		@Override
		public int compare(WallPostModel f1, WallPostModel f2) {
			// Compares TempDate as plain strings, so the order matches time order only when the
			// text is written with fixed widths and the largest unit first; for example "10" sorts
			// before "9".
			return f1.getTempDate().compareTo(f2.getTempDate());
		}
	}

	public void setAdapterData() {
		// Once the adapter exists, only notify is called, so posts appended by load-more or
		// refresh are not sorted again.
		if (myWallAdapter != null) {
			myWallAdapter.notifyDataSetChanged();
		} else {
			try {
				if (Global.wallPostModels.size() > 0) {
					// Ascending sort followed by reverse leaves the largest TempDate first.
					Collections.sort(Global.wallPostModels, new SortedDate()); // sort
					Collections.reverse(Global.wallPostModels); // reverse
					addpostlayout.setVisibility(View.GONE);
					txt_nodatafound.setVisibility(View.GONE);
					// The profilewall and wall sources pass false as the fifth adapter argument,
					// and every other source passes true.
					if ((from.equalsIgnoreCase("profilewall") || from.equalsIgnoreCase("wall"))) {
						Log.d("getStartTime2345", Calendar.getInstance().getTime().toString());
						myWallAdapter = new MyWallAdapter2(getActivity(), Global.wallPostModels,
								this, this, false, from);
					} else {
						myWallAdapter = new MyWallAdapter2(getActivity(), Global.wallPostModels,
								this, this, true, from);
					}

					if (lst_fb_wall != null) {
						txt_nodatafound.setVisibility(View.GONE);
						lst_fb_wall.setAdapter(myWallAdapter);
					}

				} else {

					// With no posts, the status and photo/video panels are hidden and the no-data
					// message is shown; the add-post panel then follows the permission checks
					// below.
					showHideLayoutstatus.setVisibility(View.GONE);
					showHidelayoutphotovideo.setVisibility(View.GONE);
					txt_nodatafound.setVisibility(View.VISIBLE);

					// On profilewall and wall, the add-post panel and post button show when any
					// user posting flag is "true"; otherwise the panel is made invisible.
					if ((from.equalsIgnoreCase("profilewall") || from.equalsIgnoreCase("wall"))) {
						if (new UserSharedPrefrence(mContext)
								.getLoginModel().isIsAllowUserToPostStatus().equalsIgnoreCase("true") ||
								new UserSharedPrefrence(mContext)
										.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("true") ||
								new UserSharedPrefrence(mContext)
										.getLoginModel().isIsAllowUserToPostVideo().equalsIgnoreCase("true") ||
								new UserSharedPrefrence(mContext)
										.getLoginModel().isIsAllowUserToPostFiles().equalsIgnoreCase("true")) {
							addpostlayout.setVisibility(View.VISIBLE);
							tv_post.setVisibility(View.VISIBLE);
						} else {
							addpostlayout.setVisibility(View.INVISIBLE);
						}
						if (new UserSharedPrefrence(mContext)
								.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("false")) {
							ll_Photo.setVisibility(View.INVISIBLE);
						}

						try {
							txt_nodatafound.setText(mContext.getResources().getString(R.string.NoWallDataAvailable));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// On other walls, with no user flag "true" the panel shows but the post
						// button is hidden. When some flag is "true" and settings exist, the post
						// button is hidden only if none of the four people-can-post settings allow
						// it. When settings are null, the panel keeps its earlier visibility.
						if (!(new UserSharedPrefrence(mContext)
								.getLoginModel().isIsAllowUserToPostStatus().equalsIgnoreCase("true") ||
								new UserSharedPrefrence(mContext)
										.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("true") ||
								new UserSharedPrefrence(mContext)
										.getLoginModel().isIsAllowUserToPostVideo().equalsIgnoreCase("true") ||
								new UserSharedPrefrence(mContext)
										.getLoginModel().isIsAllowUserToPostFiles().equalsIgnoreCase("true"))) {
							addpostlayout.setVisibility(View.VISIBLE);
							tv_post.setVisibility(View.INVISIBLE);
						} else if (Global.DynamicWallSetting != null) {

							if (Global.DynamicWallSetting.getIsAllowPeopleToUploadAlbum() || Global.DynamicWallSetting.getIsAllowPeopleToPostVideos() || Global.DynamicWallSetting.getIsAllowPeopleToPostDocument() || Global.DynamicWallSetting.getIsAllowPeopleToPostStatus()) {
								addpostlayout.setVisibility(View.VISIBLE);
							} else {
								addpostlayout.setVisibility(View.VISIBLE);
								tv_post.setVisibility(View.INVISIBLE);
							}
						}

						if (new UserSharedPrefrence(mContext)
								.getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("false")) {
							ll_Photo.setVisibility(View.INVISIBLE);
						}
						try {
							txt_nodatafound.setText(mContext.getResources().getString(R.string.NoWallDataAvailable));
						} catch (Exception e) {
							e.printStackTrace();
						}

					}


				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Ends only the list gesture that started this load, then resets to -1 so a later load
		// started by onResume does not end a gesture it did not start.
		if (refreshtype == 0) {
			lst_fb_wall.onLoadMoreComplete();
		} else if (refreshtype == 1) {
			lst_fb_wall.onRefreshComplete();
		}
		refreshtype = -1;

		if (refreshtype == 0) {
			lst_fb_wall.onLoadMoreComplete();
		} else if (refreshtype == 1) {
			lst_fb_wall.onRefreshComplete();
		}
		refreshtype = -1;
	}

	@Override
	public void onDeletePost() {

	}

	@Override
	public void onEditPost() {

	}

	/**
	 * Loads one page of posts for the current source. Parsed posts gather in fetchedPosts on the
	 * worker thread and only join Global.wallPostModels on the main thread in onPostExecute.
	 */
	public class WallListAsync extends AsyncTask<Integer, Void, Void> implements ICancleAsynkTask {

		String result = "";
		boolean isShow = false;
		ArrayList<WallPostModel> fetchedPosts = new ArrayList<WallPostModel>();

		public WallListAsync(boolean isShow) {
			this.isShow = isShow;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loader appears only for visible loads while count is 1. count is read here
			// before doInBackground stores the new row, so a refresh issued after load-more shows
			// no loader. The wall source's loader cannot be cancelled; other sources pass this
			// task so the loader can cancel it.
			if (count == 1 && isShow) {
				if (from.equalsIgnoreCase("wall")) {
					LoaderProgress = new LoaderProgress(mContext);
					LoaderProgress.setMessage(mContext.getResources().getString(R.string.pleasewait));
					LoaderProgress.setCancelable(false);
					LoaderProgress.show();
				} else {
					LoaderProgress = new LoaderProgress(mContext, this);
					LoaderProgress.setMessage(mContext.getResources().getString(R.string.pleasewait));
					LoaderProgress.setCancelable(true);
					LoaderProgress.show();
				}
			}
		}

		@Override
		protected Void doInBackground(Integer... urls) {
			// Stores the requested row back into the shared counter that load-more adds to.
			count = urls[0];
			int numOfPages = urls.length;

			final WebserviceCall call = new WebserviceCall();
			final HashMap<Integer, HashMap<String, String>> hashvalues = new HashMap<Integer, HashMap<String, String>>();
			final HashMap<String, String> hashmap = new HashMap<String, String>();

			hashmap.put("WallID", wallId);
			hashmap.put("MemberID",
					new UserSharedPrefrence(mContext).getLoginModel().getMemberID());

			HashMap<String, String> rowno = new HashMap<String, String>();

			// Every request carries the token from PreferenceData along with the wall and member
			// ids.
			hashmap.put("ctoken", PreferenceData.getCTOKEN());

			// For profilewall, rowno goes under key 1 and the other parameters under key 2 of the
			// map passed to GetMyWallData, whose reply is a JSON array of posts.
			if (from.equalsIgnoreCase("profilewall")) {
				isMoreData = true;
				rowno.put("rowno", String.valueOf(count));
				hashvalues.put(1, rowno);
				hashvalues.put(2, hashmap);

				if (Utility.isNetworkAvailable(mContext)) {
					result = call.getJSONFromSOAPWS("GetMyWallData", hashvalues,
							"https://erpapi.wallapp.example/Services/apk_generalwall.asmx");

					try {
						JSONArray jsontblarray = new JSONArray(result);
						for (int j = 0; j < jsontblarray.length(); j++) {
							JSONObject tempObject = jsontblarray.getJSONObject(j);
							GetWallDataResponse(tempObject);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// the first page is cached for offline use
					if (count == 1) {
						Utility.writeToFile(result, wallId + String.valueOf(count), mContext);
					}

				} else {
					// With no network, only a row-1 request reads the cached text into result, and
					// the offline flag is set.
					isOffline = true;
					if (count == 1) {
						result = Utility.readFromFile(wallId + String.valueOf(count), mContext);
					}
				}
			} else if (from.equalsIgnoreCase("wall")) {
				// The wall source calls GetGeneralWallData only when the network is available; it
				// has no file cache.
				isMoreData = true;
				rowno.put("rowno", String.valueOf(count));
				hashvalues.put(1, rowno);
				hashvalues.put(2, hashmap);

				if (Utility.isNetworkAvailable(mContext)) {
					result = call.getJSONFromSOAPWS("GetGeneralWallData", hashvalues,
							"https://erpapi.wallapp.example/Services/apk_generalwall.asmx");
					try {
						Log.d("getResult1234", result);
						JSONArray jsontblarray = new JSONArray(result);
						for (int j = 0; j < jsontblarray.length(); j++) {
							JSONObject tempObject = jsontblarray.getJSONObject(j);
							GetWallDataResponse(tempObject);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			} else {
				// Other sources also send client and institute ids and call GetDynamicWallData
				// without a network check. The reply is an object whose PostData array holds the
				// posts.
				hashmap.put("ClientID",
						new UserSharedPrefrence(mContext).getLoginModel().getClientID());
				hashmap.put("InstituteID", new UserSharedPrefrence(mContext)
						.getLoginModel().getInstituteID());
				rowno.put("rowno", String.valueOf(count));
				hashvalues.put(1, rowno);
				hashvalues.put(2, hashmap);
				Log.d("getelsewalLRequest", hashvalues.toString());
				result = call.getJSONFromSOAPWS("GetDynamicWallData", hashvalues,
						"https://erpapi.wallapp.example/Services/apk_generalwall.asmx");

				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONArray jarray = jsonObject.getJSONArray("PostData");
					for (int j = 0; j < jarray.length(); j++) {
						JSONObject tempObject = jarray.getJSONObject(j);
						GetWallDataResponse(tempObject);
					}
					// Role settings are read only after every post has parsed; an error earlier in
					// this block skips them and leaves the previous Global.DynamicWallSetting in
					// place.
					onlySetting(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		/**
		 * Builds one post per JSON object into the fragment's wallPostModel field and adds it to
		 * fetchedPosts. A missing key throws, so that post is skipped whole while the others are
		 * kept.
		 */
		private void GetWallDataResponse(JSONObject jobject) {
			try {
				wallPostModel = new WallPostModel();
				wallPostModel.setRowNo(jobject.getString("RowNo"));
				wallPostModel.setTempDate(jobject.getString("TempDate"));
				wallPostModel.setPostCommentID(jobject.getString("PostCommentID"));
				wallPostModel.setWallID(jobject.getString("WallID"));
				wallPostModel.setPostCommentTypesTerm(jobject.getString("PostCommentTypesTerm"));
				wallPostModel.setPostCommentNote(jobject.getString("PostCommentNote"));
				wallPostModel.setTotalLikes(jobject.getString("TotalLikes"));
				wallPostModel.setTotalComments(jobject.getString("TotalComments"));
				wallPostModel.setTotalDislike(jobject.getString("TotalDislike"));
				wallPostModel.setMemberID(jobject.getString("MemberID"));
				wallPostModel.setDateOfPost(jobject.getString("DateOfPost"));
				wallPostModel.setAssociationID(jobject.getString("AssociationID"));
				wallPostModel.setAssociationType(jobject.getString("AssociationType"));
				wallPostModel.setFullName(jobject.getString("FullName"));
				wallPostModel.setIsDisLike(jobject.getString("IsDislike"));
				wallPostModel.setIsLike(jobject.getString("IsLike"));
				wallPostModel.setProfilePicture(jobject.getString("ProfilePicture"));

				 /*Photo Video File*/
				wallPostModel.setPhoto(jobject.getString("Photo"));
				wallPostModel.setPhotoCount(jobject.getString("PhotoCount"));
				wallPostModel.setPhotoUrls(jobject.getString("PhotoUrls"));
				wallPostModel.setPostCount(jobject.getString("POSTCount"));
				wallPostModel.setPostUrls(jobject.getString("POSTUrls"));
				wallPostModel.setFileType(jobject.getString("FileType"));
				wallPostModel.setFileMimeType(jobject.getString("FileMimeType"));
				wallPostModel.setWallTypeTerm(jobject.getString("WallTypeTerm"));
				wallPostModel.setPostedOn(jobject.getString("PostedOn"));

				wallPostModel.setIsAllowPeopleToShareYourPost(jobject.getString("IsAllowPeopleToShareYourPost"));
				wallPostModel.setIsAllowPeopleToLikeOrDislikeOnYourPost(jobject.getString("IsAllowPeopleToLikeOrDislikeOnYourPost"));
				wallPostModel.setIsAllowPeopleToPostMessageOnYourWall(jobject.getString("IsAllowPeopleToPostMessageOnYourWall"));
				wallPostModel.setIsAllowPeopleToLikeAndDislikeCommentWall(jobject.getString("IsAllowPeopleToLikeAndDislikeCommentWall"));
				wallPostModel.setIsAllowPeopleToShareCommentWall(jobject.getString("IsAllowPeopleToShareCommentWall"));
				wallPostModel.setIsAllowPeoplePostCommentWall(jobject.getString("IsAllowPeoplePostCommentWall"));

				// The per-post like, comment and share flags are read only for the wall and
				// profilewall sources; IsAllowPostComment fills both the comment flag and the
				// post-comment value.
				if (from.equalsIgnoreCase("wall") || from.equalsIgnoreCase("profilewall")) {
					wallPostModel.setIsAllowLikeDislike(jobject.getString("IsAllowLikeDislike"));
					wallPostModel.setIsAllowPostComment(jobject.getString("IsAllowPostComment"));
					wallPostModel.setPostComment(jobject.getString("IsAllowPostComment"));
					wallPostModel.setIsAllowSharePost(jobject.getString("IsAllowSharePost"));

				}
				wallPostModel.setIsAllowPeopleToPostCommentOnPostWall(jobject.getString("IsAllowPeopleToPostCommentOnPostWall"));
				fetchedPosts.add(wallPostModel);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * A cancelled task gets this call instead of onPostExecute, so both list gestures are
		 * ended here to stop the list waiting on them.
		 */
		@Override
		protected void onCancelled() {
			lst_fb_wall.onLoadMoreComplete();
			if (lst_fb_wall != null) {
				lst_fb_wall.onRefreshComplete();
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The loader, when present, is dismissed in every branch, whatever the row or the
			// isShow flag.
			if (count == 1) {
				if (isShow) {
					if (LoaderProgress != null) {
						LoaderProgress.dismiss();
					}
				} else {
					if (LoaderProgress != null) {
						LoaderProgress.dismiss();
					}
				}

			} else {
				if (isShow) {
					if (LoaderProgress != null) {
						LoaderProgress.dismiss();
					}
				} else {
					if (LoaderProgress != null) {
						LoaderProgress.dismiss();
					}
				}
			}
			// Appends on the main thread, then sorts or notifies and ends the list gesture.
			Global.wallPostModels.addAll(fetchedPosts);
			setAdapterData();
		}

		@Override
		public void onCancleTask() {
			cancel(true);
		}

	}

	/**
	 * Reads the role settings of a dynamic wall.
	 **/
	public void onlySetting(String result) {

		// Does nothing for the profilewall and wall sources. Otherwise it replaces
		// Global.DynamicWallSetting with a new model; each RoleData row overwrites the same
		// fields, so the last row wins, and WallRoleData rows fill the post and share permissions
		// the same way.
		try {
			if ((from.equalsIgnoreCase("profilewall") || from.equalsIgnoreCase("wall"))) {
			} else {
				JSONObject jsonObject = new JSONObject(result);
				JSONArray jarray = jsonObject.getJSONArray("RoleData");
				JSONArray jarrayWall = jsonObject.optJSONArray("WallRoleData");
				Global.DynamicWallSetting = new DynamicWallSettingModel();
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject tempObject = jarray.getJSONObject(i);
					Global.DynamicWallSetting.setIsAllowPeopleToLikeThisWall(tempObject.getString("IsAllowPeopleToLikeThisWall"));
					Global.DynamicWallSetting.setIsAllowPeoplePostComment(tempObject.getString("IsAllowPeoplePostComment"));
					Global.DynamicWallSetting.setIsAllowPeopleToShareComment(tempObject.getString("IsAllowPeopleToShareComment"));
					Global.DynamicWallSetting.setIsAllowPeopleToLikeAndDislikeComment(tempObject.getString("IsAllowPeopleToLikeAndDislikeComment"));
					Global.DynamicWallSetting.setIsAllowPeopleToPostStatus(tempObject.getString("IsAllowPeopleToPostStatus"));
					Global.DynamicWallSetting.setIsAllowPeopleToCreatePoll(tempObject.getString("IsAllowPeopleToCreatePoll"));
					Global.DynamicWallSetting.setIsAllowPeopleToParticipateInPoll(tempObject.getString("IsAllowPeopleToParticipateInPoll"));
					Global.DynamicWallSetting.setIsAllowPeopleToInviteOtherPeople(tempObject.getString("IsAllowPeopleToInviteOtherPeople"));
					Global.DynamicWallSetting.setIsAllowPeopleToTagOnPost(tempObject.getString("IsAllowPeopleToTagOnPost"));
					Global.DynamicWallSetting.setIsAllowPeopleToUploadAlbum(tempObject.getString("IsAllowPeopleToUploadAlbum"));
					Global.DynamicWallSetting.setIsAllowPeopleToPutGeoLocationOnPost(tempObject.getString("IsAllowPeopleToPutGeoLocationOnPost"));
					Global.DynamicWallSetting.setIsAllowPeopleToPostDocument(tempObject.getString("IsAllowPeopleToPostDocument"));
					Global.DynamicWallSetting.setIsAllowPeopleToPostVideos(tempObject.getString("IsAllowPeopleToPostVideos"));
					Global.DynamicWallSetting.setWallName(tempObject.getString("WallName"));
					Global.DynamicWallSetting.setWallImage(tempObject.getString("WallImage"));
					Global.DynamicWallSetting.setWallID(tempObject.getString("WallID"));
					Global.DynamicWallSetting.setIsAutoApprovePost(tempObject.getString("IsAutoApprovePost"));
					Global.DynamicWallSetting.setIsAutoApprovePostStatus(tempObject.getString("IsAutoApprovePostStatus"));
					Global.DynamicWallSetting.setIsAutoApproveAlbume(tempObject.getString("IsAutoApproveAlbume"));
					Global.DynamicWallSetting.setIsAutoApproveVideos(tempObject.getString("IsAutoApproveVideos"));
					Global.DynamicWallSetting.setIsAutoApproveDocument(tempObject.getString("IsAutoApproveDocument"));
					Global.DynamicWallSetting.setIsAutoApprovePoll(tempObject.getString("IsAutoApprovePoll"));
					Global.DynamicWallSetting.setIsAdmin(tempObject.getString("IsAdmin"));
					Global.DynamicWallSetting.setIsAllowPeopleToPostCommentOnPost(tempObject.getString("IsAllowPeopleToPostCommentOnPost"));
				}
				for (int i = 0; i < jarrayWall.length(); i++) {
					JSONObject tempObject = jarrayWall.getJSONObject(i);
					Global.DynamicWallSetting.setIsAllowLikeDislike(tempObject.getString("IsAllowLikeDislike"));
					Global.DynamicWallSetting.setIsAllowPostAlbum(tempObject.getString("IsAllowPostAlbum"));
					Global.DynamicWallSetting.setIsAllowPostComment(tempObject.getString("IsAllowPostComment"));
					Global.DynamicWallSetting.setIsAllowPostFile(tempObject.getString("IsAllowPostFile"));
					Global.DynamicWallSetting.setIsAllowPostPhoto(tempObject.getString("IsAllowPostPhoto"));
					Global.DynamicWallSetting.setIsAllowPostStatus(tempObject.getString("IsAllowPostStatus"));
					Global.DynamicWallSetting.setIsAllowPostVideo(tempObject.getString("IsAllowPostVideo"));
					Global.DynamicWallSetting.setIsAllowSharePost(tempObject.getString("IsAllowSharePost"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void response(String response, String section) {
		// Caches the menu reply to a file named after the section, which onResume reads back, then
		// rebuilds the typed menu lists.
		if ("GetUserDynamicMenuData".equalsIgnoreCase(section)) {
			Utility.writeToFile(response, section, mContext);
			parseDaynamicList(response);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// The wall-arrow view is static in the host activity, so it is null-checked and hidden
		// when this fragment stops.
		if (HomeWorkFragmentActivity.img_wallarrow != null) {
			HomeWorkFragmentActivity.img_wallarrow.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Keeps the arrow hidden but attaches a click that opens WallMemberActivity, for use if
		// other code makes the arrow visible.
		if (HomeWorkFragmentActivity.img_wallarrow != null) {
			HomeWorkFragmentActivity.img_wallarrow.setVisibility(View.GONE);
			HomeWorkFragmentActivity.img_wallarrow.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), WallMemberActivity.class);
					mContext.startActivity(intent);
				}
			});
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	public class SharePost extends AsyncTask<WallPostModel, Void, Void> implements ICancleAsynkTask {
		private String result;
		private boolean success;

		@Override
		protected void onPreExecute() {
			// Replaces the fragment's shared loader reference and passes this task, so cancelling
			// the dialog calls onCancleTask.
			LoaderProgress = new LoaderProgress(mContext, this);
			LoaderProgress.setMessage("Sharing Post...");
			LoaderProgress.setCancelable(true);
			LoaderProgress.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(final WallPostModel... wallPostModel) {
			try {
				final WebserviceCall call = new WebserviceCall();
				HashMap<String, String> hashParams = null;
				final HashMap<Integer, HashMap<String, String>> hashvalues = new HashMap<Integer, HashMap<String, String>>();
				hashParams = new HashMap<String, String>();
				// The share request identifies the wall, the sharing user and the post;
				// SendToMemberID and SharePostID come from the post being shared.
				hashParams.put("WallID", wallId);
				hashParams.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
				hashParams.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
				hashParams.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
				hashParams.put("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
				hashParams.put("SendToMemberID", wallPostModel[0].getSendToMemberID());
				hashParams.put("SharePostID", wallPostModel[0].getPostCommentID());

				// Maps ShareType to the service's share-type text; only Special Friend sends a
				// TagID built from the friend selection.
				if (ShareType == 1) {
					hashParams.put("ShareType", "Public");
					hashParams.put("TagID", null);
				} else if (ShareType == 2) {
					hashParams.put("ShareType", "Only Me");
					hashParams.put("TagID", null);
				} else if (ShareType == 3) {
					hashParams.put("ShareType", "Friend");
					hashParams.put("TagID", null);
				} else if (ShareType == 4) {
					// Selected friend ids are joined with a trailing comma, and TagID is
					// overwritten on each match: friends 5 and 9 selected give TagID "5,9,". With
					// none selected FriendIds is empty, the substring call throws, and the catch
					// marks the share as failed.
					hashParams.put("ShareType", "Special Friend");
					String FriendIds = "";
					for (int i = 0; i < Global.FriendsList.size(); i++) {
						if (Global.FriendsList.get(i).isSelected()) {
							FriendIds = FriendIds + Global.FriendsList.get(i).getFriendId() + ",";
							hashParams.put("TagID", FriendIds);
						}
					}
					FriendIds = FriendIds.substring(0, FriendIds.length() - 1);

				}

				// Only parameter key 2 is filled; this request sends no rowno entry.
				hashvalues.put(2, hashParams);

				result = call.getJSONFromSOAPWS("SharePost", hashvalues,
						"https://erpapi.wallapp.example/Services/apk_Post.asmx");

				// success only means no exception was thrown; the reply text is logged but not
				// checked.
				success = true;
			} catch (Exception e) {
				success = false;
				e.printStackTrace();
			}
			Log.e("dsds", String.valueOf(result));
			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			if (LoaderProgress != null) {
				LoaderProgress.dismiss();
			}
			// A push notification is sent whatever the outcome, before the success or error toast.
			Utility.sendPushNotification(mContext);
			if (success) {
				Utility.toast(mContext,
						getResources().getString(R.string.ShareSuccessfull));
			} else {
				Utility.toast(mContext, getResources().getString(R.string.Error));
			}
			super.onPostExecute(result);
		}

		@Override
		public void onCancleTask() {
			cancel(true);
		}

	}

	/**
	 * Fetches the member's friends into Global.FriendsList, then shows a picker dialog whose save
	 * button starts SharePost for the post kept here.
	 */
	public class ShareSpecialFriend extends AsyncTask<WallPostModel, Void, Void> {
		private String result;
		WallPostModel wallPostModel;
		/**
		 * Its own loader, separate from the fragment's shared one, so SharePost replacing that
		 * field does not affect this dialog.
		 */
		private LoaderProgress LoaderProgress;
		private boolean success;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoaderProgress = new LoaderProgress(mContext);
			LoaderProgress.setMessage("Fetching Friends...");
			LoaderProgress.setCancelable(true);
			LoaderProgress.show();
		}

		@Override
		protected Void doInBackground(final WallPostModel... wallPostModel) {
			// Keeps the post so the dialog's save button can share it after the friends are
			// picked.
			this.wallPostModel = wallPostModel[0];
			final WebserviceCall call = new WebserviceCall();
			final HashMap<Integer, HashMap<String, String>> hashvalues = new HashMap<Integer, HashMap<String, String>>();
			HashMap<String, String> hashParams = new HashMap<String, String>();

			hashParams.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
			hashParams.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
			hashParams.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
			hashParams.put("BeachID", null);
			hashvalues.put(2, hashParams);

			result = call.getJSONFromSOAPWS("GetFriendList", hashvalues,
					"https://erpapi.wallapp.example/Services/apk_friends.asmx");
			try {
				// The shared friend list is replaced before parsing; a parse error leaves the
				// friends added before it, or an empty list.
				Global.FriendsList = new ArrayList<PersonModel>();
				JSONArray jsontblarray = new JSONArray(result);
				for (int j = 0; j < jsontblarray.length(); j++) {
					JSONObject jobject = jsontblarray.getJSONObject(j);
					PersonModel personModel = new PersonModel();
					personModel.setPersonName(jobject.getString("FullName"));
					personModel.setProfileImg(jobject.getString("ProfilePicture"));
					if (personModel.getProfileImg() != null && !personModel.getProfileImg().equals("")) {
						// A non-empty picture path loses its first character before the server
						// base is put in front, e.g. "/p.jpg" is added as "p.jpg".
						personModel.setProfileImg("http://erpapi.wallapp.example/" + personModel.getProfileImg().substring(1, personModel.getProfileImg().length()));
					}

					personModel.setFriendId(jobject.getString("FriendID"));

					personModel.setFriendListID(jobject.getString("FriendListID"));
					personModel.setWallID(jobject.getString("WallID"));
					Global.FriendsList.add(personModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			super.onPostExecute(result);
			if (LoaderProgress != null) {
				LoaderProgress.dismiss();
			}
			// Save dismisses the dialog and starts SharePost with the kept post; back only
			// dismisses it.
			dialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_fetch_friends, true);
			img_save = (ImageView) dialog.findViewById(R.id.img_save);
			img_back = (ImageView) dialog.findViewById(R.id.img_back);
			img_back.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			img_save.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					new SharePost().execute(wallPostModel);
				}
			});
			LinearLayout searchlayout = (LinearLayout) dialog.findViewById(R.id.searchlayout);
			searchlayout.setVisibility(View.VISIBLE);
			edtTeacherName = (EditText) dialog.findViewById(R.id.edtsearchStudent);
			lst_fetch_friend = (ListView) dialog.findViewById(R.id.lst_fetch_friend);
			/**
			 * TextView For No Record Found.
			 **/
			TextView txt_nodatafound = (TextView) dialog.findViewById(R.id.txt_nodatafound);
			// The friend adapter is built only when friends exist; otherwise the search row is
			// hidden and the no-friends message is shown.
			if (Global.FriendsList != null && Global.FriendsList.size() > 0) {
				fetchfriendAdapter = new FetchfriendAdapter(mContext, Global.FriendsList, FacebookWallFragment.this);
				lst_fetch_friend.setAdapter(fetchfriendAdapter);
			} else {
				searchlayout.setVisibility(View.GONE);
				txt_nodatafound.setVisibility(View.VISIBLE);
				txt_nodatafound
						.setText(getResources().getString(R.string.NoFriendsAvailable));
			}

			// The tag starts at "0". Tapping select-all sets every friend's selection to match the
			// new tag and recolours the icon, while selectedFriends keeps the tag in step as
			// single rows change.
			iv_select_all = (ImageView) dialog.findViewById(R.id.iv_select_all);
			iv_select_all.setTag("0");
			iv_select_all.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (iv_select_all.getTag().equals("0")) {
						if (Global.FriendsList != null) {
							if (Global.FriendsList.size() > 0) {
								for (int i = 0; i < Global.FriendsList.size(); i++) {
									Global.FriendsList.get(i).setSelected(true);
									iv_select_all.setTag("1");
								}
								iv_select_all.setColorFilter(mContext.getResources().getColor(R.color.blue));
								fetchfriendAdapter.notifyDataSetChanged();
							}
						}
					} else {
						if (Global.FriendsList != null) {
							if (Global.FriendsList.size() > 0) {
								for (int i = 0; i < Global.FriendsList.size(); i++) {
									Global.FriendsList.get(i).setSelected(false);
									iv_select_all.setTag("0");
								}
								iv_select_all.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
								fetchfriendAdapter.notifyDataSetChanged();
							}
						}
					}
				}
			});

			// Each edit lowercases the search text in the default locale and filters the friend
			// adapter; nothing happens when no adapter was built.
			edtTeacherName.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					String text = edtTeacherName.getText().toString().toLowerCase(Locale.getDefault());
					if (fetchfriendAdapter != null) {
						fetchfriendAdapter.filter(text);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		}
	}

}
