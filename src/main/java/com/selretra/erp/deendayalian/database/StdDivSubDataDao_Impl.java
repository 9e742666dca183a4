/*
 * Implements StdDivSubDataDao on top of a RoomDatabase. The constructor prepares a reusable insert
 * adapter and a shared delete statement. Each write runs inside its own transaction that is
 * committed only if the statement succeeds. Each read binds its argument, walks the cursor and
 * copies each row into a new StdDivSubModel, closing the cursor and releasing the query in
 * finally.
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

public final class StdDivSubDataDao_Impl implements StdDivSubDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StdDivSubModel> __insertionAdapterOfStdDivSubModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStdDivSubItem;

  /**
   * Both prepared helpers are tied to this database instance, and all four methods depend on them
   * or on __db.
   */
  public StdDivSubDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStdDivSubModel = new EntityInsertionAdapter<StdDivSubModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, an
        // id of 0 inserts as the next key, while an id of 7 is stored as 7 and aborts if row 7
        // already exists. Column order here sets the bind indexes 1 to 10 used below.
        return "INSERT OR ABORT INTO `StdDivSub` (`id`,`standrdId`,`standardName`,`divisionId`,`divisionName`,`subjectId`,`subjectName`,`countleave`,`isChecked`,`isLeave`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StdDivSubModel value) {
        // The id is bound as a long without a null check because it is a primitive int. A null
        // String field is bound as SQL NULL rather than failing.
        stmt.bindLong(1, value.id);
        if (value.standrdId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.standrdId);
        }
        if (value.standardName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.standardName);
        }
        if (value.divisionId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.divisionId);
        }
        if (value.divisionName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.divisionName);
        }
        if (value.subjectId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subjectId);
        }
        if (value.subjectName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.subjectName);
        }
        if (value.countleave == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.countleave);
        }
        // SQLite has no boolean type, so isChecked is stored as 1 or 0.
        final int _tmp;
        _tmp = value.isChecked ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.isLeave == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.isLeave);
        }
      }
    };
    // SharedSQLiteStatement compiles the delete once and hands the same statement to callers in
    // turn through acquire and release.
    this.__preparedStmtOfDeleteStdDivSubItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM StdDivSub where isLeave=?";
        return _query;
      }
    };
  }

  @Override
  public void insertStdDivSub(final StdDivSubModel stdDivSubModel) {
    // Fails fast if called from inside a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStdDivSubModel.insert(stdDivSubModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteStdDivSubItem(final String isLeave) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released in finally, or later deletes cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStdDivSubItem.acquire();
    int _argIndex = 1;
    // In SQL, isLeave = NULL is never true, so a null argument deletes nothing and returns 0.
    if (isLeave == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isLeave);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStdDivSubItem.release(_stmt);
    }
  }

  @Override
  public List<StdDivSubModel> getStdDivSubList() {
    final String _sql = "SELECT * from StdDivSub";
    // The query has no placeholders, so it is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The last two arguments ask for no cancellation signal and no cursor wrapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws here instead
      // of returning bad data for each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStandrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "standrdId");
      final int _cursorIndexOfStandardName = CursorUtil.getColumnIndexOrThrow(_cursor, "standardName");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfCountleave = CursorUtil.getColumnIndexOrThrow(_cursor, "countleave");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeave");
      // The list is sized from the row count, and an empty table gives an empty list, never null.
      final List<StdDivSubModel> _result = new ArrayList<StdDivSubModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StdDivSubModel _item;
        _item = new StdDivSubModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.standrdId = _cursor.getString(_cursorIndexOfStandrdId);
        _item.standardName = _cursor.getString(_cursorIndexOfStandardName);
        _item.divisionId = _cursor.getString(_cursorIndexOfDivisionId);
        _item.divisionName = _cursor.getString(_cursorIndexOfDivisionName);
        _item.subjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.countleave = _cursor.getString(_cursorIndexOfCountleave);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero stored value reads back as true, so 1 and 2 both become true.
        _item.isChecked = _tmp != 0;
        _item.isLeave = _cursor.getString(_cursorIndexOfIsLeave);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StdDivSubModel> getStdDivList(final String isLeave) {
    // A null isLeave binds NULL, which matches no row, so the method returns an empty list.
    final String _sql = "SELECT * from StdDivSub where isLeave=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isLeave == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isLeave);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStandrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "standrdId");
      final int _cursorIndexOfStandardName = CursorUtil.getColumnIndexOrThrow(_cursor, "standardName");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfCountleave = CursorUtil.getColumnIndexOrThrow(_cursor, "countleave");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeave");
      // Each row becomes a new StdDivSubModel, so callers can change the returned objects without
      // touching the table until they write them back.
      final List<StdDivSubModel> _result = new ArrayList<StdDivSubModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StdDivSubModel _item;
        _item = new StdDivSubModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.standrdId = _cursor.getString(_cursorIndexOfStandrdId);
        _item.standardName = _cursor.getString(_cursorIndexOfStandardName);
        _item.divisionId = _cursor.getString(_cursorIndexOfDivisionId);
        _item.divisionName = _cursor.getString(_cursorIndexOfDivisionName);
        _item.subjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.countleave = _cursor.getString(_cursorIndexOfCountleave);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.isChecked = _tmp != 0;
        _item.isLeave = _cursor.getString(_cursorIndexOfIsLeave);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
