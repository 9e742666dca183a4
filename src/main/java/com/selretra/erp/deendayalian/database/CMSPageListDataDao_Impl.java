/*
 * Implements the CMSPage DAO over the given RoomDatabase. The insert path binds a
 * CmsPageListModel's id and six text fields into one statement inside a transaction. The delete
 * path borrows a shared compiled statement, runs it in a transaction and hands it back. The read
 * path runs a pooled query and copies each row into a new CmsPageListModel, closing the cursor and
 * releasing the query even if mapping fails.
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
public final class CMSPageListDataDao_Impl implements CMSPageListDataDao {
  private final RoomDatabase __db;

  // The bind order, id then CMSPagesID, Date, ImageURl, PageType, PageTitle and PageName, must
  // match the column list in createQuery.
  private final EntityInsertionAdapter<CmsPageListModel> __insertionAdapterOfCmsPageListModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCMSPageList;

  public CMSPageListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCmsPageListModel = new EntityInsertionAdapter<CmsPageListModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif so SQLite chooses the key; a nonzero id that
        // already exists aborts with a constraint error.
        return "INSERT OR ABORT INTO `CMSPage` (`id`,`CMSPagesID`,`Date`,`ImageURl`,`PageType`,`PageTitle`,`PageName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmsPageListModel value) {
        stmt.bindLong(1, value.id);
        // A null String becomes SQL NULL; the int id is bound directly.
        if (value.CMSPagesID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.CMSPagesID);
        }
        if (value.Date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Date);
        }
        if (value.ImageURl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ImageURl);
        }
        if (value.PageType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.PageType);
        }
        if (value.PageTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.PageTitle);
        }
        if (value.PageName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.PageName);
        }
      }
    };
    this.__preparedStmtOfDeleteCMSPageList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM CMSPage";
        return _query;
      }
    };
  }

  @Override
  public void insertCMSPage(CmsPageListModel cmsPageListData) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown constraint error skips setTransactionSuccessful, so endTransaction undoes the
      // insert and the exception propagates.
      __insertionAdapterOfCmsPageListModel.insert(cmsPageListData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCMSPageList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in finally, so a failed delete still frees it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCMSPageList.acquire();
    __db.beginTransaction();
    try {
      // The return value is how many rows were removed, for example 3 if the table held three
      // pages.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCMSPageList.release(_stmt);
    }
  }

  @Override
  public List<CmsPageListModel> getCMSPageList() {
    final String _sql = "SELECT * from CMSPage";
    // A pooled query object with zero bind arguments, returned to its pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving each column index by name once means a schema without one of these columns fails
      // here with an exception.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCMSPagesID = CursorUtil.getColumnIndexOrThrow(_cursor, "CMSPagesID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfImageURl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURl");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "PageType");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PageTitle");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "PageName");
      // The list is sized from the row count; no rows give an empty list, and NULL text columns
      // read as null.
      final List<CmsPageListModel> _result = new ArrayList<CmsPageListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CmsPageListModel _item;
        _item = new CmsPageListModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.CMSPagesID = _cursor.getString(_cursorIndexOfCMSPagesID);
        _item.Date = _cursor.getString(_cursorIndexOfDate);
        _item.ImageURl = _cursor.getString(_cursorIndexOfImageURl);
        _item.PageType = _cursor.getString(_cursorIndexOfPageType);
        _item.PageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        _item.PageName = _cursor.getString(_cursorIndexOfPageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
