/*
 * Stores and reads dashboard menu rows in the Room table DashboardMenu on behalf of the
 * DashboardMenuDataDao contract. The constructor builds one insertion adapter and one shared
 * delete statement on the given database, and all three methods then run against that same
 * database. Inserts and the delete each wrap their work in their own transaction. The list read
 * runs one query and maps every row to a DashboardMenuModel. Each call blocks its thread until the
 * database work finishes.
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
public final class DashboardMenuDataDao_Impl implements DashboardMenuDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardMenuModel> __insertionAdapterOfDashboardMenuModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDashboardMenu;

  public DashboardMenuDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter reused for every insert; INSERT OR ABORT means a primary-key clash raises
    // an exception and undoes the statement instead of replacing the existing row.
    this.__insertionAdapterOfDashboardMenuModel = new EntityInsertionAdapter<DashboardMenuModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next key: a model with id 0
        // gets a fresh id, while one with id 7 is stored as 7 and aborts if 7 already exists.
        return "INSERT OR ABORT INTO `DashboardMenu` (`id`,`MenuName`,`MenuIconName`,`DefaultValue`,`IsView`,`isStatic`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardMenuModel value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL, because bindString rejects a null value.
        if (value.MenuName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.MenuName);
        }
        if (value.MenuIconName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.MenuIconName);
        }
        if (value.DefaultValue == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.DefaultValue);
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.IsView ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isStatic ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // One DELETE statement shared across calls; acquire hands it out and release returns it for
    // reuse.
    this.__preparedStmtOfDeleteDashboardMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM DashboardMenu";
        return _query;
      }
    };
  }

  @Override
  public void insertDashboardMenuList(DashboardMenuModel dashboardMenuModel) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardMenuModel.insert(dashboardMenuModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDashboardMenu() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDashboardMenu.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 4 for a table of four menus, or 0 when the
      // table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next delete can acquire the same statement
      // again.
      __preparedStmtOfDeleteDashboardMenu.release(_stmt);
    }
  }

  @Override
  public List<DashboardMenuModel> getDashboardMenuList() {
    final String _sql = "SELECT * from DashboardMenu";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is absent from the result, so a renamed column fails here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "MenuName");
      final int _cursorIndexOfMenuIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "MenuIconName");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultValue");
      final int _cursorIndexOfIsView = CursorUtil.getColumnIndexOrThrow(_cursor, "IsView");
      final int _cursorIndexOfIsStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatic");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<DashboardMenuModel> _result = new ArrayList<DashboardMenuModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardMenuModel _item;
        _item = new DashboardMenuModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString gives null for NULL columns, matching the nulls written by bind.
        _item.MenuName = _cursor.getString(_cursorIndexOfMenuName);
        _item.MenuIconName = _cursor.getString(_cursorIndexOfMenuIconName);
        _item.DefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsView);
        // Any nonzero value reads as true, mirroring the 1 or 0 written on insert.
        _item.IsView = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatic);
        _item.isStatic = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
