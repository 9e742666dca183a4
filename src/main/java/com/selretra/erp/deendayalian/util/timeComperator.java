package com.selretra.erp.deendayalian.util;

import com.selretra.erp.deendayalian.database.TimeTableModel;

import java.util.Comparator;

/**
 * Orders the periods of a day by the time of day they end (TimeTableModel.getTotalTime, in
 * seconds), earliest first.
 */
public class timeComperator implements Comparator<TimeTableModel> {

    @Override
    public int compare(TimeTableModel lhs, TimeTableModel rhs) {
        // Long.compare keeps the sign right where subtracting the two times could overflow.
        return Long.compare(lhs.getTotalTime(), rhs.getTotalTime());
    }
}
