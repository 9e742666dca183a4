/*
 * Stores and reads PtCommunicationModel rows in the PTCommunicationList table through the
 * RoomDatabase given to the constructor. The constructor prepares one insert adapter and four
 * reusable delete statements. Each write method acquires its statement, binds the argument, runs
 * it inside its own transaction and releases it afterwards. Each read method runs a SELECT, looks
 * up every column index once, then copies each cursor row field by field into a new
 * PtCommunicationModel. Every public method first checks that it is not being called from inside a
 * suspending transaction.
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

public final class PTCommunicationListDataDao_Impl implements PTCommunicationListDataDao {
  /**
   * Every adapter and statement below is tied to this database, so all reads and writes go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * The same adapter serves every call to insertPTCommunicationDataList.
   */
  private final EntityInsertionAdapter<PtCommunicationModel> __insertionAdapterOfPtCommunicationModel;

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire. The caller must pass it back through release before a later acquire can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePTCommunication;

  private final SharedSQLiteStatement __preparedStmtOfDeletePTCommunicationByMemberID;

  private final SharedSQLiteStatement __preparedStmtOfDeletePTCommunicationByTeacherID;

  private final SharedSQLiteStatement __preparedStmtOfDeletePTCommunicationList;

  public PTCommunicationListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPtCommunicationModel = new EntityInsertionAdapter<PtCommunicationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0. For example, id 0 binds NULL and id 7
        // binds 7. OR ABORT makes a constraint conflict fail the statement with an exception
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `PTCommunicationList` (`id`,`CommunicationID`,`CommunicationDetail`,`UserName`,`UnReadCount`,`SeqNo`,`MemberID`,`TeacherID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PtCommunicationModel value) {
        // Placeholder indexes 1 to 8 follow the column order in createQuery, so reordering one
        // without the other writes values into the wrong columns. id is a primitive, so it is
        // always bound and never null.
        stmt.bindLong(1, value.id);
        // Each String field is checked for null so that a null field is stored as a NULL column.
        if (value.CommunicationID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.CommunicationID);
        }
        if (value.CommunicationDetail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.CommunicationDetail);
        }
        if (value.UserName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.UserName);
        }
        if (value.UnReadCount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.UnReadCount);
        }
        if (value.SeqNo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SeqNo);
        }
        if (value.MemberID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.MemberID);
        }
        if (value.TeacherID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.TeacherID);
        }
      }
    };
    this.__preparedStmtOfDeletePTCommunication = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM PTCommunicationList where CommunicationID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePTCommunicationByMemberID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM PTCommunicationList where MemberID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePTCommunicationByTeacherID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM PTCommunicationList where TeacherID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePTCommunicationList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE  FROM PTCommunicationList";
        return _query;
      }
    };
  }

  @Override
  public void insertPTCommunicationDataList(final PtCommunicationModel ptCommunicationModel) {
    // Throws if this runs inside a suspending transaction. The same guard opens every method
    // below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
      // skipped and endTransaction rolls the insert back.
      __insertionAdapterOfPtCommunicationModel.insert(ptCommunicationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePTCommunication(final String communicationID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePTCommunication.acquire();
    int _argIndex = 1;
    // A null argument binds NULL. In SQL, CommunicationID = NULL is never true, so a null argument
    // deletes nothing and returns 0, even when some rows hold a NULL CommunicationID.
    if (communicationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communicationID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing inside finally returns the shared statement even when execution throws, so later
      // calls can reuse it.
      __preparedStmtOfDeletePTCommunication.release(_stmt);
    }
  }

  @Override
  public int deletePTCommunicationByMemberID(final String memberID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePTCommunicationByMemberID.acquire();
    int _argIndex = 1;
    if (memberID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePTCommunicationByMemberID.release(_stmt);
    }
  }

  @Override
  public int deletePTCommunicationByTeacherID(final String teacherID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePTCommunicationByTeacherID.acquire();
    int _argIndex = 1;
    if (teacherID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teacherID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePTCommunicationByTeacherID.release(_stmt);
    }
  }

  @Override
  public int deletePTCommunicationList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePTCommunicationList.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePTCommunicationList.release(_stmt);
    }
  }

  @Override
  public List<PtCommunicationModel> getPTComunicationList() {
    final String _sql = "SELECT * from PTCommunicationList";
    // The second argument, 0, is the number of bind arguments the query takes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws here
      // instead of filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommunicationID = CursorUtil.getColumnIndexOrThrow(_cursor, "CommunicationID");
      final int _cursorIndexOfCommunicationDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "CommunicationDetail");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnReadCount");
      final int _cursorIndexOfSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SeqNo");
      final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberID");
      final int _cursorIndexOfTeacherID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherID");
      // The list is presized to the cursor's row count, so adding rows does not grow the list.
      final List<PtCommunicationModel> _result = new ArrayList<PtCommunicationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PtCommunicationModel _item;
        _item = new PtCommunicationModel();
        // id is read with getInt. The String fields use getString, which returns null for NULL
        // columns, so stored nulls come back as nulls.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.CommunicationID = _cursor.getString(_cursorIndexOfCommunicationID);
        _item.CommunicationDetail = _cursor.getString(_cursorIndexOfCommunicationDetail);
        _item.UserName = _cursor.getString(_cursorIndexOfUserName);
        _item.UnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.SeqNo = _cursor.getString(_cursorIndexOfSeqNo);
        _item.MemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.TeacherID = _cursor.getString(_cursorIndexOfTeacherID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PtCommunicationModel> getPTComunicationList(final String memberID) {
    final String _sql = "SELECT * from PTCommunicationList WHERE MemberID = ?";
    // The 1 reserves the single bind slot used by the ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommunicationID = CursorUtil.getColumnIndexOrThrow(_cursor, "CommunicationID");
      final int _cursorIndexOfCommunicationDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "CommunicationDetail");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnReadCount");
      final int _cursorIndexOfSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SeqNo");
      final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberID");
      final int _cursorIndexOfTeacherID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherID");
      // The mapping below matches getPTComunicationList() field for field. A column added to the
      // table must be added in all three readers.
      final List<PtCommunicationModel> _result = new ArrayList<PtCommunicationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PtCommunicationModel _item;
        _item = new PtCommunicationModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.CommunicationID = _cursor.getString(_cursorIndexOfCommunicationID);
        _item.CommunicationDetail = _cursor.getString(_cursorIndexOfCommunicationDetail);
        _item.UserName = _cursor.getString(_cursorIndexOfUserName);
        _item.UnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.SeqNo = _cursor.getString(_cursorIndexOfSeqNo);
        _item.MemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.TeacherID = _cursor.getString(_cursorIndexOfTeacherID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PtCommunicationModel> getPTComunicationListForStudent(final String teacherID) {
    final String _sql = "SELECT * from PTCommunicationList WHERE TeacherID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (teacherID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teacherID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommunicationID = CursorUtil.getColumnIndexOrThrow(_cursor, "CommunicationID");
      final int _cursorIndexOfCommunicationDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "CommunicationDetail");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnReadCount");
      final int _cursorIndexOfSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SeqNo");
      final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberID");
      final int _cursorIndexOfTeacherID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherID");
      final List<PtCommunicationModel> _result = new ArrayList<PtCommunicationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PtCommunicationModel _item;
        _item = new PtCommunicationModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.CommunicationID = _cursor.getString(_cursorIndexOfCommunicationID);
        _item.CommunicationDetail = _cursor.getString(_cursorIndexOfCommunicationDetail);
        _item.UserName = _cursor.getString(_cursorIndexOfUserName);
        _item.UnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.SeqNo = _cursor.getString(_cursorIndexOfSeqNo);
        _item.MemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.TeacherID = _cursor.getString(_cursorIndexOfTeacherID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }
}
