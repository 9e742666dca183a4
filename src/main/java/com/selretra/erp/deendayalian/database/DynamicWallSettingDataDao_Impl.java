/*
 * Stores and reads one wall-settings record in the `DynamicWallSetting` table of a Room database,
 * using the database object passed to the constructor. An insert copies the model's int id and 32
 * string fields into a prepared INSERT statement. A delete empties the table through a reusable
 * shared statement. A read runs `SELECT *` and maps only the first row back into a new model,
 * returning null when the table has no rows. Each public method first checks that it is not being
 * run inside a suspending transaction, and each write commits only if its statement finishes
 * without throwing.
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

/**
 * Every column is read and written by name, and the `bind` positions must line up with the column
 * order in the INSERT text. A column added to the model therefore needs matching changes in the
 * INSERT column list, in `bind`, and in the cursor mapping of `getDynamicWallSettingData`.
 */
public final class DynamicWallSettingDataDao_Impl implements DynamicWallSettingDataDao {
  /**
   * Shared by all three operations: the writes open and close their transactions on it, and the
   * read opens its cursor through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; `insert(...)` compiles the SQL from
   * `createQuery` and fills it through `bind`.
   */
  private final EntityInsertionAdapter<DynamicWallSettingModel> __insertionAdapterOfDynamicWallSettingModel;

