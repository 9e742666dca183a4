/*
 * An Android screen that creates or edits either a to-do item or a teacher note, with the mode
 * chosen by the "isFrom" intent extra. onCreate reads the extras and wires the views. In note mode
 * it also requests grade/division rows and dress-code terms from web services, and it parses any
 * cached copies of those responses straight away. Saving checks both date fields and builds a
 * PropertyVo list that AsynsTaskClass sends. Results come back through response(), which routes on
 * the method name to parsing, caching, navigation or finish(). Several fields are shared across
 * calls: the date-target flag, the grade/division id string built by the popup, and the attachment
 * bytes, path, type and mime label set by onActivityResult and read by addNote.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.NotesListAdapter;
import com.selretra.erp.deendayalian.adapter.StanderdAdapter;
import com.selretra.erp.deendayalian.database.HolidaysModel;
import com.selretra.erp.deendayalian.model.GetProjectType_model;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.NotesModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.model.TodoListModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every clickable view and as the ResponseWebServices callback
 * passed to each AsynsTaskClass, so all click and network results for this screen pass through
 * onClick and response.
 */
public class AddReminderActivity extends Activity implements OnClickListener, ResponseWebServices {

	EditText edt_subject_name, edt_notes_title, edt_note_details;
	Spinner edt_dress_code, spn_status;
	TextView tv_start_date, tv_end_date, header_text;
	private ImageView iv_attachment;
	/**
	 * Request codes that onActivityResult compares against; SELECT_FILE is the one passed when the
	 * image library screen is started.
	 */
	protected int REQUEST_CAMERA = 1, SELECT_FILE = 2;
	/**
	 * Attachment bytes for a note; null means no attachment, and addNote then sends null file,
	 * name, type and mime parameters.
	 */
	private byte[] byteArray;
	private String fielPath, FileMineType;
	/**
	 * Attachment kind read by addNote: 0 marks the bytes as "IMAGE" and 2 marks them as "FILE";
	 * only onActivityResult's document branch sets it to 2.
	 */
	private int fileType = 0;
	static final int DATE_DIALOG_ID = 111;
	/**
	 * Formats the picked date as dd-MM-yyyy with zero padding and writes it to the field chosen by
	 * date (1 = end, 2 = start), for example day 5 with month index 2 gives "05-03-" followed by
	 * the year.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// Blocks focus on the picker's child views so they cannot be typed into; this is
			// repeated on the picker in onCreateDialog.
			view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			// Stores the picked values back into the fields the dialog was built from, so they
			// track the last pick.
			myear = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			if (date == 1) {
				tv_end_date.setText(new StringBuilder().append((day < 10 ? "0" + day : day)).append("-").append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-").append(myear));
			} else if (date == 2) {
				tv_start_date.setText(new StringBuilder().append((day < 10 ? "0" + day : day)).append("-").append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-").append(myear));
			}

			// Clearing the target means a pick that no field click armed writes nowhere.
			date = 0;

		}
	};
	private Uri fileUri;

	ArrayList<String> strings = new ArrayList<String>();
	ListView noticeListView;
	TextView txt_nodatafound;
	private LinearLayout ll_add_new;
	LinearLayout ll_comming_soon;
	String dress_code, subject_name, notes_title, note_details;
	Dialog view;
	TextView txtGradeDivision;
	FrameLayout fl_main;
	int[] teacher_img = { R.drawable.teacher_0, R.drawable.teacher_1, R.drawable.teacher_2 };
	boolean isTodo;
	boolean isTodoEdit;
	private NotesListAdapter noticeListAdapter;
	private int myear;
	private int month;
	private int day;
	/**
	 * Target selector for the next date pick, set by onClick just before showDialog and reset to 0
	 * after each pick.
	 */
	private int date;
	public ArrayList<GetProjectType_model> getProjectTypes;

