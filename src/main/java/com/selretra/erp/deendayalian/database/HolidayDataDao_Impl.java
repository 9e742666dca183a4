/*
 * Runs the insert, delete-all and read-all operations for the Holiday table and HolidaysModel
 * objects on one RoomDatabase. The constructor prepares an insert that binds the model's ten
 * columns and a reusable delete-all statement. Each write opens its own transaction and commits
 * only when its statement returns without throwing. getHolidayList reads every row back into new
 * models by assigning their public fields directly, using the same column set the insert writes.
 */
package com.selretra.erp.deendayalian.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HolidayDataDao_Impl implements HolidayDataDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HolidaysModel> __insertionAdapterOfHolidaysModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHoliday;

    public HolidayDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHolidaysModel = new EntityInsertionAdapter<HolidaysModel>(__db) {
            @Override
            public String createQuery() {
                // Parameter numbers follow this column list: id is 1, Year is 2, NoOfDay is 3, and
                // the strings from HolidayDetails to Hday are 4 to 10. nullif(?, 0) sends an id of
                // 0 as NULL, and INSERT OR ABORT makes any constraint conflict throw instead of
                // replacing a row.
                return "INSERT OR ABORT INTO `Holiday` (`id`,`Year`,`NoOfDay`,`HolidayDetails`,`HolidayTitle`,`EndDate`,`StartDate`,`HolidayID`,`Hmonth`,`Hday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HolidaysModel value) {
                stmt.bindLong(1, value.id);
                if (value.Year == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.Year);
                }
                // NoOfDay is bound with bindLong and never as NULL, while each string field around
                // it is bound as NULL when it is null.
                stmt.bindLong(3, value.NoOfDay);
                if (value.HolidayDetails == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.HolidayDetails);
                }
                if (value.HolidayTitle == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.HolidayTitle);
                }
                if (value.EndDate == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.EndDate);
                }
                if (value.StartDate == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.StartDate);
                }
                if (value.HolidayID == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.HolidayID);
                }
                if (value.Hmonth == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.Hmonth);
                }
                if (value.Hday == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.Hday);
                }
            }
        };
        this.__preparedStmtOfDeleteHoliday = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Holiday";
                return _query;
            }
        };
    }

    // A conflicting insert throws from insert() and skips setTransactionSuccessful. endTransaction
    // in finally then rolls the transaction back, and the exception reaches the caller.
    @Override
    public void insertHoliday(final HolidaysModel globalData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHolidaysModel.insert(globalData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row. The count from executeUpdateDelete is discarded, so callers cannot tell
    // whether the table was already empty.
    @Override
    public void deleteHoliday() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHoliday.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteHoliday.release(_stmt);
        }
    }

    // Returns the rows in cursor order, and an empty table gives an empty list rather than null.
    // The SQL has no ORDER BY, so no particular order is promised.
    @Override
    public List<HolidaysModel> getHolidayList() {
        final String _sql = "SELECT * from Holiday";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column is looked up by name once; a column missing from the result fails before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
            final int _cursorIndexOfNoOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfDay");
            final int _cursorIndexOfHolidayDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "HolidayDetails");
            final int _cursorIndexOfHolidayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "HolidayTitle");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
            final int _cursorIndexOfHolidayID = CursorUtil.getColumnIndexOrThrow(_cursor, "HolidayID");
            final int _cursorIndexOfHmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Hmonth");
            final int _cursorIndexOfHday = CursorUtil.getColumnIndexOrThrow(_cursor, "Hday");
            // Presized to the row count so the list does not grow during the loop.
            final List<HolidaysModel> _result = new ArrayList<HolidaysModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HolidaysModel _item;
                // This reader creates the model first and fills its public fields directly,
                // without going through setters.
                _item = new HolidaysModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.Year = _tmpYear;
                final int _tmpNoOfDay;
                // NoOfDay is read back as an int, matching the bindLong used on insert.
                _tmpNoOfDay = _cursor.getInt(_cursorIndexOfNoOfDay);
                _item.NoOfDay = _tmpNoOfDay;
                final String _tmpHolidayDetails;
                _tmpHolidayDetails = _cursor.getString(_cursorIndexOfHolidayDetails);
                _item.HolidayDetails = _tmpHolidayDetails;
                final String _tmpHolidayTitle;
                _tmpHolidayTitle = _cursor.getString(_cursorIndexOfHolidayTitle);
                _item.HolidayTitle = _tmpHolidayTitle;
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                _item.EndDate = _tmpEndDate;
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                _item.StartDate = _tmpStartDate;
                final String _tmpHolidayID;
                _tmpHolidayID = _cursor.getString(_cursorIndexOfHolidayID);
                _item.HolidayID = _tmpHolidayID;
                final String _tmpHmonth;
                _tmpHmonth = _cursor.getString(_cursorIndexOfHmonth);
                _item.Hmonth = _tmpHmonth;
                final String _tmpHday;
                _tmpHday = _cursor.getString(_cursorIndexOfHday);
                _item.Hday = _tmpHday;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
