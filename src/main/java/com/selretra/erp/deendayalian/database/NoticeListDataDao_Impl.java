/*
 * Stores, clears, updates and reads rows of the NoticeList table in a Room database for the
 * NoticeListDataDao interface. The constructor builds one insertion adapter and three shared
 * statements against the same RoomDatabase, and each call reuses them. Each shared-statement write
 * acquires its statement, binds arguments, runs inside a transaction and releases the statement in
 * a finally block. getNoticeList runs a fresh SELECT, resolves all 28 column indexes by name, then
 * copies each cursor row into a new NoticeListModel. Insert maps fields to columns by position and
 * reads map them by name, so both lists must change together with the table.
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

public final class NoticeListDataDao_Impl implements NoticeListDataDao {
  /**
   * Database that every statement here compiles against and whose transactions wrap each write; it
   * is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes one NoticeListModel per insert call using the SQL from createQuery, binding its fields
   * by placeholder position.
   */
  private final EntityInsertionAdapter<NoticeListModel> __insertionAdapterOfNoticeListModel;

  /**
   * Reusable statement that empties the table; deleteNoticeListItem acquires it and releases it on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoticeListItem;

  /**
   * Reusable delete-by-NotesID statement; deleteNotesItemByNoticeID binds its single argument on
   * each acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotesItemByNoticeID;

  /**
   * Reusable statement taking a flag and a NotesID; updateIsReadyByNoticeID binds both on each
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsReadyByNoticeID;

  public NoticeListDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoticeListModel = new EntityInsertionAdapter<NoticeListModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, abort the
        // statement and throw, so insertNoticeList's transaction ends without success. nullif(?,
        // 0) turns an id of 0 into NULL: a model whose id was never set (Java default 0) inserts
        // NULL, which lets SQLite choose the key when id is an integer primary key, while an id of
        // 5 inserts as 5.
        return "INSERT OR ABORT INTO `NoticeList` (`id`,`NotesID`,`GradeID`,`DivisionID`,`SubjectID`,`SubjectName`,`DateOfNotes`,`NoteTitle`,`NoteDetails`,`ActionStartDate`,`ActionEndDate`,`DressCode`,`IsRead`,`IamReady`,`ParentNote`,`Rating`,`UserName`,`ProfilePicture`,`isVisible`,`isCheck`,`imgUrl`,`NoteDate`,`strActionStartDate`,`ReferenceLink`,`month`,`year`,`day`,`MilliSecond`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final NoticeListModel value) {
        // id is a primitive int, so it needs no null check; the placeholder wraps it in nullif.
        stmt.bindLong(1, value.id);
        // Each nullable String binds NULL when null and text otherwise. Index order follows the
        // column list in createQuery exactly, so reordering either side writes values into the
        // wrong columns.
        if (value.NotesID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.NotesID);
        }
        if (value.GradeID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.GradeID);
        }
        if (value.DivisionID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.DivisionID);
        }
        if (value.SubjectID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SubjectID);
        }
        if (value.SubjectName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SubjectName);
        }
        if (value.DateOfNotes == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.DateOfNotes);
        }
        if (value.NoteTitle == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.NoteTitle);
        }
        if (value.NoteDetails == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.NoteDetails);
        }
        if (value.ActionStartDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ActionStartDate);
        }
        if (value.ActionEndDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ActionEndDate);
        }
        if (value.DressCode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.DressCode);
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; getNoticeList reverses this
        // with != 0.
        final int _tmp;
        _tmp = value.IsRead ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.IamReady ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.ParentNote == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ParentNote);
        }
        if (value.Rating == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.Rating);
        }
        if (value.UserName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.UserName);
        }
        if (value.ProfilePicture == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ProfilePicture);
        }
        final int _tmp_2;
        _tmp_2 = value.isVisible ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCheck ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.imgUrl == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.imgUrl);
        }
        if (value.NoteDate == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.NoteDate);
        }
        if (value.strActionStartDate == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.strActionStartDate);
        }
        if (value.ReferenceLink == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.ReferenceLink);
        }
        if (value.month == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.month);
        }
        if (value.year == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.year);
        }
        if (value.day == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.day);
        }
        // Placeholder 28 matches MilliSecond, the 28th column. Adding a column needs a new bind
        // here and a new index lookup in getNoticeList.
        if (value.MilliSecond == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.MilliSecond);
        }
      }
    };
    this.__preparedStmtOfDeleteNoticeListItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause it removes every row; deleteNoticeListItem returns the count of
        // deleted rows.
        final String _query = "DELETE  FROM NoticeList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotesItemByNoticeID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison uses =, so a NULL argument matches no rows.
        final String _query = "delete from NoticeList where NotesID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsReadyByNoticeID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the IsRead column changes, on every row with the given NotesID; the first
        // placeholder is the flag and the second the id.
        final String _query = "UPDATE NoticeList SET IsRead= ? WHERE NotesID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNoticeList(final NoticeListModel MastersModelList) {
    // Throws if called inside a Room suspending transaction, which keeps this blocking call off
    // that path.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when insert returns normally. endTransaction in
    // finally then commits, or rolls back after a thrown conflict.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeListModel.insert(MastersModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNoticeListItem() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoticeListItem.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, e.g. 12 on a table of 12 notices
      // and 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoticeListItem.release(_stmt);
    }
  }

  @Override
  public void deleteNotesItemByNoticeID(final String mNoticeID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotesItemByNoticeID.acquire();
    // A null id is bound as SQL NULL, and because NotesID=NULL is never true the call then deletes
    // nothing.
    if (mNoticeID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mNoticeID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded because this method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotesItemByNoticeID.release(_stmt);
    }
  }

  @Override
  public int updateIsReadyByNoticeID(final String strNoticeID, final boolean isReady) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsReadyByNoticeID.acquire();
    // Argument order follows the SQL: index 1 is the new flag and index 2 is the NotesID in the
    // WHERE clause.
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, the same encoding bind uses for IsRead on insert.
    _tmp = isReady ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (strNoticeID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strNoticeID);
    }
    __db.beginTransaction();
    try {
      // Returns rows changed, e.g. 2 if two stored notices share the NotesID, and 0 if none match
      // or the id was null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsReadyByNoticeID.release(_stmt);
    }
  }

  @Override
  public List<NoticeListModel> getNoticeList() {
    final String _sql = "SELECT * from NoticeList";
    // Takes a pooled query object with no bind arguments; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal; the cursor must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once before the loop. Each lookup throws if the
      // result lacks that column, so a schema mismatch fails here rather than midway through a
      // row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotesID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesID");
      final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
      final int _cursorIndexOfDivisionID = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionID");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfDateOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfNotes");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NoteTitle");
      final int _cursorIndexOfNoteDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "NoteDetails");
      final int _cursorIndexOfActionStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionStartDate");
      final int _cursorIndexOfActionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionEndDate");
      final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DressCode");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRead");
      final int _cursorIndexOfIamReady = CursorUtil.getColumnIndexOrThrow(_cursor, "IamReady");
      final int _cursorIndexOfParentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentNote");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePicture");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfNoteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "NoteDate");
      final int _cursorIndexOfStrActionStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "strActionStartDate");
      final int _cursorIndexOfReferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceLink");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMilliSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "MilliSecond");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<NoticeListModel> _result = new ArrayList<NoticeListModel>(_cursor.getCount());
      // The cursor starts before the first row, so each iteration reads one row, and moveToNext
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final NoticeListModel _item;
        _item = new NoticeListModel();
        // Fields are assigned directly, bypassing the model's setters.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.NotesID = _cursor.getString(_cursorIndexOfNotesID);
        _item.GradeID = _cursor.getString(_cursorIndexOfGradeID);
        _item.DivisionID = _cursor.getString(_cursorIndexOfDivisionID);
        _item.SubjectID = _cursor.getString(_cursorIndexOfSubjectID);
        _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.DateOfNotes = _cursor.getString(_cursorIndexOfDateOfNotes);
        _item.NoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _item.NoteDetails = _cursor.getString(_cursorIndexOfNoteDetails);
        _item.ActionStartDate = _cursor.getString(_cursorIndexOfActionStartDate);
        _item.ActionEndDate = _cursor.getString(_cursorIndexOfActionEndDate);
        _item.DressCode = _cursor.getString(_cursorIndexOfDressCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _item.IsRead = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIamReady);
        _item.IamReady = _tmp_1 != 0;
        _item.ParentNote = _cursor.getString(_cursorIndexOfParentNote);
        _item.Rating = _cursor.getString(_cursorIndexOfRating);
        _item.UserName = _cursor.getString(_cursorIndexOfUserName);
        _item.ProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.isVisible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.isCheck = _tmp_3 != 0;
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.NoteDate = _cursor.getString(_cursorIndexOfNoteDate);
        _item.strActionStartDate = _cursor.getString(_cursorIndexOfStrActionStartDate);
        _item.ReferenceLink = _cursor.getString(_cursorIndexOfReferenceLink);
        _item.month = _cursor.getString(_cursorIndexOfMonth);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.day = _cursor.getString(_cursorIndexOfDay);
        _item.MilliSecond = _cursor.getString(_cursorIndexOfMilliSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
