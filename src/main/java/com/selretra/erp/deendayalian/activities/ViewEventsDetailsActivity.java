/*
 * Shows a list of calendar events for a chosen month and year, pulled from the calendar web
 * service, and offers a filter popup built from event types fetched from the login service.
 * onCreate reads the month and year, requests the event types, and sets up pull-to-refresh;
 * onResume, refresh and pull-to-refresh each request the calendar data again. Both replies arrive
 * in response, matched by method name. Calendar replies are parsed into the shared
 * Global.calenderdEventList, sorted newest first, marked with month headers, and handed to a new
 * adapter that scrolls to the requested month. Choices in the filter popup come back through
 * selectedcheckbox, which filters that adapter.
 */
package com.selretra.erp.deendayalian.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selretra.erp.deendayalian.Interface.ICheckboxSelected;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.DateListAdapter;
import com.selretra.erp.deendayalian.adapter.EventsListAdapter;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.CalendarEventModel;
import com.selretra.erp.deendayalian.model.GetProjectTypeModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEventsDetailsActivity extends Activity implements
		View.OnClickListener, RefreshListner, AdapterView.OnItemClickListener,
		ICheckboxSelected, ResponseWebServices {
	ImageView img_back;
	PullAndLoadListView lst_events;
	LinearLayout ll_add_new;
	EventsListAdapter eventsListAdapter;
	Context mContext;
	/**
	 * Stays null until the GetProjectType reply is parsed, and the filter menu is built only after
	 * that.
	 */
	private ArrayList<GetProjectTypeModel> getProjectTypes;
	Dialog mDialog;
	LinearLayout ll_menu;
	QuickAction quickActionForEditOrDelete;
	ActionItem actionEdit, actionType;
	private static final int ID_SAVE = 5;
	private static final int ID_DELETE = 6;
	private static final int ID_TYPE = 7;
	private static final String TYPE_HOLIDAY = "HOliday";
	private static final String TYPE_EXAM = "Exam";
	private static final String TYPE_ACTIVITY = "Activity";
	private static final String TYPE_EVENT = "Event";
	Button btn_syncevent;
	ListView lst_date;
	DateListAdapter date_list_Adapter;
	CalendarEventModel calendarEventModel;
	ArrayList<CalendarEventModel> calendarEventModels;
	/**
	 * The default is replaced in onCreate by the "month" extra, so it can end up null if the extra
	 * is absent.
	 */
	String month = "JAN";
	String year = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events_details);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContext = this;
		// Month and year must be read before onResume, because onResume uses year in the first
		// calendar request.
		if (getIntent() != null) {
			month = getIntent().getStringExtra("month");
			year = getIntent().getStringExtra("year");
		}
		img_back = (ImageView) findViewById(R.id.img_back);
		lst_events = (PullAndLoadListView) findViewById(R.id.lst_events);
		btn_syncevent = (Button) findViewById(R.id.btn_syncevent);
		ll_menu = (LinearLayout) findViewById(R.id.ll_menu);
		ll_add_new = (LinearLayout) findViewById(R.id.ll_add_new);
		ll_add_new.setOnClickListener(this);
		quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);
		// Only teachers are checked against the Event create permission; for other users the add
		// button keeps whatever visibility the layout gives it.
		if (Utility.isTeacher(mContext)) {
			if (Utility.ReadWriteSetting("Event").getIsCreate()) {
				ll_add_new.setVisibility(View.VISIBLE);
			} else {
				ll_add_new.setVisibility(View.GONE);
			}

		}
		lst_events.setOnItemClickListener(this);
		btn_syncevent.setOnClickListener(this);
		img_back.setOnClickListener(this);
		ll_menu.setOnClickListener(this);
		// Event types are requested once, on creation, while the calendar itself is reloaded on
		// every resume.
		getProjectType();
		lst_events.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {

				if (Utility.isNetworkAvailable(mContext)) {
					calenderEvent(year, true);
				} else {
					Utility.showAlertDialog(
							mContext,
							mContext.getResources()
									.getString(
											R.string.PleaseCheckyourinternetconnection),
							"Error");
					// Offline, the refresh is ended here by hand, because no reply will arrive to
					// close the pull-to-refresh indicator.
					lst_events.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * RefreshListner callback that reloads the calendar for the current year when the network is
	 * up, or shows an error alert when it is not.
	 */
	@Override
	public void refresh(String flag) {

		if (Utility.isNetworkAvailable(mContext)) {
			calenderEvent(year, true);
		} else {
			Utility.showAlertDialog(
					mContext,
					mContext.getResources().getString(
							R.string.PleaseCheckyourinternetconnection),
					"Error");
		}
	}

	/**
	 * Calendar data is reloaded on each resume, so events added in CreateEventActivity show up on
	 * return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (Utility.isNetworkAvailable(mContext)) {
			calenderEvent(year, true);
		} else {
			Utility.showAlertDialog(
					mContext,
					getResources().getString(
							R.string.PleaseCheckyourinternetconnection),
					"Error");
		}

	}
	/**
	 * Builds the GetCalendarData request from the year and the logged-in user's client, institute
	 * and member IDs, and posts it asynchronously. The flag parameter is not read.
	 */
	public void calenderEvent(String year, boolean flag) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("year", year));

		propertyVos
				.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID",
				new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("MemberID",
				new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		// Teachers send a null GradeID, so their request is not narrowed to a grade; other users
		// send the grade from their login model.
		if (Utility.isTeacher(mContext)) {
			propertyVos.add(new PropertyVo("GradeID", null));
		} else {
			propertyVos.add(new PropertyVo("GradeID",
					new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
			Log.d("calenderRequest", propertyVos.toString());
		}
		new AsynsTaskClass(ViewEventsDetailsActivity.this, propertyVos, true,
				this).execute("GetCalendarData",
				"https://erp.school-portal.example/Services/apk_calendar.asmx");
	}
	/**
	 * Requests the event-type terms for the user's institute and client, with Category
	 * "eventType". The reply comes back in response under "GetProjectType".
	 */
	public void getProjectType() {
		// Called before the login model is read below.
		Utility.getUserModelData(mContext);
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("Category", "eventType"));
		Log.d("getProjecttype", propertyVos.toString());
		new AsynsTaskClass(mContext, propertyVos, false, this).execute(
				"GetProjectType",
				"https://erp.school-portal.example/Services/apk_login.asmx");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.ll_add_new:
			Intent intnt = new Intent(ViewEventsDetailsActivity.this, CreateEventActivity.class);
			startActivity(intnt);
			break;
		case R.id.ll_menu:
			quickActionForEditOrDelete.show(ll_menu);
			break;
		}

	}

	/**
	 * Runs only on API 14 and later. For each loaded event it strips the "/Date(" and ")/"
	 * wrappers from the start value, turns the milliseconds into an MM/dd/yyyy string, and parses
	 * that back into a Calendar in GMT+5:30. A ParseException is printed and the loop moves on to
	 * the next event.
	 */
	@SuppressLint("SimpleDateFormat")
	public final void addEventCalender() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			for (int i = 0; i < calendarEventModels.size(); i++) {
				SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
				Calendar calendar = Calendar.getInstance();
				format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
				try {
					calendar.setTime(format.parse(Utility.getDate(
							Long.valueOf(calendarEventModels.get(i)
									.getStartDate()
									.replace("/Date(", "")
									.replace(")/", "")), "MM/dd/yyyy")));
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Orders events by their start-date strings. These hold epoch milliseconds, so the comparison
	 * is lexicographic on the digit text.
	 */
	public class SortedDate implements Comparator<CalendarEventModel> {
		@Override
		public int compare(CalendarEventModel lhs, CalendarEventModel rhs) {
			return lhs.getStartDate().compareTo(rhs.getStartDate());
		}
	}

	/**
	 * Builds the "Filters" item, whose children are the fetched type terms plus a final "Holiday",
	 * and registers this activity to receive the checkbox choices.
	 */
	private void setupFilterMenu() {
		actionType = new ActionItem(ID_TYPE, "Filters", mContext.getResources()
				.getDrawable(R.drawable.add));
		// one slot per project type plus a trailing "Holiday" entry
		String array[] = new String[getProjectTypes.size() + 1];
		for (int i = 0; i < getProjectTypes.size(); i++) {
			array[i] = getProjectTypes.get(i).getTerm();
			if (i == getProjectTypes.size() - 1) {
				array[i + 1] = "Holiday";
			}
		}
		quickActionForEditOrDelete.addActionItemChild(actionType, array, this);
		quickActionForEditOrDelete
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction quickAction, int pos,
							int actionId) { // here we can filter which action
						// item was clicked with
						// pos or actionId parameter
						quickActionForEditOrDelete.getActionItem(pos);
						if (actionId == ID_SAVE) {

							addEventCalender();

						}
					}
				});
	}

	/**
	 * Called from the filter popup with the chosen item. It closes the popup, then filters the
	 * current adapter, which is still null until the first calendar reply has been parsed.
	 */
	@Override
	public void selectedcheckbox(String item, boolean flag, boolean is_teacher) {
		quickActionForEditOrDelete.dismiss();
		if (eventsListAdapter != null) {
			eventsListAdapter.fileter(item, flag, is_teacher);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Handles both web-service replies, telling them apart by flag.
	 */
	@Override
	public void response(String result, String flag) {
		if ("GetProjectType".equalsIgnoreCase(flag)) {
			Log.d("response", result);

			try {
				// A reply containing "success":0 is treated as a failure and leaves
				// getProjectTypes as it was. Otherwise every element must carry all five keys, or
				// a JSONException stops the loop and leaves a partly filled list.
				if (!result.contains("\"success\":0")) {
					JSONArray jsonArray = new JSONArray(result);
					getProjectTypes = new ArrayList<GetProjectTypeModel>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objData = jsonArray.getJSONObject(i);
						GetProjectTypeModel getProjectTypeModel = new GetProjectTypeModel();
						getProjectTypeModel.setCategory(objData
								.getString("Category"));
						getProjectTypeModel.setIsDefault(objData
								.getString("IsDefault"));
						getProjectTypeModel
								.setOrderNo(objData.getString("OrderNo"));
						getProjectTypeModel.setTerm(objData.getString("Term"));
						getProjectTypeModel.setTermID(objData
								.getString("TermID"));
						getProjectTypes.add(getProjectTypeModel);
						Log.d("getProjectType", getProjectTypes.toString());
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ArrayList<GetProjectTypeModel> projectTypeModels = new ArrayList<GetProjectTypeModel>();
			if (getProjectTypes != null && getProjectTypes.size() > 0) {
				for (int i = 0; i < getProjectTypes.size(); i++) {
					if (getProjectTypes.get(i).getCategory()
							.equalsIgnoreCase("EventType")) {
						projectTypeModels.add(getProjectTypes.get(i));
					}
				}
			}
			// The menu is built whenever the list exists, even if it is empty.
			if (getProjectTypes != null) {
				setupFilterMenu();
			}
		} else if ("GetCalendarData".equalsIgnoreCase(flag)) {
			// The raw calendar reply is saved to a file through Utility before it is parsed.
			Utility.writeToFile(result, flag, mContext);
			parsecalendar(result);
		}
	}
	/**
	 * Rebuilds the shared Global event list from the JSON array. Each "start" value in yyyy/MM/dd
	 * form is turned into display parts and a millisecond start date, and any missing key ends
	 * parsing through JSONException.
	 */
	public void parsecalendar(String result) {
		Log.d("calenderResult", result);

		try {
			Global.calenderdEventList = new ArrayList<CalendarEventModel>();
			JSONArray jsonArray = new JSONArray(result);
			Global.calenderdDataList = new ArrayList<>();

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject objData = jsonArray.getJSONObject(i);
				CalendarEventModel calendarModel = new CalendarEventModel();
				Log.v("long date", ""
						+ objData.getString("start").toString());

				// Turns the start value into a "EEEE/dd/MMM/yyyy" string. For example, a day part
				// of 07 with weekday Monday becomes cl_date "07 Mon", and the MMM part becomes the
				// month used for headers and scrolling.
				String date = Utility.getDate(
						Utility.dateToMilliSeconds(
								objData.getString("start"), "yyyy/MM/dd"),"EEEE/dd/MMM/yyyy" );

				// parts: day name, day of month, month, year
				String[] dateParts = date.split("[/]");

				if (dateParts != null && dateParts.length > 0) {

					Log.v("date", "" + dateParts[0]+dateParts[1]+dateParts[2]);
					calendarModel.setCl_date("" + dateParts[1]+" "+dateParts[0].substring(0,3));
					calendarModel.setMonth("" + dateParts[2]);
					calendarModel.setYear("" + dateParts[3]);
				}
				calendarModel.setStartDate(String.valueOf(Utility
						.dateToMilliSeconds(objData.getString("start"),
								"yyyy/MM/dd")).replace("/Date(","").replace(")/", ""));
				calendarModel.setType(objData.getString("type"));
				calendarModel.setCl_subject(objData.getString("title"));
				calendarModel.setCl_detail_txt(objData
						.getString("activitydetails"));
				calendarModel.setActivityID(objData.getString("activityiD"));
				calendarModel.setCreateBy(objData.getString("CreateBy"));

				Global.calenderdEventList.add(calendarModel);

				// Sorting ascending and then reversing puts the latest start dates first.
				if (Global.calenderdEventList != null
						&& Global.calenderdEventList.size() > 0) {
					Collections.sort(Global.calenderdEventList,
							new SortedDate());
					Collections.reverse(Global.calenderdEventList);
				}
				// A month header is shown on the first item and on every item whose month
				// abbreviation differs from the one before it. This check needs the list already
				// sorted.
				for (int j = 0; j < Global.calenderdEventList.size(); j++) {
					if (j != 0) {
						Log.v("Month", Global.calenderdEventList.get(j).getMonth());

						if (Global.calenderdEventList.get(j - 1).getMonth().equalsIgnoreCase(
								Global.calenderdEventList.get(j).getMonth())) {
							Global.calenderdEventList.get(j).setVisibleMonth(false);
						} else {
							Global.calenderdEventList.get(j).setVisibleMonth(true);
						}

					} else {
						Global.calenderdEventList.get(j).setVisibleMonth(true);
					}
				}
				// This runs inside the loop, so the adapter is rebuilt after each parsed item, and
				// the final call reflects the full list.
				setAdapter();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Keeps the stored CALENDAREVENT count at the largest list size seen, and binds a new adapter
	 * over the shared list. It then scrolls to the first event in the requested month.
	 */
	private void setAdapter() {
		// A stored value of "0" is replaced outright. Any other value must parse as an integer,
		// and it is only raised, never lowered.
		if (new UserSharedPrefrence(mContext).getCALENDAREVENT().equalsIgnoreCase("0")) {
			new UserSharedPrefrence(mContext).setCALENDAREVENT(""
					+ Global.calenderdEventList.size());
		} else if (Integer.valueOf(new UserSharedPrefrence(mContext).getCALENDAREVENT()) < Global.calenderdEventList
				.size()) {
			new UserSharedPrefrence(mContext).setCALENDAREVENT(""
					+ Global.calenderdEventList.size());
		}
		eventsListAdapter = new EventsListAdapter(mContext,
				Global.calenderdEventList, this);
		lst_events.setAdapter(eventsListAdapter);
		int pos = 0;
		for (int i = 0; i < Global.calenderdEventList.size(); i++) {
			// The check guards against month strings shorter than three characters. For example,
			// "January" gives "Jan", which matches an event month of "Jan" regardless of case. If
			// no event matches, pos stays 0 and the list scrolls to the top.
			if(month.length()>=3)
			{
			if (Global.calenderdEventList.get(i).getMonth().equalsIgnoreCase(
					month.substring(0, 3))) {
				pos = i;
				break;
			}
			}
		}
		final int REVERSE_INITIAL_VISIBLE_POSITION1 = pos;
		// The scroll is posted so that it runs after the list has laid out the new adapter. Both
		// branches make the same call.
		lst_events.post(new Runnable() {
			@Override
			public void run() {
				if (lst_events.getCount() > REVERSE_INITIAL_VISIBLE_POSITION1
						+ 7) {
					lst_events.smoothScrollToPositionFromTop(REVERSE_INITIAL_VISIBLE_POSITION1,0,0);
				} else {
					lst_events.smoothScrollToPositionFromTop(REVERSE_INITIAL_VISIBLE_POSITION1, 0,0);
				}
			}
		});
	}
}
