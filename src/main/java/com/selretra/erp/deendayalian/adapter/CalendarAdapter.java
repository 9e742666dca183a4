/*
 * Builds a six-week day grid for the month in the given calendar, running from the Sunday on or
 * before the 1st, and keeps the cell dates in the static dayString. The constructor chooses the
 * mode: event mode marks days with school events or extra dates and reports the month's event
 * count to CalenderEventInterface. Attendance mode colours each day by its record and writes the
 * month's counts into CalendarFragment's static text views and
 * ServiceResource.PresentStudentCount. After the caller moves the month calendar, refreshDays must
 * run before the grid is redrawn.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.CalenderEventInterface;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.CalendarFragment;
import com.selretra.erp.deendayalian.model.AtteandanceModel;
import com.selretra.erp.deendayalian.model.CalenderEventModel;
import com.selretra.erp.deendayalian.services.ServiceResource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The month grid of the calendar screen: six weeks of day cells from Sunday, the days of the
 * neighbouring months greyed. In event mode a day with a school event or holiday (or a device
 * calendar entry passed to setItems) gets a marker and the month's event count goes to the
 * CalenderEventInterface; in attendance mode each day is coloured by its attendance and the
 * month's counts fill the calendar screen's summary table.
 */
public class CalendarAdapter extends BaseAdapter {

    /**
     * The "yyyy-MM-dd" date of each cell, in grid order.
     */
    public static List<String> dayString = new ArrayList<String>();

    /**
     * Marker colours for events and holidays, then cell backgrounds for each attendance kind and
     * for the tapped cell.
     */
    private static final int COLOR_EVENT = Color.parseColor("#3F51B5");
    private static final int COLOR_HOLIDAY = Color.parseColor("#E53935");
    private static final int COLOR_PRESENT = Color.parseColor("#A5D6A7");
    private static final int COLOR_ABSENT = Color.parseColor("#EF9A9A");
    private static final int COLOR_LEAVE = Color.parseColor("#90CAF9");
    private static final int COLOR_SICK_LEAVE = Color.parseColor("#FFCC80");
    private static final int COLOR_SELECTED = Color.parseColor("#FFF59D");

    private final Context mContext;
    /**
     * Holds the caller's calendar object, so changes to it take effect at the next refreshDays.
     */
    private final GregorianCalendar month;
    private ArrayList<CalenderEventModel> events;
    private ArrayList<AtteandanceModel> attendance;
    private CalenderEventInterface calenderEventInterface;
    /**
     * Starts empty, so the contains check in getView works before setItems is ever called.
     */
    private ArrayList<String> items = new ArrayList<String>();
    /**
     * The cell last highlighted by setSelected; null when none is highlighted or its view was
     * rebound to another day.
     */
    private View previousView;
    /**
     * Locale.US keeps the digits ASCII, so the fixed substring and parseInt in getView work.
     */
    private final SimpleDateFormat cellFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public CalendarAdapter(Context context, GregorianCalendar monthCalendar, ArrayList<CalenderEventModel> events,
                           CalenderEventInterface calenderEventInterface) {
        this.mContext = context;
        this.month = monthCalendar;
        this.events = events;
        this.calenderEventInterface = calenderEventInterface;
        refreshDays();
    }

    public CalendarAdapter(Context context, GregorianCalendar monthCalendar, ArrayList<AtteandanceModel> attendance) {
        this.mContext = context;
        this.month = monthCalendar;
        this.attendance = attendance;
        refreshDays();
    }

    /**
     * Dates ("yyyy-MM-dd") that get a marker besides the school's events.
     */
    public void setItems(ArrayList<String> items) {
        // Null becomes an empty list; the new dates show the next time cells are drawn.
        this.items = items == null ? new ArrayList<String>() : items;
    }

