/*
 * Feeds a ListView of PostModel entries with month headers, alternating row colours and a text
 * filter. The constructor keeps the caller's list as the displayed list and copies its contents
 * into copyList. filter clears the displayed list and refills it from that copy, so the caller's
 * list object changes with every search. getView inflates a fresh row showing sender, post text,
 * date, time and seen-by text. Posts longer than a fixed length are cut and end in a tappable
 * continue-reading suffix, and taps open the note detail screen or the seen-by screen.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.SeenByActivity;
import com.selretra.erp.deendayalian.activities.ViewImpNotesDetailActivity;
import com.selretra.erp.deendayalian.model.PostModel;
import com.selretra.erp.deendayalian.util.Constants;

import java.util.ArrayList;
import java.util.Locale;

public class ViewSeenGroupListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInfalater;
	/**
	 * Same object as the list passed in, so the clear and add calls in filter change the caller's
	 * list too.
	 */
	private ArrayList<PostModel> postModelList=new ArrayList<PostModel>();
	/**
	 * Snapshot of all posts at construction; later changes to the caller's list are not reflected
	 * here.
	 */
	private ArrayList<PostModel> copyList=new ArrayList<PostModel>();
	/**
	 * Alternates by position % 2: even rows get the first colour and odd rows the second, e.g. row
	 * 3 gets #F2F2F2; colors_list alternates the inner ll_view the same way.
	 */
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	
	public ViewSeenGroupListAdapter(Context mContext, ArrayList<PostModel> postModel) {		
		this.mContext = mContext;	
		this.postModelList = postModel;
		this.copyList.addAll(postModelList);
	}

	@Override
	public int getCount() {
		return postModelList.size();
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
	public View getView(final int position, View arg1, ViewGroup arg2) {
		layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = layoutInfalater.inflate(R.layout.impnoteslistraw, arg2, false);
		LinearLayout ll_date		 =		(LinearLayout) row.findViewById(R.id.ll_date);
		LinearLayout ll_seenby		 =		(LinearLayout) row.findViewById(R.id.ll_seenby);
		TextView txt_subject  		 = 		(TextView) row.findViewById(R.id.txt_subject);
		TextView txt_sub_detail   	 = 		(TextView) row.findViewById(R.id.txt_sub_detail);
		TextView tv_seenby		 	 = 		(TextView) row.findViewById(R.id.tv_seen_by);
		TextView tv_time		 	 = 		(TextView) row.findViewById(R.id.tv_time);
		TextView tv_date		 	 = 		(TextView) row.findViewById(R.id.tv_date);
		TextView txt_month		 	 = 		(TextView) row.findViewById(R.id.txt_month);
		TextView txt_year		 	 = 		(TextView) row.findViewById(R.id.txt_year);
		LinearLayout ll_view		 = 		(LinearLayout) row.findViewById(R.id.ll_view);
		LinearLayout ll_date_img	 = 		(LinearLayout) row.findViewById(R.id.ll_date_img);
		
		row.setBackgroundColor(colors[position % colors.length]);
		ll_view.setBackgroundColor(colors_list[position % colors_list.length]);
		Log.e("Position1", ""+position);
		// Only a post flagged as starting a new month shows the month header; other rows use GONE,
		// so the header takes no space.
		if(postModelList.get(position).isChangeMonth()){
			ll_date.setVisibility(View.VISIBLE);
			txt_month.setText(postModelList.get(position).getMonth());
		}else{
			ll_date.setVisibility(View.GONE);
		}
		
		// Each row is inflated fresh, so a null field leaves the layout's default text rather than
		// a previous row's value.
		if(postModelList.get(position).getSenderName()!=null){
			txt_subject.setText(postModelList.get(position).getSenderName());
		}
		
		if(postModelList.get(position).getPost()!=null){
			txt_sub_detail.setText(postModelList.get(position).getPost());
		}
		if(postModelList.get(position).getPost()!=null){
			// Longer posts are cut. With a limit of 100 and a 150-character post, name is the
			// first 100 characters plus the continue-reading string. Both spans then cover index
			// 100 up to 100 plus that string's length.
			if(postModelList.get(position).getPost().length()>Constants.CONTINUEREADINGSIZE){


				final String name = postModelList.get(position).getPost().substring(0, Constants.CONTINUEREADINGSIZE)+Constants.CONTINUEREADINGSTR;
				SpannableString spannableString = new SpannableString(name);
				// Built from the suffix text between the two constants, so
				// CONTINUEREADINGSIZEWITHCONTUNUEREADING must not exceed name's length or
				// substring throws.
				MyClickableSpan clickableSpan = new MyClickableSpan(name.substring(Constants.CONTINUEREADINGSIZE,Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
					@Override
					public void onClick(View widget) {
						// Cancels the TextView's pending click, so a tap on the suffix opens the
						// detail screen once through the span and not again through the view's own
						// listener.
						widget.cancelPendingInputEvents();

						Intent mIntent = new Intent(mContext, ViewImpNotesDetailActivity.class);
						mIntent.putExtra("name",postModelList.get(position).getSenderName());
						mIntent.putExtra("post_img",postModelList.get(position).getPost_img());
						mIntent.putExtra("post", postModelList.get(position).getPost());
						mContext.startActivity(mIntent);
					}
				};

				spannableString.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR),Constants.CONTINUEREADINGSIZE,Constants.CONTINUEREADINGSIZE + Constants.CONTINUEREADINGSTR.length(), 0);
				spannableString.setSpan(clickableSpan,Constants.CONTINUEREADINGSIZE,Constants.CONTINUEREADINGSIZE + Constants.CONTINUEREADINGSTR.length(), 0);

				// Without LinkMovementMethod the TextView would not route taps to the clickable
				// span.
				txt_sub_detail.setMovementMethod(LinkMovementMethod.getInstance());
				txt_sub_detail.setText(spannableString, TextView.BufferType.SPANNABLE);




			}else{
				txt_sub_detail.setText(postModelList.get(position).getPost());
			}
		}
		
		if(postModelList.get(position).getDate()!=null){
			tv_date.setText(postModelList.get(position).getDate());
		}
		if(postModelList.get(position).getTime()!=null){
			tv_time.setText(postModelList.get(position).getTime());
		}
		if(postModelList.get(position).getViewby()!=null){
			tv_seenby.setText(postModelList.get(position).getViewby());
		}

		txt_sub_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					Intent mIntent = new Intent(mContext, ViewImpNotesDetailActivity.class);
					mIntent.putExtra("name",postModelList.get(position).getSenderName());
					mIntent.putExtra("post_img",postModelList.get(position).getPost_img());
					mIntent.putExtra("post", postModelList.get(position).getPost());
					mContext.startActivity(mIntent);
			}
		});



		// Tapping the post text opens the detail screen with the sender name, image and the full,
		// untruncated post.
		txt_sub_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(mContext,ViewImpNotesDetailActivity.class);
				mIntent.putExtra("name",postModelList.get(position).getSenderName());
				mIntent.putExtra("post_img",postModelList.get(position).getPost_img());
				mIntent.putExtra("post", postModelList.get(position).getPost());
				mContext.startActivity(mIntent);
			}
		});
	
		ll_seenby.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SeenByActivity.class);
				// Passes the same seen-by text shown in tv_seenby, under the key count.
				intent.putExtra("count", postModelList.get(position).getViewby());
				mContext.startActivity(intent);
			}
		});
		
		return row;
	}

	public void filter(String charText) {
		// Lower-cases the query with the same locale used on post text below, so e.g. Exam matches
		// a post containing EXAM.
		charText = charText.toLowerCase(Locale.getDefault());
		postModelList.clear();
		if (charText.length() == 0) {
			postModelList.addAll(copyList);
		} else {
			for (PostModel postModel : copyList) {
				// Posts with null text never match a non-empty query.
				if (postModel.getPost() != null && postModel.getPost().toLowerCase(Locale.getDefault()).contains(charText)) {
					postModelList.add(postModel);
				}
			}
		}
		// Tells the ListView to redraw, because the displayed list was changed in place.
		notifyDataSetChanged();
	}	
	
}
