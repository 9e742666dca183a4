/*
 * Shows one wall post's comments and lets the user add a new one. onCreate reads the post from the
 * intent, fills in the like count, wires an emoji popup to the text field and requests the first
 * page of comments. Each web call runs through AsynsTaskClass, which calls back into response with
 * the method name, and response decides what to do based on that name. Posting a comment clears
 * the input and reloads the list from row 1. The comment list lives in the shared
 * Global.wallCommentModels, which every reload clears and refills before a new adapter is built on
 * it.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.ShareInterface;
import com.selretra.erp.deendayalian.Interface.WallCustomeClick;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.MyWallAdapter2;
import com.selretra.erp.deendayalian.adapter.WallCommentAdapter;
import com.selretra.erp.deendayalian.database.GenerallWallData;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.WallCommentModel;
import com.selretra.erp.deendayalian.model.WallPostModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import github.ankushsachdeva.emojicon.EmojiconEditText;
import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends Activity implements ResponseWebServices,
		WallCustomeClick, ShareInterface {

	Context mContext;
	WallCommentAdapter wallCommentAdapter;
	EmojiconEditText emojiconEditText;
	TextView tv_no_comment, txtlikecount;
	LinearLayout likeLayout;
	/**
	 * Set from the "flag" extra; when true, the like row and its divider line are hidden.
	 */
	boolean isRemark = false;
	View line;
	ListView lst_comment;
	ImageView iv_like_smb;
	WallPostModel wallPostModel;
	private MyWallAdapter2 myWallAdapter;
	public boolean isMoreData;
	/**
	 * Row number sent as "rowno" when fetching comments; tempCount starts at the same value 1 and
	 * is used for the first request.
	 */
	Integer count = 1, tempCount = count;
	/**
	 * The first comment load shows the soft keyboard, and later loads (after posting) hide it.
	 */
	boolean isFirst = true;
	/**
	 * The "from" extra, defaulted to "" so the equalsIgnoreCase calls in onBackPressed always have
	 * a non-null receiver.
	 */
	String FROM = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialogcommentlayout);
		mContext = this;

		if (getIntent() != null) {
			// Every request made here reads its IDs from this post, so the "WallComment" extra
			// must hold a WallPostModel.
			wallPostModel = (WallPostModel) getIntent().getSerializableExtra(
					"WallComment");
			FROM = getIntent().getStringExtra("from");
			if (FROM == null) {
				FROM = "";
			}
		}
		// Resets the shared list so comments left over from an earlier screen are not shown before
		// the first response arrives.
		Global.wallCommentModels = new ArrayList<WallCommentModel>();

		likeLayout = (LinearLayout) findViewById(R.id.likeLayout);
		line = findViewById(R.id.line);
		if (getIntent() != null) {
			isRemark = getIntent().getBooleanExtra("flag", false);
		}

		if (isRemark == true) {
			likeLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

		txtlikecount = (TextView) findViewById(R.id.txtlikecount);
		tv_no_comment = (TextView) findViewById(R.id.tv_no_comment);
		iv_like_smb = (ImageView) findViewById(R.id.iv_like_smb);
		lst_comment = (ListView) findViewById(R.id.lst_comment);
		emojiconEditText = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);

		// Give the topmost view of your activity layout hierarchy. This will be
		// used to measure soft keyboard height
		final View rootView = findViewById(R.id.root_view);
		final ImageView emojiButton = (ImageView) findViewById(R.id.emoji_btn);
		ImageView submitButton = (ImageView) findViewById(R.id.postcommentbtn);

		// Without a network, an alert is shown and no request is made, so the comment area keeps
		// the state set by the like check below.
		if (Utility.isNetworkAvailable(mContext)) {
			Global.wallCommentModels = new ArrayList<WallCommentModel>();
			commentList(tempCount);
		} else {
			Utility.showAlertDialog(mContext,
					getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}

		// TotalLikes is a numeric string: "3" gives "3" plus the plural label, "1" gives the
		// singular label, and null, "" or "0" gives the invitation text and shows the no-comment
		// label until the comment response updates visibility.
		if (wallPostModel.getTotalLikes() != null
				&& !wallPostModel.getTotalLikes().equals("")
				&& Integer.parseInt(wallPostModel.getTotalLikes()) > 0) {
			if (Integer.parseInt(wallPostModel.getTotalLikes()) > 1)
				txtlikecount.setText(wallPostModel.getTotalLikes() + getResources().getString(R.string.Likes));
			else
				txtlikecount.setText(wallPostModel.getTotalLikes() + getResources().getString(R.string.Like));
			lst_comment.setVisibility(View.VISIBLE);
			tv_no_comment.setVisibility(View.GONE);
		} else {
			txtlikecount.setText(getResources().getString(R.string.Bethefirsttolikethis));
			tv_no_comment.setVisibility(View.VISIBLE);
			lst_comment.setVisibility(View.GONE);
		}

		// Creating a pop up with emojicons
		final EmojiconsPopup popup = new EmojiconsPopup(rootView,
				CommentActivity.this);

		// Will automatically set size according to the soft keyboard size
		popup.setSizeForSoftKeyboard();

		// If the emoji popup is dismissed, change emojiButton to smiley icon
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				changeEmojiKeyboardIcon(emojiButton, R.drawable.smiley);
			}
		});

		// If the text keyboard closes, also dismiss the emoji popup
		popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {

			@Override
			public void onKeyboardOpen(int keyBoardHeight) {

			}

			@Override
			public void onKeyboardClose() {
				// Closing the text keyboard also closes the emoji grid, which is sized to the
				// keyboard's height.
				if (popup.isShowing())
					popup.dismiss();
			}
		});

		// On emoji clicked, add it to edittext
		popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {

			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
				if (emojiconEditText == null || emojicon == null) {
					return;
				}

				int start = emojiconEditText.getSelectionStart();
				int end = emojiconEditText.getSelectionEnd();
				// A negative start means there is no cursor, so the emoji is appended. Otherwise
				// it replaces the selection, and min/max handle a backwards selection: start 5 and
				// end 2 replace the range 2..5.
				if (start < 0) {
					emojiconEditText.append(emojicon.getEmoji());
				} else {
					emojiconEditText.getText().replace(Math.min(start, end),
							Math.max(start, end), emojicon.getEmoji(), 0,
							emojicon.getEmoji().length());
				}
			}
		});

		// On backspace clicked, emulate the KEYCODE_DEL key event
		popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {

			@Override
			public void onEmojiconBackspaceClicked(View v) {
				// Sends a synthetic DEL key so the field deletes text exactly as a hardware
				// backspace would.
				KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0,
						0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
				emojiconEditText.dispatchKeyEvent(event);
			}
		});

		// To toggle between text keyboard and emoji keyboard keyboard(Popup)
		emojiButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If popup is not showing => emoji keyboard is not visible, we
				// need to show it
				if (!popup.isShowing()) {

					// If keyboard is visible, simply show the emoji popup
					if (popup.isKeyBoardOpen()) {
						popup.showAtBottom();
						changeEmojiKeyboardIcon(emojiButton,
								R.drawable.ic_action_keyboard);
					}

					// else, open the text keyboard first
					else {
						// Focus is taken before showSoftInput because the input method only opens
						// for a focused view. The icon switches now, and the next tap finds the
						// keyboard open and shows the popup.
						emojiconEditText.setFocusableInTouchMode(true);
						emojiconEditText.requestFocus();
						InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.showSoftInput(emojiconEditText,
								InputMethodManager.SHOW_IMPLICIT);

						changeEmojiKeyboardIcon(emojiButton,
								R.drawable.ic_action_keyboard);
					}
				}

				// If popup is showing, simply dismiss it to show the undelying
				// text keyboard
				else {
					popup.dismiss();
				}
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String data = emojiconEditText.getText().toString();
				// Only an empty string is skipped; text made only of whitespace is still posted.
				if (data != null && !data.equalsIgnoreCase("")) {
					addComment();
				}
			}
		});
	}

	private void changeEmojiKeyboardIcon(ImageView iconToBeChanged,
			int drawableResourceId) {
		iconToBeChanged.setImageResource(drawableResourceId);
	}

	/**
	 * Concatenating with "" turns a null argument into the text "null" rather than passing null
	 * on.
	 */
	public void toast(String data) {
		Utility.toast(this, "" + data);
	}

	/**
	 * Builds the AddComments request from the post's IDs, the stored login model and the current
	 * text of the input field. RefCommentID is sent as null. The reply comes back through response
	 * under "AddComments".
	 */
	public void addComment() {
		ArrayList<PropertyVo> properties = new ArrayList<PropertyVo>();
		properties.add(new PropertyVo("AssociationID", wallPostModel
				.getPostCommentID()));
		properties.add(new PropertyVo("RefCommentID", null));
		properties.add(new PropertyVo("ClientID", new UserSharedPrefrence(
				mContext).getLoginModel().getClientID()));
		properties.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		properties.add(new PropertyVo("UserID", new UserSharedPrefrence(
				mContext).getLoginModel().getUserID()));
		properties.add(new PropertyVo("MemberID", new UserSharedPrefrence(
				mContext).getLoginModel().getMemberID()));
		properties.add(new PropertyVo("AssociationTypeTerm", wallPostModel
				.getAssociationType()));
		properties.add(new PropertyVo("SendToMemberID", wallPostModel
				.getSendToMemberID()));
		properties.add(new PropertyVo("Comment", emojiconEditText.getText()
				.toString()));
		properties.add(new PropertyVo("PostByType", new UserSharedPrefrence(
				mContext).getLoginModel().getPostByType()));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext,
				properties, true, this);
		String serviceUrl = "https://services.example/Services/apk_Post.asmx";
		asynsTaskClass.execute("AddComments", serviceUrl);
	}

	/**
	 * Requests comments for this post starting at row count, sent as a string (count 1 becomes
	 * "1"). The reply comes back through response under "GetWallPostComments".
	 */
	public void commentList(int count) {
		ArrayList<PropertyVo> properties = new ArrayList<PropertyVo>();
		properties.add(new PropertyVo("PostID", wallPostModel
				.getPostCommentID()));

		properties.add(new PropertyVo("WallID", wallPostModel.getWallID()));

		properties.add(new PropertyVo("MemberID", new UserSharedPrefrence(
				mContext).getLoginModel().getMemberID()));

		properties.add(new PropertyVo("rowno", String.valueOf(count)));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext,
				properties, true, this);
		String serviceUrl = "https://services.example/Services/apk_getwallpostcomment.asmx";
		asynsTaskClass.execute("GetWallPostComments", serviceUrl);
	}

	@Override
	public void response(String result, String methodName) {
		if ("AddComments".equalsIgnoreCase(methodName)) {
			// The server's no-data reply is recognised by an exact string match; any other
			// non-null text is parsed as a JSON array.
			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {

				try {
					WallCommentModel wallCommentModel;
					Log.d("getCommentResult", result);
					Utility.sendPushNotification(mContext);
					JSONArray jsonArray = new JSONArray(result);
					// Stores a marker in a shared static field that other screens can read.
					ServiceResource.WALL_TOTALCOMMENT = "FromComment";

					// This parsed list does not reach the screen directly: the reload below clears
					// Global.wallCommentModels before filling it again.
					Global.wallCommentModels = new ArrayList<WallCommentModel>();

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jo = jsonArray.getJSONObject(i);
						wallCommentModel = new WallCommentModel();
						wallCommentModel.setPostCommentID(jo
								.getString("PostCommentID"));
						wallCommentModel.setAssociationType(jo
								.getString("AssociationType"));
						wallCommentModel.setCommentID(jo.getString("CommentID"));
						wallCommentModel.setComment(jo.getString("Comment"));
						wallCommentModel
								.setCommentOn(jo.getString("CommentOn"));
						wallCommentModel.setIsDisLike(jo
								.getString("IsDislike"));

						wallCommentModel.setIsLike(jo.getString("IsLike"));
						wallCommentModel
								.setFullName(jo.getString("FullName"));
						wallCommentModel.setProfilePicture(jo
								.getString("ProfilePicture"));
						wallCommentModel
								.setTotalLikes(jo.getString("TotalLikes"));
						wallCommentModel.setTotalReplies(jo
								.getString("TotalReplies"));
						wallCommentModel.setTotalDislike(jo
								.getString("TotalDislike"));
						wallCommentModel.setPostDate(jo.getString("PostDate"));

						wallCommentModel.setRow_ID(jo.getString("RowNo"));
						Global.wallCommentModels.add(wallCommentModel);
						Log.d("getCommentSize", String.valueOf(Global.wallCommentModels.size()));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Runs whether or not parsing succeeded: the input is cleared, count is reset to 1 and
			// the first page is fetched again.
			emojiconEditText.setText("");
			count = 1;
			commentList(count);
		}

		if ("GetWallPostComments".equalsIgnoreCase(methodName)) {

			WallCommentModel wallCommentModel;

			// Cleared before parsing, so a no-data, null or unparseable reply leaves the list
			// empty and shows the no-comment label.
			Global.wallCommentModels.clear();

			if (result != null
					&& !result.toString().equals(
							"[{\"message\":\"No Data Found\",\"success\":0}]")) {
				try {
					JSONArray jsonArray123 = new JSONArray(result);
					for (int i = 0; i < jsonArray123.length(); i++) {
						JSONObject jo = jsonArray123.getJSONObject(i);

						wallCommentModel = new WallCommentModel();

						wallCommentModel.setPostCommentID(jo
								.getString("PostCommentID"));
						wallCommentModel.setAssociationType(jo
								.getString("AssociationType"));
						wallCommentModel.setCommentID(jo.getString("CommentID"));
						wallCommentModel.setComment(jo.getString("Comment"));
						wallCommentModel
								.setCommentOn(jo.getString("CommentOn"));
						wallCommentModel.setIsDisLike(jo
								.getString("IsDisLike"));
						wallCommentModel.setIsLike(jo.getString("IsLike"));
						wallCommentModel
								.setFullName(jo.getString("FullName"));
						wallCommentModel.setProfilePicture(jo
								.getString("ProfilePicture"));

						// Non-empty paths get the files base URL put in front, so "u/1.jpg"
						// becomes the base followed by "u/1.jpg"; null or empty paths are left
						// unchanged.
						if (wallCommentModel.getProfilePicture() != null
								&& !wallCommentModel.getProfilePicture()
										.equals("")) {
							if (wallCommentModel.getProfilePicture().contains(
									"/img/")) {
								wallCommentModel.setProfilePicture("http://files.example/Files/"
										+ wallCommentModel.getProfilePicture());
							} else {
								wallCommentModel.setProfilePicture("http://files.example/Files/"
										+ wallCommentModel.getProfilePicture());
							}
						}

						wallCommentModel.setTotalLikes(jo
								.getString("TotalLikes"));
						wallCommentModel.setTotalReplies(jo
								.getString("TotalReplies"));
						wallCommentModel.setTotalDislike(jo
								.getString("TotalDislike"));
						wallCommentModel.setRow_ID(jo.getString("RowNo"));

						Global.wallCommentModels.add(wallCommentModel);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			if (Global.wallCommentModels != null
					&& Global.wallCommentModels.size() > 0) {
				tv_no_comment.setVisibility(View.GONE);
				lst_comment.setVisibility(View.VISIBLE);
				// A new adapter is built on the shared list on every load instead of reusing the
				// old one.
				wallCommentAdapter = new WallCommentAdapter(mContext, Global.wallCommentModels);
				lst_comment.setAdapter(wallCommentAdapter);
			} else {
				tv_no_comment.setVisibility(View.VISIBLE);
				lst_comment.setVisibility(View.GONE);
			}
			if (isFirst) {
				isFirst = false;
				showSoftKeyboard(emojiconEditText);
			} else {
				// After a comment is posted, the reload forces the keyboard hidden at the window
				// level and also for the focused view.
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				hideSoftKeyboard();
			}

		}
		
		if("SendPushNotification".equalsIgnoreCase(methodName))
		{
			// Only logs the reply from the push-notification request started when a comment is
			// added.
			Log.d("getNotificatinoResult", result);
		}
	}

	public void hideSoftKeyboard() {
		// The window token comes from the focused view, so nothing is hidden when no view has
		// focus.
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	public void showSoftKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view takes focus first because the input method only shows for the focused view.
		view.requestFocus();
		inputMethodManager.showSoftInput(view, 0);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this screen. WallActivity is then started for the
		// wall named by FROM. The profile and institute cases also set WALLTITLE and call finish
		// again. "divisionwall" opens with isFrom "standardwall". Any other value just goes back.
		super.onBackPressed();

		if (FROM.equalsIgnoreCase("profilewall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "profilewall");
			ServiceResource.WALLTITLE = "My Wall";
			i.putExtra("isGotoWall", false);
			mContext.startActivity(i);
			((Activity) mContext).finish();

		} else if (FROM.equalsIgnoreCase("institutewall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "institutewall");
			ServiceResource.WALLTITLE = "Institute wall";
			i.putExtra("isGotoWall", false);
			mContext.startActivity(i);
			((Activity) mContext).finish();

		} else if (FROM.equalsIgnoreCase("standardwall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "standardwall");
			i.putExtra("isGotoWall", false);
			i.putExtra("title", ServiceResource.SELECTED_WALL_TITLE);
			mContext.startActivity(i);
		} else if (FROM.equalsIgnoreCase("divisionwall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "standardwall");
			i.putExtra("isGotoWall", false);
			i.putExtra("title", ServiceResource.SELECTED_WALL_TITLE);
			mContext.startActivity(i);
		} else if (FROM.equalsIgnoreCase("subjectwall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "subjectwall");
			i.putExtra("isGotoWall", false);
			i.putExtra("title", ServiceResource.SELECTED_WALL_TITLE);
			mContext.startActivity(i);
		} else if (FROM.equalsIgnoreCase("groupwall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "groupwall");
			i.putExtra("isGotoWall", false);
			i.putExtra("title", ServiceResource.SELECTED_WALL_TITLE);
			mContext.startActivity(i);
		} else if (FROM.equalsIgnoreCase("projectwall")) {
			Intent i = new Intent(mContext, WallActivity.class);
			i.putExtra("isFrom", "projectwall");
			i.putExtra("isGotoWall", false);
			i.putExtra("title", ServiceResource.SELECTED_WALL_TITLE);
			mContext.startActivity(i);
		}
	}

	/**
	 * The click and share callbacks below are required by the implemented interfaces and do
	 * nothing on this screen.
	 */
	@Override
	public void clickOnFriends() {

	}

	@Override
	public void clickOnPhoto() {

	}

	@Override
	public void clickOnVideo() {

	}

	@Override
	public void clickOnPost() {

	}

	@Override
	public void shreFriend(WallPostModel wallPostModel, int shreCount) {

	}

	@Override
	public void shreSpecialFriend(WallPostModel wallPostModel, int shreCount) {

	}

	@Override
	public void shrePublic(WallPostModel wallPostModel, int shreCount) {

	}

	@Override
	public void shreOnlyMe(WallPostModel wallPostModel, int shreCount) {

	}

	@Override
	public void onDeletePost() {

	}

	@Override
	public void onEditPost() {

	}
}
