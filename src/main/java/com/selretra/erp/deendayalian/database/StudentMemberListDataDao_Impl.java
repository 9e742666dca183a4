/*
 * Implements StudentMemberListDataDao against a RoomDatabase. The constructor builds an insert
 * adapter and a shared delete statement that the methods reuse. Inserts and deletes each run in
 * their own transaction and roll back if they throw. The read binds ForMember, reads the column
 * indexes once and copies each cursor row into a new PTCommMemberModel.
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
public final class StudentMemberListDataDao_Impl implements StudentMemberListDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PTCommMemberModel> __insertionAdapterOfPTCommMemberModel;

  private final SharedSQLiteStatement __preparedStmtOfDeletememberlist;

  // Both helpers are built once here and reused for every call on this instance.
  public StudentMemberListDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPTCommMemberModel = new EntityInsertionAdapter<PTCommMemberModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the key. Bind indexes 1 to 10
        // follow this column order.
        return "INSERT OR ABORT INTO `PTCommMemberModel` (`id`,`MemberID`,`FullName`,`RegistrationNo`,`ProfilePicture`,`SubjectName`,`SubjectID`,`MemberType`,`RollNo`,`ForMember`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PTCommMemberModel value) {
        // The primitive id needs no null check. Each String field binds NULL when it is null.
        stmt.bindLong(1, value.id);
        if (value.MemberID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.MemberID);
        }
        if (value.FullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.FullName);
        }
        if (value.RegistrationNo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.RegistrationNo);
        }
        if (value.ProfilePicture == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ProfilePicture);
        }
        if (value.SubjectName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SubjectName);
        }
        if (value.SubjectID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.SubjectID);
        }
        if (value.MemberType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.MemberType);
        }
        if (value.RollNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RollNo);
        }
        if (value.ForMember == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ForMember);
        }
      }
    };
    // The delete is compiled once and shared through acquire and release.
    this.__preparedStmtOfDeletememberlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PTCommMemberModel where ForMember =?";
        return _query;
      }
    };
  }

  @Override
  public void insertStudentMemberList(final PTCommMemberModel ptCommMemberModel) {
    // Refuses to run inside a suspending transaction. The insert is committed only after it
    // completes without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPTCommMemberModel.insert(ptCommMemberModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletememberlist(final String forMember) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletememberlist.acquire();
    int _argIndex = 1;
    // Binding null makes ForMember = NULL, which never matches, so nothing is deleted.
    if (forMember == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, forMember);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored because the interface method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even if the delete threw.
      __preparedStmtOfDeletememberlist.release(_stmt);
    }
  }

  @Override
  public List<PTCommMemberModel> getStudentMemberList(final String forMember) {
    final String _sql = "SELECT * from PTCommMemberModel WHERE ForMember = ?";
    // The query is acquired with room for one argument, the ForMember value bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (forMember == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forMember);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberID");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfRegistrationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationNo");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePicture");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberType");
      final int _cursorIndexOfRollNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RollNo");
      final int _cursorIndexOfForMember = CursorUtil.getColumnIndexOrThrow(_cursor, "ForMember");
      // The list is presized to the cursor's row count and is empty, not null, when nothing
      // matches.
      final List<PTCommMemberModel> _result = new ArrayList<PTCommMemberModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PTCommMemberModel _item;
        _item = new PTCommMemberModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.MemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        _item.RegistrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
        _item.ProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.SubjectID = _cursor.getString(_cursorIndexOfSubjectID);
        _item.MemberType = _cursor.getString(_cursorIndexOfMemberType);
        _item.RollNo = _cursor.getString(_cursorIndexOfRollNo);
        _item.ForMember = _cursor.getString(_cursorIndexOfForMember);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including a failure while
      // reading a row.
      _cursor.close();
      _statement.release();
    }
  }
}
