/*
 * Implements TimeTableDataDao over Room for the TimeTable table: it inserts one row per call, and
 * it deletes or reads back rows that match a ForTeacherORStudent value. The constructor builds an
 * insertion adapter and a shared delete statement once, and the methods reuse both against the
 * same RoomDatabase. Writes run inside a transaction that commits only if setTransactionSuccessful
 * is reached. Every acquired statement, query or cursor is released in a finally block, so pooled
 * objects go back even when SQLite throws.
 */
package com.selretra.erp.deendayalian.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TimeTableDataDao_Impl implements TimeTableDataDao {
  private final RoomDatabase __db;

  /**
   * Binds the eight TimeTableModel fields in the same order as the column list of its INSERT.
   */
  private final EntityInsertionAdapter<TimeTableModel> __insertionAdapterOfTimeTableModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeTable;

  public TimeTableDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeTableModel = new EntityInsertionAdapter<TimeTableModel>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next rowid. Any other id is
        // stored as given, and if that id already exists, OR ABORT raises a constraint error
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `TimeTable` (`id`,`StartTime`,`EndTime`,`Dayofweek`,`SubjectName`,`SubjectID`,`totalTime`,`ForTeacherORStudent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TimeTableModel value) {
        stmt.bindLong(1, value.id);
        // Each String field is bound as SQL NULL when it is null, while id and totalTime are
        // primitives and are always bound as longs.
        if (value.StartTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StartTime);
        }
        if (value.EndTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.EndTime);
        }
        if (value.Dayofweek == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Dayofweek);
        }
        if (value.SubjectName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SubjectName);
        }
        if (value.SubjectID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SubjectID);
        }
        stmt.bindLong(7, value.totalTime);
        if (value.ForTeacherORStudent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ForTeacherORStudent);
        }
      }
    };
    this.__preparedStmtOfDeleteTimeTable = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The one placeholder is bound on each call in deleteTimeTable; the compiled statement is
        // shared, so it must be released after each use.
        final String _query = "DELETE  FROM TimeTable WHERE ForTeacherORStudent = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTimeTableList(final TimeTableModel timeTableList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id makes insert throw before setTransactionSuccessful, so endTransaction rolls
      // the insert back and the exception reaches the caller.
      __insertionAdapterOfTimeTableModel.insert(timeTableList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTimeTable(final String ForTeacherORStudent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeTable.acquire();
    int _argIndex = 1;
    // Binding NULL turns the condition into "= NULL", which matches no row, so a null argument
    // deletes nothing and the method returns 0.
    if (ForTeacherORStudent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ForTeacherORStudent);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimeTable.release(_stmt);
    }
  }

  @Override
  public List<TimeTableModel> getTimeTableList(final String ForTeacherORStudent) {
    final String _sql = "SELECT * from TimeTable WHERE ForTeacherORStudent = ?";
    // Takes a pooled query sized for one bind argument; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete, a null argument matches no rows and yields an empty list.
    if (ForTeacherORStudent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ForTeacherORStudent);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a column missing from the
      // result throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfDayofweek = CursorUtil.getColumnIndexOrThrow(_cursor, "Dayofweek");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfForTeacherORStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "ForTeacherORStudent");
      final List<TimeTableModel> _result = new ArrayList<TimeTableModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeTableModel _item;
        _item = new TimeTableModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.StartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.EndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.Dayofweek = _cursor.getString(_cursorIndexOfDayofweek);
        _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.SubjectID = _cursor.getString(_cursorIndexOfSubjectID);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.ForTeacherORStudent = _cursor.getString(_cursorIndexOfForTeacherORStudent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
