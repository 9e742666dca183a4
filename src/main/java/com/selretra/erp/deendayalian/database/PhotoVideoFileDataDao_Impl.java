/*
 * Stores PhotoVideoFileModel objects in the PhotoVideoFileModel SQLite table through Room and
 * reads them back. One RoomDatabase is shared by several reusable statement holders: an insert
 * adapter, a delete-by-id adapter, and two SQL deletes keyed by FileType and AlbumPhotoID. Each
 * write method binds its arguments and runs the statement inside its own transaction, so a thrown
 * exception rolls back that write. On the way in, nullable strings become text or NULL and the
 * four isUser flags become 1 or 0; the FileType query reverses both mappings column by column into
 * new model objects.
 */
package com.selretra.erp.deendayalian.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class PhotoVideoFileDataDao_Impl implements PhotoVideoFileDataDao {
  // Database that every adapter, statement and query below runs against; all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Holds the 46-column insert and its binding; the column order in its SQL and the parameter
  // order in its bind method must stay in step.
  private final EntityInsertionAdapter<PhotoVideoFileModel> __insertionAdapterOfPhotoVideoFileModel;

  // Deletes one row chosen only by primary key; every other field of the model passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<PhotoVideoFileModel> __deletionAdapterOfPhotoVideoFileModel;

  // Reusable delete-by-FileType statement; each call acquires it and releases it afterwards, so
  // concurrent callers don't share bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoVideoFileData;

  // Reusable delete-by-AlbumPhotoID statement, acquired and released per call like the FileType
  // one.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoVideoFileByID;

  // Only builds the statement holders; their SQL is compiled when a statement is first acquired,
  // so constructing this object touches no table.
  public PhotoVideoFileDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoVideoFileModel = new EntityInsertionAdapter<PhotoVideoFileModel>(__db) {
      // INSERT OR ABORT makes a row whose id already exists fail with a constraint error instead
      // of replacing it, and the calling transaction then rolls back.
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `PhotoVideoFileModel` (`id`,`RowNo`,`PostCommentID`,`WallID`,`MemberID`,`PostCommentTypesTerm`,`PostCommentNote`,`TotalLikes`,`TotalComments`,`TotalDislike`,`DateOfPost`,`AssociationID`,`AssociationType`,`FullName`,`IsDisLike`,`IsLike`,`ProfilePicture`,`Photo`,`TempDate`,`PostDate`,`PostCount`,`PostUrls`,`WallTypeTerm`,`FileType`,`PostedOn`,`FileMimeType`,`SendToMemberID`,`PhotoCount`,`PhotoUrls`,`PostName`,`AlbumPhotoID`,`isUserComment`,`isUserShare`,`isUserLike`,`isUserDisLike`,`IsAllowLikeDislike`,`IsAllowPostComment`,`PostComment`,`IsAllowSharePost`,`IsAllowPeopleToPostCommentOnPostWall`,`IsAllowPeopleToShareYourPost`,`IsAllowPeopleToLikeOrDislikeOnYourPost`,`IsAllowPeopleToPostMessageOnYourWall`,`IsAllowPeopleToLikeAndDislikeCommentWall`,`IsAllowPeopleToShareCommentWall`,`IsAllowPeoplePostCommentWall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding positions follow the column list exactly: 1 is id, 2 to 31 are nullable strings,
      // 32 to 35 are flags, and 36 to 46 are nullable strings again. Adding or moving a column
      // means changing the SQL, this method and the cursor mapping in the query together.
      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoVideoFileModel value) {
        // id is a primitive, so it is always bound as a number. For example, id 0 is turned into
        // NULL by the SQL and gets a fresh row id, while id 7 targets row 7 and aborts if that row
        // is already present.
        stmt.bindLong(1, value.getId());
        // Every nullable string column uses this pattern: a Java null is bound as SQL NULL and any
        // other value as text, so a missing value never becomes the string "null".
        if (value.getRowNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRowNo());
        }
        if (value.getPostCommentID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostCommentID());
        }
        if (value.getWallID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWallID());
        }
        if (value.getMemberID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberID());
        }
        if (value.getPostCommentTypesTerm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostCommentTypesTerm());
        }
        if (value.getPostCommentNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostCommentNote());
        }
        if (value.getTotalLikes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalLikes());
        }
        if (value.getTotalComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalComments());
        }
        if (value.getTotalDislike() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalDislike());
        }
        if (value.getDateOfPost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateOfPost());
        }
        if (value.getAssociationID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssociationID());
        }
        if (value.getAssociationType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAssociationType());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFullName());
        }
        if (value.getIsDisLike() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIsDisLike());
        }
        if (value.getIsLike() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIsLike());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfilePicture());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhoto());
        }
        if (value.getTempDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTempDate());
        }
        if (value.getPostDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostDate());
        }
        if (value.getPostCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostCount());
        }
        if (value.getPostUrls() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPostUrls());
        }
        if (value.getWallTypeTerm() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWallTypeTerm());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFileType());
        }
        if (value.getPostedOn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPostedOn());
        }
        if (value.getFileMimeType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFileMimeType());
        }
        if (value.getSendToMemberID() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSendToMemberID());
        }
        if (value.getPhotoCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhotoCount());
        }
        if (value.getPhotoUrls() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhotoUrls());
        }
        if (value.getPostName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPostName());
        }
        if (value.getAlbumPhotoID() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAlbumPhotoID());
        }
        // The four flags are primitive booleans kept as integers: true binds 1 and false binds 0,
        // so they are never NULL in the table.
        final int _tmp;
        _tmp = value.isUserComment() ? 1 : 0;
        stmt.bindLong(32, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUserShare() ? 1 : 0;
        stmt.bindLong(33, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUserLike() ? 1 : 0;
        stmt.bindLong(34, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isUserDisLike() ? 1 : 0;
        stmt.bindLong(35, _tmp_3);
        // Positions 36 to 46 go back to nullable strings with the same null check as the earlier
        // columns.
        if (value.getIsAllowLikeDislike() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsAllowLikeDislike());
        }
        if (value.getIsAllowPostComment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getIsAllowPostComment());
        }
        if (value.getPostComment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPostComment());
        }
        if (value.getIsAllowSharePost() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getIsAllowSharePost());
        }
        if (value.getIsAllowPeopleToPostCommentOnPostWall() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getIsAllowPeopleToPostCommentOnPostWall());
        }
        if (value.getIsAllowPeopleToShareYourPost() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getIsAllowPeopleToShareYourPost());
        }
        if (value.getIsAllowPeopleToLikeOrDislikeOnYourPost() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getIsAllowPeopleToLikeOrDislikeOnYourPost());
        }
        if (value.getIsAllowPeopleToPostMessageOnYourWall() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getIsAllowPeopleToPostMessageOnYourWall());
        }
        if (value.getIsAllowPeopleToLikeAndDislikeCommentWall() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getIsAllowPeopleToLikeAndDislikeCommentWall());
        }
        if (value.getIsAllowPeopleToShareCommentWall() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getIsAllowPeopleToShareCommentWall());
        }
        if (value.getIsAllowPeoplePostCommentWall() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getIsAllowPeoplePostCommentWall());
        }
      }
    };
    // Adapter used by deletePhotoVideoFile to build a DELETE that matches on the primary key only.
    this.__deletionAdapterOfPhotoVideoFileModel = new EntityDeletionOrUpdateAdapter<PhotoVideoFileModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PhotoVideoFileModel` WHERE `id` = ?";
      }

      // Only the id is bound. A model that was never inserted still holds id 0, and because the
      // insert turns 0 into a new id, such a model matches no row written by this class.
      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoVideoFileModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes every row whose FileType equals the single bound argument, so one call can clear
    // many rows.
    this.__preparedStmtOfDeletePhotoVideoFileData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM PhotoVideoFileModel where FileType =?";
        return _query;
      }
    };
    // AlbumPhotoID is not the primary key, so this delete can remove several rows, or none.
    this.__preparedStmtOfDeletePhotoVideoFileByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PhotoVideoFileModel where AlbumPhotoID=?";
        return _query;
      }
    };
  }

  // Inserts one model in its own transaction. setTransactionSuccessful is reached only if insert
  // returns, so on a constraint failure endTransaction rolls back and the exception reaches the
  // caller. The row id assigned by SQLite is not returned.
  @Override
  public void insertPhotoVideoFile(PhotoVideoFileModel photoVideoFileModel) {
    // Throws if called inside a suspending Room transaction, which these blocking methods do not
    // support; each public method starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoVideoFileModel.insert(photoVideoFileModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the model's id inside its own transaction, committing only if the delete
  // does not throw.
  @Override
  public void deletePhotoVideoFile(PhotoVideoFileModel photoVideoFileModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; its count of removed rows is discarded, so
      // callers can't tell whether a row existed.
      __deletionAdapterOfPhotoVideoFileModel.handle(photoVideoFileModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed; for example, three rows with FileType "x" give 3, and a
  // second call with "x" gives 0. A null argument binds NULL, and since FileType = NULL is never
  // true in SQL, nothing is deleted and 0 is returned.
  @Override
  public int deletePhotoVideoFileData(String FileType) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The statement is released in finally,
    // after endTransaction, so it goes back to its holder even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoVideoFileData.acquire();
    int _argIndex = 1;
    if (FileType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, FileType);
    }
    __db.beginTransaction();
    try {
      // The count covers only the rows changed by this one statement, and it is returned only
      // after the commit is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhotoVideoFileData.release(_stmt);
    }
  }

  // Follows the FileType delete step for step but drops the row count. A null AlbumPhotoID matches
  // no row, for the same SQL reason.
  @Override
  public void deletePhotoVideoFileByID(String AlbumPhotoID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoVideoFileByID.acquire();
    int _argIndex = 1;
    if (AlbumPhotoID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, AlbumPhotoID);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is not kept, so zero matches and many matches look the same to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhotoVideoFileByID.release(_stmt);
    }
  }

  // Builds a new model for each row whose FileType equals the argument. Rows come back in whatever
  // order SQLite yields, because the query has no ORDER BY. No match, including a null argument,
  // gives an empty list rather than null.
  @Override
  public List<PhotoVideoFileModel> getPhotoVideoFileData(String FileType) {
    final String _sql = "SELECT * from PhotoVideoFileModel WHERE FileType = ?";
    // Borrows a pooled query object sized for one argument; the finally block must release it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (FileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FileType);
    }
    // Reads run outside any explicit transaction, unlike the writes above.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. If a column is absent, CursorUtil
      // throws IllegalArgumentException here, so the method fails before any half-filled models
      // are built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RowNo");
      final int _cursorIndexOfPostCommentID = CursorUtil.getColumnIndexOrThrow(_cursor, "PostCommentID");
      final int _cursorIndexOfWallID = CursorUtil.getColumnIndexOrThrow(_cursor, "WallID");
      final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberID");
      final int _cursorIndexOfPostCommentTypesTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "PostCommentTypesTerm");
      final int _cursorIndexOfPostCommentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "PostCommentNote");
      final int _cursorIndexOfTotalLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalLikes");
      final int _cursorIndexOfTotalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalComments");
      final int _cursorIndexOfTotalDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDislike");
      final int _cursorIndexOfDateOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfPost");
      final int _cursorIndexOfAssociationID = CursorUtil.getColumnIndexOrThrow(_cursor, "AssociationID");
      final int _cursorIndexOfAssociationType = CursorUtil.getColumnIndexOrThrow(_cursor, "AssociationType");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfIsDisLike = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDisLike");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLike");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePicture");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "Photo");
      final int _cursorIndexOfTempDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TempDate");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostDate");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PostCount");
      final int _cursorIndexOfPostUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "PostUrls");
      final int _cursorIndexOfWallTypeTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "WallTypeTerm");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfPostedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "PostedOn");
      final int _cursorIndexOfFileMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileMimeType");
      final int _cursorIndexOfSendToMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "SendToMemberID");
      final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoCount");
      final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUrls");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "PostName");
      final int _cursorIndexOfAlbumPhotoID = CursorUtil.getColumnIndexOrThrow(_cursor, "AlbumPhotoID");
      final int _cursorIndexOfIsUserComment = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserComment");
      final int _cursorIndexOfIsUserShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserShare");
      final int _cursorIndexOfIsUserLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserLike");
      final int _cursorIndexOfIsUserDisLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDisLike");
      final int _cursorIndexOfIsAllowLikeDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowLikeDislike");
      final int _cursorIndexOfIsAllowPostComment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPostComment");
      final int _cursorIndexOfPostComment = CursorUtil.getColumnIndexOrThrow(_cursor, "PostComment");
      final int _cursorIndexOfIsAllowSharePost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowSharePost");
      final int _cursorIndexOfIsAllowPeopleToPostCommentOnPostWall = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPostCommentOnPostWall");
      final int _cursorIndexOfIsAllowPeopleToShareYourPost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToShareYourPost");
      final int _cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToLikeOrDislikeOnYourPost");
      final int _cursorIndexOfIsAllowPeopleToPostMessageOnYourWall = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToPostMessageOnYourWall");
      final int _cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToLikeAndDislikeCommentWall");
      final int _cursorIndexOfIsAllowPeopleToShareCommentWall = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeopleToShareCommentWall");
      final int _cursorIndexOfIsAllowPeoplePostCommentWall = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllowPeoplePostCommentWall");
      // The cursor's row count presizes the list, and the loop then adds exactly one model per
      // row.
      final List<PhotoVideoFileModel> _result = new ArrayList<PhotoVideoFileModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoVideoFileModel _item;
        _item = new PhotoVideoFileModel();
        // String columns are passed through as stored; getString returns null for a NULL column,
        // which reverses the null binding done on insert.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setRowNo(_cursor.getString(_cursorIndexOfRowNo));
        _item.setPostCommentID(_cursor.getString(_cursorIndexOfPostCommentID));
        _item.setWallID(_cursor.getString(_cursorIndexOfWallID));
        _item.setMemberID(_cursor.getString(_cursorIndexOfMemberID));
        _item.setPostCommentTypesTerm(_cursor.getString(_cursorIndexOfPostCommentTypesTerm));
        _item.setPostCommentNote(_cursor.getString(_cursorIndexOfPostCommentNote));
        _item.setTotalLikes(_cursor.getString(_cursorIndexOfTotalLikes));
        _item.setTotalComments(_cursor.getString(_cursorIndexOfTotalComments));
        _item.setTotalDislike(_cursor.getString(_cursorIndexOfTotalDislike));
        _item.setDateOfPost(_cursor.getString(_cursorIndexOfDateOfPost));
        _item.setAssociationID(_cursor.getString(_cursorIndexOfAssociationID));
        _item.setAssociationType(_cursor.getString(_cursorIndexOfAssociationType));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setIsDisLike(_cursor.getString(_cursorIndexOfIsDisLike));
        _item.setIsLike(_cursor.getString(_cursorIndexOfIsLike));
        _item.setProfilePicture(_cursor.getString(_cursorIndexOfProfilePicture));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setTempDate(_cursor.getString(_cursorIndexOfTempDate));
        _item.setPostDate(_cursor.getString(_cursorIndexOfPostDate));
        _item.setPostCount(_cursor.getString(_cursorIndexOfPostCount));
        _item.setPostUrls(_cursor.getString(_cursorIndexOfPostUrls));
        _item.setWallTypeTerm(_cursor.getString(_cursorIndexOfWallTypeTerm));
        _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
        _item.setPostedOn(_cursor.getString(_cursorIndexOfPostedOn));
        _item.setFileMimeType(_cursor.getString(_cursorIndexOfFileMimeType));
        _item.setSendToMemberID(_cursor.getString(_cursorIndexOfSendToMemberID));
        _item.setPhotoCount(_cursor.getString(_cursorIndexOfPhotoCount));
        _item.setPhotoUrls(_cursor.getString(_cursorIndexOfPhotoUrls));
        _item.setPostName(_cursor.getString(_cursorIndexOfPostName));
        _item.setAlbumPhotoID(_cursor.getString(_cursorIndexOfAlbumPhotoID));
        // Each flag is read as an int and any nonzero value means true. For example, a stored 1
        // reads as true and 0 as false, so insert and read agree.
        final boolean _tmpIsUserComment;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserComment);
        _tmpIsUserComment = _tmp != 0;
        _item.setUserComment(_tmpIsUserComment);
        final boolean _tmpIsUserShare;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserShare);
        _tmpIsUserShare = _tmp_1 != 0;
        _item.setUserShare(_tmpIsUserShare);
        final boolean _tmpIsUserLike;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserLike);
        _tmpIsUserLike = _tmp_2 != 0;
        _item.setUserLike(_tmpIsUserLike);
        final boolean _tmpIsUserDisLike;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserDisLike);
        _tmpIsUserDisLike = _tmp_3 != 0;
        _item.setUserDisLike(_tmpIsUserDisLike);
        // From here the remaining columns are plain nullable strings, mapped in the same order as
        // the insert binds them.
        _item.setIsAllowLikeDislike(_cursor.getString(_cursorIndexOfIsAllowLikeDislike));
        _item.setIsAllowPostComment(_cursor.getString(_cursorIndexOfIsAllowPostComment));
        _item.setPostComment(_cursor.getString(_cursorIndexOfPostComment));
        _item.setIsAllowSharePost(_cursor.getString(_cursorIndexOfIsAllowSharePost));
        _item.setIsAllowPeopleToPostCommentOnPostWall(_cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPostWall));
        _item.setIsAllowPeopleToShareYourPost(_cursor.getString(_cursorIndexOfIsAllowPeopleToShareYourPost));
        _item.setIsAllowPeopleToLikeOrDislikeOnYourPost(_cursor.getString(_cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost));
        _item.setIsAllowPeopleToPostMessageOnYourWall(_cursor.getString(_cursorIndexOfIsAllowPeopleToPostMessageOnYourWall));
        _item.setIsAllowPeopleToLikeAndDislikeCommentWall(_cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall));
        _item.setIsAllowPeopleToShareCommentWall(_cursor.getString(_cursorIndexOfIsAllowPeopleToShareCommentWall));
        _item.setIsAllowPeoplePostCommentWall(_cursor.getString(_cursorIndexOfIsAllowPeoplePostCommentWall));
        _result.add(_item);
      }
      // The list is complete only once moveToNext has returned false, meaning every matching row
      // has been read.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or setter
      // throws, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
