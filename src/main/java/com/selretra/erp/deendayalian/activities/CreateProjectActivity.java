/*
 * Runs the screen for creating or editing a school project: its title, definition, start and end
 * dates, and its teacher and student members. On start, onCreate reads the intent and fires web
 * requests for the project (edit mode only), the teacher list and the grade list, and it also
 * parses the cached copy of each reply. AsynsTaskClass delivers each reply to response(), which
 * writes list replies to a file and routes them to the matching parser by service name. Students
 * are picked through a chain: a grade popup, then a division popup, then the student list dialog.
 * Each member dialog's OK builds comma-joined id strings, and addProject merges them into the save
 * request; a successful save sets Utility.ISLOADPROJECT and closes the screen.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.GroupMemberInterface;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.DivisionAdapter;
import com.selretra.erp.deendayalian.adapter.GroupMemberAdapter;
import com.selretra.erp.deendayalian.adapter.StanderdAdapter;
import com.selretra.erp.deendayalian.database.ProjectListModel;
import com.selretra.erp.deendayalian.model.DivisionModel;
import com.selretra.erp.deendayalian.model.GroupMemberModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.selretra.erp.deendayalian.services.WebserviceCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for the header, date and member views, as the callback for
 * AsynsTaskClass replies, and as the GroupMemberInterface that GroupMemberAdapter reports its list
 * to.
 */
public class CreateProjectActivity extends Activity implements OnClickListener, ResponseWebServices,GroupMemberInterface{

	ImageView imgLeftHeader,imgRightHeader;
	LinearLayout ll_save,ll_groupmember;
	TextView txtHeader;
	/**
	 * Read from the "isEdit" intent extra. It decides whether addProject sends an existing
	 * ProjectID and whether the member dialog hides people who are already project members.
	 */
	boolean isEdit = false;
	/**
	 * Set only in edit mode from the "model" extra; paarseprojectbyid overwrites its fields and
	 * fillData reads them back into the form.
	 */
	ProjectListModel projectModel;
	ImageView selectall;
	Context mContext;
	TextView txtStartDate,txtEndDate;
	/**
	 * The start picker's year, month and day; they start at today in onCreate and are updated by
	 * datePickerListener.
	 */
	private int myear;
	private int month;
	private int day;
	private int mHour;
	private int mMinute;
	/**
	 * The end picker's counterparts, updated by datePickerListenerEnd.
	 */
	private int myearEnd;
	private int monthEnd;
	private int dayEnd;
	private int mHourEnd;
	private int mMinuteEnd;
	private Calendar c;
	/**
	 * Built in onCreate as dd/MM/yyyy with slashes, unlike the dash-separated text the pickers
	 * write, e.g. day 5 and month index 2 give "05/03/" followed by the year.
	 */
	private String todayDate;
	private String todayDateEnd;
	/**
	 * Ids passed to showDialog by onClick and matched in onCreateDialog to choose the start or end
	 * picker.
	 */
	static final int 	DATE_DIALOG_ID		= 111;
	static final int 	ENDDATE_DIALOG_ID		= 112; 

	/**
	 * True while the teacher dialog is in use and false for the student flow; it picks the
	 * dialog's title and hint, the id string that OK fills, and the preselection source.
	 */
	boolean isteacher = true;
	/**
	 * Set when a grade is tapped in showStanderdPopup and sent with the student list request.
	 */
	String gradeIdStr = "";
	TextView txtgroupmember;
	EditText edtProjectTitle,edtdefination;

	/**
	 * Stores the picked start date and shows it as zero-padded dd-MM-yyyy, e.g. selectedDay 7 and
	 * selectedMonth 0 give "07-01-" followed by the year. addProject parses this same pattern, so
	 * the format must stay in step with it.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
			// Stops keyboard input into the picker's fields, so a date can only be chosen by the
			// picker controls.
			view.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
			myear  = selectedYear;
			month  = selectedMonth;
			day    = selectedDay;
			txtStartDate.setText(new StringBuilder()
			// Month is 0 based, just add 1
			.append(day<10?"0"+day:day).append("-")
			.append(month + 1<10?"0"+(month+1):(month+1)).append("-")
			.append(myear));    

		}
	};

	/**
	 * Same as the start listener, but for the end fields and txtEndDate.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListenerEnd = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
			view.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

			myearEnd  = selectedYear;
			monthEnd  = selectedMonth;
			dayEnd    = selectedDay;
			txtEndDate.setText(new StringBuilder()
			// Month is 0 based, just add 1
			.append(dayEnd<10?"0"+dayEnd:dayEnd).append("-")
			.append(monthEnd + 1<10?"0"+(monthEnd+1):(monthEnd+1)).append("-")
			.append(myearEnd));  

		}
	};


	/**
	 * When true, the create-mode dialog shows nothing preselected; OK sets it to false, so later
	 * openings re-mark the ids chosen last time.
	 */
	protected boolean isFirstTimeGroupMember;
	/**
	 * The list GroupMemberAdapter last passed to getAllGroupMember; the dialog's OK reads the
	 * selection flags from it.
	 */
	protected ArrayList<GroupMemberModel> jobAllGroupMembers;
	/**
	 * The list handed to the current adapter; the select-all icon also works on it.
	 */
	private ArrayList<GroupMemberModel> localAddGroupMemberModels;
	private GroupMemberAdapter GroupmemberAdapter;
	/**
	 * A copy of the selection taken at the last OK.
	 */
	private ArrayList<GroupMemberModel> tempGroupMemberList;
	/**
	 * Teachers parsed from GetTeacherListNameAndMemberID, either live or from the cache.
	 */
	ArrayList<GroupMemberModel> groupMemberList;
	/**
	 * Comma-joined member ids of the chosen teachers, in name order; addProject later overwrites
	 * it with the merged student and teacher ids.
	 */
	private String groupMemberIdStr = "";
	/**
	 * Comma-joined member ids of the chosen students, in name order.
	 */
	private String groupMemberStudentStr = "";
	/**
	 * The project's current members from the "Table1" array; in edit mode they are removed from
	 * the picker list so they cannot be added twice.
	 */
	private ArrayList<GroupMemberModel> selectedSkillList;
	private TextView txtgroupstudent;
	/**
	 * Students of the chosen grade and division, rebuilt on each GetStudentsListNameAndMemberID
	 * reply.
	 */
	ArrayList<GroupMemberModel> groupMemberStudent;
	boolean isTeacher = true;
	RadioGroup rbStudentTeacherGroup;
	RadioButton rbTeacher,rbStudent;
	/**
	 * The groupmembers value sent by addProject.
	 */
	String FilteredMemberList = "";

