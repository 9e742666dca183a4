/*
 * Supplies rows for a ListView of PhotoModel items, each showing a circular image loaded from an
 * app asset named by the model. Each getView call inflates a fresh row and builds a new vertical
 * QuickAction popup with five action items. Tapping the row's option area shows the popup anchored
 * to the tapped view, and choosing an action shows a toast with the matching string resource. The
 * popup and its items live in adapter fields that every getView call reassigns.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.PhotoModel;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	private ArrayList<PhotoModel> photoModels;
	private Context mContext;
	private LayoutInflater layoutInfalater;
	private LinearLayout ll_option;
	private CircleImageView iv_profile_pic;
	private QuickAction quickAction;
	private ActionItem actionLike,actionUnlike,actionPublic,actionFriend,actionOnlyMe;
	/**
	 * Ids the item click listener switches on; each of the five actions has its own value.
	 */
	private static final int ID_UNLIKE 	 = 2;
	private static final int ID_LIKE 	 = 1;
	private static final int ID_PUBLIC 	 = 4;
	private static final int ID_FRIEND   = 3;
	private static final int ID_ONLY_ME  = 5;

	public VideoListAdapter(Context mContext, ArrayList<PhotoModel> photoModels) {
		this.mContext = mContext;
		this.photoModels = photoModels;
	}

	@Override
	public int getCount() {
		// One row per model; getItem always returns null and getItemId always 0, so rows cannot be
		// looked up through them.
		return photoModels.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: a new row is inflated on every call, so no view state carries
		// over between positions.
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView;
		rowView = layoutInfalater.inflate(R.layout.videilistraw, parent, false);
		
		ll_option		= (LinearLayout) rowView.findViewById(R.id.ll_option);
		iv_profile_pic  = (CircleImageView) rowView.findViewById(R.id.iv_profile_pic);
		iv_profile_pic.setImageBitmap(Utility.getBitmapFromAsset(mContext, photoModels.get(position).getPhotos()));
		
		//Create Action View
		actionLike		= new ActionItem(ID_LIKE, "Like", mContext.getResources().getDrawable(R.drawable.like_white));
		actionUnlike= new ActionItem(ID_UNLIKE, "Unlike", mContext.getResources().getDrawable(R.drawable.edit_profile));
		actionPublic = new ActionItem(ID_PUBLIC, "Public", mContext.getResources().getDrawable(R.drawable.fb_publics));
		actionFriend= new ActionItem(ID_FRIEND, "Friends", mContext.getResources().getDrawable(R.drawable.fb_friends));
		actionOnlyMe= new ActionItem(ID_ONLY_ME, "Only Me", mContext.getResources().getDrawable(R.drawable.fb_only_me));
		quickAction = new QuickAction(mContext, QuickAction.VERTICAL);
		quickAction.addActionItem(actionLike);
		quickAction.addActionItem(actionUnlike);
		// Items are added as Like, Unlike, Friends, Public, Only Me, which is not id order; the
		// listener dispatches on actionId rather than pos, so reordering these calls changes only
		// the menu layout.
		quickAction.addActionItem(actionFriend);
		quickAction.addActionItem(actionPublic);
		quickAction.addActionItem(actionOnlyMe);
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				quickAction.getActionItem(pos);
				
				// Each id maps to one string resource; an id outside 1 to 5 shows nothing.
				if (actionId == ID_LIKE) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.Like));
				} else if (actionId == ID_UNLIKE) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.Unlike));
				}else if (actionId == ID_FRIEND) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.Friends));
				}else if (actionId == ID_PUBLIC) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.Public));
				}else if (actionId == ID_ONLY_ME) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.onlyme));
				}
			}
		});
		ll_option.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the quickAction field at tap time and anchors the popup to the tapped
				// option view.
				quickAction.show(v);	
			}
		});
		return rowView;
	}
}
