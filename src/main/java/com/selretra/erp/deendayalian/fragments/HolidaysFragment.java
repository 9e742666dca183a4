/*
 * Shows the holiday list, reading cached rows from a local database table and refreshing that
 * table from a web service. onResume calls GetHoliday, which shows the cached rows and, when the
 * device is online, starts a request through AsynsTaskClass. The result comes back through
 * response, and parseHolday clears the table, inserts each parsed row, and rebuilds the list from
 * the table. A search box filters whichever adapter is currently set.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.HolidaysListAdapter;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.HolidayDataDao;
import com.selretra.erp.deendayalian.database.HolidaysModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives web-service results through the ResponseWebServices callback, which holiday registers
 * by passing this fragment to AsynsTaskClass.
 */
public class HolidaysFragment extends Fragment implements ResponseWebServices {

	private Context mContext;
	private Global mGlobal;
	private HolidaysModel holidaysModel;
	private ListView lst_holidays;
	private HolidaysListAdapter holidaysListAdapter;
	private TextView txt_nodatafound;
	private EditText edtTeacherName;
	private ArrayList<HolidaysModel> holidaysModels = new ArrayList<HolidaysModel>();
	private boolean isSucess;
	HolidayDataDao holidayDataDao;
	private List<HolidaysModel> HolidayList = new ArrayList<HolidaysModel>();
	/**
	 * A single instance that ParseHolidayList fills and hands to insertHoliday for every element
	 * of a response.
	 */
	HolidaysModel HolidayModel = new HolidaysModel();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.holidays_fragment, container,
				false);

		
		mContext = getActivity();

		// The title goes into the activity's static header view, as the Holiday string followed by
		// the user's first name in parentheses, and is skipped when that view is null.
		try {

			if (HomeWorkFragmentActivity.txt_header != null) {
				HomeWorkFragmentActivity.txt_header.setText(getActivity()
						.getResources().getString(R.string.Holiday)
						+ " ("
						+ Utility.GetFirstName(mContext) + ")");
				HomeWorkFragmentActivity.txt_header.setPadding(0,0,60,0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The DAO must exist before onResume runs GetHoliday, because every load and parse goes
		// through it.
		holidayDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).holidayDataDao();

		txt_nodatafound = (TextView) rootView
				.findViewById(R.id.txt_nodatafound);
		edtTeacherName = (EditText) rootView.findViewById(R.id.edtsearchStudent);
		lst_holidays = (ListView) rootView.findViewById(R.id.lst_holidays);

		mGlobal = new Global();

		edtTeacherName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Filtering uses the lower-cased text in the default locale; if no adapter has
				// been set yet, the call throws and the catch absorbs it.
				try {

					String text = edtTeacherName.getText().toString()
							.toLowerCase(Locale.getDefault());
					holidaysListAdapter.filter(text);

				} catch (Exception ex) {
					ex.printStackTrace();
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

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the fragment shows the cached rows again and, when
		// online, may start a new request.
		GetHoliday();
	}
	
	private void GetHoliday() {

		// When online, an empty cache triggers a request with true; a non-empty cache is shown
		// first and then refreshed with false. When offline, only cached rows are shown and an
		// alert is raised.
		if (Utility.isNetworkAvailable(mContext)) {
			HolidayList = holidayDataDao.getHolidayList();
			if (HolidayList.isEmpty() || HolidayList.size() == 0
					|| HolidayList == null) {
				holiday(true);
			} else if (HolidayList != null) {
				setHolidaylistAdapter(HolidayList);
				holiday(false);
			}

		} else {

			HolidayList = holidayDataDao.getHolidayList();
			if (HolidayList != null) {
				setHolidaylistAdapter(HolidayList);
			}
			Utility.showAlertDialog(mContext,
					"Please make sure that you have an active Internet connection",
					"Error");
		}

	}

	/**
	 * Builds a new adapter on each call; a null or empty list hides the ListView and shows the
	 * NoHolidayListFound message instead.
	 */
	private void setHolidaylistAdapter(List<HolidaysModel> holidaylist) {
		
		if (holidaylist != null) {
			if (holidaylist.size() > 0) {
				lst_holidays.setVisibility(View.VISIBLE);
				holidaysListAdapter = new HolidaysListAdapter(mContext,
						holidaylist);
				lst_holidays.setAdapter(holidaysListAdapter);
				txt_nodatafound.setVisibility(View.GONE);
			} else {
				lst_holidays.setVisibility(View.GONE);
				txt_nodatafound.setVisibility(View.VISIBLE);
				txt_nodatafound.setText(getResources().getString(R.string.NoHolidayListFound));
			}
		} else {
			lst_holidays.setVisibility(View.GONE);
			txt_nodatafound.setVisibility(View.VISIBLE);
			txt_nodatafound.setText(getResources().getString(R.string.NoHolidayListFound));
		}
	}

	/**
	 * Sends the login details stored in shared preferences as request parameters, and the boolean
	 * flag is passed unchanged to AsynsTaskClass.
	 */
	public void holiday(boolean value) {
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();

		propertyVos.add(new PropertyVo("ClientID",
				new UserSharedPrefrence(mContext).getLoginModel().getClientID()));

		propertyVos.add(new PropertyVo("InstituteID",
				new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));

		propertyVos.add(new PropertyVo("UserID",
				new UserSharedPrefrence(mContext).getLoginModel().getUserID()));

		propertyVos.add(new PropertyVo("MemberType",
				new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));

		// A UserType of 1 sends GradeID as null; every other user type sends the stored grade.
		if (new UserSharedPrefrence(mContext).getLoginModel().getUserType() != 1)
			propertyVos.add(new PropertyVo("GradeID",
					new UserSharedPrefrence(mContext).getLoginModel()
							.getGradeID()));
		else
			propertyVos.add(new PropertyVo("GradeID", null));

		// The same BatchID value is sent under two keys, BatchID and BeachID.
		propertyVos.add(new PropertyVo("BatchID",
				new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
		propertyVos.add(new PropertyVo("BeachID",
				new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
		Log.d("holidaylist", propertyVos.toString());
		
		new AsynsTaskClass(mContext, propertyVos, value, HolidaysFragment.this)
				.execute("GetHoliday", "https://erp-service.example/Services/apk_holiday.asmx");
	}

	/**
	 * Only results whose service name matches GetHoliday, ignoring case, are parsed; any other
	 * service name is ignored.
	 */
	@Override
	public void response(String result, String serviceName) {
		if ("GetHoliday".equalsIgnoreCase(serviceName)) {
			parseHolday(result);
		}
	}

	public void parseHolday(String result) 
	{
		Log.d("holidayresult", result);
		// The table is cleared before parsing, so afterwards it holds only the rows from this
		// response.
		holidayDataDao.deleteHoliday();
		try {
			Global.holidaysModel = new HolidaysModel();
			// A body containing "success":0 skips parsing, and the list is then refreshed only if
			// isSucess is still true from an earlier call.
			if (!result.contains("\"success\":0")) 
			{
				JSONArray jArray = new JSONArray(result);
				Global.holidaysModels = new ArrayList<HolidaysModel>();
				for (int i = 0; i < jArray.length(); i++) 
				{
					ParseHolidayList(jArray.getJSONObject(i));
				}
				isSucess = true;
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
			isSucess = false;
		}

		// The list is rebuilt from the table, not from the JSON, so it shows exactly what was
		// inserted; an empty table leaves the current view unchanged.
		if (isSucess) 
		{
			if (holidayDataDao.getHolidayList().size() > 0)
				setHolidaylistAdapter(holidayDataDao.getHolidayList());
		}
	}

	/**
	 * Reads Hday, StartDate, EndDate, HolidayTitle and NoOfDay; if a key is missing, the fields
	 * set so far are still inserted.
	 */
	private void ParseHolidayList(JSONObject jsonObject) 
	{	
		try 
		{
			HolidayModel.setHday(jsonObject.getString("Hday"));
			HolidayModel.setDateOfHoliday(jsonObject.getString("StartDate"));
			HolidayModel.setEndDateOfHoliday(jsonObject.getString("EndDate"));
			HolidayModel.setHolidayTitle(jsonObject.getString("HolidayTitle"));
			HolidayModel.setNoOfDay(jsonObject.getInt("NoOfDay"));
			
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		holidayDataDao.insertHoliday(HolidayModel);
	}

	/**
	 * Orders two holidays by the compareTo result of their getDateOfHoliday values.
	 */
	public class SortedDate implements Comparator<HolidaysModel> {
		@Override
		public int compare(HolidaysModel o1, HolidaysModel o2) {
			return o1.getDateOfHoliday().compareTo(o2.getDateOfHoliday());
		}
	}
}
