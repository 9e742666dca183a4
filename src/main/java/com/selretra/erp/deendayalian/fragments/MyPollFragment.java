/*
 * Shows a list of polls in one of two modes, chosen by the isStudent argument. The creator mode
 * requests GetPollsListForAddPage; the participant mode requests GetPollsListForParticipantPage,
 * which returns polls together with their options. A load starts from onResume, refresh() or
 * pull-to-refresh and runs through AsynsTaskClass. The reply comes back through response(), which
 * writes the raw text to a file and passes it to the matching parser. Both parsers build PollModel
 * lists, sort them newest first with SortedDate, flag the first poll of each month, and then
 * install a new PollListAdapter or show the no-data text.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddPollActivity;
import com.selretra.erp.deendayalian.adapter.DateListAdapter;
import com.selretra.erp.deendayalian.adapter.PollListAdapter;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PollModel;
import com.selretra.erp.deendayalian.model.PollOptionModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the add button's click listener, the receiver of web-service replies, and the refresh
 * target handed to each PollListAdapter it creates.
 */
public class MyPollFragment extends Fragment implements View.OnClickListener, ResponseWebServices, RefreshListner {
	private View view;
	private Context mContext;
	private PullAndLoadListView lvPoll;
	private ListView lst_date;
	private LinearLayout ll_addBtn;
	/**
	 * Polls for the creator mode, replaced on every GetPollsListForAddPage reply.
	 */
	private ArrayList<PollModel> pollModels;
	/**
	 * Polls for the participant mode; entries in optionList point back to these through PollID.
	 */
	private ArrayList<PollModel> pollModelStudent;

	private TextView txt_nodatafound;
	private EditText edtTeacherName;
	private FrameLayout fl_main;
	private LinearLayout ll_comming_soon;
	private PollListAdapter adapter;
	private ArrayList<PollModel> pollList;
	private ArrayList<PollOptionModel> optionList;
	private DateListAdapter date_list_Adapter;
	private Dialog mDialog;
	/**
	 * True selects participant mode: it loads participant polls and keeps the add button hidden.
	 */
	private boolean isStudent;
	private static final String ISSTUDENT = "isStudent";

	private LinearLayout addbtnlayout;

	/**
	 * The mode flag must travel in the arguments bundle, because onCreateView reads it from there
	 * without a null check. A fragment built by the plain constructor would fail at that read.
	 */
	public static final MyPollFragment newInstance(boolean isStudent) {
		MyPollFragment f = new MyPollFragment();
		Bundle bdl = new Bundle(2);
		bdl.putBoolean(ISSTUDENT, isStudent);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.postfragment, null);
		mContext = getActivity();

		isStudent = getArguments().getBoolean(ISSTUDENT);
		fl_main = (FrameLayout) view.findViewById(R.id.fl_main);
		ll_comming_soon = (LinearLayout) view.findViewById(R.id.ll_comming_soon);

		fl_main.setVisibility(View.VISIBLE);
		ll_comming_soon.setVisibility(View.GONE);

		lvPoll = (PullAndLoadListView) view.findViewById(R.id.lv_postfragment);
		ll_addBtn = (LinearLayout) view.findViewById(R.id.addbtnlayout);
		edtTeacherName = (EditText) view.findViewById(R.id.edtsearchStudent);
		ll_addBtn.setVisibility(View.VISIBLE);
		txt_nodatafound = ((TextView) view.findViewById(R.id.txt_nodatafound));
		ll_addBtn.setOnClickListener(this);
		
		// Students never see the add button. Teachers see it only when the Poll permission from
		// ReadWriteSetting allows create.
		if(isStudent) {
			ll_addBtn.setVisibility(View.GONE);
		}
		
