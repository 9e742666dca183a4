/*
 * Implements the Blog DAO by turning each call into SQL against the given RoomDatabase. An
 * insertion adapter binds a BlogListModel's seven fields to one insert statement. Deletes reuse a
 * single shared compiled statement, and reads map each cursor row back into a new BlogListModel.
 * Each write runs in its own transaction that commits only if the statement finishes, and every
 * statement, cursor or pooled query is released in a finally block.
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
public final class BlogListDataDao_Impl implements BlogListDataDao {
  private final RoomDatabase __db;

  // Binds positions 1 to 7 in the same order as the column list that createQuery returns, so
  // reordering one without the other would store fields in the wrong columns.
  private final EntityInsertionAdapter<BlogListModel> __insertionAdapterOfBlogListModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBlogList;

  public BlogListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlogListModel = new EntityInsertionAdapter<BlogListModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0, the value of a fresh model, into NULL so SQLite assigns the
        // key; any other id is kept, and a clash with an existing row aborts the insert with a
        // constraint error.
        return "INSERT OR ABORT INTO `Blog` (`id`,`CMSPagesID`,`Date`,`ImageURl`,`PageType`,`PageTitle`,`PageName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlogListModel value) {
        stmt.bindLong(1, value.id);
        // Each String field is checked first so that a null value is stored as SQL NULL.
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
    this.__preparedStmtOfDeleteBlogList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM Blog";
        return _query;
      }
    };
  }

  @Override
  public void insertBlog(BlogListModel blogListModel) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back
    // before the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlogListModel.insert(blogListModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBlogList() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the release in finally after the
    // transaction ends lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBlogList.acquire();
    __db.beginTransaction();
    try {
      // The count of rows removed, for example 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBlogList.release(_stmt);
    }
  }

  @Override
  public List<BlogListModel> getBlogList() {
    final String _sql = "SELECT * from Blog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means DBUtil does not copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCMSPagesID = CursorUtil.getColumnIndexOrThrow(_cursor, "CMSPagesID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfImageURl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURl");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "PageType");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PageTitle");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "PageName");
      // An empty table gives an empty list, not null; a NULL id reads as 0 and NULL text reads as
      // null.
      final List<BlogListModel> _result = new ArrayList<BlogListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BlogListModel _item;
        _item = new BlogListModel();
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
