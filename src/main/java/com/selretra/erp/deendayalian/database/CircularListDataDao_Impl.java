/*
 * Implements the CircularList DAO over the given RoomDatabase, mapping each CircularListModel to a
 * 21-column row and back. Strings go in as text or NULL, the int fields as integers, and the three
 * boolean flags as 1 or 0, then are read back as any nonzero value being true. Writes run in their
 * own transaction. The two delete queries are separate shared statements, borrowed for one call
 * and released in finally. Reads use a pooled query and build a new CircularListModel for each
 * row.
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
public final class CircularListDataDao_Impl implements CircularListDataDao {
  private final RoomDatabase __db;

  // Binds positions 1 to 21 in exactly the column order of its insert SQL, so adding a column
  // means changing both in step.
  private final EntityInsertionAdapter<CircularListModel> __insertionAdapterOfCircularListModel;

  // Compiled once and shared; each delete borrows it with acquire and must give it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCircularListItem;

  // A separate shared statement because its SQL, with one parameter, differs from the delete-all
  // query.
  private final SharedSQLiteStatement __preparedStmtOfDeletecircularItemByCircularID;

  public CircularListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircularListModel = new EntityInsertionAdapter<CircularListModel>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL so SQLite assigns the key; any other id is inserted as
        // given and aborts the insert if it already exists.
        return "INSERT OR ABORT INTO `CircularList` (`id`,`cr_date`,`imgUrl`,`cr_subject`,`cr_detail`,`year`,`milliSecond`,`SubjectID`,`DivisionID`,`GradeID`,`CircularID`,`typeTerm`,`isAccept`,`cr_detail_txt`,`teacher_name`,`teacher_img`,`isVisibleMonth`,`cr_month`,`ReferenceLink`,`str_dateofcircular`,`IsRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircularListModel value) {
        // Only the String fields are null-checked; id and cr_detail are ints and are bound
        // directly.
        stmt.bindLong(1, value.id);
        if (value.cr_date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cr_date);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.cr_subject == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cr_subject);
        }
        stmt.bindLong(5, value.cr_detail);
        if (value.year == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.year);
        }
        if (value.milliSecond == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.milliSecond);
        }
        if (value.SubjectID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SubjectID);
        }
        if (value.DivisionID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.DivisionID);
        }
        if (value.GradeID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.GradeID);
        }
        if (value.CircularID == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.CircularID);
        }
        if (value.typeTerm == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.typeTerm);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; isVisibleMonth and
        // IsRead below use the same rule.
        _tmp = value.isAccept ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.cr_detail_txt == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.cr_detail_txt);
        }
        if (value.teacher_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.teacher_name);
        }
        if (value.teacher_img == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.teacher_img);
        }
        final int _tmp_1;
        _tmp_1 = value.isVisibleMonth ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.cr_month == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.cr_month);
        }
        if (value.ReferenceLink == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ReferenceLink);
        }
        if (value.str_dateofcircular == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.str_dateofcircular);
        }
        final int _tmp_2;
        _tmp_2 = value.IsRead ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteCircularListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM CircularList";
        return _query;
      }
    };
    this.__preparedStmtOfDeletecircularItemByCircularID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CircularList where CircularID=?";
        return _query;
      }
    };
  }

  @Override
  public void insertCircularList(CircularListModel circularListModel) {
    // Room's guard against calling this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a constraint error setTransactionSuccessful is skipped and endTransaction rolls the row
      // back before the exception propagates.
      __insertionAdapterOfCircularListModel.insert(circularListModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCircularListItem() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCircularListItem.acquire();
    __db.beginTransaction();
    try {
      // The number of rows deleted, 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCircularListItem.release(_stmt);
    }
  }

  @Override
  public void deletecircularItemByCircularID(String circularID) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction opens; the statement stays borrowed until the
    // release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletecircularItemByCircularID.acquire();
    int _argIndex = 1;
    // A null circularID binds SQL NULL, and since CircularID = NULL is never true in SQL, that
    // call deletes nothing.
    if (circularID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, circularID);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored because the method returns void, so a caller cannot
      // tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletecircularItemByCircularID.release(_stmt);
    }
  }

  @Override
  public List<CircularListModel> getCircularList() {
    final String _sql = "SELECT * from CircularList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 21 column indexes are resolved by name once before the loop, and any missing column
      // throws instead of mapping the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCrDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_date");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCrSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_subject");
      final int _cursorIndexOfCrDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_detail");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMilliSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milliSecond");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfDivisionID = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionID");
      final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
      final int _cursorIndexOfCircularID = CursorUtil.getColumnIndexOrThrow(_cursor, "CircularID");
      final int _cursorIndexOfTypeTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTerm");
      final int _cursorIndexOfIsAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccept");
      final int _cursorIndexOfCrDetailTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_detail_txt");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_name");
      final int _cursorIndexOfTeacherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_img");
      final int _cursorIndexOfIsVisibleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleMonth");
      final int _cursorIndexOfCrMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_month");
      final int _cursorIndexOfReferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceLink");
      final int _cursorIndexOfStrDateofcircular = CursorUtil.getColumnIndexOrThrow(_cursor, "str_dateofcircular");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRead");
      // The list is sized from the cursor's row count; an empty table gives an empty list, not
      // null.
      final List<CircularListModel> _result = new ArrayList<CircularListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CircularListModel _item;
        _item = new CircularListModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.cr_date = _cursor.getString(_cursorIndexOfCrDate);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.cr_subject = _cursor.getString(_cursorIndexOfCrSubject);
        // A NULL in an integer column reads as 0 here and for id.
        _item.cr_detail = _cursor.getInt(_cursorIndexOfCrDetail);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.milliSecond = _cursor.getString(_cursorIndexOfMilliSecond);
        _item.SubjectID = _cursor.getString(_cursorIndexOfSubjectID);
        _item.DivisionID = _cursor.getString(_cursorIndexOfDivisionID);
        _item.GradeID = _cursor.getString(_cursorIndexOfGradeID);
        _item.CircularID = _cursor.getString(_cursorIndexOfCircularID);
        _item.typeTerm = _cursor.getString(_cursorIndexOfTypeTerm);
        final int _tmp;
        // Any nonzero value decodes as true, so 1 gives true while 0 or NULL, which getInt reads
        // as 0, gives false; the other two flags decode the same way.
        _tmp = _cursor.getInt(_cursorIndexOfIsAccept);
        _item.isAccept = _tmp != 0;
        _item.cr_detail_txt = _cursor.getString(_cursorIndexOfCrDetailTxt);
        _item.teacher_name = _cursor.getString(_cursorIndexOfTeacherName);
        _item.teacher_img = _cursor.getString(_cursorIndexOfTeacherImg);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleMonth);
        _item.isVisibleMonth = _tmp_1 != 0;
        _item.cr_month = _cursor.getString(_cursorIndexOfCrMonth);
        _item.ReferenceLink = _cursor.getString(_cursorIndexOfReferenceLink);
        _item.str_dateofcircular = _cursor.getString(_cursorIndexOfStrDateofcircular);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _item.IsRead = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed even if mapping a row throws, closing the cursor and returning the query
      // object to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