		if(Utility.isTeacher(mContext)){
			if (!Utility.ReadWriteSetting("Poll").getIsCreate()) {
				ll_addBtn.setVisibility(View.GONE);
			}
		}
		// Writes the poll title and the user's first name into a header TextView held statically
		// by another activity. It is guarded because that view may not exist while this fragment
		// is shown.
		try{
			if(HomeWorkFragmentActivity.txt_header!=null){
				HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Poll)+" ("+Utility.GetFirstName(mContext)+")");
				HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		edtTeacherName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The lowercased search text is computed but not applied to any list.
				String text = edtTeacherName.getText().toString().toLowerCase(Locale.getDefault());
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Pull-to-refresh reloads only in creator mode. When offline it ends the refresh animation
		// at once, so the spinner does not hang.
		lvPoll.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (Utility.isNetworkAvailable(getActivity())) {
					if (!isStudent)
						getPollList(true);
				} else {
					Utility.showAlertDialog(getActivity(), getResources().getString(R.string.no_internet_connection), "Error");
					lvPoll.onRefreshComplete();
				}
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		// Reloads on every resume, so the list also refreshes after returning from
		// AddPollActivity. The dialog flag is true, so each resume shows the loading dialog.
		if (Utility.isNetworkAvailable(getActivity())) {
			if (!isStudent) {
				getPollList(true);
			} else {
				getPollListStudent(true);
			}
		} else {
			Utility.showAlertDialog(getActivity(), getResources().getString(R.string.no_internet_connection), "Error");
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the poll-creation screen; onResume reloads the list when the user comes back.
		case R.id.addbtnlayout:
			startActivity(new Intent(getActivity(), AddPollActivity.class));
			break;
		}
	}

	@Override
	public void refresh(String str) {
		if (Utility.isNetworkAvailable(getActivity())) {
			if (!isStudent) {
				getPollList(true);
			} else {
				getPollListStudent(true);
			}
		} else {
			Utility.showAlertDialog(getActivity(), getResources().getString(R.string.no_internet_connection), "Error");
		}
	}

	/**
	 * Builds the creator request from the stored login: ClientID, InstituteID and UserID. The
	 * reply arrives later in response() under the same method name.
	 */
	public void getPollList(boolean isShowDialog) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		new AsynsTaskClass(mContext, propertyVos, isShowDialog, this).execute("GetPollsListForAddPage", "https://school-erp.example/Services/apk_poll.asmx");
	}

	/**
	 * Participant requests identify the member and batch instead of the user. The batch ID goes
	 * out under the key BeachID.
	 */
	public void getPollListStudent(boolean isShowDialog) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		propertyVos.add(new PropertyVo("BeachID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
		Log.d("getrequestpoll", propertyVos.toString());
		new AsynsTaskClass(mContext, propertyVos, isShowDialog, this).execute("GetPollsListForParticipantPage", "https://school-erp.example/Services/apk_poll.asmx");
	}

	@Override
	public void response(String response, String methodName) {
		if ("GetPollsListForAddPage".equalsIgnoreCase(methodName)) {
			Utility.writeToFile(response, "GetPollsListForAddPage", mContext);
			ParseAddpage(response, "Update");
		} else if ("GetPollsListForParticipantPage".equalsIgnoreCase(methodName)) {
			Utility.writeToFile(response, "GetPollsListForParticipantPage", mContext);
			parseaddparticularpage(response, "Update");
		}
	}

	/**
	 * Expects a JSON array of poll objects. The second parameter is not read.
	 */
	public void ParseAddpage(String response, String string) {

		PollModel model = null;
		try {
			JSONArray jArr = new JSONArray(response);
			// The list is created before the loop. If a record fails partway, the polls parsed
			// before it stay in the list and are still shown.
			pollModels = new ArrayList<PollModel>();
			for (int i = 0; i < jArr.length(); i++) {
				JSONObject jsonObject = jArr.getJSONObject(i);

				model = new PollModel();

				// StartDate comes in the form /Date(1600000000000)/ and is stripped to its
				// milliseconds. That value is formatted with the pattern EEEE/dd/MMM/yyyy, giving
				// for example Sunday/13/Sep/2020, which splits into four parts. The date becomes
				// "13 Sun", the month "Sep" and the year "2020".
				String[] date = Utility.getDate(Long.valueOf(jsonObject.getString("StartDate").replace("/Date(", "").replace(")/", "")), "EEEE/dd/MMM/yyyy").split("/");
				if (date != null && date.length > 0) {

					Log.v("date", date[0] + date[1] + date[2]);
					model.setDate((date[1] + " " + date[0].substring(0, 3)));
					model.setMonth(date[2]);
					model.setYear(date[3]);
				}

				// Keeps the bare millisecond text, which SortedDate compares.
				model.setStartDate(jsonObject.getString("StartDate").replace("/Date(", "").replace(")/", ""));
				model.setPollID(jsonObject.getString("PollID"));

				model.setEndDate(jsonObject.getString("EndDate").replace("/Date(", "").replace(")/", ""));

				model.setTitle(jsonObject.getString("Title"));
				model.setDetails(jsonObject.getString("Details"));
				model.setStartIn(jsonObject.getString("StartIn"));
				model.setEndIn(jsonObject.getString("EndIn"));
				model.setUserName(jsonObject.getString("UserName"));
				model.setParticipateCOunt((jsonObject.getString("Participant")));
				pollModels.add(model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Sorting ascending by start time and then reversing puts the newest poll first.
		if (pollModels != null && pollModels.size() > 0) {
			Collections.sort(pollModels, new SortedDate());
			Collections.reverse(pollModels);

			// The first poll, and any poll whose month differs from the one above it, is flagged
			// as a change of date. Only the month is compared. For example, months Sep, Sep, Aug
			// give flags true, false, true.
			for (int i = 0; i < pollModels.size(); i++) {
				if (i != 0) {
					if (pollModels.get(i - 1).getMonth().equalsIgnoreCase(pollModels.get(i).getMonth())) {
						pollModels.get(i).setChangeDate(false);
					} else {
						pollModels.get(i).setChangeDate(true);
					}

				} else {
					pollModels.get(i).setChangeDate(true);
				}
			}
		}
		// A new adapter is built on each reply, so the list always reflects the latest response.
		if (pollModels != null && pollModels.size() > 0) {
			adapter = new PollListAdapter(getActivity(), pollModels, isStudent, this);
			lvPoll.setAdapter(adapter);
			lvPoll.setVisibility(View.VISIBLE);
			txt_nodatafound.setVisibility(View.GONE);
		} else {
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoPollListFound));
		}
	}

	/**
	 * strTab "Update" means the reply is a JSON object whose Table holds polls and whose Table1
	 * holds options. Any other value treats the reply as text separated by '#'.
	 */
	public void parseaddparticularpage(String response, String strTab) {
		JSONArray jsonArray = null;
		PollModel model = null;

		Log.d("getResultpoll", response);
		try {
			JSONArray questionArray = null;
			if (strTab.equalsIgnoreCase("Update")) {
				JSONObject javObject = new JSONObject(response);
				jsonArray = javObject.getJSONArray("Table");
				questionArray = javObject.getJSONArray("Table1");
			} else {
				String[] s = response.split("#");
				// With fewer than three '#'-separated parts, empty arrays are used, so the
				// empty-list branch below runs.
				if (s != null && s.length > 2) {
					jsonArray = new JSONArray(s[0]);
					questionArray = new JSONArray(s[1]);
				} else {
					jsonArray = new JSONArray();
					questionArray = new JSONArray();
				}
			}
			// Uses FullName as the poll's user name and keeps IsMultiChoice, which the creator
			// parser does not read.
			pollModelStudent = new ArrayList<PollModel>();

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				model = new PollModel();

				String[] date = Utility.getDate(Long.valueOf(jsonObject.getString("StartDate").replace("/Date(", "").replace(")/", "")), "EEEE/dd/MMM/yyyy").split("/");
				if (date != null && date.length > 0) {
					model.setDate((date[1] + " " + date[0].substring(0, 3)));
					model.setMonth(date[2]);
					model.setYear(date[3]);
				}

				model.setStartDate(jsonObject.getString("StartDate").replace("/Date(", "").replace(")/", ""));
				model.setPollID(jsonObject.getString("PollID"));

				model.setEndDate(jsonObject.getString("EndDate").replace("/Date(", "").replace(")/", ""));

				model.setTitle(jsonObject.getString("Title"));
				model.setDetails(jsonObject.getString("Details"));
				model.setUserName(jsonObject.getString("FullName"));
				model.setIsMultichoice(jsonObject.getString("IsMultiChoice"));
				pollModelStudent.add(model);
			}

			// Options form one flat list across all polls. The adapter receives the whole list;
			// each option carries its PollID.
			optionList = new ArrayList<PollOptionModel>();
			PollOptionModel optionModel;

			for (int i = 0; i < questionArray.length(); i++) {
				JSONObject jsonObject = questionArray.getJSONObject(i);
				optionModel = new PollOptionModel();

				optionModel.setPollOptionID(jsonObject.getString("PollOptionID"));
				optionModel.setPollID(jsonObject.getString("PollID"));
				optionModel.setOption(jsonObject.getString("Option"));

				optionList.add(optionModel);
				Log.d("getoptionlist", optionList.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Ordering and month flags follow the same rules as ParseAddpage. When nothing was parsed,
		// the adapter is cleared so old rows disappear.
		if (pollModelStudent != null && pollModelStudent.size() > 0) {
			Collections.sort(pollModelStudent, new SortedDate());
			Collections.reverse(pollModelStudent);

			for (int i = 0; i < pollModelStudent.size(); i++) {
				if (i != 0) {
					if (pollModelStudent.get(i - 1).getMonth().equalsIgnoreCase(pollModelStudent.get(i).getMonth())) {
						pollModelStudent.get(i).setChangeDate(false);
					} else {
						pollModelStudent.get(i).setChangeDate(true);
					}

				} else {
					pollModelStudent.get(i).setChangeDate(true);
				}
			}

		} else {
			lvPoll.setAdapter(null);
		}
		// Unlike the creator parser, the empty case also detaches the adapter before showing the
		// no-data text.
		if (pollModelStudent != null && pollModelStudent.size() > 0) {
			Log.d("getOptionlist", optionList.toString());
			adapter = new PollListAdapter(getActivity(), pollModelStudent, isStudent, optionList, this);
			lvPoll.setAdapter(adapter);
			lvPoll.setVisibility(View.VISIBLE);
			txt_nodatafound.setVisibility(View.GONE);
		} else {
			lvPoll.setAdapter(null);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoPollListFound));
		}
	}

	// Orders polls by their start timestamp text.
	public class SortedDate implements Comparator<PollModel> {

		/**
		 * Compares the millisecond strings as text. For two values of equal length, such as
		 * 1600000000000 and 1650000000000, this gives the same order as the numbers, with the
		 * earlier poll first.
		 */
		@Override
		public int compare(PollModel lhs, PollModel rhs) {
			return lhs.getStartDate().compareTo(rhs.getStartDate());
		}

	}
}
