/*
 * Feeds an adapter-backed list of holiday rows showing start and end date, number of days and
 * title, with row backgrounds alternating between two colours. The list passed in is shown and
 * edited directly, while a copy made in the constructor is the source for filter, which rebuilds
 * the shown list by title.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.HolidaysModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HolidaysListAdapter extends BaseAdapter {

    private LayoutInflater layoutInfalater;
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    Context context;
    List<HolidaysModel> holidaysModels;
    TextView tv_date, tv_end_date, tv_day, tv_festival_name;
    List<HolidaysModel> copyList;

    public HolidaysListAdapter(Context context, List<HolidaysModel> holidaysModels) {
        this.context = context;
        this.holidaysModels = holidaysModels;
        copyList = new ArrayList<>();
        copyList.addAll(holidaysModels);
    }

    @Override
    public int getCount() {
        return holidaysModels.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, so the TextView fields always point at the row just
        // built rather than at a reused view.
        layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInfalater.inflate(R.layout.holiday_listraw, parent, false);
        // position % 2 alternates the colours: rows 0, 2 and 4 get the first colour, rows 1, 3 and
        // 5 the second.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_end_date = (TextView) view.findViewById(R.id.tv_end_date);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_festival_name = (TextView) view.findViewById(R.id.tv_festival_name);

        // Appending "" turns the day count into text; passing a bare int to setText would be read
        // as a string resource id.
        tv_day.setText(holidaysModels.get(position).getNoOfDay() + "");
        tv_festival_name.setText(holidaysModels.get(position).getHolidayTitle());
        tv_date.setText(holidaysModels.get(position).getDateOfHoliday());
        tv_end_date.setText(holidaysModels.get(position).getEndDateOfHoliday());
        return view;
    }

    /**
     * Lower-cased substring match on holiday title in the default locale; an empty query restores
     * every row from copyList, and the caller's list is cleared and refilled in place before
     * notifyDataSetChanged.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        holidaysModels.clear();
        if (text.length() == 0) {
            holidaysModels.addAll(copyList);
        } else {
            for (HolidaysModel model : copyList) {
                if (model.getHolidayTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                    holidaysModels.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }
}
