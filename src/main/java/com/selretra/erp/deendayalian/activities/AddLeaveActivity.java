/*
 * An Android screen for filing a leave note to a class teacher, or for editing an existing note.
 * onCreate sets both dates to today and requests the teacher list. The response handler fills the
 * teacher spinner and, in edit mode, then calls fillData to load the LeaveListModel passed in the
 * intent. Saving checks the reason and the dates before posting SaveUpdateTodos, whose reply shows
 * a toast, sets result 1 and closes the screen. groupMemberList and spnPosition are shared state:
 * an index into the spinner must also be a valid index into groupMemberList.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.GroupMemberModel;
import com.selretra.erp.deendayalian.model.LeaveListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddLeaveActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, ResponseWebServices {

	private ImageView imgLeftheader, imgRightheader;
	private TextView txtHeader, txtstartDate, txtendDate, tv_approved;
	private Context mContext;
	/**
	 * Built in the same loop as teacherList, so index i here is spinner row i. It stays null until
	 * the teacher response has been parsed.
	 */
	private ArrayList<GroupMemberModel> groupMemberList;
	private EditText edt_detail;
	private Spinner spn_teacher;
	private ArrayList<String> teacherList;
	private CheckBox chkPreApplication;
	private LeaveListModel model;
	private boolean isEdit;
	private LinearLayout ll_save, ll_leave;
	/**
	 * Start and end picker seeds, with months zero-based as in Calendar. They are set to today and
	 * are replaced only by fillData; picking a date does not update them.
	 */
	private int stDay;
	private int stMonth;
	private int stYear;
	private int enDay;
	private int enMonth;
	private int enYear;
	/**
	 * Index of the selected teacher in groupMemberList, written by the spinner callback and by
	 * teacherNameFromId.
	 */
	private int spnPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_leave);
		mContext = this;
		// In add mode this may be null. It is read only by fillData and by the isEdit branch of
		// addleave.
		model = (LeaveListModel) getIntent().getSerializableExtra("model");
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		imgLeftheader = (ImageView) findViewById(R.id.img_home);
		imgRightheader = (ImageView) findViewById(R.id.img_menu);
		txtHeader = (TextView) findViewById(R.id.header_text);
		edt_detail = (EditText) findViewById(R.id.edt_detail);
		spn_teacher = (Spinner) findViewById(R.id.spn_teacher);
		chkPreApplication = (CheckBox) findViewById(R.id.chkPreApplication);
		txtstartDate = (TextView) findViewById(R.id.txtstartDate);
		txtendDate = (TextView) findViewById(R.id.txtendDate);
		ll_save = (LinearLayout) findViewById(R.id.ll_save);
		tv_approved = (TextView) findViewById(R.id.tv_approved);
		ll_leave = (LinearLayout) findViewById(R.id.ll_leave);
		// Stays hidden in add mode; only fillData makes it visible.
		ll_leave.setVisibility(View.GONE);
		Calendar calendar = Calendar.getInstance();
		stYear = calendar.get(Calendar.YEAR);
		stMonth = calendar.get(Calendar.MONTH);
		stDay = calendar.get(Calendar.DAY_OF_MONTH);

		enYear = calendar.get(Calendar.YEAR);
		enMonth = calendar.get(Calendar.MONTH);
		enDay = calendar.get(Calendar.DAY_OF_MONTH);

		// Shown as dd-MM-yyyy, the pattern that onClick parses back and that addleave hands to
		// Utility.dateFormate.
		txtstartDate.setText(Utility.getDate(System.currentTimeMillis(),
				"dd-MM-yyyy"));
		txtendDate.setText(Utility.getDate(System.currentTimeMillis(),
				"dd-MM-yyyy"));
		imgLeftheader.setImageResource(R.drawable.back);
		imgRightheader.setVisibility(View.INVISIBLE);

		try {
			if (isEdit) {
				txtHeader.setText(getResources().getString(R.string.editleave)
						+ " (" + Utility.GetFirstName(mContext) + ")");
			} else {
				txtHeader.setText(getResources().getString(R.string.addleave)
						+ " (" + Utility.GetFirstName(mContext) + ")");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		txtstartDate.setOnClickListener(this);
		txtendDate.setOnClickListener(this);
		imgLeftheader.setOnClickListener(this);
		ll_save.setOnClickListener(this);
		spn_teacher.setOnItemSelectedListener(this);
		// The spinner is populated, and in edit mode the form is filled, only once this request's
		// response arrives.
		if (Utility.isNetworkAvailable(mContext)) {
			getWallAllTeacher();
		} else {
			Utility.showAlertDialog(
					mContext,getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}
	}

	private void fillData() {
		edt_detail.setText(model.getReasonForLeave());

		// Strips the "/Date(" and ")/" wrapper so that only the millisecond count remains. What is
		// left must be a plain number for Long.valueOf to accept it.
		String upToNCharacters = model.getStartDate().replace("/Date(", "")
				.replace(")/", "");
		txtstartDate.setText(Utility.getDate(Long.valueOf(upToNCharacters),
				"dd-MM-yyyy"));

		
		String upToNCharacters1 = model.getEndDate().replace("/Date(", "")
				.replace(")/", "");
		txtendDate.setText(Utility.getDate(
				Long.valueOf(upToNCharacters1), "dd-MM-yyyy"));
		
		chkPreApplication.setChecked(model.getIsPerApplication());
		// Called only for its side effect of setting spnPosition to the matching row; the returned
		// name is not used. With no match, spnPosition keeps its earlier value.
		teacherNameFromId(model.getApplicationToTeacherID());
		spn_teacher.setSelection(spnPosition);

		// Date picker months are zero-based
		String startDate = Utility.getDate(Long.valueOf(upToNCharacters),
				"dd-MM-yyyy");
		// Splits the reformatted text to recover the picker seeds. A month of "03" becomes picker
		// month 2, because DatePickerDialog counts months from zero.
		String date[] = startDate.split("-");
		stDay = Integer.valueOf(date[0]);
		stMonth = Integer.valueOf(date[1]) - 1;
		stYear = Integer.valueOf(date[2]);

		String enDate = Utility.getDate(Long.valueOf(upToNCharacters1),
				"dd-MM-yyyy");
		String enDate1[] = enDate.split("-");
		enDay = Integer.valueOf(enDate1[0]);
		enMonth = Integer.valueOf(enDate1[1]) - 1;
		enYear = Integer.valueOf(enDate1[2]);

		Calendar calendar = Calendar.getInstance();
		
		tv_approved.setText(model.getApplicationStatus_Term());
		Log.d("getLeaveStatus", model.getApplicationStatus_Term());
		
		// Inputs are locked and Save is hidden when the status is Approved or Reject
		// (case-insensitive). They are also locked when the start time is earlier than now plus
		// one day, which covers past leave and leave starting within 24 hours.
		if (model.getApplicationStatus_Term().equalsIgnoreCase("Approved")) {
			ll_save.setVisibility(View.GONE);
			editFalse();
		} else if (model.getApplicationStatus_Term().equalsIgnoreCase("Reject")) {
			ll_save.setVisibility(View.GONE);
			editFalse();
		} else if (Long.valueOf(model.getStartDate().replace("/Date(", "").replace(")/", "")) < calendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS) {
			ll_save.setVisibility(View.GONE);
			editFalse();
		}
		// Reached in every edit case, locked or not, so the status row is always shown when
		// editing.
		ll_leave.setVisibility(View.VISIBLE);
	}

	/**
	 * Parameters come from the stored login model. The answer arrives later in response() under
	 * the method name GetClassTeacherListNameAndMemberID.
	 */
	public void getWallAllTeacher() {
		ArrayList<PropertyVo> pList = new ArrayList<PropertyVo>();
		pList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		pList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
				.getLoginModel().getClientID()));
		pList.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext)
				.getLoginModel().getDivisionID()));
		pList.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext)
				.getLoginModel().getGradeID()));

		Log.d("getTeacherRequest", pList.toString());

		new AsynsTaskClass(mContext, pList, true, AddLeaveActivity.this)
				.execute("GetClassTeacherListNameAndMemberID",
						"https://erp.schoolhub.example/Services/apk_friends.asmx");
	}

	@Override
	public void response(String output, String methodName) {
		// Dispatches on the method name passed to AsynsTaskClass. Both teacher-list names write
		// the raw output to a file before it is parsed.
		if ("WallMembers".equalsIgnoreCase(methodName)
				|| "GetClassTeacherListNameAndMemberID"
						.equalsIgnoreCase(methodName)) {
			Utility.writeToFile(output, methodName, mContext);
			parsesMemberTeacher(output);
		} else if ("SaveUpdateTodos".equalsIgnoreCase(methodName)) {
			try {
				// Expects an array whose first object carries "message". On a JSONException the
				// screen stays open and no result is set.
				JSONArray jsonArray = new JSONArray(output);
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String msg = jsonObject.getString("message");
				Utility.toast(mContext, msg);

				// Result code 1 together with ISLOADLEAVELIST = true asks the calling screen to
				// reload its list; the back paths set the flag to false.
				setResult(1, new Intent());
				Utility.ISLOADLEAVELIST = true;
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("SendPushNotification".equalsIgnoreCase(methodName)) {
			setResult(1, new Intent());
			finish();
		}
	}

	public void parsesMemberTeacher(String output) {
		try {
			JSONArray jsonArray = new JSONArray(output);
			// Both lists are rebuilt on each response so their indices stay aligned. A missing
			// MemberID or FullName key throws, which skips the adapter setup and fillData
			// altogether.
			groupMemberList = new ArrayList<GroupMemberModel>();
			teacherList = new ArrayList<String>();

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				GroupMemberModel model = new GroupMemberModel();
				model.setMemberId(jsonObject.getString("MemberID"));
				model.setMemberName(jsonObject.getString("FullName"));
				teacherList.add(jsonObject.getString("FullName"));
				groupMemberList.add(model);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					mContext, android.R.layout.simple_spinner_item, teacherList);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spn_teacher.setAdapter(dataAdapter);

			// Must follow list parsing, because fillData relies on teacherNameFromId to find the
			// teacher in groupMemberList.
			if (isEdit) {
				fillData();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void addleave() {
		// Blocks a save before the teacher list loads, or when the selection is out of range. For
		// example, an empty list with spnPosition 0 fails the check because 0 >= 0.
		if (groupMemberList == null || spnPosition >= groupMemberList.size()) {
			Utility.toast(mContext, getResources().getString(R.string.pleaseselectproperdata));
			return;
		}
		ArrayList<PropertyVo> pList = new ArrayList<PropertyVo>();

		pList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext)
				.getLoginModel().getUserID()));
		pList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
				.getLoginModel().getClientID()));
		pList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(
				mContext).getLoginModel().getInstituteID()));
		pList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberID()));
		pList.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext)
				.getLoginModel().getGradeID()));
		pList.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext)
				.getLoginModel().getDivisionID()));

		// The on-screen dd-MM-yyyy text is handed to Utility.dateFormate together with the
		// MM-dd-yyyy pattern, rather than being sent as shown.
		pList.add(new PropertyVo("StartDate", Utility.dateFormate(txtstartDate
				.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		pList.add(new PropertyVo("EndDate", Utility.dateFormate(txtendDate
				.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));

		// Editing sends the existing note's ID; adding sends null in that slot.
		if (isEdit) {
			pList.add(new PropertyVo("SchoolLeaveNoteID", model
					.getSchoolLeaveNoteID()));
		} else {
			pList.add(new PropertyVo("SchoolLeaveNoteID", null));
		}

		pList.add(new PropertyVo("PostByType",
				new UserSharedPrefrence(mContext).getLoginModel()
						.getPostByType()));
		// spnPosition indexes groupMemberList directly, which is correct only because that list
		// shares the spinner's order.
		pList.add(new PropertyVo("TeacherID", groupMemberList.get(spnPosition)
				.getMemberId()));
		pList.add(new PropertyVo("IsPreApplication", Boolean.valueOf(chkPreApplication
				.isChecked())));
		pList.add(new PropertyVo("ReasonForLeave", edt_detail.getText()
				.toString()));

		Log.d("addleaverequest", pList.toString());

		new AsynsTaskClass(mContext, pList, true, AddLeaveActivity.this)
				.execute("SaveUpdateTodos", "https://erp.schoolhub.example/Services/apk_leave.asmx");
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		spnPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.txtstartDate) {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					mContext, new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear,
								int dayOfMonth) {
							// Writes the date without zero padding: day 5 with picker month 2
							// gives "5-3-" followed by the year.
							txtstartDate.setText(dayOfMonth + "-"
									+ (monthOfYear + 1) + "-" + year);
						}
					}, stYear, stMonth, stDay);
			// A minimum one second before now blocks past days but keeps today selectable.
			// getDatePicker exists only from HONEYCOMB onward, hence the version check.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				datePickerDialog.getDatePicker().setMinDate(
						System.currentTimeMillis() - 1000);// 1 second prior to
															// current time
			}
			datePickerDialog.show();

		} else if (v.getId() == R.id.txtendDate) {
			DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear,
								int dayOfMonth) {
							txtendDate.setText(dayOfMonth + "-"
									+ (monthOfYear + 1) + "-" + year);
						}
					}, enYear, enMonth, enDay);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				datePickerDialog.getDatePicker().setMinDate(
						System.currentTimeMillis() - 1000);// 1 second prior to
															// current time
			}
			datePickerDialog.show();

		} else if (v.getId() == R.id.ll_save) {
			if (Utility.isNetworkAvailable(mContext)) {
				// Only an exactly empty reason is refused; a reason of spaces passes this check.
				if (edt_detail.getText().toString().equalsIgnoreCase("")) {
					Utility.toast(mContext, "Reason Should not be Empty");
				} else {
					long StartEndDate = Utility.dateToMilliSeconds(txtstartDate
							.getText().toString(), "dd-MM-yyyy");
					long EndDate = Utility.dateToMilliSeconds(txtendDate
							.getText().toString(), "dd-MM-yyyy");
					// The start may not be after the end, so equal start and end dates pass.
					if (StartEndDate <= EndDate) {
						// The start must also fall after a moment 24 hours ago, so choosing today
						// passes while earlier days are refused.
						if ((System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS) < Utility.dateToMilliSeconds(
								txtstartDate.getText().toString(),
								"dd-MM-yyyy")) {
							addleave();
						} else {
							Utility.toast(mContext,getResources().getString(R.string.pleaseselectproperdata));
						}
					} else {
						Utility.toast(mContext,getResources().getString(R.string.pleaseselectproperdata));
					}
				}
			} else {
				Utility.showAlertDialog(
						mContext,
						mContext.getResources().getString(
								R.string.PleaseCheckyourinternetconnection),
						"Error");
			}
		} else if (v.getId() == R.id.img_home) {
			Utility.ISLOADLEAVELIST = false;
			finish();
		}
	}

	/**
	 * Linear, case-insensitive scan. With duplicate IDs the last match wins; with no match it
	 * returns "" and leaves spnPosition unchanged.
	 */
	public String teacherNameFromId(String teacherId) {
		String teacherName = "";
		if (groupMemberList != null && groupMemberList.size() > 0) {
			for (int i = 0; i < groupMemberList.size(); i++) {
				if (groupMemberList.get(i).getMemberId()
						.equalsIgnoreCase(teacherId)) {
					teacherName = groupMemberList.get(i).getMemberName();
					spnPosition = i;
				}
			}
		}
		return teacherName;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clearing the flag keeps the calling screen from reloading after a cancel.
		Utility.ISLOADLEAVELIST = false;
		finish();
	}
	
	/**
	 * Posts an empty parameter list; its response sets result 1 and finishes the screen.
	 */
	public void sendPushNotification(Context context) {
		ArrayList<PropertyVo> pList = new ArrayList<PropertyVo>();
		new AsynsTaskClass(context, pList, true, AddLeaveActivity.this)
				.execute("SendPushNotification", "https://erp.schoolhub.example/Services/apk_Notification.asmx");
	}
	
	/**
	 * Locks every form input, while the back image remains active.
	 */
	public void editFalse() {
		spn_teacher.setEnabled(false);
		edt_detail.setEnabled(false);
		txtstartDate.setEnabled(false);
		txtendDate.setEnabled(false);
		chkPreApplication.setEnabled(false);
	}
}
