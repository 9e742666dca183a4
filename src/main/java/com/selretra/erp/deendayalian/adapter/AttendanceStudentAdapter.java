/*
 * Shows one month of the logged-in user's attendance as a read-only list. The entire month is
 * built inside one row: a header with the user's full name, then one inflated sub-row per day.
 * Each sub-row's radio button is set from the matching attendance record and then disabled. The
 * date field holds year and month text separated by a dash, and isPresentFromdate looks up a
 * record's status by day.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.AtteandanceModel;
import com.selretra.erp.deendayalian.model.HashMapModel;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;

public class AttendanceStudentAdapter extends BaseAdapter {

	private Context c;
	private LayoutInflater layoutInfalater;
	private String date;
	private ArrayList<AtteandanceModel> atteandanceModel;

	public AttendanceStudentAdapter(Context c, ArrayList<AtteandanceModel> atteandanceModel, String date) {
		this.c = c;
		this.atteandanceModel = atteandanceModel;
		this.date = date;
	}

	@Override
	public int getCount() {
		// Always exactly one row, because getView adds a child view for every day of the month to
		// that row's container.
		return 1;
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
		layoutInfalater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = layoutInfalater.inflate(R.layout.textview, parent, false);

		TextView txtStan;
		txtStan = (TextView) convertView.findViewById(R.id.txtStanderd);
		LinearLayout ll_attendance = (LinearLayout) convertView.findViewById(R.id.ll_attendance);
		String username = new UserSharedPrefrence(c).getLoginModel().getFullName();

		txtStan.setText(username);

		// The year must come first and the month second, and both must be numeric, otherwise
		// Integer.valueOf throws NumberFormatException.
		String[] monthYear = this.date.split("-");

		int year = Integer.valueOf(monthYear[0]);
		int month = Integer.valueOf(monthYear[1]);
		int i = 0;
		// The month is reduced by one because Calendar months start at zero. The bound is
		// recomputed on every pass, e.g. month 2 of a non-leap year gives 28 iterations.
		while (i < getNumberOfDays(year, month - 1)) {
			// Each day row is inflated without a parent and then appended to ll_attendance below.
			View vi = layoutInfalater.inflate(R.layout.attendancelistraw, null);
			TextView textName = (TextView) vi.findViewById(R.id.txtName);
			RadioButton rbpresent = (RadioButton) vi.findViewById(R.id.rbpresent);
			RadioButton rbabsant = (RadioButton) vi.findViewById(R.id.rbabsant);
			RadioButton rbsikleave = (RadioButton) vi.findViewById(R.id.rbsikleave);
			RadioButton rbLeave = (RadioButton) vi.findViewById(R.id.rbLeave);
			// The counter is incremented before it is used, so labels run from day 1 to the last
			// day. The day is not zero-padded and the month text is copied as given, e.g. day 5
			// with month "03" gives "5-03-" followed by the year.
			i++;
			textName.setText(i + "-" + monthYear[1] + "-" + monthYear[0]);
			// Each status is looked up again for every branch, so a single day can scan the whole
			// record list up to four times. If the lookup returns an empty string, no button is
			// checked.
			if (isPresentFromdate(i + "-" + monthYear[1] + "-" + monthYear[0]).equalsIgnoreCase("Present")) {
				rbpresent.setChecked(true);
			} else if (isPresentFromdate(i + "-" + monthYear[1] + "-" + monthYear[0]).equalsIgnoreCase("Absent")) {
				rbabsant.setChecked(true);
			} else if (isPresentFromdate(i + "-" + monthYear[1] + "-" + monthYear[0]).equalsIgnoreCase("Leave")) {
				rbLeave.setChecked(true);
			} else if (isPresentFromdate(i + "-" + monthYear[1] + "-" + monthYear[0]).equalsIgnoreCase("Sick Leave")) {
				rbsikleave.setChecked(true);
			}
			// Disabling every button makes the month view display-only.
			rbpresent.setEnabled(false);
			rbabsant.setEnabled(false);
			rbsikleave.setEnabled(false);
			rbLeave.setEnabled(false);
			ll_attendance.addView(vi);
		}
		return convertView;
	}

	public int getNumberOfDays(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// start at day 1 so a later current day cannot roll into the next month
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Parses a short month name in the default locale and returns it numbered from 1. If parsing
	 * fails, the calendar keeps its current time, so the current month is returned instead.
	 */
	public int getMonth(String month) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(new SimpleDateFormat("MMM").parse(month));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cal.get(Calendar.MONTH) + 1;
	}

	/**
	 * Converts the day string with Utility.dateFormate using the two patterns shown and compares
	 * it, ignoring case, with each record's attendance date. The last matching record wins, and an
	 * empty string is returned when nothing matches.
	 */
	public String isPresentFromdate(String date) {
		String sendValue = "";
		for (int i = 0; i < atteandanceModel.size(); i++) {
			if (Utility.dateFormate(date, "yyyy/MM/dd", "dd-MM-yyyy").equalsIgnoreCase(atteandanceModel.get(i).getDateOfAttendence())) {
				sendValue = atteandanceModel.get(i).getAttencenceType_Term();
			}
		}
		return sendValue;
	}

	/**
	 * Sorts HashMapModel entries in ascending order of their getMillisceond value, using that
	 * value's own compareTo.
	 */
	public class SortedDate implements Comparator<HashMapModel> {

		@Override
		public int compare(HashMapModel data1, HashMapModel data2) {
			return data1.getMillisceond().compareTo(data2.getMillisceond());
		}
	}

}
