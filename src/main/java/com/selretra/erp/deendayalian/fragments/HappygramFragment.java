/*
 * Shows a list of happygrams, either for a teacher's chosen grade and division or for the
 * logged-in student, and lets permitted teachers open the screen that adds one. onResume,
 * pull-to-refresh and refresh() each call Happygram, which sends a request through AsynsTaskClass.
 * The result arrives in response(), which caches it and hands it to parseHappyGram. That method
 * rebuilds the shared Global.myHappyGramModels list, orders it newest first, marks where month
 * headers go and binds it to a new adapter. Typing in the search box filters that adapter once it
 * exists.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddHappyGramActivity;
import com.selretra.erp.deendayalian.adapter.DateListAdapter;
import com.selretra.erp.deendayalian.adapter.MyHappyGramListAdapter;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.MyHappyGramModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HappygramFragment extends Activity implements AdapterView.OnItemClickListener,
		RefreshListner, View.OnClickListener, ResponseWebServices {

	private EditText edtTeacherName;
	private DateListAdapter date_list_Adapter;
	private PullAndLoadListView mHappygramListView;
	private MyHappyGramListAdapter happy_gram_ListAdapter;
	private Context mContext;
	private LinearLayout searchlayout, ll_add_new;
	private TextView txt_nodatafound, header_text;
	private ImageView img_back, imgHeaderRight;
	private Dialog mHappygramDialog, mDialog;
	private MyHappyGramModel happyGramModel;
	private ArrayList<MyHappyGramModel> happyGramModels;
	private ListView lst_date;
	private String isFrom;
	/**
	 * Filled from the launching intent's extras; used for the teacher request and passed on to the
	 * add screen.
	 */
	private String gradeId, divisionId, subjectId, subjectName;
	/**
	 * Read from the "model" extra; supplies the teacher header text and is forwarded to the add
	 * screen and the list adapter.
	 */
	private StdDivSubModel stadardModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happygram_fragment);
		mContext = HappygramFragment.this;

		if (getIntent() != null) {

			gradeId = getIntent().getStringExtra("gradeId");
			divisionId = getIntent().getStringExtra("divisionId");
			subjectId = getIntent().getStringExtra("subjectId");
			subjectName = getIntent().getStringExtra("subjectName");
			isFrom = getIntent().getStringExtra("isFrom");
			stadardModel = (StdDivSubModel) getIntent().getSerializableExtra("model");

		}
		// A failure while building the header text is caught and logged so the rest of the screen
		// setup still runs.
		try {

			((TextView) findViewById(R.id.header_text)).setText(getResources()
					.getString(R.string.MyHappygram)
					+ " ("
					+ Utility.GetFirstName(mContext) + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}

		mHappygramListView = (PullAndLoadListView) findViewById(R.id.homeworklist);
		edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);

		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);
		ll_add_new = (LinearLayout) findViewById(R.id.ll_add_new);
		searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
		header_text = (TextView) findViewById(R.id.header_text);
		ll_add_new.setVisibility(View.VISIBLE);
		img_back = (ImageView) findViewById(R.id.img_home);
		imgHeaderRight = (ImageView) findViewById(R.id.img_menu);
		// Teachers see the add button only when the "Happy Gram" read/write setting allows
		// creation; all other users never see it, whatever was set just above.
		if (Utility.isTeacher(mContext)) {
			if(Utility.ReadWriteSetting("Happy Gram").getIsCreate())
				ll_add_new.setVisibility(View.VISIBLE);
			else
				ll_add_new.setVisibility(View.GONE);
		}else {
			ll_add_new.setVisibility(View.GONE);
		}
		
		img_back.setOnClickListener(this);
		ll_add_new.setOnClickListener(this);
		img_back.setImageResource(R.drawable.back);
		imgHeaderRight.setVisibility(View.INVISIBLE);

		searchlayout.setVisibility(View.VISIBLE);

		if (Utility.isTeacher(mContext)) {
			// For teachers this replaces the header text set above with the standard, division and
			// subject names from the intent's model.
			header_text.setText(stadardModel.getStandardName()+" "+stadardModel.getDivisionName()+" "+stadardModel.getSubjectName());
		}

		mHappygramListView.setOnItemClickListener(this);

		edtTeacherName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Lowercased with the device locale before filtering; the adapter is null until
				// the first response has been parsed, so text typed before then filters nothing.
				String text = edtTeacherName.getText().toString()
						.toLowerCase(Locale.getDefault());
				if (happy_gram_ListAdapter != null) {
					happy_gram_ListAdapter.filter(text);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mHappygramListView
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

					@Override
					public void onRefresh() {

						if (Utility.isNetworkAvailable(mContext)) {
							Happygram(true);
						} else {
							Utility.showAlertDialog(
									mContext,
									mContext.getResources()
											.getString(
													R.string.PleaseCheckyourinternetconnection),
									"Error");
							// No request is sent on this path, so the pull-to-refresh state is
							// ended here.
							mHappygramListView.onRefreshComplete();
						}

					}
				});
	}

	/**
	 * Orders entries by their stored millisecond value, which parseHappyGram saves as text, so
	 * this is a string comparison that follows numeric order while all values have the same number
	 * of digits.
	 */
	public class SortedDate implements Comparator<MyHappyGramModel> {
		@Override
		public int compare(MyHappyGramModel o1, MyHappyGramModel o2) {
			return o1.getDateInMillisecond().compareTo(o2.getDateInMillisecond());
		}
	}

	/**
	 * Runs on first display and on each return, including coming back from the add screen, so a
	 * newly added happygram is fetched again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (Utility.isNetworkAvailable(mContext)) {
			Utility.readFromFile("StudentHappyGramSelectForListing", mContext);
			Happygram(true);

		}else {
			Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection),
					"Error");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_home:
				Utility.RedirectToDashboard(HappygramFragment.this);
				break;
			// Forwards the same identifiers this screen received; note the model goes under
			// "stdmodel", not the "model" key read in onCreate.
			case R.id.ll_add_new:
				Intent i = new Intent(HappygramFragment.this,AddHappyGramActivity.class);
				i.putExtra("gradeId", gradeId);
				i.putExtra("divisionId", divisionId);
				i.putExtra("subjectId", subjectId);
				i.putExtra("isFrom", isFrom);
				i.putExtra("stdmodel", stadardModel);
				startActivity(i);
				// Passing 0 for both animations shows the add screen without a transition.
				overridePendingTransition(0,0);
				break;
			default:
				break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * The default back handling finishes this screen, then the user is sent to the dashboard.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Utility.RedirectToDashboard(HappygramFragment.this);
	}

	/**
	 * The date argument is ignored; any refresh reloads the full list.
	 */
	@Override
	public void refresh(String date) {
		if (Utility.isNetworkAvailable(mContext)) {
			Happygram(true);
		} else {
			Utility.showAlertDialog(
					mContext,
					mContext.getResources().getString(
							R.string.PleaseCheckyourinternetconnection),
					"Error");
		}

	}

	/**
	 * Builds the request fields for StudentHappyGramSelectForListing: member, client and institute
	 * always come from the stored login. value is passed through unchanged to AsynsTaskClass.
	 */
	public void Happygram(boolean value) {

		/*
		 * <StudentHappyGramSelectForListing> <!--1-Student, 0-Teacher-->
		 * <IsStudnets>?</IsStudnets> <MemberID>?</MemberID>
		 * <ClientID>?</ClientID> <InstituteID>?</InstituteID>
		 * <GradeID>?</GradeID> <DivisionID>?</DivisionID>
		 * </StudentHappyGramSelectForListing>
		 */

		ArrayList<PropertyVo> lst = new ArrayList<PropertyVo>();
		lst.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberID()));
		lst.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
				.getLoginModel().getClientID()));
		lst.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext)
				.getLoginModel().getInstituteID()));
		
		// Teachers query the grade and division from the intent; students use the ones stored with
		// their login.
		if (Utility.isTeacher(mContext)) {
			lst.add(new PropertyVo("GradeID", gradeId));
			lst.add(new PropertyVo("DivisionID", divisionId));
		} else {
			lst.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext)
					.getLoginModel().getGradeID()));
			lst.add(new PropertyVo("DivisionID", new UserSharedPrefrence(
					mContext).getLoginModel().getDivisionID()));

		}
		// The key keeps the spelling of the request template above; true marks a student request,
		// matching its 1-Student note.
		if (Utility.isTeacher(mContext)) {
			lst.add(new PropertyVo("IsStudnets", false));
		} else {
			lst.add(new PropertyVo("IsStudnets", true));
		}

		new AsynsTaskClass(mContext, lst, value, HappygramFragment.this)
				.execute("StudentHappyGramSelectForListing",
						"https://erp-service.example/Services/apk_happygram.asmx");

	}

	@Override
	public void response(String result, String serviceName) {
		// Only the listing service is handled; the raw JSON is written to a file named after the
		// service before parsing.
		if ("StudentHappyGramSelectForListing".equalsIgnoreCase(serviceName)) {
			Log.d("getHappygranmList", result);
			Utility.writeToFile(result, serviceName, mContext);
			parseHappyGram(result);
		}

	}

	public void parseHappyGram(String result) {
		try {
			// Reset first so entries from a previous load never mix with the new result; if
			// parsing throws, items added before the error stay and the rest are dropped.
			Global.myHappyGramModels = new ArrayList<>();
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);

				MyHappyGramModel happyGramModel = new MyHappyGramModel();

				// The pattern yields text such as "Monday/05/Jan/2021/", and split drops the
				// trailing empty part, giving weekday, day, month and year at indices 0 to 3.
				String[] date_arr = Utility.getDate(
						Utility.dateToMilliSeconds(
								object.getString("DateOfHappyGram"),
								"dd MMM yyyy"), "EEEE" + "/" + "dd" + "/"
								+ "MMM" + "/" + "yyyy" + "/").split("/");

				if (date_arr != null && date_arr.length > 0) {
					// With that example this stores "05 Mon" as the date and "JAN" as the month;
					// substring(0, 3) assumes a weekday name of at least three characters.
					happyGramModel.setHg_date(date_arr[1] + " "
							+ date_arr[0].substring(0, 3));
					happyGramModel.setHg_month(date_arr[2].toUpperCase());
					happyGramModel.setYear(date_arr[3]);
				}
				// The same parsed date is stored as milliseconds in text form; SortedDate orders
				// the list by this value.
				happyGramModel.setDateInMillisecond(Utility.dateToMilliSeconds(
						object.getString("DateOfHappyGram"), "dd MMM yyyy") + "");
				happyGramModel.setHg_apprication(object
						.getString("Appreciation"));
				happyGramModel.setHg_note(object.getString("Note"));
				happyGramModel.setEmotion(object.getString("Emotion"));
				happyGramModel.setFullName(object.getString("FullName"));
				happyGramModel.setHappyGramID(object.getString("HappyGramID"));
				happyGramModel.setMemberID(object.getString("MemberID"));
				happyGramModel.setSubjectID(object.getString("SubjectID"));
				happyGramModel.setSubjectName(object.getString("SubjectName"));
				happyGramModel.setRegistationNo(object.getString("RegistrationNo"));

				Global.myHappyGramModels.add(happyGramModel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (Global.myHappyGramModels != null
				&& Global.myHappyGramModels.size() > 0) {

			// Sorting ascending and then reversing puts the newest happygram first.
			Collections.sort(Global.myHappyGramModels, new SortedDate());
			Collections.reverse(Global.myHappyGramModels);

			// The first entry always shows its month header; each later entry shows it only when
			// its month text differs from the one before, so a run of entries from one month
			// shares a single header.
			for (int i = 0; i < Global.myHappyGramModels.size(); i++) {

				if (i != 0) {

					if (Global.myHappyGramModels.get(i - 1).getHg_month()
							.equalsIgnoreCase(
									Global.myHappyGramModels.get(i).getHg_month()))
						Global.myHappyGramModels.get(i).setVisibleMonth(false);
					else
						Global.myHappyGramModels.get(i).setVisibleMonth(true);
				} else {
					Global.myHappyGramModels.get(i).setVisibleMonth(true);
				}
			}

			// The adapter receives the shared global list itself, plus the standard model and this
			// activity.
			happy_gram_ListAdapter = new MyHappyGramListAdapter(mContext,
					Global.myHappyGramModels, stadardModel, HappygramFragment.this);
			mHappygramListView.setAdapter(happy_gram_ListAdapter);
			txt_nodatafound.setVisibility(View.GONE);

		} else {
			// On an empty or unparsable result the list is cleared and the no-data message is
			// shown instead.
			txt_nodatafound.setVisibility(View.VISIBLE);
			mHappygramListView.setAdapter(null);
			txt_nodatafound.setText(getResources().getString(
					R.string.NoHappygramAvailble));
		}
	}
}
