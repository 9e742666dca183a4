/*
 * Stores and reads dynamic wall rows in the Room table DynamicWall for the DynamicWallListDataDao
 * interface. The constructor prepares an insertion adapter and a shared delete statement on the
 * given database. Insert and delete each wrap their work in a transaction. The list read runs a
 * single SELECT and copies each row's five columns into a DynamicWallListModel, with every text
 * column allowed to be NULL in both directions.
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
public final class DynamicWallListDataDao_Impl implements DynamicWallListDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DynamicWallListModel> __insertionAdapterOfDynamicWallListModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDynamicWallList;

  public DynamicWallListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT raises on a duplicate key rather than overwriting the existing wall row.
    this.__insertionAdapterOfDynamicWallListModel = new EntityInsertionAdapter<DynamicWallListModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, letting SQLite assign the key; a nonzero id such
        // as 12 is kept as given and must not already exist.
        return "INSERT OR ABORT INTO `DynamicWall` (`id`,`WallID`,`WallName`,`WallImage`,`AssociationType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicWallListModel value) {
        stmt.bindLong(1, value.id);
        // Each of the four text fields goes through bindNull when it is null, because binding a
        // null string is rejected.
        if (value.WallID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.WallID);
        }
        if (value.WallName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.WallName);
        }
        if (value.WallImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.WallImage);
        }
        if (value.AssociationType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AssociationType);
        }
      }
    };
    // Created once and pooled: each delete acquires it and releases it afterwards.
    this.__preparedStmtOfDeleteDynamicWallList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM DynamicWall";
        return _query;
      }
    };
  }

  @Override
  public void insertDynamicWallList(DynamicWallListModel dynamicWallModelList) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, which a thrown insert skips, endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicWallListModel.insert(dynamicWallModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDynamicWallList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamicWallList.acquire();
    __db.beginTransaction();
    try {
      // The result counts deleted rows, so a caller can tell an empty table (0) from one that was
      // cleared.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next caller receives a statement that is
      // no longer in use.
      __preparedStmtOfDeleteDynamicWallList.release(_stmt);
    }
  }

  @Override
  public List<DynamicWallListModel> getDynamicWallList() {
    final String _sql = "SELECT * from DynamicWall";
    // No placeholders, so no arguments are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks any of these columns, before any model is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWallID = CursorUtil.getColumnIndexOrThrow(_cursor, "WallID");
      final int _cursorIndexOfWallName = CursorUtil.getColumnIndexOrThrow(_cursor, "WallName");
      final int _cursorIndexOfWallImage = CursorUtil.getColumnIndexOrThrow(_cursor, "WallImage");
      final int _cursorIndexOfAssociationType = CursorUtil.getColumnIndexOrThrow(_cursor, "AssociationType");
      // An empty table gives an empty list.
      final List<DynamicWallListModel> _result = new ArrayList<DynamicWallListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DynamicWallListModel _item;
        _item = new DynamicWallListModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // NULL text columns come back as null.
        _item.WallID = _cursor.getString(_cursorIndexOfWallID);
        _item.WallName = _cursor.getString(_cursorIndexOfWallName);
        _item.WallImage = _cursor.getString(_cursorIndexOfWallImage);
        _item.AssociationType = _cursor.getString(_cursorIndexOfAssociationType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed in finally, even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
