/*
 * Renders calendar events as list rows and lets permitted users delete them. The constructor keeps
 * a second list with the starting items, and fileter rebuilds the live list from it by event type.
 * fileter also sorts the live list newest first and marks which rows begin a new month; getView
 * reads that flag to show or hide the month header. A delete goes from a row's popup through a
 * confirmation dialog to deleteEvent, which starts an async web call with this adapter as its
 * callback. response then asks the RefreshListner to reload and shows a toast, and tapping a row
 * opens ViewEventZoomDetailsActivity with the event's text and link.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewEventZoomDetailsActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.CalendarEventModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EventsListAdapter extends BaseAdapter implements ResponseWebServices
{
    /**
     * Action id of the only popup entry; onItemClick compares actionId against it to recognise a
     * delete request.
     */
    private static final int ID_DELETE = 6;
    private ArrayList<CalendarEventModel> calendarEventModels;
    private Context context;
    private LayoutInflater layoutInfalater;
    /**
     * Holds the same items the constructor's list had at construction time, in a separate list, so
     * fileter can draw from it and fall back to it as the unfiltered source.
     */
    private ArrayList<CalendarEventModel> copyEventList;
    /**
     * Two alternating row backgrounds, picked in getView by position modulo the array length;
     * colors_list below does the same for the inner ll_view.
     */
    private int colors[];
    /**
     * Every getView call reassigns these fields, so they only point at the most recently built
     * row; the click listeners read event data by position instead.
     */
    private TextView txt_month, txt_date, txt_cl_date, txt_subject, txt_sub_detail, homeworkListSubject;
    private LinearLayout ll_view,ll_date;
    private ImageView img,iv_cl_detail_img,list_image;
    private LinearLayout ll_date_img;
    private RefreshListner listner;
    /**
     * Makes the first add-mode call to fileter clear the live list before filling it, so the first
     * chosen type replaces the full list while later add calls append to it.
     */
    private boolean isAddFirstTime = true;
    public int posRemove;
    private int colors_list[];


    /**
     * The caller's list is kept by reference, so fileter's clear, add and remove calls change that
     * same list.
     */
    public EventsListAdapter(Context context, ArrayList<CalendarEventModel> calendarEventModels, RefreshListner listner)
    {
	colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	colors_list = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	this.context = context;
	this.calendarEventModels = calendarEventModels;
	this.listner = listner;
	copyEventList = new ArrayList<CalendarEventModel>();
	copyEventList.addAll(calendarEventModels);

    }

    @Override
    public int getCount() {
	// Counts the live, possibly filtered list, not the snapshot.
	return calendarEventModels.size();
    }

    @Override
    public Object getItem(int position) {
	return null;
    }

    @Override
    public long getItemId(int position) {
	return 0;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	// A new row is inflated on every call and convertView is not reused, so each row gets its own
	// fresh listeners and popup.
	layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	convertView = layoutInfalater.inflate(R.layout.events_listraw, parent, false);

	list_image = (ImageView) convertView.findViewById(R.id.list_image);
	iv_cl_detail_img = (ImageView) convertView.findViewById(R.id.iv_cl_detail_img);
	ImageView imgDone = (ImageView) convertView.findViewById(R.id.img_done);
	this.ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
	img = (ImageView) convertView.findViewById(R.id.iv_cl_detail_img);
	txt_month = (TextView) convertView.findViewById(R.id.txt_month);
	txt_date = (TextView) convertView.findViewById(R.id.txt_date);
	txt_cl_date = (TextView) convertView.findViewById(R.id.txt_cl_date);
	txt_subject = (TextView) convertView.findViewById(R.id.txt_subject);
	txt_sub_detail = (TextView) convertView.findViewById(R.id.txt_sub_detail);
	ll_date = (LinearLayout) convertView.findViewById(R.id.ll_date);
	ll_date_img = (LinearLayout) convertView.findViewById(R.id.ll_date_img);
	// Position 3 gives 3 % 2 = 1, so odd rows take the second colour and even rows the first.
	convertView.setBackgroundColor(colors[position % colors.length]);
	ll_view.setBackgroundColor(colors_list[position % colors_list.length]);
	ll_view.setBackgroundColor(colors_list[position % colors_list.length]);

	// The month flag is set by fileter, so only the first row of each month shows the date header.
	if (calendarEventModels.get(position).isVisibleMonth())
	{
	    ll_date.setVisibility(View.VISIBLE);
	}
	else
	{
	    ll_date.setVisibility(View.GONE);
	}

	img.setVisibility(View.GONE);

	final LinearLayout ll_editdelete = (LinearLayout) convertView.findViewById(R.id.ll_editdelete);
	// The position is stored as a string tag so the popup can recover the row index from its
	// anchor view in onItemClick.
	ll_editdelete.setTag("" + position);

	// User type 1 sees the delete control only with the Event delete permission, and never on
	// Holiday items; other types stay visible. Any other user sees it only on events whose creator
	// matches their user ID, ignoring case.
	if (new UserSharedPrefrence(context).getLoginModel().getUserType() == 1)
	{
	    if (Utility.ReadWriteSetting("Event").getIsDelete())
	    {
		ll_editdelete.setVisibility(View.VISIBLE);
		if (calendarEventModels.get(position).getType().equalsIgnoreCase("Holiday"))
		{
		    Log.d("getType", calendarEventModels.get(position).getType());
		    ll_editdelete.setVisibility(View.GONE);
		}
		else if (calendarEventModels.get(position).getType().equalsIgnoreCase("Event"))
		{
		    Log.d("getEvent", calendarEventModels.get(position).getType());
		    ll_editdelete.setVisibility(View.VISIBLE);
		}
	    }
	    else
	    {
		ll_editdelete.setVisibility(View.GONE);
	    }
	}
	else
	{
	    if(calendarEventModels.get(position).getCreateBy().equalsIgnoreCase(new UserSharedPrefrence(context).getLoginModel().getUserID()))
	    {
		ll_editdelete.setVisibility(View.VISIBLE);
	    }
	    else
	    {
		ll_editdelete.setVisibility(View.GONE);
	    }
	}

	// Each row builds its own popup holding a single Delete entry.
	ActionItem addAction6 = new ActionItem(ID_DELETE, "Delete", context.getResources().getDrawable(R.drawable.delete));
	final QuickAction quickActionForEditOrDelete = new QuickAction(context, QuickAction.VERTICAL);
	quickActionForEditOrDelete.addActionItem(addAction6);
	quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
	    @Override
	    public void onItemClick(QuickAction source, int pos, int actionId) {
		ActionItem actionItem = quickActionForEditOrDelete.getActionItem(pos);
		if (actionId == ID_DELETE)
		{
		    // Parses the anchor's tag back to the row index set above; it is used here to name the
		    // event in the confirmation dialog.
		    int index = Integer.valueOf(source.getAnchor().getTag().toString());
		    Utility.deleteDialog(context, context.getResources().getString(R.string.Events), calendarEventModels.get(index).getCl_subject(),
			    new Popup() {

				@Override
				public void deleteYes() {
				    // On confirmation the row position is recorded and that row's activity ID is
				    // sent to deleteEvent; deleteNo does nothing.
				    posRemove = position;
				    deleteEvent(calendarEventModels.get(position).getActivityID());
				}

				@Override
				public void deleteNo() {
				}
			    });

		}
	    }
	});
	ll_editdelete.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		quickActionForEditOrDelete.show(v);

	    }
	});

	// The detail text is set plainly first and replaced below when it is long.
	txt_cl_date.setText(calendarEventModels.get(position).getCl_date());
	txt_subject.setText(calendarEventModels.get(position).getCl_subject());
	txt_sub_detail.setText(calendarEventModels.get(position).getCl_detail_txt());
	if (calendarEventModels.get(position).getCl_detail_txt() != null)
	{
	    // Null detail text skips this block, keeping the plain text set above. Text longer than
	    // CONTINUEREADINGSIZE is cut to that many characters and CONTINUEREADINGSTR is appended.
	    // With a size of 100 and a 16-character suffix, characters 100 to 115 get the colour and
	    // the click span.
	    if (calendarEventModels.get(position).getCl_detail_txt().length() > Constants.CONTINUEREADINGSIZE)
	    {
		String str = Constants.CONTINUEREADINGSTR;
		String strText = calendarEventModels.get(position).getCl_detail_txt().substring(0, Constants.CONTINUEREADINGSIZE) + str;
		SpannableString ss1 = new SpannableString(strText);
		ss1.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + str.length(),
			0); // set color
		// Cancels input still pending on the text view, such as its own click, before opening the
		// detail screen with the full text, image resource and link.
		ss1.setSpan(new MyClickableSpan(strText.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
		    @Override
		    public void onClick(View textView) {
			textView.cancelPendingInputEvents();
			Intent syllabusViewIntent = new Intent(context, ViewEventZoomDetailsActivity.class);
			syllabusViewIntent.putExtra("Evname", calendarEventModels.get(position).getCl_subject());
			syllabusViewIntent.putExtra("Evdetails", calendarEventModels.get(position).getCl_detail_img());
			syllabusViewIntent.putExtra("Evdetails_txt", calendarEventModels.get(position).getCl_detail_txt());
			syllabusViewIntent.putExtra("referencelink", calendarEventModels.get(position).getReferenceLink());
			context.startActivity(syllabusViewIntent);
		    }
		}, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + str.length(), 0);
		// LinkMovementMethod is what lets the TextView deliver taps to the clickable span.
		txt_sub_detail.setMovementMethod(LinkMovementMethod.getInstance());
		txt_sub_detail.setText(ss1, TextView.BufferType.SPANNABLE);
	    }
	    else
	    {
		txt_sub_detail.setText(calendarEventModels.get(position).getCl_detail_txt());
	    }
	}
	txt_month.setText(calendarEventModels.get(position).getMonth());
	// txt_date shows the event's year value.
	txt_date.setText(calendarEventModels.get(position).getYear());
	// img and iv_cl_detail_img are the same view, which was hidden above, so this image is set but
	// not shown.
	iv_cl_detail_img.setImageResource(calendarEventModels.get(position).getCl_detail_img());
	txt_sub_detail.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View view) {
		Intent syllabusViewIntent = new Intent(context, ViewEventZoomDetailsActivity.class);
		syllabusViewIntent.putExtra("Evname", calendarEventModels.get(position).getCl_subject());
		syllabusViewIntent.putExtra("Evdetails", calendarEventModels.get(position).getCl_detail_img());
		syllabusViewIntent.putExtra("Evdetails_txt", calendarEventModels.get(position).getCl_detail_txt());
		syllabusViewIntent.putExtra("referencelink", calendarEventModels.get(position).getReferenceLink());
		context.startActivity(syllabusViewIntent);
	    }
	});

	// Picks the status icon by type: one for Holiday, one for Exam, and a default for every other
	// type.
	if(calendarEventModels.get(position).getType().equalsIgnoreCase("Holiday"))
	{
		    imgDone.setImageResource(R.drawable.notify_red);
	}
	else if(calendarEventModels.get(position).getType().equalsIgnoreCase("Exam"))
	{
			imgDone.setImageResource(R.drawable.exam);
	}
	else
	{
	    imgDone.setImageResource(R.drawable.notify);
	}

	ll_date_img.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View view) {
	    }
	});

	// A tap on the whole row opens the detail screen without the Evdetails image extra that the
	// detail-text taps send.
	convertView.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View view) {
		Intent syllabusViewIntent = new Intent(context, ViewEventZoomDetailsActivity.class);
		syllabusViewIntent.putExtra("Evname", calendarEventModels.get(position).getCl_subject());
		syllabusViewIntent.putExtra("Evdetails_txt", calendarEventModels.get(position).getCl_detail_txt());
		syllabusViewIntent.putExtra("referencelink", calendarEventModels.get(position).getReferenceLink());
		context.startActivity(syllabusViewIntent);
	    }
	});
	return convertView;
    }

    /**
     * With isAdd true, every snapshot item whose type matches filterBy (ignoring case) is appended
     * to the live list. With isAdd false, matching items are removed from the live list, and i
     * steps back after each removal so the item shifted into that slot is still checked.
     */
    public void fileter(String filterBy, boolean isAdd, boolean isTop) {

	if (isAdd) {
	    if (isAddFirstTime) {
		calendarEventModels.clear();
		isAddFirstTime = false;
	    }

	    for (int i = 0; i < copyEventList.size(); i++) {
		if (copyEventList.get(i).getType().equalsIgnoreCase(filterBy)) {
		    calendarEventModels.add(copyEventList.get(i));
		}
	    }
	} else {

	    for (int i = 0; i < calendarEventModels.size(); i++) {
		if (calendarEventModels.get(i).getType().equalsIgnoreCase(filterBy)) {
		    calendarEventModels.remove(i);
		    i--;
		}

	    }
	}

	// If filtering leaves nothing, the whole snapshot is restored, so the list never ends up empty
	// through filtering alone.
	if (calendarEventModels.size() == 0) {
	    calendarEventModels.clear();
	    calendarEventModels.addAll(copyEventList);
	}

	if (calendarEventModels != null && calendarEventModels.size() > 0) {
	    // An ascending start-date sort followed by a reverse puts the newest events first.
	    Collections.sort(calendarEventModels, new SortedDate());
	    Collections.reverse(calendarEventModels);
	    // Row 0 always shows its month header; any later row shows it only when its month text
	    // differs, ignoring case, from the row above. Months Mar, Mar, Feb give true, false, true.
	    // Only the month text is compared, not the year.
	    for (int i = 0; i < calendarEventModels.size(); i++) {
		if (i != 0) {
		    if (calendarEventModels.get(i - 1).getMonth().equalsIgnoreCase(calendarEventModels.get(i).getMonth())) {
			calendarEventModels.get(i).setVisibleMonth(false);
		    } else {
			calendarEventModels.get(i).setVisibleMonth(true);
		    }
		} else {
		    calendarEventModels.get(i).setVisibleMonth(true);
		}
	    }
	}

	notifyDataSetChanged();
    }

    /**
     * Orders events by the natural compareTo of their start-date values.
     */
    public class SortedDate implements Comparator<CalendarEventModel> {

	@Override
	public int compare(CalendarEventModel lhs, CalendarEventModel rhs) {
	    return lhs.getStartDate().compareTo(rhs.getStartDate());
	}
    }

    @Override
    public void response(String result, String methodName) {
	if ("DeleteEvents".equalsIgnoreCase(methodName)) {
	    listner.refresh(methodName);
	    Utility.showToast(context.getResources().getString(R.string.eventDeletesmessage), context);
	}
    }

    /**
     * Sends the logged-in user's UserID, ClientID and InstituteID together with the EventID to the
     * DeleteEvents web method; the reply comes back through response on this adapter.
     */
    public void deleteEvent(String activityId) {
	ArrayList<PropertyVo> listPro = new ArrayList<PropertyVo>();
	listPro.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
	listPro.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
	listPro.add(new PropertyVo("EventID", activityId));
	listPro.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
	new AsynsTaskClass(context, listPro, true, this).execute("DeleteEvents", "https://erpportal.erp-portal.example/Services/apk_event.asmx");
    }
}