  /**
   * Pooled DELETE statement; every `acquire()` must be paired with a `release()`, as
   * `deleteDynamicWallSettingData` does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDynamicWallSettingData;

  public DynamicWallSettingDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter ties the SQL text to the binding logic, so both must change together.
    this.__insertionAdapterOfDynamicWallSettingModel = new EntityInsertionAdapter<DynamicWallSettingModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an insert that breaks a table constraint, such as an id that already
        // exists, aborts the statement and throws instead of replacing the row. `nullif(?, 0)`
        // turns an id of 0 into NULL, so a model with id 0 stores NULL in `id`, while id 7 is
        // stored as 7. The 33 placeholders follow the column list: `id` is 1,
        // `IsAllowPeopleToLikeThisWall` is 2, and so on through `IsAllowPeopleToPostCommentOnPost`
        // at 33.
        return "INSERT OR ABORT INTO `DynamicWallSetting` (`id`,`IsAllowPeopleToLikeThisWall`,`IsAllowPeoplePostComment`,`IsAllowPeopleToShareComment`,`IsAllowPeopleToLikeAndDislikeComment`,`IsAllowPeopleToPostStatus`,`IsAllowPeopleToCreatePoll`,`IsAllowPeopleToParticipateInPoll`,`IsAllowPeopleToInviteOtherPeople`,`IsAllowPeopleToTagOnPost`,`IsAllowPeopleToUploadAlbum`,`IsAllowPeopleToPutGeoLocationOnPost`,`IsAllowPeopleToPostDocument`,`IsAllowPeopleToPostVideos`,`WallName`,`WallImage`,`WallID`,`IsAutoApprovePost`,`IsAutoApprovePostStatus`,`IsAutoApproveAlbume`,`IsAutoApproveVideos`,`IsAutoApproveDocument`,`IsAutoApprovePoll`,`IsAdmin`,`IsAllowLikeDislike`,`IsAllowPostAlbum`,`IsAllowPostComment`,`IsAllowPostFile`,`IsAllowPostPhoto`,`IsAllowPostStatus`,`IsAllowPostVideo`,`IsAllowSharePost`,`IsAllowPeopleToPostCommentOnPost`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicWallSettingModel value) {
        // `id` is a primitive int, so it needs no null check; the value 0 is turned into NULL by
        // the `nullif` in the SQL, not here.
        stmt.bindLong(1, value.id);
        // The same null-or-string branch repeats for all 32 text columns, from index 2 through 33.
        if (value.IsAllowPeopleToLikeThisWall == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.IsAllowPeopleToLikeThisWall);
        }
        if (value.IsAllowPeoplePostComment == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.IsAllowPeoplePostComment);
        }
        if (value.IsAllowPeopleToShareComment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.IsAllowPeopleToShareComment);
        }
        if (value.IsAllowPeopleToLikeAndDislikeComment == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.IsAllowPeopleToLikeAndDislikeComment);
        }
        if (value.IsAllowPeopleToPostStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.IsAllowPeopleToPostStatus);
        }
        if (value.IsAllowPeopleToCreatePoll == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IsAllowPeopleToCreatePoll);
        }
        if (value.IsAllowPeopleToParticipateInPoll == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.IsAllowPeopleToParticipateInPoll);
        }
        if (value.IsAllowPeopleToInviteOtherPeople == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.IsAllowPeopleToInviteOtherPeople);
        }
        if (value.IsAllowPeopleToTagOnPost == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.IsAllowPeopleToTagOnPost);
        }
        if (value.IsAllowPeopleToUploadAlbum == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.IsAllowPeopleToUploadAlbum);
        }
        if (value.IsAllowPeopleToPutGeoLocationOnPost == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IsAllowPeopleToPutGeoLocationOnPost);
        }
        if (value.IsAllowPeopleToPostDocument == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.IsAllowPeopleToPostDocument);
        }
        if (value.IsAllowPeopleToPostVideos == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.IsAllowPeopleToPostVideos);
        }
        // Index 15 through 17 hold the wall's name, image and id, stored as text like every flag
        // column.
        if (value.WallName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.WallName);
        }
        if (value.WallImage == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.WallImage);
        }
        if (value.WallID == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.WallID);
        }
        if (value.IsAutoApprovePost == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.IsAutoApprovePost);
        }
        if (value.IsAutoApprovePostStatus == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.IsAutoApprovePostStatus);
        }
        if (value.IsAutoApproveAlbume == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.IsAutoApproveAlbume);
        }
        if (value.IsAutoApproveVideos == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.IsAutoApproveVideos);
        }
        if (value.IsAutoApproveDocument == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.IsAutoApproveDocument);
        }
        if (value.IsAutoApprovePoll == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.IsAutoApprovePoll);
        }
        // Index 24 is `IsAdmin`; it sits between the auto-approve group (18–23) and the
        // `IsAllowPost…` group (25–32).
        if (value.IsAdmin == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.IsAdmin);
        }
        if (value.IsAllowLikeDislike == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.IsAllowLikeDislike);
        }
        if (value.IsAllowPostAlbum == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.IsAllowPostAlbum);
        }
        if (value.IsAllowPostComment == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.IsAllowPostComment);
        }
        if (value.IsAllowPostFile == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.IsAllowPostFile);
        }
        if (value.IsAllowPostPhoto == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.IsAllowPostPhoto);
        }
        if (value.IsAllowPostStatus == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.IsAllowPostStatus);
        }
        if (value.IsAllowPostVideo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.IsAllowPostVideo);
        }
        if (value.IsAllowSharePost == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.IsAllowSharePost);
        }
        // Index 33 is the last `?` in the query; binding past it, or leaving it unbound after
        // adding a column, would misalign the statement.
        if (value.IsAllowPeopleToPostCommentOnPost == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.IsAllowPeopleToPostCommentOnPost);
        }
      }
    };
    // Shared statement for the delete, pooled by Room so repeated calls can reuse one compiled
    // statement.
    this.__preparedStmtOfDeleteDynamicWallSettingData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed, not only the one a later
        // read would return.
        final String _query = "DELETE  FROM DynamicWallSetting";
        return _query;
      }
    };
  }

  @Override
  public void insertDynamicSettingWall(DynamicWallSettingModel settingModel) {
    // Room's guard against calling this blocking method inside a suspending (coroutine)
    // transaction; it throws before any write starts.
    __db.assertNotSuspendingTransaction();
    // If `insert` throws, for example because OR ABORT rejects a duplicate id, the success mark
    // below is skipped and `endTransaction` rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicWallSettingModel.insert(settingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDynamicWallSettingData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the finally block
    // after `endTransaction`, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamicWallSettingData.acquire();
    __db.beginTransaction();
    try {
      // `executeUpdateDelete` reports the rows changed by this statement, and that count becomes
      // the method's result once the commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDynamicWallSettingData.release(_stmt);
    }
  }

  @Override
  public DynamicWallSettingModel getDynamicWallSettingData() {
    final String _sql = "SELECT * from DynamicWallSetting";
    // Zero bind arguments, because the query has no placeholders; the pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor through the shared database with no cancellation signal; the try block that
    // follows exists so the cursor is always closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // `getColumnIndexOrThrow` throws if a named column is absent from the result. A table that
      // lacks any of these 33 columns therefore fails here, before any row is examined, even when
      // the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAllowPeopleToLikeThisWall = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToLikeThisWall");
      final int _cursorIndexOfIsAllowPeoplePostComment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeoplePostComment");
      final int _cursorIndexOfIsAllowPeopleToShareComment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToShareComment");
      final int _cursorIndexOfIsAllowPeopleToLikeAndDislikeComment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToLikeAndDislikeComment");
      final int _cursorIndexOfIsAllowPeopleToPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPostStatus");
      final int _cursorIndexOfIsAllowPeopleToCreatePoll = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToCreatePoll");
      final int _cursorIndexOfIsAllowPeopleToParticipateInPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToParticipateInPoll");
      final int _cursorIndexOfIsAllowPeopleToInviteOtherPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToInviteOtherPeople");
      final int _cursorIndexOfIsAllowPeopleToTagOnPost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToTagOnPost");
      final int _cursorIndexOfIsAllowPeopleToUploadAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToUploadAlbum");
      final int _cursorIndexOfIsAllowPeopleToPutGeoLocationOnPost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPutGeoLocationOnPost");
      final int _cursorIndexOfIsAllowPeopleToPostDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPostDocument");
      final int _cursorIndexOfIsAllowPeopleToPostVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPostVideos");
      final int _cursorIndexOfWallName = CursorUtil.getColumnIndexOrThrow(_cursor, "WallName");
      final int _cursorIndexOfWallImage = CursorUtil.getColumnIndexOrThrow(_cursor, "WallImage");
      final int _cursorIndexOfWallID = CursorUtil.getColumnIndexOrThrow(_cursor, "WallID");
      final int _cursorIndexOfIsAutoApprovePost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePost");
      final int _cursorIndexOfIsAutoApprovePostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePostStatus");
      final int _cursorIndexOfIsAutoApproveAlbume = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApproveAlbume");
      final int _cursorIndexOfIsAutoApproveVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApproveVideos");
      final int _cursorIndexOfIsAutoApproveDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApproveDocument");
      final int _cursorIndexOfIsAutoApprovePoll = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePoll");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAdmin");
      final int _cursorIndexOfIsAllowLikeDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowLikeDislike");
      final int _cursorIndexOfIsAllowPostAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostAlbum");
      final int _cursorIndexOfIsAllowPostComment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostComment");
      final int _cursorIndexOfIsAllowPostFile = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostFile");
      final int _cursorIndexOfIsAllowPostPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostPhoto");
      final int _cursorIndexOfIsAllowPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostStatus");
      final int _cursorIndexOfIsAllowPostVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostVideo");
      final int _cursorIndexOfIsAllowSharePost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowSharePost");
      final int _cursorIndexOfIsAllowPeopleToPostCommentOnPost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPostCommentOnPost");
      final DynamicWallSettingModel _result;
      // Only the first row is mapped; the cursor is never advanced further, so any other rows in
      // the table are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DynamicWallSettingModel();
        final int _tmpId;
        // The id is read as an int into the primitive field, mirroring the `bindLong` used on
        // insert.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpIsAllowPeopleToLikeThisWall;
        // Each text column is copied straight into the same-named field, with no conversion or
        // default, in the same order as the insert's bind positions.
        _tmpIsAllowPeopleToLikeThisWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeThisWall);
        _result.IsAllowPeopleToLikeThisWall = _tmpIsAllowPeopleToLikeThisWall;
        final String _tmpIsAllowPeoplePostComment;
        _tmpIsAllowPeoplePostComment = _cursor.getString(_cursorIndexOfIsAllowPeoplePostComment);
        _result.IsAllowPeoplePostComment = _tmpIsAllowPeoplePostComment;
        final String _tmpIsAllowPeopleToShareComment;
        _tmpIsAllowPeopleToShareComment = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareComment);
        _result.IsAllowPeopleToShareComment = _tmpIsAllowPeopleToShareComment;
        final String _tmpIsAllowPeopleToLikeAndDislikeComment;
        _tmpIsAllowPeopleToLikeAndDislikeComment = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeComment);
        _result.IsAllowPeopleToLikeAndDislikeComment = _tmpIsAllowPeopleToLikeAndDislikeComment;
        final String _tmpIsAllowPeopleToPostStatus;
        _tmpIsAllowPeopleToPostStatus = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostStatus);
        _result.IsAllowPeopleToPostStatus = _tmpIsAllowPeopleToPostStatus;
        final String _tmpIsAllowPeopleToCreatePoll;
        _tmpIsAllowPeopleToCreatePoll = _cursor.getString(_cursorIndexOfIsAllowPeopleToCreatePoll);
        _result.IsAllowPeopleToCreatePoll = _tmpIsAllowPeopleToCreatePoll;
        final String _tmpIsAllowPeopleToParticipateInPoll;
        _tmpIsAllowPeopleToParticipateInPoll = _cursor.getString(_cursorIndexOfIsAllowPeopleToParticipateInPoll);
        _result.IsAllowPeopleToParticipateInPoll = _tmpIsAllowPeopleToParticipateInPoll;
        final String _tmpIsAllowPeopleToInviteOtherPeople;
        _tmpIsAllowPeopleToInviteOtherPeople = _cursor.getString(_cursorIndexOfIsAllowPeopleToInviteOtherPeople);
        _result.IsAllowPeopleToInviteOtherPeople = _tmpIsAllowPeopleToInviteOtherPeople;
        final String _tmpIsAllowPeopleToTagOnPost;
        _tmpIsAllowPeopleToTagOnPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToTagOnPost);
        _result.IsAllowPeopleToTagOnPost = _tmpIsAllowPeopleToTagOnPost;
        final String _tmpIsAllowPeopleToUploadAlbum;
        _tmpIsAllowPeopleToUploadAlbum = _cursor.getString(_cursorIndexOfIsAllowPeopleToUploadAlbum);
        _result.IsAllowPeopleToUploadAlbum = _tmpIsAllowPeopleToUploadAlbum;
        final String _tmpIsAllowPeopleToPutGeoLocationOnPost;
        _tmpIsAllowPeopleToPutGeoLocationOnPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToPutGeoLocationOnPost);
        _result.IsAllowPeopleToPutGeoLocationOnPost = _tmpIsAllowPeopleToPutGeoLocationOnPost;
        final String _tmpIsAllowPeopleToPostDocument;
        _tmpIsAllowPeopleToPostDocument = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostDocument);
        _result.IsAllowPeopleToPostDocument = _tmpIsAllowPeopleToPostDocument;
        final String _tmpIsAllowPeopleToPostVideos;
        _tmpIsAllowPeopleToPostVideos = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostVideos);
        _result.IsAllowPeopleToPostVideos = _tmpIsAllowPeopleToPostVideos;
        final String _tmpWallName;
        // The wall's name, image and id come back as strings, just as they were bound at positions
        // 15 through 17.
        _tmpWallName = _cursor.getString(_cursorIndexOfWallName);
        _result.WallName = _tmpWallName;
        final String _tmpWallImage;
        _tmpWallImage = _cursor.getString(_cursorIndexOfWallImage);
        _result.WallImage = _tmpWallImage;
        final String _tmpWallID;
        _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
        _result.WallID = _tmpWallID;
        final String _tmpIsAutoApprovePost;
        _tmpIsAutoApprovePost = _cursor.getString(_cursorIndexOfIsAutoApprovePost);
        _result.IsAutoApprovePost = _tmpIsAutoApprovePost;
        final String _tmpIsAutoApprovePostStatus;
        _tmpIsAutoApprovePostStatus = _cursor.getString(_cursorIndexOfIsAutoApprovePostStatus);
        _result.IsAutoApprovePostStatus = _tmpIsAutoApprovePostStatus;
        final String _tmpIsAutoApproveAlbume;
        _tmpIsAutoApproveAlbume = _cursor.getString(_cursorIndexOfIsAutoApproveAlbume);
        _result.IsAutoApproveAlbume = _tmpIsAutoApproveAlbume;
        final String _tmpIsAutoApproveVideos;
        _tmpIsAutoApproveVideos = _cursor.getString(_cursorIndexOfIsAutoApproveVideos);
        _result.IsAutoApproveVideos = _tmpIsAutoApproveVideos;
        final String _tmpIsAutoApproveDocument;
        _tmpIsAutoApproveDocument = _cursor.getString(_cursorIndexOfIsAutoApproveDocument);
        _result.IsAutoApproveDocument = _tmpIsAutoApproveDocument;
        final String _tmpIsAutoApprovePoll;
        _tmpIsAutoApprovePoll = _cursor.getString(_cursorIndexOfIsAutoApprovePoll);
        _result.IsAutoApprovePoll = _tmpIsAutoApprovePoll;
        final String _tmpIsAdmin;
        // `IsAdmin` is copied like every other flag, with no interpretation of its text.
        _tmpIsAdmin = _cursor.getString(_cursorIndexOfIsAdmin);
        _result.IsAdmin = _tmpIsAdmin;
        final String _tmpIsAllowLikeDislike;
        _tmpIsAllowLikeDislike = _cursor.getString(_cursorIndexOfIsAllowLikeDislike);
        _result.IsAllowLikeDislike = _tmpIsAllowLikeDislike;
        final String _tmpIsAllowPostAlbum;
        _tmpIsAllowPostAlbum = _cursor.getString(_cursorIndexOfIsAllowPostAlbum);
        _result.IsAllowPostAlbum = _tmpIsAllowPostAlbum;
        final String _tmpIsAllowPostComment;
        _tmpIsAllowPostComment = _cursor.getString(_cursorIndexOfIsAllowPostComment);
        _result.IsAllowPostComment = _tmpIsAllowPostComment;
        final String _tmpIsAllowPostFile;
        _tmpIsAllowPostFile = _cursor.getString(_cursorIndexOfIsAllowPostFile);
        _result.IsAllowPostFile = _tmpIsAllowPostFile;
        final String _tmpIsAllowPostPhoto;
        _tmpIsAllowPostPhoto = _cursor.getString(_cursorIndexOfIsAllowPostPhoto);
        _result.IsAllowPostPhoto = _tmpIsAllowPostPhoto;
        final String _tmpIsAllowPostStatus;
        _tmpIsAllowPostStatus = _cursor.getString(_cursorIndexOfIsAllowPostStatus);
        _result.IsAllowPostStatus = _tmpIsAllowPostStatus;
        final String _tmpIsAllowPostVideo;
        _tmpIsAllowPostVideo = _cursor.getString(_cursorIndexOfIsAllowPostVideo);
        _result.IsAllowPostVideo = _tmpIsAllowPostVideo;
        final String _tmpIsAllowSharePost;
        _tmpIsAllowSharePost = _cursor.getString(_cursorIndexOfIsAllowSharePost);
        _result.IsAllowSharePost = _tmpIsAllowSharePost;
        final String _tmpIsAllowPeopleToPostCommentOnPost;
        // The last column mapped corresponds to bind index 33; a new column needs a matching read
        // like this one.
        _tmpIsAllowPeopleToPostCommentOnPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPost);
        _result.IsAllowPeopleToPostCommentOnPost = _tmpIsAllowPeopleToPostCommentOnPost;
      } else {
        // An empty table, for example right after `deleteDynamicWallSettingData`, yields null, so
        // callers must check for it before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both, even if a column lookup
      // or read above throws.
      _cursor.close();
      _statement.release();
    }
  }
}
