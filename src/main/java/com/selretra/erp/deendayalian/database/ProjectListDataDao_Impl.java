/*
 * Implements the project-list DAO on a RoomDatabase, turning each ProjectListModel into a row of
 * the ProjectList table and back. The constructor prepares one insertion adapter and two reusable
 * delete statements; each write method binds its arguments, runs inside a transaction that commits
 * only if the step finishes without throwing, and then releases its statement. The read method
 * runs a fresh query, finds every column by name, and copies each row into a new model, mapping
 * the isShow integer back to a boolean.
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

public final class ProjectListDataDao_Impl implements ProjectListDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectListModel> __insertionAdapterOfProjectListModel;

  /**
   * Shared statements are compiled once and handed out by acquire; each acquire is matched by a
   * release in a finally block so the next call can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectByProjectID;

  public ProjectListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectListModel = new EntityInsertionAdapter<ProjectListModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of 0 to the id column, while any non-zero id such as 5
        // is written as is. OR ABORT means a constraint violation stops this statement and throws
        // rather than replacing an existing row.
        return "INSERT OR ABORT INTO `ProjectList` (`id`,`projectName`,`projectdetail`,`projectTime`,`WallID`,`GroupID`,`ProjectScope`,`ProjectDefination`,`ProfilePicture`,`ProjectTitle`,`UpdateOn`,`UserName`,`CreateBy`,`CreateOn`,`EndDate`,`StartDate`,`ProjectID`,`isShow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectListModel value) {
        stmt.bindLong(1, value.id);
        // Each String field is bound as NULL when it is null, because bindString throws on a null
        // value.
        if (value.projectName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.projectName);
        }
        if (value.projectdetail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.projectdetail);
        }
        if (value.projectTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.projectTime);
        }
        if (value.WallID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.WallID);
        }
        if (value.GroupID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.GroupID);
        }
        if (value.ProjectScope == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ProjectScope);
        }
        if (value.ProjectDefination == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ProjectDefination);
        }
        if (value.ProfilePicture == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ProfilePicture);
        }
        if (value.ProjectTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ProjectTitle);
        }
        if (value.UpdateOn == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.UpdateOn);
        }
        if (value.UserName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.UserName);
        }
        if (value.CreateBy == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.CreateBy);
        }
        if (value.CreateOn == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.CreateOn);
        }
        if (value.EndDate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.EndDate);
        }
        if (value.StartDate == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.StartDate);
        }
        if (value.ProjectID == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ProjectID);
        }
        // isShow is stored as 1 for true and 0 for false, and getProjectList reads any non-zero
        // value back as true.
        final int _tmp;
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(18, _tmp);
      }
    };
    this.__preparedStmtOfDeleteProjectList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ProjectList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectByProjectID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProjectList where ProjectID=?";
        return _query;
      }
    };
  }

  @Override
  public void insertProjectList(final ProjectListModel projectListEntity) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful before endTransaction the insert is rolled back, so an
    // exception from insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectListModel.insert(projectListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteProjectList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectList.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, for example 3 for a table holding
      // three projects and 0 for an empty one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProjectList.release(_stmt);
    }
  }

  @Override
  public void deleteProjectByProjectID(final String ProjectID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectByProjectID.acquire();
    // The id is bound before the transaction starts; a null id binds NULL, and since
    // ProjectID=NULL is never true in SQL, that call deletes no rows.
    int _argIndex = 1;
    if (ProjectID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ProjectID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProjectByProjectID.release(_stmt);
    }
  }

  @Override
  public List<ProjectListModel> getProjectList() {
    final String _sql = "SELECT * from ProjectList";
    // The second argument is the number of bind parameters, 0 because this SELECT has none; the
    // query is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of SELECT * does not matter, but a missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfProjectdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "projectdetail");
      final int _cursorIndexOfProjectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "projectTime");
      final int _cursorIndexOfWallID = CursorUtil.getColumnIndexOrThrow(_cursor, "WallID");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupID");
      final int _cursorIndexOfProjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectScope");
      final int _cursorIndexOfProjectDefination = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectDefination");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePicture");
      final int _cursorIndexOfProjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectTitle");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateOn");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateBy");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateOn");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectID");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<ProjectListModel> _result = new ArrayList<ProjectListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProjectListModel _item;
        _item = new ProjectListModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString yields null for a NULL column, so String fields stored as NULL by
        // insertProjectList come back as null.
        _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        _item.projectdetail = _cursor.getString(_cursorIndexOfProjectdetail);
        _item.projectTime = _cursor.getString(_cursorIndexOfProjectTime);
        _item.WallID = _cursor.getString(_cursorIndexOfWallID);
        _item.GroupID = _cursor.getString(_cursorIndexOfGroupID);
        _item.ProjectScope = _cursor.getString(_cursorIndexOfProjectScope);
        _item.ProjectDefination = _cursor.getString(_cursorIndexOfProjectDefination);
        _item.ProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.ProjectTitle = _cursor.getString(_cursorIndexOfProjectTitle);
        _item.UpdateOn = _cursor.getString(_cursorIndexOfUpdateOn);
        _item.UserName = _cursor.getString(_cursorIndexOfUserName);
        _item.CreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.CreateOn = _cursor.getString(_cursorIndexOfCreateOn);
        _item.EndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.StartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.ProjectID = _cursor.getString(_cursorIndexOfProjectID);
        final boolean _tmpIsShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShow);
        _tmpIsShow = _tmp != 0;
        // isShow goes through setShow while the other fields are assigned directly, mirroring how
        // the insert reads it through isShow().
        _item.setShow(_tmpIsShow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws, so no cursor
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
