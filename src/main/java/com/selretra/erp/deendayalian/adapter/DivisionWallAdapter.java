/*
 * Drives a wall of posts. Row 0 is a fixed header whose post, photo, video and friends controls
 * are forwarded to the WallCustomeClick callback. Every later row shows one DivisionWallModel post
 * with author, time, optional image and text. Long text is cut to a fixed length and ends in a
 * coloured, clickable marker. That marker, a tap on the text and a tap on the image each start an
 * activity with the post's data as extras. The view fields are overwritten on every getView call,
 * so they only hold the row built last.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.WallCustomeClick;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.SinglePostActivity;
import com.selretra.erp.deendayalian.activities.ZoomImageAcitivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.DivisionWallModel;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class DivisionWallAdapter extends BaseAdapter{
	private LayoutInflater layoutInfalater;
	/**
	 * These view fields are reassigned in each getView call. The click listeners below capture the
	 * final local outervalue rather than these fields, so each listener still reaches its own
	 * row's model.
	 */
	private TextView tv_post,userName;
	private TextView timeBeforepost,postContent;
	private ImageView iv_fb;
	private LinearLayout showHidelayoutphotovideo,showHideLayoutstatus,ll_Photo,ll_Video,ll_Friends;
	private LinearLayout ll_like,ll_Unlike,ll_comment,ll_share;
	private Context mContext;
	private ArrayList<DivisionWallModel> divisionWallModels;
	CircleImageView profilePicUser;

	/**
	 * Action ids for the share menu items, which getView adds in the order Friends, Public, Only
	 * Me.
	 */
	private static final int ID_FRIEND 	= 1;
	private static final int ID_PUBLIC 	= 2;
	private static final int ID_ONLY_ME = 3;

	private QuickAction quickActionForShare;
	private ActionItem actionFriend,actionPublic,actionOnlyMe;
	private WallCustomeClick interfaceClick ;

	/**
	 * interfaceClick receives the header-row clicks. The model list is held by reference, and
	 * getCount reads its size at each call.
	 */
	public DivisionWallAdapter(Context mContext,ArrayList<DivisionWallModel> divisionWallModels,WallCustomeClick interfaceClick) {
		super();
		this.mContext=mContext;
		this.divisionWallModels=divisionWallModels;
		this.interfaceClick=interfaceClick;
	}
	@Override
	public int getCount() {
		// one extra row for the post header at position 0
		return divisionWallModels.size()+1;
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Position 0 always gets the header layout, so post rows start at position 1.
		if(pos==0){
			convertView = layoutInfalater.inflate(R.layout.walllayout,parent, false);

			showHideLayoutstatus=(LinearLayout) convertView.findViewById(R.id.showhideLayout);
			showHidelayoutphotovideo=(LinearLayout) convertView.findViewById(R.id.showhideLayoutphotovideo);

			tv_post=(TextView) convertView.findViewById(R.id.tv_post);
			ll_Photo=(LinearLayout) convertView.findViewById(R.id.ll_Photo);
			ll_Video=(LinearLayout) convertView.findViewById(R.id.ll_Video);
			ll_Friends=(LinearLayout) convertView.findViewById(R.id.ll_Friends);


			// Each time the header is inflated, the status section is hidden and the photo/video
			// section is shown.
			showHideLayoutstatus.setVisibility(View.GONE);
			showHidelayoutphotovideo.setVisibility(View.VISIBLE);

			tv_post.setOnClickListener(new  View.OnClickListener() {

				@Override
				public void onClick(View v) {
					interfaceClick.clickOnPost();
				}
			});
			ll_Photo.setOnClickListener(new  View.OnClickListener() {

				@Override
				public void onClick(View v) {
					interfaceClick.clickOnPhoto();
				}
			});
			ll_Video.setOnClickListener(new  View.OnClickListener() {

				@Override
				public void onClick(View v) {
					interfaceClick.clickOnVideo();
				}
			});
			ll_Friends.setOnClickListener(new  View.OnClickListener() {

				@Override
				public void onClick(View v) {
					interfaceClick.clickOnFriends();
				}
			});

		}else{
			// Shifts past the header: position 1 reads model 0, and the last position (equal to
			// the list size) reads model size - 1.
			final int outervalue = pos-1;
			convertView = layoutInfalater.inflate(R.layout.whats_on_mind_listraw,parent, false);

			profilePicUser=(CircleImageView) convertView.findViewById(R.id.profilePicUser);
			iv_fb=(ImageView) convertView.findViewById(R.id.iv_fb);
			userName=(TextView) convertView.findViewById(R.id.nameUser);
			timeBeforepost=(TextView) convertView.findViewById(R.id.timebeforepost);
			postContent=(TextView) convertView.findViewById(R.id.txt_sub_detail);

			ll_like=(LinearLayout) convertView.findViewById(R.id.ll_like);
			ll_Unlike=(LinearLayout) convertView.findViewById(R.id.ll_Unlike);
			ll_comment=(LinearLayout) convertView.findViewById(R.id.ll_comment);
			ll_share=(LinearLayout) convertView.findViewById(R.id.ll_share);

			// Image and text visibility follow the model's flags rather than whether the image
			// path or text is null. A row flagged as having an image but holding a null path still
			// leaves the ImageView visible.
			if(divisionWallModels.get(outervalue).isAvilablepostImg()){
				iv_fb.setVisibility(View.VISIBLE);
			}else{
				iv_fb.setVisibility(View.GONE);
			}
			if(divisionWallModels.get(outervalue).isAvailPostContent()){
				postContent.setVisibility(View.VISIBLE);
			}else{
				postContent.setVisibility(View.GONE);
			}

			// A null name, time or text leaves the freshly inflated layout's default in place.
			if(divisionWallModels.get(outervalue).getPersonName()!=null){
				userName.setText(divisionWallModels.get(outervalue).getPersonName());
			}
			if(divisionWallModels.get(outervalue).getTimeBeforePost()!=null){
				timeBeforepost.setText(divisionWallModels.get(outervalue).getTimeBeforePost());  
			}
			if(divisionWallModels.get(outervalue).getPostContent()!=null){
				// Text strictly longer than the limit keeps its first limit characters and gets
				// CONTINUEREADINGSTR appended, while text of exactly the limit length is shown
				// whole. Both spans cover only the appended marker. With a limit of 100 and a
				// 10-character marker, the colour and click spans run from index 100 to 110.
				if (divisionWallModels.get(outervalue).getPostContent().length() > Constants.CONTINUEREADINGSIZE){ 
					String itemString = Constants.CONTINUEREADINGSTR;
					String fullString = divisionWallModels.get(outervalue).getPostContent().substring(0,Constants.CONTINUEREADINGSIZE)+itemString;
					SpannableString spannableString = new SpannableString(fullString);
					spannableString.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE+itemString.length(), 0);
					spannableString.setSpan(new MyClickableSpan(fullString.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {

						@Override
						public void onClick(View widget) {
							// Cancelling pending input events stops the TextView's own click
							// listener, set below, from also firing and opening a second
							// SinglePostActivity.
							widget.cancelPendingInputEvents();
							Intent intent = new Intent(mContext,SinglePostActivity.class);
							intent.putExtra("profilepic", divisionWallModels.get(outervalue).getProfilePicImg());
							intent.putExtra("username", divisionWallModels.get(outervalue).getPersonName());
							intent.putExtra("imgurl", divisionWallModels.get(outervalue).getPostImg());
							intent.putExtra("postcontent", divisionWallModels.get(outervalue).getPostContent());
							mContext.startActivity(intent);
						}
					}, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE+itemString.length(), 0);
					// LinkMovementMethod routes touches on the text to the clickable span; without
					// it the marker would not respond.
					postContent.setMovementMethod(LinkMovementMethod.getInstance());
					postContent.setText(spannableString, TextView.BufferType.SPANNABLE);
				}else{
					postContent.setText(divisionWallModels.get(outervalue).getPostContent());
				}
			}
			// Bitmaps are loaded through Utility.getBitmapFromAsset from the stored image names
			// each time the row is built.
			if(divisionWallModels.get(outervalue).getPostImg()!=null){
				iv_fb.setImageBitmap(Utility.getBitmapFromAsset(mContext,divisionWallModels.get(outervalue).getPostImg()));
			}
			if(divisionWallModels.get(outervalue).getProfilePicImg()!=null){
				profilePicUser.setImageBitmap(Utility.getBitmapFromAsset(mContext,divisionWallModels.get(outervalue).getProfilePicImg()));
			}
			// The image tap opens ZoomImageAcitivity with the post image and author name. The text
			// tap below opens SinglePostActivity with the same four extras as the continue-reading
			// span.
			iv_fb.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent  intent=new Intent(mContext, ZoomImageAcitivity.class);
					intent.putExtra("img", divisionWallModels.get(outervalue).getPostImg());
					intent.putExtra("name", divisionWallModels.get(outervalue).getPersonName());
					mContext.startActivity(intent);
				}
			});
			postContent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,SinglePostActivity.class);
					intent.putExtra("profilepic", divisionWallModels.get(outervalue).getProfilePicImg());
					intent.putExtra("username", divisionWallModels.get(outervalue).getPersonName());
					intent.putExtra("imgurl", divisionWallModels.get(outervalue).getPostImg());
					intent.putExtra("postcontent", divisionWallModels.get(outervalue).getPostContent());
					mContext.startActivity(intent);

				}
			});
			// A new share menu and its three items are built for every post row each time getView
			// runs.
			actionPublic = new ActionItem(ID_PUBLIC, "Public",mContext.getResources().getDrawable(R.drawable.fb_publics));
			actionFriend = new ActionItem(ID_FRIEND, "Friends",mContext.getResources().getDrawable(R.drawable.fb_friends));
			actionOnlyMe = new ActionItem(ID_ONLY_ME, "Only Me",mContext.getResources().getDrawable(R.drawable.fb_only_me));

			quickActionForShare = new QuickAction(mContext,1);
			quickActionForShare.addActionItem(actionFriend);
			quickActionForShare.addActionItem(actionPublic);
			quickActionForShare.addActionItem(actionOnlyMe);
			
			quickActionForShare.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				
				@Override
				public void onItemClick(QuickAction source, int pos, int actionId) {
					ActionItem actionItem = quickActionForShare.getActionItem(pos);
				}
			});
			
			quickActionForShare.setOnDismissListener(new QuickAction.OnDismissListener() {	
				@Override
				public void onDismiss() {
				}
			});
			
			// The listener reads the quickActionForShare field when tapped, so it shows the menu
			// built by the most recent getView call. Every such menu holds the same three items.
			ll_share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					quickActionForShare.show(v);
				}
			});
		}
	 return convertView;
	}	
}