    /**
     * Rebuilds the cells for the month the calendar now shows and reports that month's figures.
     */
    public void refreshDays() {
        // Works on a clone so the shown month's calendar is not moved.
        GregorianCalendar cell = (GregorianCalendar) month.clone();
        cell.set(Calendar.DAY_OF_MONTH, 1);
        // If the 1st is a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so the cell steps back 3
        // days to the Sunday before; a 1st on Sunday stays put.
        cell.add(Calendar.DATE, -(cell.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        List<String> days = new ArrayList<String>();
        // 42 cells cover any month: a 31-day month starting on Saturday needs 6 + 31 = 37.
        for (int i = 0; i < 42; i++) {
            days.add(cellFormat.format(cell.getTime()));
            cell.add(Calendar.DATE, 1);
        }
        // Replaces the shared list, so getCount and getItem follow the new month.
        dayString = days;
        // Counts only in event mode with a listener; several events on one day each add to the
        // count.
        if (events != null && calenderEventInterface != null) {
            int count = 0;
            for (CalenderEventModel event : events) {
                if (inShownMonth(dayOf(event.getStart()))) {
                    count++;
                }
            }
            calenderEventInterface.getMonthEventCount(count);
        }
        if (attendance != null) {
            fillAttendanceSummary();
        }
    }

    @Override
    public int getCount() {
        return dayString.size();
    }

    @Override
    public Object getItem(int position) {
        return dayString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item, parent, false);
            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.date_icon = convertView.findViewById(R.id.date_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String day = dayString.get(position);
        // Characters from index 8 on are the day, so "yyyy-MM-07" shows 7.
        holder.date.setText(String.valueOf(Integer.parseInt(day.substring(8))));
        holder.date.setTextColor(inShownMonth(day) ? Color.BLACK : Color.LTGRAY);
        // Bold marks today, comparing against the device's current date in the same format.
        holder.date.setTypeface(null, day.equals(cellFormat.format(new GregorianCalendar().getTime())) ? Typeface.BOLD : Typeface.NORMAL);

        // Reset on every call because recycled cells carry the previous day's background and
        // marker.
        holder.background = Color.TRANSPARENT;
        holder.date_icon.setVisibility(View.INVISIBLE);
        if (events != null) {
            for (CalenderEventModel event : events) {
                // The loop does not stop at a match, so when a day has several events the last
                // one's type sets the marker colour.
                if (day.equals(dayOf(event.getStart()))) {
                    holder.date_icon.setBackgroundColor("Holiday".equalsIgnoreCase(event.getType()) ? COLOR_HOLIDAY : COLOR_EVENT);
                    holder.date_icon.setVisibility(View.VISIBLE);
                }
            }
        }
        // Extra dates mark only days without a school event, and always in the event colour.
        if (items.contains(day) && holder.date_icon.getVisibility() != View.VISIBLE) {
            holder.date_icon.setBackgroundColor(COLOR_EVENT);
            holder.date_icon.setVisibility(View.VISIBLE);
        }
        if (attendance != null) {
            AtteandanceModel record = recordOf(day);
            // A day without a record keeps the transparent background.
            if (record != null) {
                holder.background = colorOf(record.getAttencenceType_Term());
            }
        }
        convertView.setBackgroundColor(holder.background);
        // The highlighted view now shows another day, so it is forgotten and setSelected will not
        // restore a colour onto the wrong day.
        if (convertView == previousView) {
            previousView = null;
        }
        return convertView;
    }

    /**
     * Highlights the tapped cell and gives the one highlighted before its own colour back.
     */
    public void setSelected(View view) {
        // Restores the earlier cell to the background saved in its holder; tapping the same cell
        // again keeps it highlighted.
        if (previousView != null && previousView != view) {
            previousView.setBackgroundColor(((ViewHolder) previousView.getTag()).background);
        }
        view.setBackgroundColor(COLOR_SELECTED);
        previousView = view;
    }

    private boolean inShownMonth(String day) {
        // Prefix match on the shown month's "yyyy-MM"; a null day, such as one dayOf rejected,
        // never matches.
        return day != null && day.startsWith(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
    }

    /**
     * The service's "yyyy/MM/dd" date as a cell date ("yyyy-MM-dd"); null when there is none.
     */
    private static String dayOf(String serviceDate) {
        // Strings shorter than 10 characters give null, which matches no cell and no month.
        if (serviceDate == null || serviceDate.length() < 10) {
            return null;
        }
        // "yyyy/MM/dd hh:mm" keeps its first 10 characters and becomes "yyyy-MM-dd".
        return serviceDate.substring(0, 10).replace('/', '-');
    }

    /**
     * Linear scan for each cell; the first record for the day wins.
     */
    private AtteandanceModel recordOf(String day) {
        for (AtteandanceModel record : attendance) {
            if (day.equals(dayOf(record.getDateOfAttendence()))) {
                return record;
            }
        }
        return null;
    }

    /**
     * Any other type, including null or "Present", gets the present colour.
     */
    private static int colorOf(String type) {
        if ("Absent".equalsIgnoreCase(type)) {
            return COLOR_ABSENT;
        } else if ("Sick Leave".equalsIgnoreCase(type)) {
            return COLOR_SICK_LEAVE;
        } else if ("Leave".equalsIgnoreCase(type)) {
            return COLOR_LEAVE;
        }
        return COLOR_PRESENT;
    }

    /**
     * Counts the shown month's records by kind and by working and non-working day into the
     * calendar screen's table.
     */
    private void fillAttendanceSummary() {
        // Index 0 is present (any unrecognised type), 1 absent, 2 leave and 3 sick leave.
        int[] working = new int[4];
        int[] nonWorking = new int[4];
        for (AtteandanceModel record : attendance) {
            if (!inShownMonth(dayOf(record.getDateOfAttendence()))) {
                continue;
            }
            String type = record.getAttencenceType_Term();
            // Matches are exact up to letter case, so "Sick Leave" never counts as "Leave".
            int kind = "Absent".equalsIgnoreCase(type) ? 1 : "Leave".equalsIgnoreCase(type) ? 2
                    : "Sick Leave".equalsIgnoreCase(type) ? 3 : 0;
            if (record.isIsWorkingDay()) {
                working[kind]++;
            } else {
                nonWorking[kind]++;
            }
        }
        // The month's present total is also published for other screens.
        ServiceResource.PresentStudentCount = working[0] + nonWorking[0];
        set(CalendarFragment.txt_present_working, working[0]);
        set(CalendarFragment.txt_present_nonworking, nonWorking[0]);
        set(CalendarFragment.txt_total_present, working[0] + nonWorking[0]);
        set(CalendarFragment.txt_absent_working, working[1]);
        set(CalendarFragment.txt_absent_nonworking, nonWorking[1]);
        set(CalendarFragment.txt_total_absent, working[1] + nonWorking[1]);
        set(CalendarFragment.txt_leave_working, working[2]);
        set(CalendarFragment.txt_leave_nonworking, nonWorking[2]);
        set(CalendarFragment.txt_total_leave, working[2] + nonWorking[2]);
        set(CalendarFragment.txt_sickleave_working, working[3]);
        set(CalendarFragment.txt_sickleave_nonworking, nonWorking[3]);
        set(CalendarFragment.txt_total_seakleave, working[3] + nonWorking[3]);
        // For example, 18 present and 2 absent on working days plus 1 leave on a non-working day
        // give totals of 20 working, 1 non-working and 21 overall.
        int totalWorking = working[0] + working[1] + working[2] + working[3];
        int totalNonWorking = nonWorking[0] + nonWorking[1] + nonWorking[2] + nonWorking[3];
        set(CalendarFragment.txt_total_working, totalWorking);
        set(CalendarFragment.txt_total_nonworking, totalNonWorking);
        set(CalendarFragment.txt_total, totalWorking + totalNonWorking);
    }

    /**
     * Null-tolerant because the calendar screen's static views may not exist when this runs.
     */
    private static void set(TextView view, int count) {
        if (view != null) {
            view.setText(String.valueOf(count));
        }
    }

    /**
     * background holds the colour the cell returns to when another cell is selected.
     */
    static class ViewHolder {
        TextView date;
        View date_icon;
        int background;
    }
}
