/*
 * Shows the signed-in user's notes as a pull-to-refresh list, served first from the local notice
 * table and then refreshed from the notes web service. DisplayNoticeList reads the cache, and
 * notelist sends the request whose reply returns through response() into parseNote. parseNote
 * replaces the cached rows, and setNoticelistAdapter sorts and groups them for display. Tapping an
 * unread note first sends a read mark through noteisread, and the details screen opens only when
 * that call answers, so the tapped position is kept in pos between the two steps.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddNotesActivity;
import com.selretra.erp.deendayalian.activities.ViewNoticeDetailsActivity;
import com.selretra.erp.deendayalian.adapter.NotesListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.NoticeListDataDao;
import com.selretra.erp.deendayalian.database.NoticeListModel;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.NotesModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotesFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, ResponseWebServices, RefreshListner {

	private Context mContext;
	/**
	 * Static, so other code can reach the adapter. It is replaced each time a non-empty list is
	 * shown, and the search box filters through it.
	 */
	public static NotesListAdapter noticeListAdapter;
	private ArrayList<NotesModel> noticeModels;
	private FrameLayout fl_main;
	private LinearLayout ll_add_new;
	private PullAndLoadListView noticeListView;
	private TextView txt_nodatafound;
	private EditText edt_subject_name, edtTeacherName, edt_notes_title,
			edt_note_details;
	private TextView tv_start_date, tv_end_date;
	private Spinner edt_dress_code;
	private Dialog mAddNewDialog;
	private LinearLayout ll_comming_soon;
	private int[] teacher_img = { R.drawable.teacher_0, R.drawable.teacher_1,
			R.drawable.teacher_2 };
	private int pos;

	NoticeListDataDao noticeListDataDao;
	/**
	 * Holds the last list read from noticeListDataDao, which is the cached copy of the server's
	 * notes.
	 */
	private List<NoticeListModel> NoticeList = new ArrayList<NoticeListModel>();
	NoticeListModel noticeModel = new NoticeListModel();
	LinearLayout searchlayout;
	/**
	 * Set to "true" when the cache was empty and a full load with the loader was started.
	 */
	public String ISDataExist ="";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.commonlist_fragment,
				container, false);
		mContext = getActivity();
		try {
			// The header belongs to the host activity and may not exist, so it is checked for
			// null. The text becomes the notes title followed by the user's first name in
			// brackets.
			if (HomeWorkFragmentActivity.txt_header != null) {
				HomeWorkFragmentActivity.txt_header
						.setText(getActivity().getResources().getString(
								R.string.Notes)
								+ " (" + Utility.GetFirstName(mContext) + ")");
				HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		noticeListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(
				getActivity()).noticeListDataDao();
		searchlayout = (LinearLayout) rootView.findViewById(R.id.searchlayout);
		edtTeacherName = (EditText) rootView.findViewById(R.id.edtsearchStudent);
		fl_main = (FrameLayout) rootView.findViewById(R.id.fl_main);
		ll_comming_soon = (LinearLayout) rootView
				.findViewById(R.id.ll_comming_soon);
		fl_main.setVisibility(View.VISIBLE);
		ll_comming_soon.setVisibility(View.GONE);
		noticeListView = (PullAndLoadListView) rootView
				.findViewById(R.id.homeworklist);
		txt_nodatafound = (TextView) rootView
				.findViewById(R.id.txt_nodatafound);

		ll_add_new = (LinearLayout) rootView.findViewById(R.id.ll_add_new);
		// The add button shows only for teachers whose "Note" permission allows create; every
		// other user never sees it.
		if (Utility.isTeacher(mContext)) {
			if (Utility.ReadWriteSetting("Note").getIsCreate()) {
				ll_add_new.setVisibility(View.VISIBLE);
			} else {
				ll_add_new.setVisibility(View.GONE);
			}
		} else {
			ll_add_new.setVisibility(View.GONE);
		}
		ll_add_new.setOnClickListener(this);
		// Clears the reload flag because the list is loaded just below. onResume reloads only if
		// the flag is set to true again.
		Utility.ISLOADNOTE = false;

		try {
			DisplayNoticeList();
		} catch (Exception e) {
			e.printStackTrace();
		}

		noticeListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				try {
					DisplayNoticeList();					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		edtTeacherName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The query is lowercased with the default locale before it goes to the adapter's
				// filter.
				String text = edtTeacherName.getText().toString()
						.toLowerCase(Locale.getDefault());
				noticeListAdapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		noticeListView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stored because the read-mark reply in response() needs to know which note was tapped.
		pos = position;
		if (Utility.isNetworkAvailable(mContext)) {
			// The note is looked up in Global.notesModels by list position, so that list must line
			// up with the adapter's rows.
			if (Global.notesModels.get(pos).isIsRead() == false) {
				noteisread();
			} else {
				Intent intent = new Intent(mContext,
						ViewNoticeDetailsActivity.class);
				intent.putExtra("NotesModel", Global.notesModels.get(pos));
				startActivity(intent);
				getActivity().overridePendingTransition(0, 0);
			}
		} else {
			Utility.showAlertDialog(mContext, mContext.getResources()
					.getString(R.string.PleaseCheckyourinternetconnection),
					"Error");
		}
	}

	@Override
	public void onResume() {
		// Reloads only when Utility.ISLOADNOTE is true, so coming back from a screen that leaves
		// it false keeps the current list.
		if (Utility.ISLOADNOTE) {
			try {
				DisplayNoticeList();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
	}

	private void DisplayNoticeList() {
		// Online with an empty cache, it fetches with the loader shown. Online with cached rows,
		// it shows them at once and refreshes quietly without the loader. Offline, it shows only
		// the cache.
		if (Utility.isNetworkAvailable(mContext)) {
			NoticeList = noticeListDataDao.getNoticeList();
			if (NoticeList.isEmpty() || NoticeList.size() == 0
					|| NoticeList == null) {
				ISDataExist ="true";
				notelist(true);
			} else {
				if (NoticeList != null) {
					setNoticelistAdapter(NoticeList);
					notelist(false);
				}
			}
		} else {
			NoticeList = noticeListDataDao.getNoticeList();
			if (NoticeList != null) {
				setNoticelistAdapter(NoticeList);
			}
		}
	}

	private void setNoticelistAdapter(List<NoticeListModel> NoticeList) {
		// An empty or null list hides nothing and instead shows the "notes not available" message.
		if (NoticeList != null && NoticeList.size() > 0) {
			searchlayout.setVisibility(View.VISIBLE);
			// SortedDate puts the rows in ascending order and the reverse then puts the newest
			// first. The month-header pass below depends on this final order.
			Collections.sort(NoticeList, new SortedDate());
			Collections.reverse(NoticeList);
			// Show the month header only on the first note of each month/year
			for (int i = 0; i < NoticeList.size(); i++) {
				// A row shows its month header when it is the first row, or when its month or year
				// differs from the row above. For example, two rows of the same month and year
				// followed by one from an earlier month give true, false, true.
				if (i != 0) {
					if (NoticeList.get(i - 1).getMonth()
							.equalsIgnoreCase(NoticeList.get(i).getMonth())) {
						if (NoticeList.get(i).getYear()
								.equalsIgnoreCase(NoticeList.get(i - 1).getYear())) {
							NoticeList.get(i).setVisible(false);
						} else {
							NoticeList.get(i).setVisible(true);
						}
					} else {
						NoticeList.get(i).setVisible(true);
					}
				} else {
					NoticeList.get(i).setVisible(true);
				}
			}
			// The fragment is passed as the RefreshListner, so the adapter can ask for a reload
			// through refresh().
			noticeListAdapter = new NotesListAdapter(mContext, NoticeList,this);
			noticeListView.setAdapter(noticeListAdapter);
			txt_nodatafound.setVisibility(View.GONE);
		}else{
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(
					R.string.NotesListNotAvailable));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_add_new:
			// Checks the teacher role again, so a click can only open the add-note screen for
			// teachers.
			if (Utility.isTeacher(mContext)) {

				Intent intent = new Intent(mContext, AddNotesActivity.class);
				intent.putExtra("isFrom", "Noteteacher");
				startActivity(intent);
				getActivity().overridePendingTransition(0, 0);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Sends the GetNotesList request with the login model's IDs and role. BeachID is sent as null.
	 * isLoder is passed to AsynsTaskClass as its loader flag, and the result comes back through
	 * response().
	 */
	public void notelist(boolean isLoder) {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
				.getLoginModel().getClientID()));
		list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext)
				.getLoginModel().getInstituteID()));
		list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext)
				.getLoginModel().getUserID()));
		list.add(new PropertyVo("BeachID", null));
		list.add(new PropertyVo("RoleName", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberType()));
		list.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext)
				.getLoginModel().getGradeID()));
		list.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext)
				.getLoginModel().getDivisionID()));
		list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberID()));

		Log.d("noterequest", list.toString());

		new AsynsTaskClass(getActivity(), list, isLoder, this).execute(
				"GetNotesList", "https://notes-api.example/Services/apk_notes.asmx");
	}

	/**
	 * Marks the note at pos as read, using the note's ID as AssociationID and "Note" as
	 * AssociationType. The loader is always shown.
	 */
	public void noteisread() {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
				.getLoginModel().getClientID()));
		list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext)
				.getLoginModel().getInstituteID()));
		list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext)
				.getLoginModel().getUserID()));
		list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberID()));
		list.add(new PropertyVo("AssociationID", Global.notesModels.get(pos)
				.getNotesID()));
		list.add(new PropertyVo("IsRead", true));
		list.add(new PropertyVo("AssociationType", "Note"));

		new AsynsTaskClass(mContext, list, true, this).execute("CheckIread",
				"https://notes-api.example/Services/apk_notes.asmx");
	}

	@Override
	public void response(String responseString, String methodName) {

		// Routes by the method name that AsynsTaskClass hands back. The two names are checked on
		// their own, so each reply takes exactly one branch.
		if ("GetNotesList".equalsIgnoreCase(methodName)) {
			parseNote(responseString, "Update");
		}

		// The details screen opens after the read mark answers, whatever the reply holds.
		if ("CheckIread".equalsIgnoreCase(methodName)) {

			Intent intent = new Intent(mContext, ViewNoticeDetailsActivity.class);
			intent.putExtra("NotesModel", Global.notesModels.get(pos));
			startActivity(intent);
			getActivity().overridePendingTransition(0, 0);
		}

	}

	@Override
	public void refresh(String flag) {
		if (Utility.isNetworkAvailable(mContext)) {
			notelist(false);
		} else {
			Utility.showAlertDialog(mContext, mContext.getResources()
					.getString(R.string.PleaseCheckyourinternetconnection),
					"Error");
		}
	}

	public void parseNote(String jsonRequest, String isFrom) {
		// A null reply, or one that equals the server's fixed "No Data Found" array exactly, shows
		// the empty message and leaves the cache untouched.
		if (jsonRequest != null
				&& !(jsonRequest.toString()
						.equals("[{\"message\":\"No Data Found\",\"success\":0}]"))) {
			Log.d("noteresult", jsonRequest);
			try {
				Global.notesModels = new ArrayList<NotesModel>();
				JSONArray jsonArray = new JSONArray(jsonRequest);
				// The old rows are deleted only after the reply has parsed as a JSON array. A
				// malformed reply throws before this step and keeps the cache.
				noticeListDataDao.deleteNoticeListItem();
				for (int i = 0; i < jsonArray.length(); i++) {
					ParseNoticeList(jsonArray.getJSONObject(i));
				}
				// The list is read back from the table, so the screen shows what was stored rather
				// than the raw reply.
				if (noticeListDataDao.getNoticeList().size() > 0) {
					setNoticelistAdapter(noticeListDataDao.getNoticeList());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(
					R.string.NotesListNotAvailable));
		}

	}

	/**
	 * Fills the shared noticeModel field from one JSON note and stores it. A missing key makes
	 * getString throw, and the outer catch then skips the remaining fields of that note.
	 */
	private void ParseNoticeList(JSONObject jsonObject) {

		try {

			noticeModel.setNoteDate(jsonObject.getString("DayOfMonth") + " "
					+ jsonObject.getString("DATENAME"));
			noticeModel.setNotesID(jsonObject.getString("NotesID"));
			noticeModel.setGradeID(jsonObject.getString("GradeID"));
			noticeModel.setDivisionID(jsonObject.getString("DivisionID"));
			noticeModel.setSubjectID(jsonObject.getString("SubjectID"));
			noticeModel.setSubjectName(jsonObject.getString("SubjectName"));
			noticeModel.setStrActionStartDate(jsonObject.getString("strActionStartDate"));
			noticeModel.setReferenceLink(jsonObject.getString("ReferenceLink"));
			noticeModel.setImgUrl("http://notes-api.example/DataFiles/"
					+ (jsonObject.getString("Photo")));

			// A subject that is null, empty, or the literal text "null" is stored as an empty
			// string.
			if ((noticeModel.getSubjectName() == null) || (noticeModel.getSubjectName().equals("")) || (noticeModel.getSubjectName().equals("null")))
			{
				noticeModel.setSubjectName("");
			}
			
			Log.d("getStartDate", jsonObject.getString("ActionStartDate"));
			// ActionStartDate arrives as /Date(millis)/
			try {
				// When ActionStartDate is the text "null", the day, month, year and millisecond
				// fields are not set for this note.
				if(!jsonObject.getString("ActionStartDate").equalsIgnoreCase("null")){
				
					
			// Strips the /Date( and )/ wrapper to leave the epoch milliseconds, which
			// Long.parseLong then reads.
			String getStartDate = jsonObject.getString("ActionStartDate").replace("/Date(", "").replace(")/", "");
			SimpleDateFormat formatter = new SimpleDateFormat("EEEE/dd/MMM/yyyy");
			String convertedDate = formatter.format(new Date(Long.parseLong(getStartDate)));
			Log.d("convertedDate", convertedDate);
			
			// The parts are weekday, day, short month and year. For example,
			// "Tuesday/05/Mar/<year>" gives the day "05 Tue", the month "Mar", and the year from
			// the fourth part.
			String[] sDate = convertedDate.split("/");
			if(sDate != null && sDate.length > 0)
			{
				noticeModel.setDay(sDate[1] + " "+sDate[0].substring(0, 3));
				Log.d("daydate", sDate[1] + " "+sDate[0].substring(0, 3));
				noticeModel.setMonth(sDate[2]);
				noticeModel.setYear(sDate[3]);
				
			}
			// This value is the key that SortedDate sorts on.
			noticeModel.setMilliSecond(""
					+ Utility.ConvertTimeSTamptoMilliseconds(jsonObject.getString("ActionStartDate").replace("/Date(", "").replace(")/", ""), "MM/dd/yyyy"));
				}

			noticeModel.setDateOfNotes(jsonObject.getString("ActionStartDate"));
			noticeModel.setNoteTitle(jsonObject.getString("NoteTitle"));
			noticeModel.setNoteDetails(jsonObject.getString("NoteDetails"));
			noticeModel.setActionStartDate(Utility.dateFormatter(jsonObject.getString("ActionStartDate").replace("/Date(", "").replace(")/", ""), "dd/MM/yyyy", "MM/dd/yyyy"));
			
			// Kept in its own try, so a bad or missing end date does not stop the fields after it.
			try {
				noticeModel.setActionEndDate(Utility.dateFormatter(jsonObject.getString("ActionEndDate").replace("/Date(", "").replace(")/", ""), "dd/MM/yyyy", "MM/dd/yyyy"));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			noticeModel.setDressCode(jsonObject.getString("DressCode"));
			// Boolean.valueOf gives true only for "true", ignoring case. Any other text gives
			// false.
			noticeModel.setRead(Boolean.valueOf(jsonObject.getString("IsRead")));
			noticeModel.setIamReady(Boolean.valueOf(jsonObject
					.getString("IamReady")));
			noticeModel.setParentNote(jsonObject.getString("ParentNote"));
			noticeModel.setRating(jsonObject.getString("Rating"));
			noticeModel.setUserName(jsonObject.getString("UserName"));
			noticeModel.setProfilePicture(jsonObject.optString("ProfilePicture"));
			// optString returns an empty string for a missing key, so a missing IsChecked ends up
			// as false.
			if (jsonObject.optString("IsChecked").equalsIgnoreCase("true")) {
				noticeModel.setCheck(true);
			} else {
				noticeModel.setCheck(false);
			}
			
			// For user type 3, a picture path that is present and not "null" is prefixed with the
			// files host. Other user types keep the path as sent.
			if (new UserSharedPrefrence(mContext).getLoginModel().getUserType() == 3) {
				if (noticeModel.getProfilePicture() != null && !noticeModel.getProfilePicture().equals("null")) {
					if (noticeModel.getProfilePicture().contains("/img/")) {
						noticeModel.setProfilePicture("http://files-host.example/Files/"+noticeModel.getProfilePicture());
					}
					else
					{
						noticeModel.setProfilePicture("http://files-host.example/Files/"+noticeModel.getProfilePicture());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Placed after both try blocks, so the row is inserted even when parsing stopped partway.
		noticeListDataDao.insertNoticeList(noticeModel);
	}
	
	public class SortedDate implements Comparator<NoticeListModel> 
	{
	    @Override
	    public int compare(NoticeListModel o1, NoticeListModel o2) 
	    {
	    	
	        // Compares the millisecond values as strings, so the order is by their text.
	        return o1.getMilliSecond().compareTo(o2.getMilliSecond());
	    }
	    
	}
}