	/**
	 * Binds the views and loads data, then applies read-only mode for users whose type is not 1.
	 * Each data source follows the same pattern: online, send the request and parse the cache at
	 * once; offline, parse the cache only.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create_project);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContext = CreateProjectActivity.this;
		txtgroupstudent = (TextView)findViewById(R.id.txtgroupstudent);

		rbStudentTeacherGroup = (RadioGroup)findViewById(R.id.rbStudentTeacherGroup);
		rbTeacher = (RadioButton)findViewById(R.id.rbTeacher);
		rbStudent = (RadioButton)findViewById(R.id.rbStudent);
		txtgroupmember = (TextView)findViewById(R.id.txtgroupmember);
		edtProjectTitle = (EditText)findViewById(R.id.edt_title);
		txtStartDate = (TextView)findViewById(R.id.txtstartdate);
		txtEndDate = (TextView)findViewById(R.id.txtenddate);
		edtdefination = (EditText)findViewById(R.id.edt_defination);
		ll_groupmember = (LinearLayout)findViewById(R.id.ll_groupmember);
		imgLeftHeader = (ImageView)findViewById(R.id.img_home);
		imgRightHeader = (ImageView)findViewById(R.id.img_menu);
		ll_save = (LinearLayout)findViewById(R.id.ll_save);
		txtHeader = (TextView)findViewById(R.id.header_text);
		// In edit mode the cached reply for this project id is parsed right away, so the form
		// fills before the live reply arrives. response() later writes the live reply under the
		// same id and refills the form.
		if(getIntent()!=null){
			isEdit = getIntent().getBooleanExtra("isEdit", false);
			if(isEdit){
				projectModel = (ProjectListModel) getIntent().getSerializableExtra("model");
				if(Utility.isNetworkAvailable(mContext)){
					projectData();
					paarseprojectbyid(Utility.readFromFile(projectModel.getProjectID(), mContext));
				}else{
					paarseprojectbyid(Utility.readFromFile(projectModel.getProjectID(), mContext));
				}
			}
		}

		// The header shows the stored login's first name; any failure reading it is caught and
		// logged, leaving the header as it was.
		try{
			if(isEdit){
				txtHeader.setText(getResources().getString(R.string.editproject) + " (" +new UserSharedPrefrence(mContext).getLoginModel().getFirstName()+ ")");
			}else{
				txtHeader.setText(getResources().getString(R.string.createproject) + " (" +new UserSharedPrefrence(mContext).getLoginModel().getFirstName()+ ")");
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}


		// Call Web services
		if(Utility.isNetworkAvailable(mContext)){
			getWallAllTeacher();
			parseteachenamemember(Utility.readFromFile("GetTeacherListNameAndMemberID", mContext));
		}else{
			parseteachenamemember(Utility.readFromFile("GetTeacherListNameAndMemberID", mContext));
		}

		// Call Web services
		if(Utility.isNetworkAvailable(mContext)){
			StandardList();
			parsestdmethodname(Utility.readFromFile("GetGradeDivisionSubject", mContext));
		}else{
			parsestdmethodname(Utility.readFromFile("GetGradeDivisionSubject", mContext));
		}

		imgLeftHeader.setImageResource(R.drawable.back);
		imgRightHeader.setImageResource(R.drawable.save);
		imgRightHeader.setVisibility(View.VISIBLE);

		// Seeds both pickers with the current date. This runs after the edit-mode fill, so the
		// pickers open on today rather than on the project's stored dates.
		c = Calendar.getInstance();
		myear = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		todayDate = new StringBuilder()
		// Month is 0 based, just add 1
		.append(day<10?"0"+day:day).append("/")
		.append(month+1<10?"0"+(month+1):(month+1)).append("/")
		.append(myear).toString();

		myearEnd = c.get(Calendar.YEAR);
		monthEnd = c.get(Calendar.MONTH);
		dayEnd = c.get(Calendar.DAY_OF_MONTH);
		mHourEnd = c.get(Calendar.HOUR_OF_DAY);
		mMinuteEnd = c.get(Calendar.MINUTE);
		todayDateEnd = new StringBuilder()
		// Month is 0 based, just add 1
		.append(dayEnd<10?"0"+dayEnd:dayEnd).append("/")
		.append(monthEnd+1<10?"0"+(monthEnd+1):(monthEnd+1)).append("/")
		.append(myearEnd).toString();

		imgRightHeader.setOnClickListener(this);
		ll_save.setOnClickListener(this);
		imgLeftHeader.setOnClickListener(this);
		txtgroupmember.setOnClickListener(this);
		txtStartDate.setOnClickListener(this);
		txtEndDate.setOnClickListener(this);
		txtgroupstudent.setOnClickListener(this);

		// For any user type other than 1, the header becomes the detail title, both save controls,
		// the teacher picker and the role radio group are hidden, and the text and date fields are
		// disabled.
		if(1 != new UserSharedPrefrence(mContext).getLoginModel().getUserType()){
			txtHeader.setText(getResources().getString(R.string.ProjectDetail));
			imgRightHeader.setVisibility(ImageView.INVISIBLE);
			ll_save.setVisibility(View.GONE);
			txtgroupmember.setVisibility(View.GONE);
			rbStudentTeacherGroup.setVisibility(View.GONE);
			edtProjectTitle.setEnabled(false);
			edtdefination.setEnabled(false);
			txtStartDate.setEnabled(false);
			txtEndDate.setEnabled(false);
		}

	}

	/**
	 * The header save icon and the save layout run the same checks in order: title, start date,
	 * end date, definition. The first failing check shows its error and nothing is sent. When
	 * offline, an alert is shown instead.
	 */
	@Override
	public void onClick(View v) {
		if(R.id.img_menu == v.getId()) {

			if(Utility.isNetworkAvailable(mContext)){
				if(! Utility.hasValue(edtProjectTitle.getText().toString())){
					edtProjectTitle.setError(mContext.getResources().getString(R.string.enterprojecttitle));
				}else if(!Utility.hasValue(txtStartDate.getText().toString())){
					Utility.toast(mContext,mContext.getResources().getString(R.string.enterstartdate));
				}else if(!Utility.hasValue(txtEndDate.getText().toString())){
					Utility.toast(mContext,mContext.getResources().getString(R.string.enterenddate));
				}else if(! Utility.hasValue(edtdefination.getText().toString())){
					edtdefination.setError(mContext.getResources().getString(R.string.enterprojectdefinition));
				}else{
					addProject();
				}
			}else{
				Utility.showAlertDialog(mContext,mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
			}

		}
		if(R.id.ll_save == v.getId()){
			if(Utility.isNetworkAvailable(mContext)){
				if(! Utility.hasValue(edtProjectTitle.getText().toString())){
					edtProjectTitle.setError(mContext.getResources().getString(R.string.enterprojecttitle));
				}else if(!Utility.hasValue(txtStartDate.getText().toString())){
					Utility.toast(mContext,mContext.getResources().getString(R.string.enterstartdate));
				}else if(!Utility.hasValue(txtEndDate.getText().toString())){
					Utility.toast(mContext,mContext.getResources().getString(R.string.enterenddate));
				}else if(! Utility.hasValue(edtdefination.getText().toString())){
					edtdefination.setError(mContext.getResources().getString(R.string.enterprojectdefinition));
				}else{
					addProject();
				}
			}else{
				Utility.showAlertDialog(mContext,mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
			}
		}
		// Clears the reload flag before closing; response() sets it to true only after a
		// successful save.
		if(R.id.img_home == v.getId()) {
			Utility.ISLOADPROJECT = false;
			CreateProjectActivity.this.finish();
		}
		if(R.id.txtstartdate == v.getId()) {
			showDialog(DATE_DIALOG_ID);
		}

		if(R.id.txtenddate == v.getId()) {
			showDialog(ENDDATE_DIALOG_ID);
		}

		// isteacher is set before the dialog opens because the dialog reads it for its title and
		// hint and its OK reads it to pick the target field.
		if(R.id.txtgroupmember == v.getId()){
			isteacher = true;
			showListDialogForGroupMember(mContext, groupMemberList);
		}

		// The student flow opens the grade popup first; the member dialog appears only after a
		// division is chosen and the student list arrives.
		if(R.id.txtgroupstudent == v.getId()){
			isteacher = false;
			showStanderdPopup();
		}
	}

	/**
	 * System back also clears the reload flag.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Utility.ISLOADPROJECT = false;
	}

	/**
	 * =====================All API==========================
	 */
	public void getWallAllTeacher(){
		// Asks for teacher names and member ids for the institute and client; the reply comes back
		// through response() under the method name and goes to parseteachenamemember.
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("InstituteID",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		requestData.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "GetTeacherListNameAndMemberID";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_friends.asmx"});
	}

	/**
	 * =====================All API==========================
	 */
	public void getWallAllStudentList(){
		// Uses the gradeIdStr and divisionIdStr set by the two popups, so it is called only after
		// a division tap; its reply opens the member dialog directly.
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("InstituteID",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		requestData.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));

		requestData.add(new PropertyVo("GradeID",gradeIdStr));
		requestData.add(new PropertyVo("DivisionID",divisionIdStr));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "GetStudentsListNameAndMemberID";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_friends.asmx"});
	}

	/**
	 * Call GradeList API for the logged-in teacher.
	 */
	boolean isStandard = true;
	public void StandardList(){
		isStandard = true;
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("GradeID",null));
		requestData.add(new PropertyVo("DivisionID",null));
		requestData.add(new PropertyVo("TeacherID",new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		requestData.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		requestData.add(new PropertyVo("InstituteID",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		// Type "Grade" with null grade, division and subject asks for the grades of this teacher.
		requestData.add(new PropertyVo("Type","Grade"));
		requestData.add(new PropertyVo("SubjectID",null));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "GetGradeDivisionSubject";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_gradedivisionsubject.asmx"});
	}

	/**
	 * Builds the picker for the requested id from the stored year, month and day. The minimum date
	 * is the current time less one second, so today can be chosen and earlier days cannot.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			DatePickerDialog dailog = new DatePickerDialog(this, datePickerListener, myear, month,day);
			dailog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
			dailog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
			return dailog;
		case ENDDATE_DIALOG_ID:
			DatePickerDialog dailogEnd = new DatePickerDialog(this, datePickerListenerEnd, myearEnd, monthEnd,dayEnd);
			dailogEnd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
			dailogEnd.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
			return dailogEnd;
		}
		return null;
	}

	/**
	 * Requests the full project by id; response() caches the reply under that id and parses it
	 * with paarseprojectbyid.
	 */
	public void projectData(){
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("ProjectID",projectModel.getProjectID()));
		Log.d("isEditrequest", requestData.toString());
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "PrjectDataByID";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_projects.asmx"});
	}

	/**
	 * Routes each reply by service name, ignoring case. Grade, division and teacher replies are
	 * cached under the service name, and the project reply under its id, so the offline reads in
	 * onCreate find them. Student lists are not cached. A save closes the screen, and a member
	 * removal reloads the project so the member rows are redrawn.
	 */
	@Override
	public void response(String response, String serviceName) {
		if("PrjectDataByID".equalsIgnoreCase(serviceName)){
			Utility.writeToFile(response, projectModel.getProjectID(), mContext);
			paarseprojectbyid(response);
		}else if("GetGradeDivisionSubject".equalsIgnoreCase(serviceName)){
			Utility.writeToFile(response, serviceName, mContext);
			parsestdmethodname(response);
		}else if("WallMembers".equalsIgnoreCase(serviceName)
				|| "GetTeacherListNameAndMemberID".equalsIgnoreCase(serviceName)){
			Utility.writeToFile(response, serviceName, mContext);
			parseteachenamemember(response);
		}else if("GetStudentsListNameAndMemberID".equalsIgnoreCase(serviceName)){
			// If parsing fails partway, the dialog still opens with the students parsed before the
			// failure.
			try{
				JSONArray array = new JSONArray(response);
				groupMemberStudent = new ArrayList<GroupMemberModel>();
				for(int i=0;i<array.length();i++){
					JSONObject obj = array.getJSONObject(i);

					GroupMemberModel model = new GroupMemberModel();
					model.setMemberId(obj.getString("MemberID"));
					model.setMemberName(obj.getString("FullName"));
					groupMemberStudent.add(model);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			showListDialogForGroupMember(mContext, groupMemberStudent);
		}else if("saveupdateproject".equalsIgnoreCase(serviceName)){
			Utility.ISLOADPROJECT = true;
			CreateProjectActivity.this.finish();
		}else if("Remove_GroupMembers".equalsIgnoreCase(serviceName)){
			projectData();
		}
	}

	/**
	 * parseGetGradeDivisionSubject
	 * @param response
	 */
	private void parsestdmethodname(String response) {
		// Replies containing "success":0 are treated as empty, and the matching Global list keeps
		// its earlier contents. Otherwise the Global grade or division list is replaced, not
		// appended to.
		if(isStandard){
			try{
				if(response.contains("\"success\":0")){
					
				}else{
				JSONArray array = new JSONArray(response);
				Global.StandardModels = new ArrayList<StandardModel>();
				for(int i=0;i<array.length();i++){
					JSONObject obj = array.getJSONObject(i);

					StandardModel model = new StandardModel();
					model.setStandardName(obj.getString("GradeName"));
					model.setStandrdId(obj.getString("GradeID"));
					Global.StandardModels.add(model);
				}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}else{
			try{
				if(response.contains("\"success\":0")){
				}else{
				JSONArray array = new JSONArray(response);
				Global.divisionModels = new ArrayList<DivisionModel>();
				for(int i=0;i<array.length();i++){
					JSONObject obj = array.getJSONObject(i);

					DivisionModel model = new DivisionModel();
					model.setDivisionId(obj.getString("DivisionID"));
					model.setDivisionName(obj.getString("DivisionName"));
					
					Global.divisionModels.add(model);
				}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			// The division branch always reopens the popup, which now shows divisions because
			// isStandard is false.
			showStanderdPopup();
		}
	}

	/**
	 * Replaces groupMemberList with the teachers in the reply. If the text is not a JSON array,
	 * the exception comes before the assignment, so the field keeps its earlier value (null the
	 * first time).
	 */
	private void parseteachenamemember(String response) {
		try{
			JSONArray array = new JSONArray(response);
			groupMemberList = new ArrayList<GroupMemberModel>();
			for(int i=0;i<array.length();i++){
				JSONObject obj = array.getJSONObject(i);

				GroupMemberModel model = new GroupMemberModel();
				model.setMemberId(obj.getString("MemberID"));
				model.setMemberName(obj.getString("FullName"));
				groupMemberList.add(model);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Expects an object with a "Table" array of project rows and an optional "Table1" array of
	 * members. Every row of Table is written into the same projectModel, so the last row wins.
	 * Dates come as "/Date(ms)/": the wrapper is stripped, leaving e.g. "1000", which is parsed as
	 * a long and formatted dd-MM-yyyy.
	 */
	private void paarseprojectbyid(String response) {
		try {
			JSONObject projectOBJ = new JSONObject(response);
			JSONArray projectArray = projectOBJ.getJSONArray("Table");
			JSONArray callfaculty = projectOBJ.optJSONArray("Table1");
			Log.d("getProjectListarray",String.valueOf(callfaculty));
			for(int i=0;i<projectArray.length();i++){
				JSONObject obj = projectArray.getJSONObject(i);
				projectModel.setProjectID(obj.getString("ProjectID"));
				projectModel.setProjectTitle(obj.getString("ProjectTitle"));
				projectModel.setProjectDefination(obj.getString("ProjectDefination"));
				projectModel.setProjectScope(obj.getString("ProjectScope"));

				String startDate = obj.getString("StartDate").replace("/Date(", "").replace(")/", "");
				startDate = Utility.getDate(Long.valueOf(startDate), "dd-MM-yyyy");
				projectModel.setStartDate(startDate);

				String endDate = obj.getString("EndDate").replace("/Date(", "").replace(")/", "");
				endDate = Utility.getDate(Long.valueOf(endDate), "dd-MM-yyyy");
				projectModel.setEndDate(endDate);
				projectModel.setGroupID(obj.getString("GroupID"));
			}

			if (callfaculty!=null && callfaculty.length()>0) {
				selectedSkillList = new ArrayList<GroupMemberModel>();
				for (int i = 0; i < callfaculty.length(); i++) {
					JSONObject skillObj = callfaculty.getJSONObject(i);
					GroupMemberModel groupMember = new GroupMemberModel();
					groupMember.setGropuMemberID(skillObj.getString("GropuMemberID"));
					groupMember.setMemberId(skillObj.getString("MemberID"));
					groupMember.setMemberName(skillObj.getString("MemberFullName"));
					groupMember.setMemberProfileCode(skillObj.getString("MemberProfileCode"));
					groupMember.setProfilePicture(skillObj.getString("ProfilePicture"));
					groupMember.setMemberRole(skillObj.getString("MemberRole"));
					selectedSkillList.add(groupMember);
					// Each call clears and redraws the member rows, so after the last pass every
					// member read so far is shown.
					viewGroupMember(selectedSkillList);
				}
			} else {
				// With no members, an empty list is used so that modifyGroupMemberVo removes
				// nothing.
				selectedSkillList = new ArrayList<GroupMemberModel>();
			}
		} catch(JSONException e){
			e.printStackTrace();
		}

		// Runs even after a JSON failure, showing whatever projectModel already holds, such as the
		// values from the intent.
		fillData();
	}

	/**
	 * Copies the model into the form; any failure is logged and the remaining fields stay as they
	 * were.
	 */
	public void fillData() {
		try{
			edtProjectTitle.setText(projectModel.getProjectTitle());
			edtdefination.setText(projectModel.getProjectDefination());
			txtStartDate.setText(projectModel.getStartDate());
			txtEndDate.setText(projectModel.getEndDate());
		}catch(Exception e){
			Log.e("Error",e.getMessage());
		}
	}

	/**
	 * @param context
	 */
	public void showListDialogForGroupMember(final Context context, final ArrayList<GroupMemberModel> groupMemberList){
		// The list parameter hides the field of the same name, so this dialog shows whichever list
		// it is given: teachers, or the students of a division. The selectall field is rebound to
		// each new dialog's icon.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customelistdialog);
		TextView txt_selectstandard = (TextView)dialog.findViewById(R.id.dialog_title);
		final EditText edtSearch =(EditText)dialog.findViewById(R.id.searchCity);
		edtSearch.setVisibility(View.VISIBLE);
		ListView lstStandard=(ListView)dialog.findViewById(R.id.custome_Dialog_List);
		Button btnOk=(Button)dialog.findViewById(R.id.custome_Dialog_DOne_btn);
		Button btnCancle=(Button)dialog.findViewById(R.id.custome_Dialog_cancle_btn);
		selectall = (ImageView)dialog.findViewById(R.id.selectall);
		selectall.setVisibility(View.VISIBLE);
		if(isteacher){
			edtSearch.setHint(mContext.getResources().getString(R.string.enterprojectTeacher));
			txt_selectstandard.setText(mContext.getResources().getString(R.string.ProjectTeacher));
		}else{
			edtSearch.setHint(mContext.getResources().getString(R.string.enterprojectmember));
			txt_selectstandard.setText(mContext.getResources().getString(R.string.ProjectStudents));
		}

		// Edit mode clears every flag and then drops people who are already members. The drop
		// works on the new list built by reSetAllGroupMember, so the source list keeps all its
		// entries, although their flags stay cleared.
		if(isEdit){
			localAddGroupMemberModels = reSetAllGroupMember(groupMemberList);
			if (localAddGroupMemberModels!=null && localAddGroupMemberModels.size()>0) {
				GroupmemberAdapter = new GroupMemberAdapter(mContext, modifyGroupMemberVo(localAddGroupMemberModels, selectedSkillList), CreateProjectActivity.this);
				lstStandard.setAdapter(GroupmemberAdapter);
				GroupmemberAdapter.notifyDataSetChanged();
			}
		}else{
			localAddGroupMemberModels = reSetAllGroupMember(groupMemberList);
			if (localAddGroupMemberModels!=null && localAddGroupMemberModels.size()>0) {
				// Create mode either starts with nothing checked or re-checks the ids from the
				// last OK for this role, e.g. groupMemberIdStr "3,7" checks members 3 and 7.
				if(isFirstTimeGroupMember){
					GroupmemberAdapter = new GroupMemberAdapter(mContext, modifyGroupMemberVo(localAddGroupMemberModels, new ArrayList<GroupMemberModel>()), CreateProjectActivity.this);
				}else{
					GroupmemberAdapter = new GroupMemberAdapter(mContext, markSelectedGroupMember(localAddGroupMemberModels, isteacher ? groupMemberIdStr : groupMemberStudentStr), CreateProjectActivity.this);
				}
				lstStandard.setAdapter(GroupmemberAdapter);
				GroupmemberAdapter.notifyDataSetChanged();
			}
		}

		// Select-all is handed to the adapter together with the icon.
		selectall.setOnClickListener(v -> {
			if (GroupmemberAdapter != null && localAddGroupMemberModels != null) {
				GroupmemberAdapter.SelectAll(localAddGroupMemberModels, selectall);
			}
		});
		
		// Each keystroke lowercases the query in the default locale and filters the adapter.
		edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = edtSearch.getText().toString().toLowerCase(Locale.getDefault());
				if (GroupmemberAdapter != null) {
					GroupmemberAdapter.filter(text);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// OK reads the checked entries from the list the adapter last reported, sorts them by name
		// and joins names for display and ids for the request. E.g. B(7) and A(3) give the text
		// "A,B" and the ids "3,7".
		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Clearing the query fires the watcher with empty text, so the adapter's filter is
				// reset for the next opening.
				edtSearch.setText("");
				if (isteacher) {
					ArrayList<GroupMemberModel> list = new ArrayList<GroupMemberModel>();
					ArrayList<GroupMemberModel> memberModels = getSelectedGroupMember(jobAllGroupMembers);
					tempGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
					isFirstTimeGroupMember = false;
					groupMemberIdStr = "";
					String groupMember = "";
					// When nothing is checked, or the adapter never reported a list, both strings
					// stay empty and the field's text is cleared.
					if(memberModels!=null && memberModels.size()>0){
						Collections.sort(memberModels, new CustomComparator());
						for(int i=0; i < memberModels.size(); i++){
							groupMember = groupMember+memberModels.get(i).getMemberName();
							groupMemberIdStr= groupMemberIdStr+memberModels.get(i).getMemberId();
							// A comma goes after every item except the last.
							if(memberModels.size()>1 && (i!=memberModels.size()-1)){
								groupMember = groupMember+",";
								groupMemberIdStr= groupMemberIdStr+",";
							}
						}
					}
					txtgroupmember.setText(groupMember);	
				}else{
					ArrayList<GroupMemberModel> list = new ArrayList<GroupMemberModel>();
					ArrayList<GroupMemberModel> memberModels = getSelectedGroupMember(jobAllGroupMembers);
					tempGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
					isFirstTimeGroupMember = false;
					groupMemberStudentStr = "";
					String groupMember = "";
					if(memberModels!=null && memberModels.size()>0){
						Collections.sort(memberModels, new CustomComparator());
						for(int i=0; i < memberModels.size(); i++){
							groupMember = groupMember+memberModels.get(i).getMemberName();
							groupMemberStudentStr= groupMemberStudentStr+memberModels.get(i).getMemberId();
							if(memberModels.size()>1 && (i!=memberModels.size()-1)){
								groupMember = groupMember+",";
								groupMemberStudentStr= groupMemberStudentStr+",";
							}
						}
					}
					txtgroupstudent.setText(groupMember);
				}
			}
		});

		btnCancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Orders members by name with String.compareTo, which is case-sensitive, so "Z" sorts before
	 * "a".
	 */
	public class CustomComparator implements Comparator<GroupMemberModel> {
		@Override
		public int compare(GroupMemberModel o1, GroupMemberModel o2) {
			return o1.getMemberName().compareTo(o2.getMemberName());
		}
	}

	/**
	 * Returns a new list holding the same objects, with each object's flag cleared; null or empty
	 * input gives null.
	 */
	public ArrayList<GroupMemberModel> reSetAllGroupMember(ArrayList<GroupMemberModel> listVo){
		ArrayList<GroupMemberModel> tempList = null;
		if(listVo!=null && listVo.size()>0){
			tempList = new ArrayList<GroupMemberModel>();
			for(int i=0;i<listVo.size();i++){
				GroupMemberModel vo = listVo.get(i);
				vo.setSelected(false);
				tempList.add(listVo.get(i));
			}
		}
		return tempList;
	}

	/**
	 * Checks exactly the members whose id appears in the comma list. An empty string splits to
	 * [""], so nothing is checked unless an id is itself empty.
	 */
	private ArrayList<GroupMemberModel> markSelectedGroupMember(ArrayList<GroupMemberModel> listVo, String idStr){
		List<String> ids = Arrays.asList(idStr.split(","));
		for(int i=0;i<listVo.size();i++){
			listVo.get(i).setSelected(ids.contains(listVo.get(i).getMemberId()));
		}
		return listVo;
	}

	/**
	 * Removes entries from addGroupMembers in place and returns that same list. For each selected
	 * member only the first entry with the same id is removed, e.g. ids [1,2,3] with selected [2]
	 * become [1,3].
	 */
	public ArrayList<GroupMemberModel> modifyGroupMemberVo(ArrayList<GroupMemberModel> addGroupMembers, ArrayList<GroupMemberModel> selectedGroupMemberList){
		ArrayList<GroupMemberModel> tempList = addGroupMembers;
		if(selectedGroupMemberList!=null && selectedGroupMemberList.size()>0){
			if(tempList!=null && tempList.size()>0){
				for(int i=0;i<selectedGroupMemberList.size();i++){
					for(int k=0;k<tempList.size();k++){
						if(selectedGroupMemberList.get(i).getMemberId().equals(tempList.get(k).getMemberId())){
							tempList.remove(k);
							break;
						}
					}
				}
			}
		}
		return tempList;
	}

	/**
	 * getSelectedGroupMember
	 * @param groupMemberModels
	 * @return
	 */
	public ArrayList<GroupMemberModel> getSelectedGroupMember(ArrayList<GroupMemberModel> groupMemberModels){
		// Returns null for null or empty input; otherwise a new list of the entries whose flag is
		// set, which may be empty.
		ArrayList<GroupMemberModel> selectedGroupMember = null;
		if(groupMemberModels!=null && groupMemberModels.size()>0){
			selectedGroupMember = new ArrayList<GroupMemberModel>();
			for(int i=0;i<groupMemberModels.size();i++){
				if(groupMemberModels.get(i).isSelected()){
					selectedGroupMember.add(groupMemberModels.get(i));
				}
			}
		}
		return selectedGroupMember;
	}

	/**
	 * Called by GroupMemberAdapter; it keeps the adapter's list so that OK can read the checked
	 * entries from it.
	 */
	@Override
	public void getAllGroupMember(int countSelected,ArrayList<GroupMemberModel> groupMemberModels) {
		jobAllGroupMembers = groupMemberModels;
	}

	/**
	 * Stduent List
	 */
	public void StudentList(){
		// Sends a studentList request for the logged-in member; response() has no branch for this
		// service name.
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("InstituteID",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		requestData.add(new PropertyVo("MemberID",new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		requestData.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "studentList";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_projects.asmx"});
	}

	/**
	 * Call Add Project
	 */
	public void addProject(){
		// New projects send a null ProjectID, while edits send the loaded one. Both dates are
		// converted from the shown dd-MM-yyyy to MM-dd-yyyy, e.g. "07-01-" becomes "01-07-", each
		// followed by the year.
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		if(isEdit){
			requestData.add(new PropertyVo("ProjectID",projectModel.getProjectID()));
		}else{
			requestData.add(new PropertyVo("ProjectID",null));
		}
		requestData.add(new PropertyVo("InstituteID",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		requestData.add(new PropertyVo("ClientID",new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		requestData.add(new PropertyVo("WallID",new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
		requestData.add(new PropertyVo("UserID",new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		requestData.add(new PropertyVo("MemberID",new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		requestData.add(new PropertyVo("BeachID",null));
		requestData.add(new PropertyVo("projectstartdate",Utility.dateFormate(txtStartDate.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		requestData.add(new PropertyVo("projectenddate",Utility.dateFormate(txtEndDate.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		requestData.add(new PropertyVo("projecttitle",edtProjectTitle.getText().toString()));
		requestData.add(new PropertyVo("projectdefinetion",edtdefination.getText().toString()));
		requestData.add(new PropertyVo("projectscope",new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		Log.d("getMemberlist123",groupMemberStudentStr);
		Log.d("getMemberlist123456",groupMemberIdStr);
		// Joins the student ids and teacher ids into groupMemberIdStr itself, e.g. "" and "3,7"
		// give ",3,7", which split to ["", "3", "7"].
		groupMemberIdStr=groupMemberStudentStr+","+groupMemberIdStr;

		Log.d("getMemberlist123456789",groupMemberIdStr);

		List<String> list = Arrays.asList(groupMemberIdStr.split(","));
		Log.d("listtttt",list.toString());

		// If the logged-in member's id is in the list, every copy of it and every empty entry are
		// removed and the rest are rejoined, e.g. ",3,9" with member 9 gives "3". Otherwise the
		// merged string is sent as it is.
		if(list.contains(new UserSharedPrefrence(mContext).getLoginModel().getMemberID())) {
			List<String> others = new ArrayList<String>(list);
			others.removeAll(Arrays.asList(new UserSharedPrefrence(mContext).getLoginModel().getMemberID(), ""));
			FilteredMemberList = TextUtils.join(",", others);
		}else{
			FilteredMemberList = groupMemberIdStr;
		}

		requestData.add(new PropertyVo("groupmembers",FilteredMemberList));
		Log.d("projectrequest", requestData.toString());
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "saveupdateproject";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_projects.asmx"});
	}

	/**
	 * viewGroupMember
	 * @param selectedProjectList
	 */
	public void viewGroupMember(final ArrayList<GroupMemberModel> selectedProjectList) {
		// Replaces the member rows with one inflated row per member, showing the photo, name and
		// role. Each remove button's tag holds its index as a string, which the click parses back
		// to find the GropuMemberID passed to removeMember.
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ll_groupmember.setVisibility(View.VISIBLE);
		ll_groupmember.removeAllViews();
		for(int i=0;i < selectedProjectList.size();i++) {
			View view = inflater.inflate(R.layout.groupmemberlayout, null);
			ImageView memberprofilepic = (ImageView)view.findViewById(R.id.memberprofilepic);
			TextView txtmembername = (TextView) view.findViewById(R.id.txtmembername);
			TextView txtmembertype = (TextView) view.findViewById(R.id.txtmembertype);
			final Button btnremove = (Button)view.findViewById(R.id.btn_remove);
			btnremove.setTag(""+i);
			try{
				RequestOptions options = new RequestOptions()
						.centerCrop()
						.placeholder(R.drawable.photo)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.priority(Priority.HIGH)
						.dontAnimate()
						.dontTransform();

				// Glide loads the photo from a path built from the file name, showing the
				// placeholder while it loads; any exception during setup is caught and logged.
				Glide.with(mContext)
						.load(WebserviceCall.serverUrl("http://files.school.example/Files/" + selectedProjectList.get(i).getProfilePicture()))
						.apply(options)
						.into(memberprofilepic);
			}catch(Exception e){
				e.printStackTrace();
			}
			txtmembername.setText(selectedProjectList.get(i).getMemberName());
			txtmembertype.setText(selectedProjectList.get(i).getMemberRole());
			btnremove.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = Integer.valueOf((String)btnremove.getTag()).intValue();
					removeMember(selectedProjectList.get(position).getGropuMemberID());
				}
			});

			ll_groupmember.addView(view);
		}
	}

	/**
	 * removeMember
	 * @param groupMemberId
	 */
	public void removeMember(String groupMemberId){
		// Asks the server to remove one group member for the logged-in member; the reply triggers
		// projectData, which redraws the rows.
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("MemberID",new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		requestData.add(new PropertyVo("GroupMemberID",groupMemberId));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "Remove_GroupMembers";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_group.asmx"});
	}


	/**
	 * Set when a division is tapped and sent with the student list request.
	 */
	String divisionIdStr = "";
	/**
	 * isStandard is cleared before sending so that the GetGradeDivisionSubject reply is parsed as
	 * divisions; Type "Division" limits the reply to the given grade.
	 */
	public void gradeList(String gradeId) {

		isStandard = false;
		ArrayList<PropertyVo> requestData = new ArrayList<PropertyVo>();
		requestData.add(new PropertyVo("GradeID",gradeId));
		requestData.add(new PropertyVo("DivisionID",null));
		requestData.add(new PropertyVo("TeacherID",new UserSharedPrefrence(this).getLoginModel().getMemberID()));
		requestData.add(new PropertyVo("ClientID",new UserSharedPrefrence(this).getLoginModel().getClientID()));
		requestData.add(new PropertyVo("InstituteID",new UserSharedPrefrence(this).getLoginModel().getInstituteID()));
		requestData.add(new PropertyVo("Type","Division"));
		requestData.add(new PropertyVo("SubjectID",null));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, requestData, true, this);
		String method = "GetGradeDivisionSubject";
		asynsTaskClass.execute(new String[] {method,"https://erp.school.example/Services/apk_gradedivisionsubject.asmx"});
	}


	/**
	 * showStanderd
	 */
	public void showStanderdPopup(){
		// Shares the member dialog's layout but hides both buttons, so a choice is made only by
		// tapping a row. A grade tap requests divisions, and that reply reopens this popup in
		// division mode. A division tap resets isStandard and requests students, whose reply opens
		// the member dialog.
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customelistdialog);
		TextView txt_selectstandard = (TextView)dialog.findViewById(R.id.dialog_title);
		final EditText edtSearch =(EditText)dialog.findViewById(R.id.searchCity);
		edtSearch.setVisibility(View.VISIBLE);
		ListView lstStandard=(ListView)dialog.findViewById(R.id.custome_Dialog_List);
		Button btnOk=(Button)dialog.findViewById(R.id.custome_Dialog_DOne_btn);
		Button btnCancle=(Button)dialog.findViewById(R.id.custome_Dialog_cancle_btn);
		edtSearch.setHint(mContext.getResources().getString(R.string.entergroupmember));
		btnCancle.setVisibility(View.GONE);
		btnOk.setVisibility(View.GONE);

		if(isStandard){
			txt_selectstandard.setText(mContext.getResources().getString(R.string.selectstandard));
			// Without data no adapter is set, and the list stays empty.
			if (Global.StandardModels!=null && Global.StandardModels.size()>0) {
				lstStandard.setAdapter(new StanderdAdapter(mContext, Global.StandardModels, true));
			}
		}else{
			txt_selectstandard.setText(mContext.getResources().getString(R.string.selectdivision));
			if(Global.divisionModels!=null && Global.divisionModels.size() > 0){
				lstStandard.setAdapter(new DivisionAdapter(mContext, Global.divisionModels));
			}
		}

		lstStandard.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				dialog.dismiss();
				if(isStandard){
					gradeIdStr = Global.StandardModels.get(position).getStandrdId();
					gradeList(Global.StandardModels.get(position).getStandrdId());
				}else{
					isStandard = true;
					divisionIdStr  = Global.divisionModels.get(position).getDivisionId();
					getWallAllStudentList();
				}
			}
		});
		edtSearch.setVisibility(View.GONE);
		edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = edtSearch.getText().toString().toLowerCase(Locale.getDefault());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnCancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Sets every entry's flag to the given value in place and returns the same list; both branches
	 * come to setSelected(flag).
	 */
	public ArrayList<GroupMemberModel> listAllTrueFalse(ArrayList<GroupMemberModel> listTagList,boolean flag){
		for(int i=0;i<listTagList.size();i++){
			GroupMemberModel vo = listTagList.get(i);
			if(flag){
				vo.setSelected(flag);
			}else{
				vo.setSelected(false);
			}
		}
		return listTagList;
	}



}