	private int mHour;
	private int mMinute;
	TodoListModel todoModel;
	private String todayDate;
	/**
	 * Sent as "GradeDivisoinID" by addNote; it stays empty until the grade/division popup's OK
	 * button rebuilds it.
	 */
	String gradeDivisionIdStr = "";
	private String gradeId;
	private String divisionId;
	private String subjectId;
	private String subjectName;
	private String isFrom;
	private boolean isEdit;
	LinearLayout ll_imgattechment;
	NotesModel noticeModel;
	ArrayList<NotesModel> noticeModels;
	NotesModel model;
	int pos;
	Calendar c;
	private String curFileName;
	/**
	 * Request code whose result carries a folder path and file name for a document attachment.
	 */
	private static final int REQUEST_PATH = 112;
	Bundle bundle;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_notes);

		mContext = this;
		bundle = savedInstanceState;
		// The launching intent must carry "isFrom", because equalsIgnoreCase is called on it here
		// and again later in onCreate; a missing extra ends in a NullPointerException.
		if (getIntent() != null) {
			gradeId = getIntent().getStringExtra("gradeId");
			divisionId = getIntent().getStringExtra("divisionId");
			subjectId = getIntent().getStringExtra("subjectId");
			subjectName = getIntent().getStringExtra("subjectName");
			isFrom = getIntent().getStringExtra("isFrom");
			isEdit = getIntent().getBooleanExtra("isEdit", false);
			// The note model is read only when editing a note; to-do edits load their model
			// further down.
			if (!isFrom.equalsIgnoreCase("todo") && isEdit) {
				model = (NotesModel) getIntent().getSerializableExtra("model");

			}
		}

		// Runs only when no intent is available but a saved bundle is; it restores the same keys
		// plus the "file_uri" string.
		if (getIntent() == null && savedInstanceState != null) {
			fileUri = Uri.parse(savedInstanceState.getString("file_uri"));
			Utility.getUserModelData(mContext);
			gradeId = savedInstanceState.getString("gradeId");
			divisionId = savedInstanceState.getString("divisionId");
			subjectId = savedInstanceState.getString("subjectId");
			subjectName = savedInstanceState.getString("subjectName");
			isFrom = savedInstanceState.getString("isFrom");
			isEdit = savedInstanceState.getBoolean("isEdit", false);
			if (!isFrom.equalsIgnoreCase("todo") && isEdit) {
				model = (NotesModel) savedInstanceState.getSerializable("model");

			}
		}

		header_text = (TextView) findViewById(R.id.header_text);
		ll_imgattechment = (LinearLayout) findViewById(R.id.ll_imgattechment);
		iv_attachment = (ImageView) findViewById(R.id.iv_attachment);
		edt_subject_name = (EditText) findViewById(R.id.edt_subject_name);
		edt_notes_title = (EditText) findViewById(R.id.edt_notes_title);
		edt_note_details = (EditText) findViewById(R.id.edt_note_details);
		txtGradeDivision = (TextView) findViewById(R.id.txtGradeDivision);
		edt_dress_code = (Spinner) findViewById(R.id.edt_dress_code);
		spn_status = (Spinner) findViewById(R.id.spn_status);
		tv_start_date = (TextView) findViewById(R.id.tv_start_date);
		tv_end_date = (TextView) findViewById(R.id.tv_end_date);
		ImageView img_back = (ImageView) findViewById(R.id.img_back);
		ImageView iv_save = (ImageView) findViewById(R.id.iv_save);
		img_back.setOnClickListener(this);
		iv_save.setOnClickListener(this);

		if (isFrom.equalsIgnoreCase("todo")) {
			ll_imgattechment.setVisibility(View.GONE);
			isTodo = true;
			isTodoEdit = getIntent().getBooleanExtra("isEdit", false);
			if (isTodoEdit) {
				todoModel = (TodoListModel) getIntent().getSerializableExtra("model");

				fiiTodoData(todoModel);

			}
			header_text.setText(mContext.getResources().getString(R.string.Todo));
		} else {
			ll_imgattechment.setVisibility(View.VISIBLE);
			txtGradeDivision.setVisibility(View.VISIBLE);
			// When online, the async request is started and the cached file is parsed at once, so
			// the lists fill immediately; response() later overwrites the cache and parses again.
			// Offline, only the cache is used.
			if (Utility.isNetworkAvailable(mContext)) {
				getStandarDivisionList();
				parsestddivisionlist(Utility.readFromFile("GetGradeDivisionSubjectbyTeacher", mContext));
			} else {
				parsestddivisionlist(Utility.readFromFile("GetGradeDivisionSubjectbyTeacher", mContext));
			}

			edt_subject_name.setVisibility(View.GONE);
		}

		// The current date seeds the picker's first values and todayDate.
		c = Calendar.getInstance();

		myear = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		// todayDate uses the same dd-MM-yyyy layout the picker writes, so addNote can convert it
		// with the same patterns as the date fields.
		todayDate = (day < 10 ? "0" + day : day) + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + myear;
		if (isTodo) {
			edt_subject_name.setVisibility(View.GONE);
		} else {
			edt_subject_name.setText(subjectName);
			edt_subject_name.setEnabled(false);
		}

		tv_start_date.setOnClickListener(this);
		tv_end_date.setOnClickListener(this);
		iv_attachment.setOnClickListener(this);
		txtGradeDivision.setOnClickListener(this);

		// To-do spinners use fixed lists; in edit mode the item equal to the trimmed model value
		// is selected with a case-sensitive match, and with no match the first item stays
		// selected.
		if (isTodo) {
			List<String> spinnerArray = new ArrayList<String>();
			spinnerArray.add("Important");
			spinnerArray.add("Normal");

			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, spinnerArray);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			edt_dress_code.setAdapter(spinnerArrayAdapter);
			if (isTodoEdit) {
				for (int i = 0; i < spinnerArrayAdapter.getCount(); i++) {
					if (todoModel.getTypeTerm().trim().equals(spinnerArrayAdapter.getItem(i).toString())) {
						edt_dress_code.setSelection(i);
						break;
					}
				}
			}

			// Status choices for a to-do; the selected text is sent as "status" by addTodo.
			List<String> status = new ArrayList<String>();
			status.add("Cancelled");
			status.add("Completed");
			status.add("In-Progress");
			status.add("Insufficient");

			ArrayAdapter<String> statusArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, status);
			statusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spn_status.setAdapter(statusArrayAdapter);
			if (isTodoEdit) {
				for (int i = 0; i < statusArrayAdapter.getCount(); i++) {
					if (todoModel.getStatus().trim().equals(statusArrayAdapter.getItem(i).toString())) {
						spn_status.setSelection(i);
						break;
					}
				}
			}

		} else {
			// Note mode hides status and fills the dress-code spinner from the "DressCode" terms
			// of GetProjectType, first from the cache and then again from the network reply.
			spn_status.setVisibility(View.GONE);
			if (Utility.isNetworkAvailable(mContext)) {
				getProjectType();
				parseprojecttype(Utility.readFromFile("GetProjectType", mContext));
			} else {
				parseprojecttype(Utility.readFromFile("GetProjectType", mContext));

			}
			// fillNote runs after parseprojecttype so that strings already holds the cached terms
			// when the dress code is selected.
			if (isEdit) {
				fillNote();
			}
		}
	}

	/**
	 * Copies an edited note into the form; the dress code is matched case-insensitively against
	 * strings, the loop does not break so the last match wins, and with no match the spinner keeps
	 * its current item.
	 */
	private void fillNote() {
		edt_notes_title.setText(model.getNoteTitle());
		edt_note_details.setText(model.getNoteDetails());
		for (int i = 0; i < strings.size(); i++) {
			if (strings.get(i).equalsIgnoreCase(model.getDressCode())) {
				edt_dress_code.setSelection(i);
			}
		}
		tv_start_date.setText(model.getActionStartDate());
		tv_end_date.setText(model.getActionEndDate());
		edt_subject_name.setText(model.getSubjectName());

	}

	/**
	 * Creates the single managed dialog for DATE_DIALOG_ID; the framework reuses this instance on
	 * later showDialog calls, so the initial year, month and day apply only to the first showing.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			DatePickerDialog dpd = new DatePickerDialog(AddReminderActivity.this, datePickerListener, myear, month, day);
			// Setting the minimum one second before now keeps today selectable while blocking
			// earlier days.
			dpd.getDatePicker().setMinDate((System.currentTimeMillis() - 1000));
			dpd.getDatePicker().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			return dpd;

		}
		return null;
	}

	@Override
	public void onClick(View v) {

		// Dispatches every registered view by id; the back icon simply closes the screen without
		// saving.
		switch (v.getId()) {

		case R.id.img_back:

			finish();

			break;
		case R.id.iv_save:
			// A save proceeds only when both date fields have a value; to-do mode shows the error
			// on the field itself, while note mode shows a toast.
			if (isTodo) {
				if (!Utility.hasValue(tv_start_date.getText().toString())) {
					tv_start_date.setError(mContext.getResources().getString(R.string.enterstartdate));
				} else if (!Utility.hasValue(tv_end_date.getText().toString())) {
					tv_end_date.setError(mContext.getResources().getString(R.string.enterenddate));
				} else {
					addTodo();
				}

			} else {
				if (!Utility.hasValue(tv_start_date.getText().toString())) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.enterstartdate));
				} else if (!Utility.hasValue(tv_end_date.getText().toString())) {
					Utility.toast(mContext, mContext.getResources().getString(R.string.enterenddate));
				} else {
					addNote();
				}
			}

			break;
		case R.id.iv_attachment:
			selectImage(1);

			break;
		// The field is marked before the picker opens so the listener knows where to write the
		// result.
		case R.id.tv_end_date:
			date = 1;
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.tv_start_date:
			date = 2;
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.txtGradeDivision:
			showStanderdPopup();
			break;
		default:
			break;
		}
	}

	/**
	 * Copies only non-empty values from the to-do; status and type term are selected later, when
	 * onCreate builds the spinners, and the creation date fills the start field.
	 */
	public void fiiTodoData(TodoListModel todoModel) {
		if (Utility.hasValue(todoModel.getTitle())) {
			edt_notes_title.setText(todoModel.getTitle());
		}
		if (Utility.hasValue(todoModel.getDetails())) {
			edt_note_details.setText(todoModel.getDetails());
		}
		if (Utility.hasValue(todoModel.getStatus())) {

		}
		if (Utility.hasValue(todoModel.getTypeTerm())) {

		}
		if (Utility.hasValue(todoModel.getEndDate())) {
			tv_end_date.setText(todoModel.getEndDate());
		}
		if (Utility.hasValue(todoModel.getCreateOn())) {
			tv_start_date.setText(todoModel.getCreateOn());
		}
	}

	/**
	 * Builds the note request and sends it through AsynsTaskClass; EditID carries the model's id
	 * when editing and null when creating, which distinguishes update from insert for the service.
	 */
	public void addNote() {
		Utility.getUserModelData(mContext);
		ContentValues values = new ContentValues();

		if (isEdit) {
			values.put("EditID", model.getNotesID());
		} else {
			values.put("EditID", "");
		}

		values.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
		values.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
		values.put("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID());
		values.put("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
		values.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
		values.put("BeachID", "");
		values.put("GradeDivisoinID", gradeDivisionIdStr);
		values.put("SubjectID", "");

		// File fields are set only when bytes exist and fileType is 0 or 2, with "IMAGE" or "FILE"
		// chosen by fileType and the name taken from the last segment of fielPath.
		if (byteArray != null) {
			if (fileType == 0) {
				values.put("File", byteArray);
				values.put("FileName", new File(fielPath).getName());
				values.put("FileType", "IMAGE");
				values.put("FileMineType", FileMineType);
			} else if (fileType == 2) {
				values.put("File", byteArray);
				values.put("FileName", new File(fielPath).getName());
				values.put("FileType", "FILE");
				values.put("FileMineType", FileMineType);
			}
		} else {
			values.put("File", "");
			values.put("FileName", "");
			values.put("FileType", "");
			values.put("FileMineType", "");
		}
		// getSelectedItem returns null on a spinner with no items, so toString throws; the catch
		// leaves the dress code as an empty string.
		String dresscode = "";
		try {
			dresscode = edt_dress_code.getSelectedItem().toString();
		} catch (Exception e) {
		}
		values.put("NoteTitle", edt_notes_title.getText().toString());
		values.put("Rating", "0");
		values.put("DressCode", dresscode);
		// Single quotes are stripped from the note details before they are stored or sent.
		values.put("NoteDetails", edt_note_details.getText().toString().replace("'", ""));
		values.put("ActionStartDate", Utility.dateFormate(tv_start_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy"));
		// An empty end date falls back to today's date.
		if (tv_end_date.getText().toString().equalsIgnoreCase("")) {
			values.put("ActionEndDate", Utility.dateFormate(todayDate, "MM-dd-yyyy", "dd-MM-yyyy"));
		} else {
			values.put("ActionEndDate", Utility.dateFormate(tv_end_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy"));
		}
		values.put("InstitutionWallID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteWallId());

		// This list is what AsynsTaskClass receives; it repeats the fields above and adds fixed
		// Timing and EndTime values.
		ArrayList<PropertyVo> paramsList = new ArrayList<PropertyVo>();

		if (isEdit) {
			paramsList.add(new PropertyVo("EditID", model.getNotesID()));
		} else {
			paramsList.add(new PropertyVo("EditID", null));
		}
		paramsList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		paramsList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		paramsList.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
		paramsList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		paramsList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		paramsList.add(new PropertyVo("BeachID", null));
		paramsList.add(new PropertyVo("GradeDivisoinID", gradeDivisionIdStr));
		paramsList.add(new PropertyVo("SubjectID", null));

		// Same attachment rule as above, here with null values for an absent file.
		if (byteArray != null) {
			if (fileType == 0) {
				paramsList.add(new PropertyVo("File", byteArray));
				paramsList.add(new PropertyVo("FileName", new File(fielPath).getName()));
				paramsList.add(new PropertyVo("FileType", "IMAGE"));
				paramsList.add(new PropertyVo("FileMineType", FileMineType));
			} else if (fileType == 2) {
				paramsList.add(new PropertyVo("File", byteArray));
				paramsList.add(new PropertyVo("FileName", new File(fielPath).getName()));
				paramsList.add(new PropertyVo("FileType", "FILE"));
				paramsList.add(new PropertyVo("FileMineType", FileMineType));
			}
		} else {
			paramsList.add(new PropertyVo("File", null));
			paramsList.add(new PropertyVo("FileName", null));
			paramsList.add(new PropertyVo("FileType", null));
			paramsList.add(new PropertyVo("FileMineType", null));
		}
		try {
			dresscode = edt_dress_code.getSelectedItem().toString();
		} catch (Exception e) {
		}
		paramsList.add(new PropertyVo("NoteTitle", edt_notes_title.getText().toString()));
		paramsList.add(new PropertyVo("Rating", "0"));
		paramsList.add(new PropertyVo("DressCode", dresscode));
		paramsList.add(new PropertyVo("NoteDetails", edt_note_details.getText().toString().replace("'", "")));
		// The field text is in dd-MM-yyyy as the picker writes it and passes through
		// Utility.dateFormate with the MM-dd-yyyy pattern before sending.
		paramsList.add(new PropertyVo("ActionStartDate", Utility.dateFormate(tv_start_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		if (tv_end_date.getText().toString().equalsIgnoreCase("")) {
			paramsList.add(new PropertyVo("ActionEndDate", Utility.dateFormate(todayDate, "MM-dd-yyyy", "dd-MM-yyyy")));
		} else {
			paramsList.add(new PropertyVo("ActionEndDate", Utility.dateFormate(tv_end_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		}
		paramsList.add(new PropertyVo("InstitutionWallID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteWallId()));
		// Start and end times are constant strings rather than user input.
		paramsList.add(new PropertyVo("Timing", "2:00 pm"));
		paramsList.add(new PropertyVo("EndTime", "3:00 pm"));

		// The request is sent only when the network is available; offline, the save does nothing
		// and the screen stays open.
		if (Utility.isNetworkAvailable(mContext)) {
			AsynsTaskClass asynstask = new AsynsTaskClass(mContext, paramsList, true, this);
			asynstask.execute("CreateNotesWithMulty_Memberselection_New", "https://service.example/Services/apk_notes.asmx");
		}

	}

	/**
	 * Sends a to-do without any network check and without an attachment; getSelectedItem is safe
	 * here because both to-do spinners always hold fixed items.
	 */
	private void addTodo() {
		Utility.getUserModelData(mContext);
		ArrayList<PropertyVo> paramsList = new ArrayList<PropertyVo>();
		// An edit passes the to-do's id and a new item passes null, mirroring addNote.
		if (isTodoEdit) {
			paramsList.add(new PropertyVo("EditID", todoModel.getTodosID()));
		} else {
			paramsList.add(new PropertyVo("EditID", null));
		}
		paramsList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		paramsList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		paramsList.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
		paramsList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		paramsList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		paramsList.add(new PropertyVo("BeachID", null));

		paramsList.add(new PropertyVo("title", edt_notes_title.getText().toString()));
		paramsList.add(new PropertyVo("details", edt_note_details.getText().toString()));
		paramsList.add(new PropertyVo("typeterm", edt_dress_code.getSelectedItem().toString()));
		paramsList.add(new PropertyVo("status", spn_status.getSelectedItem().toString()));

		paramsList.add(new PropertyVo("startdate", Utility.dateFormate(tv_start_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		paramsList.add(new PropertyVo("EndDate", Utility.dateFormate(tv_end_date.getText().toString(), "MM-dd-yyyy", "dd-MM-yyyy")));
		// The completion date is always sent empty from this screen.
		paramsList.add(new PropertyVo("CompletDate", ""));
		AsynsTaskClass asynstask = new AsynsTaskClass(mContext, paramsList, true, this);
		asynstask.execute("SaveUpdateTodos", "https://service.example/Services/apk_todos.asmx");

	}

	/**
	 * Asks the login service for terms in the "DressCode" and "Rating" categories; the reply
	 * reaches response() under "GetProjectType".
	 */
	public void getProjectType() {
		Utility.getUserModelData(mContext);
		ArrayList<PropertyVo> paramsList = new ArrayList<PropertyVo>();
		paramsList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		paramsList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		paramsList.add(new PropertyVo("Category", "DressCode,Rating"));

		AsynsTaskClass asynstask = new AsynsTaskClass(mContext, paramsList, false, this);
		asynstask.execute("GetProjectType", "https://service.example/Services/apk_login.asmx");
	}

	/**
	 * Routes each reply by method name; the names are distinct, so each reply runs at most one
	 * branch.
	 */
	@Override
	public void response(String response, String methodName) {
		// List replies are written to a file named after the method, the same name onCreate reads
		// back, so the latest reply serves later offline launches.
		if ("GetProjectType".equalsIgnoreCase(methodName)) {
			Utility.writeToFile(response, methodName, mContext);
			parseprojecttype(response);
		}
		if ("GetGradeDivisionSubjectbyTeacher".equalsIgnoreCase(methodName)) {
			Utility.writeToFile(response, methodName, mContext);
			parsestddivisionlist(response);
		}
		// A to-do save reopens HomeWorkFragmentActivity on its to-do page and closes this screen,
		// whatever the reply contains.
		if ("SaveUpdateTodos".equalsIgnoreCase(methodName)) {
			Intent i = new Intent(this, HomeWorkFragmentActivity.class);
			i.putExtra("position", mContext.getResources().getString(R.string.Todo));
			startActivity(i);
			finish();
		}
		// A note save triggers a push notification, parses the reply into getProjectTypes when it
		// lacks "success":0, and closes the screen even if parsing fails.
		if ("CreateNotesWithMulty_Memberselection_New".equalsIgnoreCase(methodName)) {
			Utility.sendPushNotification(mContext);
			try {
				if (!response.contains("\"success\":0")) {
					JSONArray jsonArray = new JSONArray(response);
					getProjectTypes = new ArrayList<GetProjectType_model>();

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						GetProjectType_model getproject_model = new GetProjectType_model();
						getproject_model.setCategory(jsonObject.getString("Category"));
						getproject_model.setDefaultValue(jsonObject.getString("DefaultValue"));
						getproject_model.setIsDefault(jsonObject.getString("IsDefault"));
						getproject_model.setOrderNo(jsonObject.getString("OrderNo"));
						getproject_model.setTerm(jsonObject.getString("Term"));
						getproject_model.setTermID(jsonObject.getString("TermID"));
						getProjectTypes.add(getproject_model);
					}
				}
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
			finish();
		}
		if ("CreateNotes".equalsIgnoreCase(methodName)) {
		}

	}

	/**
	 * Rebuilds getProjectTypes from a JSON array. A reply containing "success":0 or failing to
	 * parse leaves the previous list in place, and the dress-code spinner is then refilled from
	 * whatever that list holds.
	 */
	private void parseprojecttype(String response) {
		try {
			if (!response.contains("\"success\":0")) {
				JSONArray jsonArray = new JSONArray(response);
				getProjectTypes = new ArrayList<GetProjectType_model>();

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					GetProjectType_model getproject_model = new GetProjectType_model();
					getproject_model.setCategory(jsonObject.getString("Category"));
					getproject_model.setDefaultValue(jsonObject.getString("DefaultValue"));
					getproject_model.setIsDefault(jsonObject.getString("IsDefault"));
					getproject_model.setOrderNo(jsonObject.getString("OrderNo"));
					getproject_model.setTerm(jsonObject.getString("Term"));
					getproject_model.setTermID(jsonObject.getString("TermID"));

					getProjectTypes.add(getproject_model);
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		// Only "DressCode" entries feed the spinner; for example categories DressCode, Rating,
		// DressCode give two terms in their original order.
		ArrayList<GetProjectType_model> getProject_types = new ArrayList<GetProjectType_model>();
		if (getProjectTypes != null && getProjectTypes.size() > 0) {
			for (int j = 0; j < getProjectTypes.size(); j++) {
				if (getProjectTypes.get(j).getCategory().equals("DressCode")) {
					getProject_types.add(getProjectTypes.get(j));
				}
			}
		}
		// strings is cleared on every call so a network reply replaces the cached terms instead of
		// appending to them.
		strings.clear();
		if (getProject_types.size() > 0) {
			for (int i = 0; i < getProject_types.size(); i++) {
				strings.add(getProject_types.get(i).getTerm());
			}

		}
		// With no dress-code terms, the spinner keeps its previous adapter.
		if (strings != null && strings.size() > 0) {
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, strings);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			edt_dress_code.setAdapter(spinnerArrayAdapter);
			// Selection is restored here as well because a new adapter resets it, which happens
			// again when the network reply arrives after fillNote.
			if (isEdit && model != null) {
				for (int i = 0; i < strings.size(); i++) {
					if (strings.get(i).equalsIgnoreCase(model.getDressCode())) {
						edt_dress_code.setSelection(i);
					}
				}
			}
		}
	}

	/**
	 * Fills the global Global.StandardModels list that the grade/division popup shows, and resets
	 * Global.holidaysModel on every call. A "success":0 reply keeps the old list, and a parse
	 * error part way through keeps the rows added so far.
	 */
	private void parsestddivisionlist(String response) {

		try {

			Global.holidaysModel = new HolidaysModel();
			if (!response.contains("\"success\":0")) {
				JSONArray jsonArray = new JSONArray(response);
				Global.StandardModels = new ArrayList<StandardModel>();

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					StandardModel standardModel = new StandardModel();
					// Each row carries grade, division and subject ids and names, but only one row
					// per grade/division pair is kept.
					standardModel.setStandardName(jsonObject.getString("Grade"));
					standardModel.setStandrdId(jsonObject.getString("GradeID"));
					standardModel.setDivisionId(jsonObject.getString("DivisionID"));
					standardModel.setDivisionName(jsonObject.getString("Division"));
					standardModel.setSubjectId(jsonObject.getString("SubjectID"));
					standardModel.setSubjectName(jsonObject.getString("Subject"));
					// skip grade/division pairs that are already listed
					boolean isduplicat = false;
					// The linear scan compares each new row against every stored row by division
					// id and grade id, ignoring case; the first row for a pair wins, so rows
					// (G1,D1,Math), (G1,D1,Science) and (G1,D2,Math) keep two models, the first
					// with Math.
					if (Global.StandardModels != null && Global.StandardModels.size() > 0) {

						for (int j = 0; j < Global.StandardModels.size(); j++) {
							if (Global.StandardModels.get(j).getDivisionId().equalsIgnoreCase(standardModel.getDivisionId())
									&& Global.StandardModels.get(j).getStandrdId().equalsIgnoreCase(standardModel.getStandrdId())) {
								isduplicat = true;
							}
						}
					}

					if (!isduplicat) {
						Global.StandardModels.add(standardModel);
					}

				}
			}

		} catch (JSONException e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * Offers the four choices by comparing each tapped item with its resource string; the library
	 * choice opens ImageSelectionActivity limited to one image and returns under SELECT_FILE.
	 */
	private void selectImage(final int i) {
		final CharSequence[] items = { mContext.getResources().getString(R.string.takephoto), mContext.getResources().getString(R.string.fromlib), mContext.getResources().getString(R.string.File), mContext.getResources().getString(R.string.Cancel) };
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.AddPhoto));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (items[item].equals(mContext.getResources().getString(R.string.takephoto))) {
					// taking a photo is not handled here

				} else if (items[item].equals(mContext.getResources().getString(R.string.fromlib))) {
					Intent intent = new Intent(AddReminderActivity.this, ImageSelectionActivity.class);
					intent.putExtra("count", 1);
					startActivityForResult(intent, SELECT_FILE);

				} else if (items[item].equals(mContext.getResources().getString(R.string.Cancel))) {
					dialog.dismiss();

				}

			}

		});
		builder.show();
	}

	/**
	 * Only successful results are handled; each branch replaces byteArray and fielPath, so the
	 * last attachment picked is the one sent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			// The photo path and bytes come from the "imageData_uri" and "imageData_byte" extras,
			// and the bytes are decoded again to show the preview.
			if (requestCode == REQUEST_CAMERA) {
				Utility.getUserModelData(mContext);
				try {
					fielPath = data.getExtras().getString("imageData_uri");
				} catch (Exception e) {
					e.printStackTrace();
				}
				byteArray = null;
				byteArray = data.getExtras().getByteArray("imageData_byte");
				iv_attachment.setImageBitmap(BitmapFactory.decodeByteArray(data.getExtras().getByteArray("imageData_byte"), 0, data.getExtras().getByteArray("imageData_byte").length));
			} else if (requestCode == SELECT_FILE) {

				// Only the first returned image is used; it is loaded as a bitmap and re-encoded
				// at quality 100, as PNG when the path contains ".png" or ".PNG" and as JPEG
				// otherwise.
				ArrayList<LoadedImage> images = data.getParcelableArrayListExtra("list");
				if (images != null && images.size() > 0) {
					fielPath = images.get(0).getUri().toString();

					Uri image_uri = images.get(0).getUri();
					Bitmap thumbnail = Utility.getBitmap(fielPath, mContext);
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					if (fielPath.contains(".png") || fielPath.contains(".PNG")) {
						thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
					} else {
						thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
					}

					// This branch does not touch fileType, so addNote labels these bytes by
					// whatever fileType was last set, 0 from the start.
					byteArray = bytes.toByteArray();

					iv_attachment.setImageBitmap(thumbnail);
				}

			} else if (requestCode == REQUEST_PATH) {
				// A document pick sets fileType to 2 and tints the icon before choosing the
				// preview icon.
				curFileName = data.getStringExtra("GetFileName");
				String curFilePath = data.getStringExtra("GetPath");
				fileType = 2;

				iv_attachment.setColorFilter(Color.parseColor("#27305B"), PorterDuff.Mode.SRC_IN);

				// The mime label comes from substring checks in order pdf, PDF, txt, TXT, doc,
				// else DOCUMENT; for example "notes.docx" gives WORD, and "pdfguide.doc" gives PDF
				// because pdf is checked first.
				if (curFileName.contains("pdf")) {
					FileMineType = "PDF";
					iv_attachment.setImageResource(R.drawable.pdf);
				} else if (curFileName.contains("PDF")) {
					FileMineType = "PDF";
					iv_attachment.setImageResource(R.drawable.pdf);
				} else if (curFileName.contains("txt")) {
					FileMineType = "TEXT";
					iv_attachment.setImageResource(R.drawable.txt);
				} else if (curFileName.contains("TXT")) {
					FileMineType = "TEXT";
					iv_attachment.setImageResource(R.drawable.txt);
				} else if (curFileName.contains("doc")) {
					FileMineType = "WORD";
					iv_attachment.setImageResource(R.drawable.doc);
				} else {
					FileMineType = "DOCUMENT";
					iv_attachment.setImageResource(R.drawable.doc);
				}

				// The full path is folder plus "/" plus name; it supplies both the bytes and,
				// through fielPath, the FileName sent by addNote.
				byteArray = convertFileToByteArray(curFilePath + "/" + curFileName);
				fielPath = curFilePath + "/" + curFileName;

			}

		}
	}

	/**
	 * Reads the whole file into an array sized from file.length() cast to int, using a single read
	 * call, and echoes each byte to standard output. If the file cannot be opened the result is
	 * null; a read error returns the array already allocated.
	 */
	public byte[] convertFileToByteArray(String filePath) {
		byte[] byteArray = null;

		File file = new File(filePath);

		try {
			FileInputStream fis = new FileInputStream(file);

			byteArray = new byte[(int) file.length()];
			fis.read(byteArray);
			for (byte b : byteArray) {
				System.out.print((char) b);
			}

		} catch (FileNotFoundException e) {
			System.out.println("File Not Found.");
			e.printStackTrace();
		} catch (IOException e1) {
			System.out.println("Error Reading The File.");
			e1.printStackTrace();
		}
		return byteArray;
	}

	/**
	 * Requests the teacher's grade/division/subject rows, with the member type sent as "Role"; the
	 * reply is cached and parsed in response().
	 */
	public void getStandarDivisionList() {
		ArrayList<PropertyVo> paramsList = new ArrayList<PropertyVo>();
		paramsList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		paramsList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		paramsList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		paramsList.add(new PropertyVo("Role", new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));

		AsynsTaskClass asynstask = new AsynsTaskClass(mContext, paramsList, false, this);
		asynstask.execute("GetGradeDivisionSubjectbyTeacher", "https://service.example/Services/apk_gradedivisionsubject.asmx");

	}

	/**
	 * Shows Global.StandardModels in a multi-select list. The search box is hidden, and the
	 * title's second setText takes effect. The adapter is attached only when rows exist, so an
	 * empty or missing list shows an empty dialog.
	 */
	public void showStanderdPopup() {
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customelistdialog);
		final StanderdAdapter adapters = new StanderdAdapter(mContext, Global.StandardModels, true, true);
		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
		final EditText edtSearch = (EditText) dialog.findViewById(R.id.searchCity);
		edtSearch.setVisibility(View.VISIBLE);
		ListView listView = (ListView) dialog.findViewById(R.id.custome_Dialog_List);
		Button btnOk = (Button) dialog.findViewById(R.id.custome_Dialog_DOne_btn);
		Button btnCancel = (Button) dialog.findViewById(R.id.custome_Dialog_cancle_btn);

		edtSearch.setHint(mContext.getResources().getString(R.string.entergroupmember));
		dialog_title.setText(mContext.getResources().getString(R.string.selectgroupmember));
		edtSearch.setVisibility(View.GONE);
		dialog_title.setText(mContext.getResources().getString(R.string.selectstandard));
		if (Global.StandardModels != null && Global.StandardModels.size() > 0) {
			listView.setAdapter(adapters);
		}

		edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				String text = edtSearch.getText().toString().toLowerCase(Locale.getDefault());

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				String staName = "";
				ArrayList<StandardModel> models = adapters.getSelectedDivision();
				// The id string is rebuilt from scratch on each OK, so an empty selection clears
				// both it and the label.
				gradeDivisionIdStr = "";
				// builds "grade-division" labels and "gradeId,divisionId#" pairs for the request
				for (int i = 0; i < adapters.getSelectedDivision().size(); i++) {

					// Labels end with "." after the last pair and "," otherwise; for example picks
					// 5-A (ids 3,7) and 6-B (ids 4,9) give "5-A,6-B." and "3,7#4,9#", with "#"
					// after every pair.
					if (i == adapters.getSelectedDivision().size() - 1) {
						staName = staName + adapters.getSelectedDivision().get(i).getStandardName() + "-" + adapters.getSelectedDivision().get(i).getDivisionName() + ".";

					} else {
						staName = staName + adapters.getSelectedDivision().get(i).getStandardName() + "-" + adapters.getSelectedDivision().get(i).getDivisionName() + ",";

					}
					String divisoinIds = adapters.getSelectedDivision().get(i).getStandrdId() + "," + adapters.getSelectedDivision().get(i).getDivisionId() + "#";

					gradeDivisionIdStr = (gradeDivisionIdStr) + divisoinIds;

				}
				txtGradeDivision.setText(staName);

			}
		});

		// Cancel closes the dialog and keeps the previous selection and id string.
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Orders notes ascending by the compareTo of whatever getMilliSecond returns.
	 */
	public class SortedDate implements Comparator<NotesModel> {
		@Override
		public int compare(NotesModel lhs, NotesModel rhs) {

			return lhs.getMilliSecond().compareTo(rhs.getMilliSecond());
		}
	}
}
