/*
 * Shows one wall post, loaded by its association ID, with a preview of its attachment, like,
 * dislike, comment and share controls, a paged comment list, and a comment box with an emoji
 * keyboard. onCreate starts WallListAsync, whose background step fills the wallPostModel field;
 * its onPostExecute then calls refreshdata, onCreateRefresh and commentList, and every later
 * request reads that field. Requests sent through AsynsTaskClass report back to response(), which
 * acts on the method name. When the screen is opened from a notification, the stored login is
 * reloaded and response() runs a chain: user selection, counts, role rights, login log, then token
 * change. Like and dislike results are written back into Global.wallPostModels at index pos.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ICancleAsynkTask;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.SelectAllFromAdapterInterface;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.adapter.FetchfriendAdapter;
import com.selretra.erp.deendayalian.adapter.WallCommentAdapter;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.DynamicWallSettingDataDao;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.loadmoreListView.LoadMoreListView;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PersonModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.model.WallCommentModel;
import com.selretra.erp.deendayalian.model.WallPostModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.AdjustableImageView;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.LoaderProgress;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import github.ankushsachdeva.emojicon.EmojiconEditText;
import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SinglePostActivity extends Activity implements
		OnClickListener, SelectAllFromAdapterInterface, ResponseWebServices {

	/**
	 * Set to this activity in onCreate and used as the context for every request, preference read,
	 * dialog and toast in the class and its inner tasks.
	 */
	Context mContext;
	private TextView txt_likes, txt_unlikes, txt_comments;
	TextView txt_nodatafound;
	private TextView tv_no_comment;
	TextView tv_share, tv_comment, tv_Unlike, tv_like;
	ListView lst_fetch_friend;
	TextView txtHeader, txtUserName, txtSubDetail, timeBeforepost;
	private RelativeLayout rl_comment;
	LinearLayout ll_like, ll_Unlike, ll_share, ll_comment;
	/**
	 * iv_select_all is assigned only when ShareSpecialFriend shows its friend dialog, so
	 * selectedFriends can use it only after that dialog exists.
	 */
	ImageView imgLeftHeader, imgRightHeader, iv_select_all,
			iv_like, iv_Unlike;
	AdjustableImageView iv_fb, iv_profilePic;
	/**
	 * Decides whether the load-more listener asks for another comment page. response() sets it
	 * after each AddComments or GetWallPostComments reply: false for a null or "No Data Found"
	 * reply, true once a reply has been parsed.
	 */
	public boolean isMoreData;
	WallCommentAdapter wallCommentAdapter;
	FetchfriendAdapter fetchfriendAdapter;
	Dialog dialog;
	EditText edtTeacherName;

	DynamicWallSettingDataDao dynamicWallSettingDataDao;

	ImageView img_back, img_save;
	LoadMoreListView lst_comment;

	/**
	 * Built in onCreateRefresh and shown by the ll_share click, so sharing needs the post to have
	 * loaded first.
	 */
	QuickAction quickActionForShare;
	ActionItem actionPublic, actionFriend, actionSpFriend, actionOnlyMe;
	EmojiconEditText emojiconEditText;
	/**
	 * Action IDs for the share menu. The click listener turns the chosen ID into ShareType, and
	 * SharePost maps ShareType, not these IDs, to the share type name it sends.
	 */
	private static final int ID_PUBLIC = 1;
	private static final int ID_FRIEND = 2;
	private static final int ID_SP_FRIEND = 3;
	private static final int ID_ONLY_ME = 4;
	/**
	 * Read by SharePost on its background thread: 1 is sent as "Public", 2 as "Only Me", 3 as
	 * "Friend" and 4 as "Special Friend". It must be set before the task is executed.
	 */
	private int ShareType;
	/**
	 * Index in Global.wallPostModels that receives the updated post after a like or dislike. It
	 * comes from the "pos" extra (default 0) and is also passed to WallCommentAdapter.
	 */
	int pos = 0;
	
	/**
	 * Written by Likeasyns and DisLikeasyns in the background when at least one reply row parses.
	 * Their onPostExecute refreshes the screen only when it is true.
	 */
	private boolean isLikeSucess;
	/**
	 * isCall gates the like and dislike buttons: a tap sets it false, and the matching task's
	 * onPostExecute sets it back to true, so one vote request runs at a time. isFromNotification
	 * comes from the "isFrom" extra and controls both the login reload and the back button.
	 */
	boolean isCall, isFromNotification;
	/**
	 * count is the row number sent as rowno for the next comment page. It starts at 1, grows by 10
	 * on each load-more (1, 11, 21, …) and is reset to 1 after a comment is added.
	 */
	Integer count = 1, tempCount = 1;
	/**
	 * Set by WallListAsync after every row of the post reply parses. If it is still false in
	 * onPostExecute, the activity finishes instead of showing an empty post.
	 */
	boolean isSucess;
	
	/**
	 * Taken from the "aId" and "aType" extras. WallListAsync sends only the ID, with the
	 * association type fixed to "POST".
	 */
	String assosiationId, assosiationType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singlepost);
		// Keeps the soft keyboard closed when the screen opens, even though the comment box is on
		// it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContext = this;
		// Enables the first like or dislike tap. After that, only the vote tasks re-enable it.
		isCall = true;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			Object value = extras.get("notification");
			if (value != null) {
				value.toString();
			}
		}
		
		// Reads the launch extras. If one is absent the defaults apply: not from a notification,
		// position 0 and null IDs.
		if(getIntent() != null){
			isFromNotification = getIntent().getBooleanExtra("isFrom", false);
			pos = getIntent().getIntExtra("pos", 0);
			assosiationId = getIntent().getStringExtra("aId");
			assosiationType = getIntent().getStringExtra("aType");
		}

		// A notification can launch this screen without the usual login flow. The stored login
		// model is loaded into Global.userdataModel and the stored notification message is
		// cleared. If ServiceResource.NOTIFICATION_USERID is non-empty, userSelection starts the
		// chain that response() continues.
		if (isFromNotification) {
			Global.userdataModel = new LoginModel();
			UserSharedPrefrence userSharedPrefrence = new UserSharedPrefrence(
					mContext);
			userSharedPrefrence.setNOTIFICATIONMESSAGE("");
			Global.userdataModel = userSharedPrefrence.getLoginModel();
			if (!ServiceResource.NOTIFICATION_USERID.equalsIgnoreCase("")) {
				try {
					userSelection(ServiceResource.NOTIFICATION_USERID);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		imgLeftHeader = (ImageView) findViewById(R.id.img_home);
		imgRightHeader = (ImageView) findViewById(R.id.img_menu);
		lst_comment = (LoadMoreListView) findViewById(R.id.lst_comment);
		txtHeader = (TextView) findViewById(R.id.header_text);
		emojiconEditText = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);

		tv_no_comment = (TextView) findViewById(R.id.tv_no_comment);
		ll_like = (LinearLayout) findViewById(R.id.ll_like);
		ll_Unlike = (LinearLayout) findViewById(R.id.ll_Unlike);
		ll_share = (LinearLayout) findViewById(R.id.ll_share);
		ll_comment = (LinearLayout) findViewById(R.id.ll_comment);

		tv_like = (TextView) findViewById(R.id.tv_like);
		tv_Unlike = (TextView) findViewById(R.id.tv_Unlike);

		iv_fb = (AdjustableImageView) findViewById(R.id.iv_fb);
		iv_like = (ImageView) findViewById(R.id.iv_like);
		iv_Unlike = (ImageView) findViewById(R.id.iv_Unlike);
		tv_comment = (TextView) findViewById(R.id.tv_comment);
		tv_share = (TextView) findViewById(R.id.tv_share);

		rl_comment = (RelativeLayout) this.findViewById(R.id.rl_comment);

		imgLeftHeader.setOnClickListener(this);
		ll_like.setOnClickListener(this);
		ll_Unlike.setOnClickListener(this);
		ll_share.setOnClickListener(this);
		ll_comment.setOnClickListener(this);

		// Loads the post itself. The preview, action rows, share menu and first comment page all
		// wait for WallListAsync.onPostExecute. Without a network only an alert is shown, and
		// nothing loads.
		if (Utility.isNetworkAvailable(mContext)) {
			new WallListAsync().execute(assosiationId, assosiationType);
		} else {
			Utility.showAlertDialog(
					mContext,
					mContext.getResources().getString(
							R.string.PleaseCheckyourinternetconnection),
					"Error");
		}

		// The header reads "Post (FirstName)". Any failure getting the name is swallowed, and the
		// layout's default header text stays.
		if (PreferenceData.getIsLogin()) {
			try {
				txtHeader.setText(getResources().getString(R.string.Post) + " ("
						+ Utility.GetFirstName(mContext) + ")");
			} catch (Exception e) {
			}
		}
		imgLeftHeader.setImageResource(R.drawable.back);
		imgRightHeader.setVisibility(View.INVISIBLE);

		final View rootView = findViewById(R.id.root_view);
		final ImageView emojiButton = (ImageView) findViewById(R.id.emoji_btn);
		final ImageView view2 = (ImageView) findViewById(R.id.postcommentbtn);

		// wallPostModel is normally still null here, because WallListAsync assigns it on a
		// background thread. The first comment page is then requested from
		// WallListAsync.onPostExecute instead.
		if (Utility.isNetworkAvailable(mContext)) {
			if (wallPostModel != null) {
				Global.wallCommentModels = new ArrayList<WallCommentModel>();
				commentList(1);
			}
		} else {
			Utility.showAlertDialog(
					mContext,
					mContext.getResources().getString(
							R.string.PleaseCheckyourinternetconnection),
					"Error");
		}

		// Called when the list scrolls to its end. While more data is expected, count moves ahead
		// by 10 and that row number is requested; for example, the second call after loading row 1
		// asks for rowno 11. Otherwise count is set to 0.
		lst_comment.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				if (isMoreData) {
					count = count + 10;
					commentList(count);
				} else {
					count = 0;
				}
			}
		});

		// The emoji popup is anchored to the root view. setSizeForSoftKeyboard makes it take the
		// soft keyboard's height so it can cover the keyboard.
		final EmojiconsPopup popup = new EmojiconsPopup(rootView, this);
		popup.setSizeForSoftKeyboard();

		// Whenever the emoji panel closes, the toggle button goes back to the smiley icon.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				changeEmojiKeyboardIcon(emojiButton, R.drawable.smiley);
			}
		});

		popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {

			@Override
			public void onKeyboardOpen(int keyBoardHeight) {
			}

			@Override
			public void onKeyboardClose() {
				// The emoji panel sits in the keyboard's space, so it is dismissed when the
				// keyboard closes rather than being left floating.
				if (popup.isShowing())
					popup.dismiss();
			}
		});

		// On emoji clicked, add it to edittext
		popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {

			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
				// The emoji edit text is taken from the field, so both it and the clicked emoji
				// must be present before inserting.
				if (emojiconEditText == null || emojicon == null) {
					return;
				}

				// With no cursor (start below 0) the emoji is appended. Otherwise it replaces the
				// selected range, and min and max allow for a backwards selection: a selection
				// from 5 back to 2 replaces characters 2 to 5.
				int start = emojiconEditText.getSelectionStart();
				int end = emojiconEditText.getSelectionEnd();
				if (start < 0) {
					emojiconEditText.append(emojicon.getEmoji());
				} else {
					emojiconEditText.getText()
							.replace(
									Math.min(start, end),
									Math.max(start, end),
									emojicon.getEmoji(),
									0,
									emojicon.getEmoji().length());
				}
			}
		});

		// On backspace clicked, emulate the KEYCODE_DEL key event
		popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {

			@Override
			public void onEmojiconBackspaceClicked(View v) {
				// Builds a key-down event for KEYCODE_DEL (action 0 is ACTION_DOWN) and dispatches
				// it, so the edit text deletes exactly as the keyboard's own backspace would,
				// including whole emoji spans.
				KeyEvent event = new KeyEvent(0, 0, 0,
						KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
						KeyEvent.KEYCODE_ENDCALL);
				emojiconEditText.dispatchKeyEvent(event);
			}
		});

		// To toggle between text keyboard and emoji keyboard
		emojiButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// If popup is not showing => emoji keyboard is not visible,
				// we need to show it
				if (!popup.isShowing()) {

					// If keyboard is visible, simply show the emoji popup
					if (popup.isKeyBoardOpen()) {
						popup.showAtBottom();
						changeEmojiKeyboardIcon(emojiButton,
								R.drawable.ic_action_keyboard);
					}

					// else, open the text keyboard first
					else {
						emojiconEditText.setFocusableInTouchMode(true);
						emojiconEditText.requestFocus();
						InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.showSoftInput(emojiconEditText,
								InputMethodManager.SHOW_IMPLICIT);
						changeEmojiKeyboardIcon(emojiButton,
								R.drawable.ic_action_keyboard);
					}
				}

				// If popup is showing, simply dismiss it to show the
				// underlying text keyboard
				else {
					popup.dismiss();
				}
			}
		});

		view2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Only an exactly empty box is rejected. Text made only of spaces is still sent by
				// addComment.
				String emojitest = emojiconEditText.getText().toString();
				if (emojitest != null && !emojitest.equalsIgnoreCase("")) {
					addComment();
				}

			}
		});
	}

	/**
	 * Sends the user ID from the notification, this device's ANDROID_ID and the "android" type to
	 * the user selection method. The reply arrives in response() under "userselection", which
	 * reloads the login and starts the counts request.
	 */
	private void userSelection(String s) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("UserID", s));
		propertyVos.add(new PropertyVo("DeviceIdentity",
				Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID)));
		propertyVos.add(new PropertyVo("DeviceTypeTerm", "android"));
		Log.d("userselectionrequest", propertyVos.toString());
		new AsynsTaskClass(mContext, propertyVos, true, this, false).execute(
				"userselection", "https://portal.example/Services/apk_registration.asmx");
	}

	/**
	 * Needs wallPostModel to be loaded; WallListAsync.onPostExecute calls it after a successful
	 * parse. It picks the attachment preview by FileType, and a post without a photo keeps the
	 * layout's default. It then builds the share menu and its click listener.
	 */
	public void onCreateRefresh() {

		if (wallPostModel.getPhoto() != null
				&& !wallPostModel.getPhoto().equalsIgnoreCase("")) {

			// VIDEO is matched case-sensitively, unlike FILE and IMAGE. A video first gets the
			// generic video image, which audio then replaces.
			if (wallPostModel.getFileType().equals("VIDEO")) {

				iv_fb.setVisibility(View.VISIBLE);
				iv_fb.setImageResource(R.drawable.dummy_video);

				// Audio is recognised only by ".mp3" or ".MP3" in the photo URL. For example, a
				// URL ending "talk.mp3" gets the tinted audio icon at 200 by 200 pixels, while any
				// other video keeps the video image at its existing size.
				if (wallPostModel.getPhoto().contains(".mp3") || wallPostModel.getPhoto().contains(".MP3")) {
					iv_fb.setVisibility(View.VISIBLE);

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
					iv_fb.setLayoutParams(layoutParams);

					try {
						// SRC_IN paints every opaque pixel of the icon in the one colour, so icons
						// of any colour come out uniform. A parse failure is only logged, and the
						// icon is left untinted.
						iv_fb.setColorFilter(Color.parseColor("#27305B"),
								PorterDuff.Mode.SRC_IN);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					iv_fb.setImageResource(R.drawable.mpicon);
				} 
			}

			else if (wallPostModel.getFileType().equalsIgnoreCase("FILE")) {

				// File attachments show a small 200 by 200 pixel tinted icon in place of a full
				// preview. The icon is chosen below from the MIME value.
				iv_fb.setVisibility(View.VISIBLE);
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
				iv_fb.setLayoutParams(layoutParams);

				try {
					iv_fb.setColorFilter(Color.parseColor("#27305B"),
							PorterDuff.Mode.SRC_IN);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// Each type accepts either a short label or a MIME string, compared without case.
				// For example, "PDF" and "application/pdf" both get the PDF icon, "WORD" and
				// "application/msword" get the document icon, and anything else, such as
				// "image/png", gets the generic file icon.
				if (wallPostModel.getFileMimeType().equalsIgnoreCase("TEXT")
						|| wallPostModel.getFileMimeType().equalsIgnoreCase(
								"text/plain")) {
					iv_fb.setImageResource(R.drawable.txt);
				} else if (wallPostModel.getFileMimeType().equalsIgnoreCase(
						"PDF")
						|| wallPostModel.getFileMimeType().equalsIgnoreCase(
								"application/pdf")) {
					iv_fb.setVisibility(View.VISIBLE);
					iv_fb.setImageResource(R.drawable.pdf);
				} else if (wallPostModel.getFileMimeType().equalsIgnoreCase(
						"WORD")
						|| wallPostModel.getFileMimeType().equalsIgnoreCase(
								"application/msword")) {
					iv_fb.setImageResource(R.drawable.doc);
				} else {
					iv_fb.setImageResource(R.drawable.file);
				}
			}

			else if (wallPostModel.getFileType().equalsIgnoreCase("IMAGE")) {
				Log.d("getPhotoFile", wallPostModel.getPhoto());
				if (wallPostModel.getPhoto() != null) {
					if (wallPostModel.getPhoto() != null
							&& !wallPostModel.getPhoto().equalsIgnoreCase("")) {
						try {
							iv_fb.setVisibility(View.VISIBLE);
							RequestOptions options = new RequestOptions()
									.centerCrop()
									.placeholder(R.drawable.photo)
									.diskCacheStrategy(DiskCacheStrategy.ALL)
									.priority(Priority.HIGH).dontAnimate()
									.dontTransform();

							// The photo field already holds the full URL built in WallListAsync.
							// Glide fetches it off the main thread and sets it into iv_fb, and
							// load errors inside the try are only logged.
							Glide.with(mContext)
									.load(wallPostModel.getPhoto())
									.into(iv_fb);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					iv_fb.setVisibility(View.GONE);
				}
			}
		}

		// Builds the four possible share items with their labels and icons from resources.
		actionPublic = new ActionItem(ID_PUBLIC, mContext.getResources()
				.getString(R.string.public1), mContext.getResources()
				.getDrawable(R.drawable.fb_publics));
		actionFriend = new ActionItem(ID_FRIEND, mContext.getResources()
				.getString(R.string.friends), mContext.getResources()
				.getDrawable(R.drawable.fb_group));
		actionSpFriend = new ActionItem(ID_SP_FRIEND, mContext.getResources()
				.getString(R.string.specialfriend), mContext.getResources()
				.getDrawable(R.drawable.fb_sp_frnd));
		actionOnlyMe = new ActionItem(ID_ONLY_ME, mContext.getResources()
				.getString(R.string.onlyme), mContext.getResources()
				.getDrawable(R.drawable.fb_only_me));

		// Only the Public and Only Me items are added, so the menu shows just those two choices.
		quickActionForShare = new QuickAction(mContext, QuickAction.VERTICAL);
		quickActionForShare.addActionItem(actionPublic);
		quickActionForShare.addActionItem(actionOnlyMe);

		// setup the action item click listener
		quickActionForShare
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					// Public sets ShareType to 1 and Only Me sets it to 2, which SharePost sends
					// as "Only Me". Each choice then starts a SharePost for the current post, and
					// any other ID does nothing.
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						quickActionForShare.getActionItem(pos);

						if (actionId == ID_PUBLIC) {
							ShareType = ID_PUBLIC;
							new SharePost().execute(wallPostModel);
						} else if (actionId == ID_ONLY_ME) {
							ShareType = 2;
							new SharePost().execute(wallPostModel);
						}

					}
				});

		// setup on dismiss listener
		quickActionForShare
				.setOnDismissListener(new QuickAction.OnDismissListener() {
					@Override
					public void onDismiss() {

					}
				});
	}

	/**
	 * Each action row is shown only when the stored login flag equals "true" and all three
	 * post-level flags are true. For example, a login that allows likes on a post whose
	 * IsAllowLikeDislike is false hides both the like and the dislike rows. Any exception, such as
	 * a missing login model, is logged and skips every later step of the method.
	 */
	private void refreshdata() {
		try {
			LoginModel loginModel;
			loginModel = new UserSharedPrefrence(mContext).getLoginModel();
			if (loginModel.isIsAllowUserToLikeDislikes().equalsIgnoreCase(
					"true")
					&& wallPostModel.getIsAllowPeopleToLikeAndDislikeCommentWall()
							&& wallPostModel
							.getIsAllowPeopleToLikeOrDislikeOnYourPost()
							&& wallPostModel.getIsAllowLikeDislike()) {
				ll_like.setVisibility(View.VISIBLE);
				ll_Unlike.setVisibility(View.VISIBLE);
			} else {
				ll_like.setVisibility(View.GONE);
				ll_Unlike.setVisibility(View.GONE);
			}
			if (loginModel.isIsAllowUserToPostComment()
					.equalsIgnoreCase("true")
					&& wallPostModel.getIsAllowPeopleToPostCommentOnPostWall()
					&& wallPostModel
							.getIsAllowPeopleToPostMessageOnYourWall()
					&& wallPostModel.getIsAllowPostComment()) {
				ll_comment.setVisibility(View.VISIBLE);
			} else {
				ll_comment.setVisibility(View.GONE);
			}

			if (loginModel.isIsAllowUserToSharePost().equalsIgnoreCase("true")
					&& wallPostModel.getIsAllowPeopleToShareCommentWall()
					&& wallPostModel.getIsAllowPeopleToShareYourPost()
					&& wallPostModel.getIsAllowSharePost()) {
				ll_share.setVisibility(View.VISIBLE);
			} else {
				ll_share.setVisibility(View.GONE);
			}

			// The server marks the user's own vote with "1". That paints the icon and label blue;
			// any other value paints them grey.
			if (wallPostModel.getIsLike().equalsIgnoreCase("1")) {
				iv_like.setColorFilter(getResources().getColor(R.color.blue));
				tv_like.setTextColor(getResources().getColor(R.color.blue));
			} else {
				iv_like.setColorFilter(mContext.getResources().getColor(
						R.color.grey_fb_color));
				tv_like.setTextColor(mContext.getResources().getColor(
						R.color.grp_txt_grey));
			}

			if (wallPostModel.getIsDisLike().equalsIgnoreCase("1")) {
				iv_Unlike
						.setColorFilter(getResources().getColor(R.color.blue));
				tv_Unlike.setTextColor(getResources().getColor(R.color.blue));
			} else {
				iv_Unlike.setColorFilter(mContext.getResources().getColor(
						R.color.grey_fb_color));
				tv_Unlike.setTextColor(mContext.getResources().getColor(
						R.color.grp_txt_grey));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback from FetchfriendAdapter through SelectAllFromAdapterInterface. When posc equals the
	 * friend list size, the select-all icon turns blue and its tag becomes "1"; otherwise it turns
	 * grey with tag "0". The select-all click handler reads that tag to decide whether to select
	 * or clear everyone.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void selectedFriends(int posc) {
		if (Global.FriendsList.size() == posc) {
			iv_select_all.setColorFilter(mContext.getResources().getColor(
					R.color.blue));

			iv_select_all.setTag("1");
		} else {
			iv_select_all.setColorFilter(mContext.getResources().getColor(
					R.color.grey_fb_color));
			iv_select_all.setTag("0");
		}
	}

	private void changeEmojiKeyboardIcon(ImageView iconToBeChanged,
			int drawableResourceId) {
		iconToBeChanged.setImageResource(drawableResourceId);
	}

	/**
	 * The empty-string concatenation makes a null argument show as the text "null" instead of
	 * passing null on.
	 */
	public void toast(String string) {
		Utility.toast(this, "" + string);
	}

	/**
	 * The single post on screen. It is null until WallListAsync parses its reply, is changed by
	 * the vote clicks and tasks, and is read by every request builder, so most methods assume the
	 * load has finished.
	 */
	WallPostModel wallPostModel;

	/**
	 * Posts the typed text as a new comment on the loaded post. The IDs come from the post and
	 * from the stored login model, which is read again for each field. The reply goes to
	 * response() under "AddComments", which clears the box and reloads the first page.
	 */
	public void addComment() {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("AssociationID", wallPostModel
				.getAssociationID()));
		propertyVos.add(new PropertyVo("RefCommentID", null));
		propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(
				mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(
				mContext).getLoginModel().getUserID()));
		propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(
				mContext).getLoginModel().getMemberID()));
		propertyVos.add(new PropertyVo("AssociationTypeTerm", wallPostModel
				.getAssociationType()));
		propertyVos.add(new PropertyVo("SendToMemberID", wallPostModel
				.getSendToMemberID()));
		propertyVos.add(new PropertyVo("Comment", emojiconEditText.getText().toString()));
		propertyVos.add(new PropertyVo("PostByType", new UserSharedPrefrence(
				mContext).getLoginModel().getPostByType()));

		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"AddComments", "https://portal.example/Services/apk_Post.asmx");

	}

	/**
	 * Requests one page of comments starting at row i; the page size is set by the service. The
	 * post is identified by its PostCommentID and WallID, and the replies are appended to
	 * Global.wallCommentModels in response().
	 */
	public void commentList(int i) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("PostID", wallPostModel
				.getPostCommentID()));
		propertyVos.add(new PropertyVo("WallID", wallPostModel.getWallID()));
		propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(
				mContext).getLoginModel().getMemberID()));
		propertyVos.add(new PropertyVo("rowno", String.valueOf(i)));
		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"GetWallPostComments",
				"https://portal.example/Services/apk_getwallpostcomment.asmx");
	}

	/**
	 * Asks for the photos posted under the post's association. response() collects the Photo
	 * values under "GetPostedPics".
	 */
	public void morePicList() {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(
				mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("AssoType", wallPostModel
				.getAssociationType()));
		propertyVos.add(new PropertyVo("AssoID", wallPostModel
				.getAssociationID()));
		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"GetPostedPics", "https://portal.example/Services/apk_Post.asmx");
	}

	@Override
	public void response(String result, String methodName) {
		// After a successful add, a push notification is sent and the post's comment total goes up
		// by one (for example "4" becomes "5"). The rows returned are parsed into a fresh list.
		if ("AddComments".equalsIgnoreCase(methodName)) {
			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {
				try {
					Utility.sendPushNotification(mContext);
					WallCommentModel wallCommentModel;
					JSONArray jobListJsonArray = new JSONArray(result);
					wallPostModel
							.setTotalComments(String.valueOf(Integer
									.valueOf(wallPostModel.getTotalComments())
									.intValue() + 1));
					Global.wallCommentModels = new ArrayList<WallCommentModel>();
					for (int i = 0; i < jobListJsonArray.length(); i++) {
						JSONObject mJsonObject = jobListJsonArray
								.getJSONObject(i);
						wallCommentModel = new WallCommentModel();
						wallCommentModel.setPostCommentID(mJsonObject
								.getString("PostCommentID"));
						wallCommentModel.setAssociationType(mJsonObject
								.getString("AssociationType"));
						wallCommentModel.setCommentID(mJsonObject
								.getString("CommentID"));
						wallCommentModel.setComment(mJsonObject
								.getString("Comment"));
						wallCommentModel.setCommentOn(mJsonObject
								.getString("CommentOn"));
						wallCommentModel.setIsDisLike(mJsonObject
								.getString("IsDislike"));
						wallCommentModel.setIsLike(mJsonObject
								.getString("IsLike"));
						wallCommentModel.setFullName(mJsonObject
								.getString("FullName"));
						wallCommentModel.setProfilePicture(mJsonObject
								.getString("ProfilePicture"));
						wallCommentModel.setTotalLikes(mJsonObject
								.getString("TotalLikes"));
						wallCommentModel.setTotalReplies(mJsonObject
								.getString("TotalReplies"));
						wallCommentModel.setTotalDislike(mJsonObject
								.getString("TotalDislike"));
						wallCommentModel.setPostDate(mJsonObject
								.getString("PostDate"));
						wallCommentModel.setRow_ID(mJsonObject
								.getString("RowNo"));

						Global.wallCommentModels.add(wallCommentModel);
					}
				} catch (JSONException e) {
					isMoreData = false;
					e.printStackTrace();
				}
				isMoreData = true;

			} else {
				isMoreData = false;
			}
			// The box is cleared whatever the reply. The shared list is then emptied and count is
			// reset to 1 before the first page is requested again, so the reloaded page, not the
			// rows parsed above, ends up on screen.
			emojiconEditText.setText("");
			isMoreData = true;

			Global.wallCommentModels = new ArrayList<WallCommentModel>();
			commentList(count = 1);

			lst_comment.onLoadMoreComplete();
		}
		// Appends each row of the page to Global.wallCommentModels. The list is not reset here:
		// callers empty it before asking for the first page, and later pages add to it.
		if ("GetWallPostComments".equalsIgnoreCase(methodName)) {

			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {

				try {
					WallCommentModel wallCommentModel;
					JSONArray jobListJsonArray = new JSONArray(result);
					for (int i = 0; i < jobListJsonArray.length(); i++) {
						JSONObject mJsonObject = jobListJsonArray
								.getJSONObject(i);
						wallCommentModel = new WallCommentModel();
						wallCommentModel.setPostCommentID(mJsonObject
								.getString("PostCommentID"));
						wallCommentModel.setAssociationType(mJsonObject
								.getString("AssociationType"));
						wallCommentModel.setCommentID(mJsonObject
								.getString("CommentID"));
						wallCommentModel.setComment(mJsonObject
								.getString("Comment"));
						wallCommentModel.setCommentOn(mJsonObject
								.getString("CommentOn"));
						wallCommentModel.setIsDisLike(mJsonObject
								.getString("IsDisLike"));
						wallCommentModel.setIsLike(mJsonObject
								.getString("IsLike"));
						wallCommentModel.setFullName(mJsonObject
								.getString("FullName"));
						wallCommentModel.setProfilePicture(mJsonObject
								.getString("ProfilePicture"));

						// Relative picture paths are made absolute with the media base address.
						// Both branches add the same prefix, so "/img/" paths and others end up
						// alike.
						if (wallCommentModel.getProfilePicture() != null
								&& !wallCommentModel.getProfilePicture()
										.equals("")) {
							if (wallCommentModel.getProfilePicture().contains(
									"/img/")) {
								wallCommentModel
										.setProfilePicture("http://media.portal.example/Files/"
												+ wallCommentModel
														.getProfilePicture());
							} else {
								wallCommentModel
										.setProfilePicture("http://media.portal.example/Files/"
												+ wallCommentModel
														.getProfilePicture());
							}
						}

						wallCommentModel.setTotalLikes(mJsonObject
								.getString("TotalLikes"));
						wallCommentModel.setTotalReplies(mJsonObject
								.getString("TotalReplies"));
						wallCommentModel.setTotalDislike(mJsonObject
								.getString("TotalDislike"));
						wallCommentModel.setRow_ID(mJsonObject
								.getString("RowNo"));

						Global.wallCommentModels.add(wallCommentModel);
					}
				} catch (JSONException e) {
					isMoreData = false;
					e.printStackTrace();
				}
				isMoreData = true;

			} else {
				isMoreData = false;
			}
			// The list view is shown whenever the shared list exists, even when it is empty; the
			// no-comment text appears only if the list is null. The adapter is rebuilt with the
			// whole list each time a page arrives.
			if (Global.wallCommentModels != null
					&& Global.wallCommentModels.size() >= 0) {
				tv_no_comment.setVisibility(View.GONE);
				lst_comment.setVisibility(View.VISIBLE);
				wallCommentAdapter = new WallCommentAdapter(mContext,
						Global.wallCommentModels, true, wallPostModel, pos);
				lst_comment.setAdapter(wallCommentAdapter);
				if (Global.wallCommentModels.size() > 0) {
				}
			} else {
				tv_no_comment.setVisibility(View.VISIBLE);
				lst_comment.setVisibility(View.GONE);
			}

			// Tells the list that loading has ended so it can fire load-more again when the user
			// reaches the bottom.
			lst_comment.onLoadMoreComplete();
		}
		
		else if ("userselection".equalsIgnoreCase(methodName)) {
			// This check passes for any display name except exactly "NAN". For example, "" or
			// "Asha" goes on to the parse, while "NAN" skips it.
			if (!UserSharedPrefrence.loadLoginData(mContext).getDisplayName()
					.equals("NAN")
					|| UserSharedPrefrence.loadLoginData(mContext)
							.getDisplayName().equals("")
					|| UserSharedPrefrence.loadLoginData(mContext)
							.getDisplayName().equals("null")
					|| UserSharedPrefrence.loadLoginData(mContext)
							.getDisplayName().equals(null)) {
				Global.userdataModel = new LoginModel();
				// Each row is parsed into Global.userdataModel and saved to preferences, so the
				// last row wins. notificationCount then starts the next step of the chain.
				if (!result.contains("[{\"message\":\"No Data Found\",\"success\":0}]")) {
					try {
						JSONArray jobListJsonArray = new JSONArray(result);
						for (int i = 0; i < jobListJsonArray.length(); i++) {
							JSONObject m_mJsonObject = jobListJsonArray
									.getJSONObject(i);
							try {
								Global.userdataModel = LoginParse
										.PaserLoginModelFromJSONObject(
												m_mJsonObject, result);
								Log.d("getResult",
										Global.userdataModel.toString());
								new UserSharedPrefrence(mContext)
										.setLoginModel(Global.userdataModel);
								try {
									notificationCount();
								} catch (Exception e) {
									e.printStackTrace();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		else if ("MemberAllTypeOfCounts".equalsIgnoreCase(methodName)) {
			// The reply is an object with three tables: notification count, friend count and leave
			// applications. Each loop stores its value in preferences, and the last row wins. Role
			// rights are requested next even when parsing fails.
			JSONArray getArray = null;
			JSONArray feedArray = null;
			JSONArray leaveArray = null;
			JSONObject getObject;
			try {
				Global.homeworkModels = new ArrayList<>();
				JSONObject object = new JSONObject(result);
				getArray = object.getJSONArray("Table");
				feedArray = object.getJSONArray("Table1");
				leaveArray = object.getJSONArray("Table2");

				for (int j = 0; j < getArray.length(); j++) {
					getObject = getArray.getJSONObject(j);
					new UserSharedPrefrence(mContext)
							.setLOGIN_NOTIFICATIONCOUNT(getObject
									.getString("NotificationCount"));
				}
				for (int j = 0; j < feedArray.length(); j++) {
					getObject = feedArray.getJSONObject(j);
					new UserSharedPrefrence(mContext)
							.setLOGIN_FRIENDCOUNT(getObject
									.getString("FriendCount"));
				}
				for (int j = 0; j < leaveArray.length(); j++) {
					getObject = leaveArray.getJSONObject(j);
					new UserSharedPrefrence(mContext)
							.setLEAVECOUNT(getObject
									.getString("LeaveApplication"));
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			GetUserRoleRightList();
		} else if ("GetUserRoleRightList".equalsIgnoreCase(methodName)) {
			try {
				Log.d("getRoleRightsResult", result);
				JSONArray getArray = new JSONArray(result);
				JSONObject getObject;
				ReadWriteSettingModel readWriteSettingModel;

				// The raw rights reply is stored in preferences before the in-memory list is
				// rebuilt from it.
				new UserSharedPrefrence(mContext).setREADWRITESETTING(result);

				Global.readWriteSettingList = new ArrayList<ReadWriteSettingModel>();
				for (int j = 0; j < getArray.length(); j++) {
					getObject = getArray.getJSONObject(j);
					readWriteSettingModel = new ReadWriteSettingModel();
					readWriteSettingModel.setRightID(getObject
							.getString("RightID"));
					readWriteSettingModel.setRightName(getObject
							.getString("RightName"));
					// A stored role name of "teacher", compared without case, gets all four rights
					// set to "true" whatever the server sent. Other roles take IsView, IsEdit,
					// IsCreate and IsDelete from the reply.
					if (new UserSharedPrefrence(mContext).getLoginModel()
							.getRoleName().equalsIgnoreCase("teacher")) {
						readWriteSettingModel.setIsView("true");
						readWriteSettingModel.setIsEdit("true");
						readWriteSettingModel.setIsCreate("true");
						readWriteSettingModel.setIsDelete("true");
					} else {
						readWriteSettingModel.setIsView(getObject
								.getString("IsView"));
						readWriteSettingModel.setIsEdit(getObject
								.getString("IsEdit"));
						readWriteSettingModel.setIsCreate(getObject
								.getString("IsCreate"));
						readWriteSettingModel.setIsDelete(getObject
								.getString("IsDelete"));
					}
					Global.readWriteSettingList.add(readWriteSettingModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Continues the chain; the login log reply in turn triggers the token change.
			saveLoginLog();
		} else if ("SaveLoginLog".equalsIgnoreCase(methodName)) {
			// Uses the stored mobile number as the user name for the token update.
			changeGCMID(new UserSharedPrefrence(mContext).getLoginModel()
					.getMobileNumber());
		} else if ("ChangeGCMID_In_All_DB".equalsIgnoreCase(methodName)) {
			// The last step of the chain. It deletes the rows of every table in the local
			// database, clears the switched flag and redraws the header with the newly loaded
			// first name.
			ERPOrataroDatabase.getERPOrataroDatabase(mContext)
					.clearAllTables();
			PreferenceData.setIsSwitched(false);
			try {
				txtHeader.setText(getResources().getString(R.string.Post) + " ("
						+ Utility.GetFirstName(mContext) + ")");
			} catch (Exception e) {
			}
		} else if ("GetPostedPics".equalsIgnoreCase(methodName)) {

			// Builds a list of the Photo value of each row, logging each one. A parse error stops
			// the loop and keeps the rows read so far.
			ArrayList<String> list = new ArrayList<String>();
			JSONArray jobListJsonArray;
			try {
				jobListJsonArray = new JSONArray(result);
				for (int i = 0; i < jobListJsonArray.length(); i++) {
					JSONObject mJsonObject = jobListJsonArray.getJSONObject(i);
					String string = mJsonObject.getString("Photo");
					Log.v("Photofromapi", string);
					list.add(string);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Reads Global.userdataModel, which the userselection branch has just replaced, instead of the
	 * preferences. The reply comes back under "MemberAllTypeOfCounts".
	 */
	public void notificationCount() {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("MemberID", Global.userdataModel
				.getMemberID()));
		propertyVos.add(new PropertyVo("ClientID", Global.userdataModel
				.getClientID()));
		propertyVos.add(new PropertyVo("InstituteID",
				Global.userdataModel.getInstituteID()));
		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"MemberAllTypeOfCounts",
				"https://portal.example/Services/apk_Notification.asmx");
	}

	/**
	 * Sends the user, client, institute and role IDs from the stored login. The reply fills
	 * Global.readWriteSettingList in response().
	 */
	public void GetUserRoleRightList() {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(
				mContext).getLoginModel().getUserID()));
		propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(
				mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("RoleID", new UserSharedPrefrence(
				mContext).getLoginModel().getRoleID()));
		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"GetUserRoleRightList",
				"https://portal.example/Services/apk_login.asmx");
	}

	/**
	 * Logs this login for the stored user. Its reply triggers changeGCMID.
	 */
	public void saveLoginLog() {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(
				mContext).getLoginModel().getUserID()));
		propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(
				mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(
				mContext).getLoginModel().getMemberID()));
		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"SaveLoginLog", "https://portal.example/Services/apk_login.asmx");
	}

	/**
	 * Registers the current push token from PreferenceData for the given user name. The reply
	 * clears the local database in response().
	 */
	public void changeGCMID(String mobNo) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("UserName", mobNo));
		propertyVos.add(new PropertyVo("GCMID", PreferenceData.getToken()));
		new AsynsTaskClass(mContext, propertyVos, true, this).execute(
				"ChangeGCMID_In_All_DB",
				"https://portal.example/Services/apk_login.asmx");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Opened from a notification, back just closes this screen. Otherwise it opens
		// HomeWorkFragmentActivity on the Wall tab with reload set, so the wall shows the updated
		// counts, and then closes.
		case R.id.img_home:
			if (this.isFromNotification) {
				finish();
			} else {
				Intent mIntent = new Intent(this,
						HomeWorkFragmentActivity.class);
				mIntent.putExtra("position", getResources().getString(R.string.Wall));
				mIntent.putExtra("reload", true);
				startActivity(mIntent);
				finish();
			}
			break;
		// Updates the screen before the server answers, and isCall blocks further taps until
		// Likeasyns finishes. Removing a like greys the button, sends like=false and lowers the
		// total, stopping at zero: "3" becomes "2" and "1" becomes "0".
		case R.id.ll_like:
			if (isCall) {
				try {
					isCall = false;
					if (wallPostModel.getIsLike().equalsIgnoreCase("1")) {

						iv_like.setColorFilter(mContext.getResources()
								.getColor(R.color.grey_fb_color));
						tv_like.setTextColor(mContext.getResources().getColor(
								R.color.grp_txt_grey));
						wallPostModel.setIsLike("0");
						if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
							new Likeasyns().execute(0, 0);
						}
						if (wallPostModel.getTotalLikes() != null
								&& Integer.parseInt(wallPostModel
										.getTotalLikes()) > 0
								&& !wallPostModel.getTotalLikes().equals("")) {
							if (Integer
									.parseInt(wallPostModel.getTotalLikes()) > 1) {
								wallPostModel
										.setTotalLikes(String.valueOf(
												Integer.valueOf(wallPostModel.getTotalLikes())
														.intValue() - 1));
							} else {
								wallPostModel.setTotalLikes(String
										.valueOf(Integer.valueOf("0")));
							}
						}
					} else {
						// Adding a like clears an existing dislike and lowers the dislike total,
						// then sends like=true. For example, with likes "2" and dislikes "1", the
						// screen shows 3 and 0 until the server's counts arrive.
						iv_like.setColorFilter(mContext.getResources()
								.getColor(R.color.blue));
						tv_like.setTextColor(mContext.getResources().getColor(
								R.color.blue));
						wallPostModel.setIsLike("1");
						if (wallPostModel.getIsDisLike().equalsIgnoreCase("1")) {
							wallPostModel.setIsDisLike("0");
							iv_Unlike
									.setColorFilter(mContext.getResources()
											.getColor(R.color.grey_fb_color));
							tv_Unlike.setTextColor(mContext.getResources()
									.getColor(R.color.grp_txt_grey));
							wallPostModel
									.setTotalDislike(String.valueOf(Integer
											.valueOf(
													wallPostModel.getTotalDislike())
											.intValue() - 1));
						}
						if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
							new Likeasyns().execute(0, 1);
						}
						// A positive total goes up by one. A zero total goes through the else
						// branch and also gains one, so "0" becomes "1".
						if (wallPostModel.getTotalLikes() != null
								&& Integer.parseInt(wallPostModel
										.getTotalLikes()) > 0
								&& !wallPostModel.getTotalLikes().equals("")) {
							if (Integer
									.parseInt(wallPostModel.getTotalLikes()) > 0) {
								wallPostModel
										.setTotalLikes(String.valueOf(
												Integer.valueOf(wallPostModel.getTotalLikes())
														.intValue() + 1));
							}
						} else {
							wallPostModel.setTotalLikes(String.valueOf(Integer
									.valueOf(wallPostModel.getTotalLikes())
									.intValue() + 1));
						}

						if (wallPostModel.getIsDisLike().equalsIgnoreCase("1")) {
							wallPostModel.setIsDisLike("0");
							iv_Unlike
									.setColorFilter(mContext.getResources()
											.getColor(R.color.grey_fb_color));
							tv_Unlike.setTextColor(mContext.getResources()
									.getColor(R.color.grp_txt_grey));
						}

					}
					wallCommentAdapter.notifyDataSetChanged();
					refreshdata();
					// Copies the changed post into the shared wall list at pos so the wall shows
					// the new state. This happens only when that list has entries.
					if (Global.wallPostModels != null && Global.wallPostModels.size() > 0) {
						Global.wallPostModels.set(pos, wallPostModel);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Mirrors the like handling, using DisLikeasyns. Removing a dislike lowers the total,
		// stopping at zero. Adding one first clears an existing like and lowers the likes, then
		// sends dislike=true.
		case R.id.ll_Unlike:
			if (isCall) {
				isCall = false;
				if (wallPostModel.getIsDisLike().equalsIgnoreCase("1")) {
					iv_Unlike.setColorFilter(mContext.getResources().getColor(
							R.color.grey_fb_color));
					tv_Unlike.setTextColor(mContext.getResources().getColor(
							R.color.grp_txt_grey));
					wallPostModel.setIsDisLike("0");
					if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
						new DisLikeasyns().execute(0, 0);
					}
					if (wallPostModel.getTotalDislike() != null
							&& Integer.parseInt(wallPostModel.getTotalDislike()) > 0
							&& !wallPostModel.getTotalDislike().equals("")) {
						if (Integer.parseInt(wallPostModel.getTotalDislike()) > 1) {
							wallPostModel
									.setTotalDislike(String.valueOf(Integer
											.valueOf(
													wallPostModel.getTotalDislike())
											.intValue() - 1));
						} else {
							wallPostModel.setTotalDislike(String
									.valueOf(Integer.valueOf("0")));
						}
					}
				} else {
					iv_Unlike.setColorFilter(mContext.getResources().getColor(
							R.color.blue));
					tv_Unlike.setTextColor(mContext.getResources().getColor(
							R.color.blue));
					wallPostModel.setIsDisLike("1");
					if (wallPostModel.getIsLike().equalsIgnoreCase("1")) {
						wallPostModel
								.setTotalLikes(String.valueOf(Integer
										.valueOf(wallPostModel.getTotalLikes())
										.intValue() - 1));
						wallPostModel.setIsLike("0");
						iv_like.setColorFilter(mContext.getResources()
								.getColor(R.color.grey_fb_color));
						tv_like.setTextColor(mContext.getResources().getColor(
								R.color.grp_txt_grey));
					}
					if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
						new DisLikeasyns().execute(0, 1);
					}
					// Adding a dislike always raises the total by one: "5" becomes "6", "1"
					// becomes "2", and "0" goes through the else branch to become "1".
					if (wallPostModel.getTotalDislike() != null
							&& Integer.parseInt(wallPostModel.getTotalDislike()) > 0
							&& !wallPostModel.getTotalDislike().equals("")) {
						if (Integer.parseInt(wallPostModel.getTotalDislike()) > 1) {
							wallPostModel
									.setTotalDislike(
											String.valueOf(
											Integer.valueOf(
											wallPostModel.getTotalDislike())
											.intValue() + 1));
						} else {
							wallPostModel
									.setTotalDislike(String.valueOf(Integer
											.valueOf(
													wallPostModel.getTotalDislike())
											.intValue() + 1));
						}
					} else {
						wallPostModel.setTotalDislike(String.valueOf(Integer
								.valueOf(wallPostModel.getTotalDislike())
								.intValue() + 1));
					}
				}
				refreshdata();
				if (wallCommentAdapter != null) {
					wallCommentAdapter.notifyDataSetChanged();
				}
				if (Global.wallPostModels != null && Global.wallPostModels.size() > 0) {
					Global.wallPostModels.set(pos, wallPostModel);
				}
			}
			break;
		case R.id.ll_comment:
			// Opens the full comment screen with the post passed under "WallComment" and an empty
			// "from" value.
			Intent intent = new Intent(mContext, CommentActivity.class);
			intent.putExtra("WallComment", wallPostModel);
			intent.putExtra("from", "");
			mContext.startActivity(intent);
			break;
		case R.id.ll_share:
			// Shows the share menu next to the tapped row. The menu exists only once
			// onCreateRefresh has run.
			quickActionForShare.show(view);

			break;
		}
	}

	/**
	 * Sends a dislike or undislike for the loaded post. The second parameter picks the direction
	 * (1 means dislike). On success, the server's totals and note replace the values in
	 * wallPostModel, and onPostExecute redraws the screen and re-enables voting.
	 */
	public class DisLikeasyns extends AsyncTask<Integer, Void, Void> {
		JSONObject mJsonObject;
		JSONArray jobListJsonArray;
		int positionwall;
		String result;
		boolean isDislike;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			positionwall = params[0];

			WebserviceCall webserviceCall = new WebserviceCall();
			HashMap<Integer, HashMap<String, String>> hashPropertyNameValue = new HashMap<Integer, HashMap<String, String>>();
			HashMap<String, String> nameValue = new HashMap<String, String>();
			nameValue.put("pdataID", wallPostModel.getPostCommentID());
			nameValue.put("ptype", wallPostModel.getAssociationType());
			nameValue.put("SharePostID", wallPostModel.getSendToMemberID());
			nameValue.put("WallID", wallPostModel.getWallID());
			nameValue.put("MemberID", new UserSharedPrefrence(mContext)
					.getLoginModel().getMemberID());
			nameValue.put(
					"UserID",
					new UserSharedPrefrence(mContext).getLoginModel()
							.getUserID());
			nameValue.put(
					"ClientID",
					new UserSharedPrefrence(mContext).getLoginModel()
							.getClientID());
			nameValue.put("InstituteID", new UserSharedPrefrence(mContext)
					.getLoginModel().getInstituteID());
			hashPropertyNameValue.put(2, nameValue);
			if (params[1] == 1) {
				isDislike = true;
			} else {
				isDislike = false;
			}

			// The direction is passed as a separate boolean parameter named IsDislike, not in the
			// name/value map.
			result = webserviceCall.getJSONFromSOAPWSWithBoolean(
					"DisLikePost", hashPropertyNameValue,
					"https://portal.example/Services/apk_Post.asmx", "IsDislike", isDislike);
			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {
				try {
					jobListJsonArray = new JSONArray(result);
					for (int i = 0; i < jobListJsonArray.length(); i++) {

						mJsonObject = jobListJsonArray.getJSONObject(i);
						wallPostModel.setTotalLikes(mJsonObject
								.getString("TotalLikes"));
						wallPostModel.setTotalDislike(mJsonObject
								.getString("TotalDislike"));
						wallPostModel.setPostCommentID(mJsonObject
								.getString("PostCommentID"));
						wallPostModel.setPostCommentNote(mJsonObject
								.getString("PostCommentNote"));

						wallPostModel.setTotalLikes(mJsonObject
								.getString("TotalLikes"));
						wallPostModel.setTotalComments(mJsonObject
								.getString("TotalComments"));
						wallPostModel.setTotalDislike(mJsonObject
								.getString("TotalDislike"));
						isLikeSucess = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					isLikeSucess = false;
				}
			}
			return null;
		}

		/**
		 * Runs on the UI thread after the request. It always sends a push notification and
		 * re-enables the vote buttons; it redraws and updates the shared wall list only when a
		 * reply row was parsed.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Utility.sendPushNotification(mContext);
			isCall = true;
			if (isLikeSucess) {
				refreshdata();
				if (Global.wallPostModels != null && Global.wallPostModels.size() > 0) {
					Global.wallPostModels.set(pos, wallPostModel);
				}
			}
		}

	}

	/**
	 * Sends a like or unlike for the loaded post. A second parameter of 0 means unlike, and
	 * anything else means like. Parsed reply rows overwrite the post's ID, type, totals and note.
	 */
	public class Likeasyns extends AsyncTask<Integer, Void, Void> {
		JSONObject mJsonObject;
		JSONArray jobListJsonArray;
		int positionwall;
		String result;
		boolean islike;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			positionwall = params[0];

			WebserviceCall webserviceCall = new WebserviceCall();
			HashMap<Integer, HashMap<String, String>> hashPropertyNameValue = new HashMap<Integer, HashMap<String, String>>();
			HashMap<String, String> nameValue = new HashMap<String, String>();
			nameValue.put("pdataID", wallPostModel.getPostCommentID());
			nameValue.put("ptype", wallPostModel.getAssociationType());
			nameValue.put("WallID", wallPostModel.getWallID());
			nameValue.put("MemberID", new UserSharedPrefrence(mContext)
					.getLoginModel().getMemberID());
			nameValue.put("ClientID",
					new UserSharedPrefrence(mContext).getLoginModel()
							.getClientID());
			nameValue.put("UserID", new UserSharedPrefrence(mContext)
					.getLoginModel().getUserID());
			nameValue.put("InstituteID", new UserSharedPrefrence(mContext)
					.getLoginModel().getInstituteID());
			nameValue.put("SendToMemberID", wallPostModel.getSendToMemberID());
			hashPropertyNameValue.put(2, nameValue);
			if (params[1] == 0) {
				islike = false;
			} else {
				islike = true;
			}

			result = webserviceCall.getJSONFromSOAPWSWithBoolean(
					"LikePost", hashPropertyNameValue,
					"https://portal.example/Services/apk_Post.asmx", "IsLike", islike);
			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {
				try {
					jobListJsonArray = new JSONArray(result);
					for (int i = 0; i < jobListJsonArray.length(); i++) {

						mJsonObject = jobListJsonArray.getJSONObject(i);
						wallPostModel.setPostCommentID(mJsonObject
								.getString("PostCommentID"));
						wallPostModel.setAssociationType(mJsonObject
								.getString("AssociationType"));
						wallPostModel.setTotalLikes(mJsonObject
								.getString("TotalLikes"));
						wallPostModel.setTotalDislike(mJsonObject
								.getString("TotalDislike"));

						wallPostModel.setPostCommentNote(mJsonObject
								.getString("PostCommentNote"));

						wallPostModel.setTotalLikes(mJsonObject
								.getString("TotalLikes"));
						wallPostModel.setTotalComments(mJsonObject
								.getString("TotalComments"));
						wallPostModel.setTotalDislike(mJsonObject
								.getString("TotalDislike"));
						// IsLike is set from the request's direction, not from the reply, so the
						// flag matches the totals just copied from the server.
						if (params[1] == 0) {
							wallPostModel.setIsLike("0");
						} else {
							wallPostModel.setIsLike("1");
						}
						isLikeSucess = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					isLikeSucess = false;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Utility.sendPushNotification(mContext);
			isCall = true;
			if (isLikeSucess) {
				refreshdata();
				if (Global.wallPostModels != null && Global.wallPostModels.size() > 0) {
					Global.wallPostModels.set(pos, wallPostModel);
				}
			}
		}

	}

	/**
	 * Shares the given post with the audience in ShareType, showing a loader the user can cancel.
	 * Cancelling calls cancel(true) through ICancleAsynkTask.
	 */
	public class SharePost extends AsyncTask<WallPostModel, Void, Void>
			implements ICancleAsynkTask {

		private String result;
		private boolean success;
		private LoaderProgress LoaderProgress;

		@Override
		protected void onPreExecute() {
			LoaderProgress = new LoaderProgress(mContext, this);
			LoaderProgress.setMessage("Sharing Post...");
			LoaderProgress.setCancelable(true);
			LoaderProgress.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(WallPostModel... params) {
			try {
				WebserviceCall webserviceCall = new WebserviceCall();
				HashMap<Integer, HashMap<String, String>> hashPropertyNameValue = new HashMap<Integer, HashMap<String, String>>();
				HashMap<String, String> nameValue = new HashMap<String, String>();
				nameValue.put("WallID", wallPostModel.getWallID());
				nameValue.put("MemberID", new UserSharedPrefrence(mContext)
						.getLoginModel().getMemberID());
				nameValue.put("ClientID", new UserSharedPrefrence(mContext)
						.getLoginModel().getClientID());
				nameValue.put("InstituteID", new UserSharedPrefrence(mContext)
						.getLoginModel().getInstituteID());
				nameValue.put("UserID", new UserSharedPrefrence(mContext)
						.getLoginModel().getUserID());
				// Both puts use the key SharePostID, so the map ends up holding the post's
				// PostCommentID.
				nameValue.put("SharePostID", params[0].getSendToMemberID());
				nameValue.put("SharePostID", params[0].getPostCommentID());
				if (ShareType == 1) {
					nameValue.put("ShareType", "Public");
					nameValue.put("TagID", null);
				} else if (ShareType == 2) {
					nameValue.put("ShareType", "Only Me");
					nameValue.put("TagID", null);
				} else if (ShareType == 3) {
					nameValue.put("ShareType", "Friend");
					nameValue.put("TagID", null);
				} else if (ShareType == 4) {
					nameValue.put("ShareType", "Special Friend");
					String tagIds = null;
					for (int i = 0; i < Global.FriendsList.size(); i++) {
						if (Global.FriendsList.get(i).isSelected()) {
							tagIds = Global.FriendsList.get(i).getFriendId()
									+ ",";
							nameValue.put("TagID", tagIds);
						}
					}
					tagIds.substring(0, tagIds.length() - 1);
				}
				hashPropertyNameValue.put(2, nameValue);

				result = webserviceCall.getJSONFromSOAPWS("SharePost",
						hashPropertyNameValue,
						"https://portal.example/Services/apk_Post.asmx");
				// Set whenever the call returns without throwing, whatever the reply says. The
				// reply is only logged.
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
				success = false;
			}
			Log.e("dsds", String.valueOf(result));
			return null;
		}

		/**
		 * Dismisses the loader, sends a push notification and shows a success or error toast based
		 * on whether the call threw.
		 */
		@Override
		protected void onPostExecute(Void result) {
			if (LoaderProgress != null) {
				LoaderProgress.dismiss();
			}
			Utility.sendPushNotification(mContext);
			if (success) {
				Utility.toast(mContext,
						getResources().getString(R.string.ShareSuccessfull));
			} else {
				Utility.toast(mContext,
						getResources().getString(R.string.Error));
			}
			super.onPostExecute(result);
		}

		@Override
		public void onCancleTask() {
			cancel(true);
		}
	}

	/**
	 * Loads the member's friends into Global.FriendsList, then shows a dialog where friends can be
	 * searched and selected. Saving dismisses the dialog and shares this task's own post, which
	 * shadows the activity's field.
	 */
	public class ShareSpecialFriend extends
			AsyncTask<WallPostModel, Void, Void> implements ICancleAsynkTask {

		private String result;
		private boolean success;
		private LoaderProgress LoaderProgress;
		WallPostModel wallPostModel;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoaderProgress = new LoaderProgress(mContext, this);
			LoaderProgress.setMessage("Fetching Friends...");
			LoaderProgress.setCancelable(true);
			LoaderProgress.show();
		}

		@Override
		protected Void doInBackground(WallPostModel... wallPostModel) {
			this.wallPostModel = wallPostModel[0];
			WebserviceCall webserviceCall = new WebserviceCall();
			HashMap<Integer, HashMap<String, String>> hashPropertyNameValue = new HashMap<Integer, HashMap<String, String>>();
			HashMap<String, String> nameValue = new HashMap<String, String>();
			nameValue.put("MemberID", new UserSharedPrefrence(mContext)
					.getLoginModel().getMemberID());
			nameValue.put("ClientID",
					new UserSharedPrefrence(mContext).getLoginModel()
							.getClientID());
			nameValue.put("InstituteID", new UserSharedPrefrence(mContext)
					.getLoginModel().getInstituteID());
			nameValue.put("BeachID", null);
			hashPropertyNameValue.put(2, nameValue);

			result = webserviceCall.getJSONFromSOAPWS(
					"GetFriendList", hashPropertyNameValue,
					"https://portal.example/Services/apk_friends.asmx");
			try {
				PersonModel personModel;
				// The shared list is replaced before parsing. If the reply does not parse, the
				// list stays empty or partial, and the dialog then shows the no-friends message
				// when it is empty.
				Global.FriendsList = new ArrayList<PersonModel>();
				JSONArray jsonArray = new JSONArray(result);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					personModel = new PersonModel();
					personModel.setPersonName(jsonObject.getString("FullName"));
					personModel.setProfileImg(jsonObject
							.getString("ProfilePicture"));
					// The first character of the stored path is dropped before the portal base
					// address is added. For example, "/Uploads/a.jpg" becomes the base followed by
					// "Uploads/a.jpg".
					if (personModel.getProfileImg() != null
							&& !personModel.getProfileImg().equals("")) {
						personModel.setProfileImg("http://portal.example/" + personModel.getProfileImg().substring(1, personModel.getProfileImg().length()));
					}

					personModel.setFriendId(jsonObject.getString("FriendID"));
					personModel.setFriendListID(jsonObject
							.getString("FriendListID"));
					personModel.setWallID(jsonObject.getString("WallID"));
					Global.FriendsList.add(personModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (LoaderProgress != null) {
				LoaderProgress.dismiss();
			}

			dialog = CustomDialog.ShowDialog(mContext,
					R.layout.dialog_fetch_friends, true);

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

			LinearLayout searchlayout = (LinearLayout) dialog
					.findViewById(R.id.searchlayout);
			searchlayout.setVisibility(View.VISIBLE);
			edtTeacherName = (EditText) dialog
					.findViewById(R.id.edtsearchStudent);

			lst_fetch_friend = (ListView) dialog
					.findViewById(R.id.lst_fetch_friend);
			txt_nodatafound = (TextView) dialog
					.findViewById(R.id.txt_nodatafound);
			// With friends, the adapter is given this activity as its selection callback. Without
			// friends, the search bar is hidden and a message is shown.
			if (Global.FriendsList != null && Global.FriendsList.size() > 0) {

				fetchfriendAdapter = new FetchfriendAdapter(mContext,
						Global.FriendsList, SinglePostActivity.this);
				lst_fetch_friend.setAdapter(fetchfriendAdapter);

				txt_nodatafound.setVisibility(View.GONE);
			} else {
				searchlayout.setVisibility(View.GONE);
				txt_nodatafound.setVisibility(View.VISIBLE);
				txt_nodatafound.setText(getResources().getString(
						R.string.NoFriendsAvailable));
			}

			iv_select_all = (ImageView) dialog
					.findViewById(R.id.iv_select_all);
			// Tag "0" means "not all selected". A tap selects or clears every friend, flips the
			// tag and the colour, and redraws the list. selectedFriends keeps the tag in line when
			// friends are picked one by one.
			iv_select_all.setTag("0");
			iv_select_all.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (iv_select_all.getTag().equals("0")) {
						if (Global.FriendsList != null
								&& Global.FriendsList.size() > 0) {
							for (int i = 0; i < Global.FriendsList.size(); i++) {
								Global.FriendsList.get(i).setSelected(true);
								iv_select_all.setTag("1");
							}

							iv_select_all.setColorFilter(mContext
									.getResources()
									.getColor(R.color.blue));

							fetchfriendAdapter.notifyDataSetChanged();
						}
					} else {
						if (Global.FriendsList != null
								&& Global.FriendsList.size() > 0) {
							for (int i = 0; i < Global.FriendsList.size(); i++) {
								Global.FriendsList.get(i).setSelected(false);
								iv_select_all.setTag("0");
							}
							iv_select_all
									.setColorFilter(mContext.getResources()
											.getColor(R.color.grey_fb_color));

							fetchfriendAdapter.notifyDataSetChanged();
						}
					}

				}
			});

			edtTeacherName.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

					// Lower-cases the search text in the default locale on every change, and the
					// adapter filters with that text.
					String text = edtTeacherName.getText().toString()
							.toLowerCase(Locale.getDefault());
					fetchfriendAdapter.filter(text);

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}

		@Override
		public void onCancleTask() {
			cancel(true);
		}
	}

	/**
	 * Loads the post named by the association ID in params[0], showing a cancellable loader. Each
	 * reply row becomes a new wallPostModel with absolute picture URLs and permission flags, and
	 * is appended to Global.wallPostModels. The field keeps the last row.
	 */
	public class WallListAsync extends AsyncTask<String, Void, Void> implements
			ICancleAsynkTask {

		JSONObject mJsonObject;
		JSONArray mainJsonArray;
		String result;
		private LoaderProgress LoaderProgress;
		JSONArray wallListJsonArray;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoaderProgress = new LoaderProgress(mContext, this);
			LoaderProgress
					.setMessage(mContext.getResources().getString(R.string.pleasewait));
			LoaderProgress.setCancelable(true);
			LoaderProgress.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			WebserviceCall webserviceCall = new WebserviceCall();
			HashMap<Integer, HashMap<String, String>> hashPropertyNameValue = new HashMap<Integer, HashMap<String, String>>();
			HashMap<String, String> nameValue = new HashMap<String, String>();
			// The association type is always sent as "POST", and the stored ctoken goes with the
			// request.
			nameValue.put("AssociationID", params[0]);
			nameValue.put("AssociationType", "POST");
			nameValue.put("MemberID", new UserSharedPrefrence(mContext)
					.getLoginModel().getMemberID());
			nameValue.put("ctoken", PreferenceData.getCTOKEN());
			hashPropertyNameValue.put(2, nameValue);
			result = webserviceCall.getJSONFromSOAPWS("GetNotificationDetails",
					hashPropertyNameValue,
					"https://portal.example/Services/apk_Notification.asmx");
			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {
				try {
					Log.d("getreulst", result);
					mainJsonArray = new JSONArray(result);

					for (int i = 0; i < mainJsonArray.length(); i++) {
						JSONObject object = mainJsonArray.getJSONObject(i);
						wallPostModel = new WallPostModel();
						wallPostModel.setPostCommentID(object
								.getString("PostCommentID"));
						wallPostModel.setAssociationType(object
								.getString("AssociationType"));
						wallPostModel.setWallTypeTerm(object
								.getString("WallTypeTerm"));
						wallPostModel
								.setIsDisLike(object.getString("IsDisLike"));
						wallPostModel.setIsLike(object.getString("IsLike"));
						wallPostModel.setFullName(object.getString("FullName"));
						wallPostModel.setProfilePicture(object
								.getString("ProfilePicture"));
						wallPostModel.setTotalLikes(object
								.getString("TotalLikes"));
						wallPostModel.setTotalDislike(object
								.getString("TotalDislike"));
						wallPostModel.setRowNo(object.getString("RowNo"));
						wallPostModel.setPostCommentID(object
								.getString("PostCommentID"));
						wallPostModel.setWallID(object.getString("WallID"));
						wallPostModel.setPostCommentTypesTerm(object
								.getString("PostCommentTypesTerm"));
						wallPostModel.setPostCommentNote(object
								.getString("PostCommentNote"));
						wallPostModel.setTotalLikes(object
								.getString("TotalLikes"));
						wallPostModel.setTotalComments(object
								.getString("TotalComments"));
						wallPostModel.setTotalDislike(object
								.getString("TotalDislike"));
						wallPostModel.setDateOfPost(object
								.getString("DateOfPost"));
						wallPostModel.setAssociationID(object
								.getString("AssociationID"));
						wallPostModel.setAssociationType(object
								.getString("AssociationType"));
						wallPostModel.setFullName(object.getString("FullName"));
						wallPostModel.setIsDisLike(object
								.getString("IsDisLike"));
						wallPostModel.setIsLike(object.getString("IsLike"));
						wallPostModel.setSendToMemberID(object
								.getString("SendToMemberID"));
						wallPostModel.setProfilePicture(object
								.getString("ProfilePicture"));
						wallPostModel.setPhoto(object.getString("Photo"));
						wallPostModel.setPostDate(object.getString("PostDate"));

						// The user-like and user-dislike booleans both come from the same
						// IsAllowPeopleToLikeOrDislikeOnYourPost value, where "1" means true.
						if (object.getString(
								"IsAllowPeopleToLikeOrDislikeOnYourPost")
								.equalsIgnoreCase("1")) {
							wallPostModel.setUserLike(true);
						} else {
							wallPostModel.setUserLike(false);
						}
						if (object.getString(
								"IsAllowPeopleToLikeOrDislikeOnYourPost")
								.equalsIgnoreCase("1")) {
							wallPostModel.setUserDisLike(true);
						} else {
							wallPostModel.setUserDisLike(false);
						}
						if (object.getString(
								"IsAllowPeopleToPostMessageOnYourWall")
								.equalsIgnoreCase("1")) {
							wallPostModel.setUserComment(true);
						} else {
							wallPostModel.setUserComment(false);
						}
						if (object.getString("IsAllowPeopleToShareYourPost")
								.equalsIgnoreCase("1")) {
							wallPostModel.setUserShare(true);
						} else {
							wallPostModel.setUserShare(false);
						}
						wallPostModel.setFileType(object.getString("FileType"));
						wallPostModel.setFileMimeType(object
								.getString("FileMimeType"));

						// Photo names from the server are relative. A non-empty one is prefixed
						// with the data-files base address, which Glide and the mp3 check then
						// use.
						if (wallPostModel.getPhoto() != null
								&& !wallPostModel.getPhoto().equals("")) {
							wallPostModel
									.setPhoto("http://portal.example/DataFiles/"
											+ wallPostModel.getPhoto());
						}

						if (wallPostModel.getProfilePicture() != null
								&& !wallPostModel.getProfilePicture()
										.equals("")) {
							if (wallPostModel.getProfilePicture().contains(
									"/img/")) {
								wallPostModel
										.setProfilePicture("http://media.portal.example/Files/"
												+ wallPostModel
														.getProfilePicture());
							} else {
								wallPostModel
										.setProfilePicture("http://media.portal.example/Files/"
												+ wallPostModel
														.getProfilePicture());
							}
							Log.d("getwallpostmodel",
									wallPostModel.getProfilePicture());
						}

						// These raw flag strings feed the getters that refreshdata checks before
						// showing the like, comment and share rows.
						wallPostModel
										.setIsAllowPeopleToLikeAndDislikeCommentWall(object
												.getString("IsAllowPeopleToLikeAndDislikeCommentWall"));
						wallPostModel
										.setIsAllowPeopleToLikeOrDislikeOnYourPost(object
												.getString("IsAllowPeopleToLikeOrDislikeOnYourPost"));
						wallPostModel.setIsAllowLikeDislike(object
								.getString("IsAllowLikeDislike"));

						wallPostModel
								.setIsAllowPeopleToPostCommentOnPostWall(object
										.getString("IsAllowPeopleToPostCommentOnPostWall"));
						wallPostModel
								.setIsAllowPeopleToPostMessageOnYourWall(object
										.getString("IsAllowPeopleToPostMessageOnYourWall"));
						wallPostModel.setIsAllowPostComment(object
								.getString("IsAllowPostComment"));

						wallPostModel
								.setIsAllowPeopleToShareCommentWall(object
										.getString("IsAllowPeopleToShareCommentWall"));
						wallPostModel.setIsAllowPeopleToShareYourPost(object
								.getString("IsAllowPeopleToShareYourPost"));
						wallPostModel.setIsAllowSharePost(object
								.getString("IsAllowSharePost"));

						Global.wallPostModels.add(wallPostModel);
					}

					// Reached only after every row parses. A null or "No Data Found" reply skips
					// the block and leaves the flag false.
					isSucess = true;

				} catch (JSONException e) {
					e.printStackTrace();
					isSucess = false;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (LoaderProgress != null) {
				LoaderProgress.dismiss();
			}
			// On success, refreshdata sets the action rows, onCreateRefresh builds the preview and
			// share menu, and the comment list is emptied before page 1 is requested. On failure
			// the screen closes, since nothing on it can work without the post.
			if (isSucess) {
				refreshdata();
				onCreateRefresh();
				Global.wallCommentModels = new ArrayList<WallCommentModel>();
				commentList(1);
			}else{
				finish();
			}
		}

		@Override
		public void onCancleTask() {
			cancel(true);
		}
	}
}
