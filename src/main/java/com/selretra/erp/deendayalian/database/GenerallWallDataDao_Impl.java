/*
 * Stores and reads rows of the GeneralWall table through Room, one GenerallWallData object per
 * row. Inserts and the delete by id go through entity adapters. Other writes use shared prepared
 * statements that are acquired, bound, run inside their own transaction and then released. Reads
 * bind their filter, run a SELECT *, look up each column index once by name, and copy every cursor
 * row into a new GenerallWallData through its setters. The four user flags are stored as 0/1
 * integers and converted at both ends; id is an int, and every other column is a nullable string.
 * Every method runs the suspending-transaction check on the one RoomDatabase passed to the
 * constructor before it touches the data.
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

/**
 * The statement holders are built once per instance and reused on every call, so the compiled SQL
 * outlives a single call. No method caches rows, so each read shows the table as it is when the
 * read runs.
 */
public final class GenerallWallDataDao_Impl implements GenerallWallDataDao {
  /**
   * Supplies transactions, compiled statements and the suspending-transaction check; every adapter
   * and shared statement below is tied to this same instance, so all of them act on one database.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 46 entity properties by position. The index used in bind must match the column's
   * place in the createQuery list. Because every column except id takes a string, a mismatch would
   * put values in the wrong columns without raising any error.
   */
  private final EntityInsertionAdapter<GenerallWallData> __insertionAdapterOfGenerallWallData;

  /**
   * Room's delete adapter matches on the primary key alone, so the only value it reads from the
   * object it is given is the id.
   */
  private final EntityDeletionOrUpdateAdapter<GenerallWallData> __deletionAdapterOfGenerallWallData;

  /**
   * Reusable statement that clears the table; it has no placeholders, so each use is just acquire,
   * execute and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGeneralWallData;

  /**
   * Holds the 47-placeholder UPDATE. Because one compiled statement may be shared between calls,
   * updateGenerallWallData binds every placeholder again on each call instead of relying on
   * earlier bindings.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGenerallWallData;

  /**
   * Removes rows by PostCommentID, following the same acquire, bind, execute and release steps as
   * the AssociationID variant.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWallItemByPostCommentID;

  /**
   * Removes every row whose AssociationID equals the bound value, which can be many rows in one
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWallItemByAssID;

  /**
   * Only sets up the statement holders and does not touch the database. Each holder gives its SQL
   * through createQuery and is compiled the first time it is acquired.
   */
  public GenerallWallDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text with a binder that reads each getter of GenerallWallData. Room calls
    // createQuery when it compiles the statement and calls bind before each execution.
    this.__insertionAdapterOfGenerallWallData = new EntityInsertionAdapter<GenerallWallData>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the meaning of each bind index: id is 1, RowNo is 2, and so on up
        // to IsAllowPeoplePostCommentWall at 46. OR ABORT makes a constraint conflict such as a
        // duplicate key throw and undo this statement. nullif(?, 0) turns an id of 0 into NULL, so
        // a fresh entity left at 0 is not stored with the literal key 0.
        return "INSERT OR ABORT INTO `GeneralWall` (`id`,`RowNo`,`PostCommentID`,`WallID`,`MemberID`,`PostCommentTypesTerm`,`PostCommentNote`,`TotalLikes`,`TotalComments`,`TotalDislike`,`DateOfPost`,`AssociationID`,`AssociationType`,`FullName`,`IsDisLike`,`IsLike`,`ProfilePicture`,`Photo`,`TempDate`,`PostDate`,`PostCount`,`PostUrls`,`WallTypeTerm`,`FileType`,`PostedOn`,`FileMimeType`,`SendToMemberID`,`PhotoCount`,`PhotoUrls`,`PostName`,`AlbumPhotoID`,`isUserComment`,`isUserShare`,`isUserLike`,`isUserDisLike`,`IsAllowLikeDislike`,`IsAllowPostComment`,`PostComment`,`IsAllowSharePost`,`IsAllowPeopleToPostCommentOnPostWall`,`IsAllowPeopleToShareYourPost`,`IsAllowPeopleToLikeOrDislikeOnYourPost`,`IsAllowPeopleToPostMessageOnYourWall`,`IsAllowPeopleToLikeAndDislikeCommentWall`,`IsAllowPeopleToShareCommentWall`,`IsAllowPeoplePostCommentWall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per insert on the acquired statement. It binds all 46 indices every time,
      // because a reused statement can still hold the previous entity's values.
      @Override
      public void bind(SupportSQLiteStatement stmt, GenerallWallData value) {
        // id is a primitive int, so it can never be null and goes straight to bindLong; the value
        // 0 becomes NULL inside the SQL through nullif.
        stmt.bindLong(1, value.getId());
        // Every nullable string follows this pattern. A null getter result is bound as SQL NULL,
        // because Android's bindString throws IllegalArgumentException on a null argument. The
        // readers later turn NULL back into a Java null.
        if (value.getRowNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRowNo());
        }
        // PostCommentID goes to index 3. The UPDATE and one of the deletes find rows by this
        // column, so the value written here is what later locates the row.
        if (value.getPostCommentID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostCommentID());
        }
        // WallID at index 4 is the column that getDynamicWallData and getGenerallWallDataById
        // filter on.
        if (value.getWallID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWallID());
        }
        // MemberID at index 5 is the column that getPersonelWallData filters on.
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
        // Counts such as TotalLikes are kept as strings, so a value like "12" is stored as text
        // and nothing here checks that it is numeric.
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
        // AssociationID at index 12 is what deleteWallItemByAssID matches, so every row inserted
        // with the same value is removed together.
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
        // TempDate at index 19 is the string that every ordered read sorts on, so the text written
        // here decides where the row appears in lists.
        if (value.getTempDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTempDate());
        }
        // PostDate sits at index 20, right after TempDate at 19. Both are strings, so swapping the
        // two getters would exchange the columns without any error.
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
        // WallTypeTerm at index 23 is filtered by getMyWallData and getDynamicWallData. A row
        // inserted with NULL here appears in neither, because a NULL column never equals a bound
        // value.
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
        // AlbumPhotoID is written on insert at index 31. The shared UPDATE has no AlbumPhotoID
        // assignment, so within this class the column changes only when a row is deleted and
        // inserted again.
        if (value.getAlbumPhotoID() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAlbumPhotoID());
        }
        // The four user flags are primitive booleans, so there is no null branch. SQLite has no
        // boolean type, so true is stored as 1 and false as 0, and the readers turn them back with
        // a non-zero test.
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
        // From index 36 onward the permission strings follow, with PostComment at 38 among them,
        // all bound the same nullable way.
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
    // Delete adapter with its own one-placeholder statement; handle binds the id, executes and
    // reports how many rows were removed.
    this.__deletionAdapterOfGenerallWallData = new EntityDeletionOrUpdateAdapter<GenerallWallData>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so at most one row is removed. The object's other
        // fields are ignored even when they differ from the stored row.
        return "DELETE FROM `GeneralWall` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenerallWallData value) {
        // Only the id reaches the SQL, so an object built by hand that carries another row's id
        // deletes that other row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Holder for the unconditional delete used by deleteGeneralWallData.
    this.__preparedStmtOfDeleteGeneralWallData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause SQLite removes every row, and executeUpdateDelete then reports how
        // many rows that was.
        final String _query = "DELETE  FROM GeneralWall";
        return _query;
      }
    };
    // The UPDATE sets every mapped column at once from separate arguments, not from an entity. Any
    // column a caller wants to keep must be passed with its current value; otherwise it is
    // overwritten, with NULL if null is passed.
    this.__preparedStmtOfUpdateGenerallWallData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The UPDATE touches every row whose PostCommentID equals the last placeholder. A value
        // with no matching row changes nothing. RowNo, like PostCount, is named twice: SQLite keeps
        // the rightmost assignment, so rowNo overrides the id bound to the first placeholder.
        final String _query = "update GeneralWall set RowNo=?,RowNo=?,PostCommentID=?,WallID=?,MemberID=?,PostCommentTypesTerm=?,PostCommentNote=?,TotalLikes=?,TotalComments=?,TotalDislike=?,DateOfPost=?,AssociationID=?,AssociationType=?,FullName=?,IsDisLike=?,IsLike=?,ProfilePicture=?,Photo=?,TempDate=?,PostDate=?,PostCount=?,PostCount=?,PostUrls=?,WallTypeTerm=?,FileType=?,PostedOn=?,FileMimeType=?,SendToMemberID=?,PhotoCount=?,PhotoUrls=?,PostName=?,isUserComment=?,isUserShare=?,isUserLike=?,isUserDisLike=?,IsAllowLikeDislike=?,IsAllowPostComment=?,PostComment=?,IsAllowSharePost=?,IsAllowPeopleToPostCommentOnPostWall=?,IsAllowPeopleToShareYourPost=?,IsAllowPeopleToLikeOrDislikeOnYourPost=?,IsAllowPeopleToPostMessageOnYourWall=?,IsAllowPeopleToLikeAndDislikeCommentWall=?,IsAllowPeopleToShareCommentWall=?,IsAllowPeoplePostCommentWall=? where PostCommentID=?";
        return _query;
      }
    };
    // Holder for the one-placeholder delete keyed on PostCommentID.
    this.__preparedStmtOfDeleteWallItemByPostCommentID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that shares the PostCommentID is removed, not just the first, because nothing
        // limits the match to one row.
        final String _query = "delete from GeneralWall where PostCommentID=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWallItemByAssID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pattern keyed on AssociationID. A NULL argument matches no row, because = NULL is
        // never true in SQL.
        final String _query = "delete from GeneralWall where AssociationID=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity inside its own transaction. If the caller already holds a transaction on
   * this database, Android nests this one inside it, and the outer commit decides whether the row
   * stays.
   */
  @Override
  public void insertGenerallWall(final GenerallWallData generallWallData) {
    // Room throws here if the thread is inside a suspending transaction, where a blocking call
    // like this one must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction begins before the insert, so a throw from the adapter leaves nothing
    // committed.
    __db.beginTransaction();
    try {
      // The adapter acquires the shared INSERT, runs bind, executes it and releases it. Under OR
      // ABORT a duplicate key throws out of this call.
      __insertionAdapterOfGenerallWallData.insert(generallWallData);
      // Marking success is the last step inside try. Any exception before it means endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always closed, whether the insert
      // succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single row whose id matches the argument, using the same begin, mark success and
   * end steps as the insert.
   */
  @Override
  public void deleteGenerallWall(final GenerallWallData generallWallData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, 0 or 1 here, but the value is discarded, so the
      // caller cannot tell whether the row existed.
      __deletionAdapterOfGenerallWallData.handle(generallWallData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole table and returns how many rows were deleted: 0 on an empty table, 12 when 12
   * rows were stored.
   */
  @Override
  public int deleteGeneralWallData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. If another caller is using
    // it, Room hands out a separately compiled copy rather than blocking.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGeneralWallData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows affected, and the method returns that number
      // once the commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so the transaction ends and the statement is
      // released after the count is taken.
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement goes back to its
      // holder even when the delete throws.
      __preparedStmtOfDeleteGeneralWallData.release(_stmt);
    }
  }

  /**
   * Writes every mapped column of the rows that match postCommentID. Arguments go to placeholders
   * strictly by position, so this parameter list, the bind sequence below and the SET list must
   * stay in the same order.
   */
  @Override
  public void updateGenerallWallData(final int id, final String rowNo, final String postCommentID,
      final String wallID, final String memberID, final String postCommentTypesTerm,
      final String postCommentNote, final String totalLikes, final String totalComments,
      final String totalDislike, final String dateOfPost, final String associationID,
      final String associationType, final String fullName, final String isDisLike,
      final String isLike, final String profilePicture, final String photo, final String tempDate,
      final String postDate, final String postCount, final String postUrls,
      final String wallTypeTerm, final String fileType, final String postedOn,
      final String fileMimeType, final String sendToMemberID, final String photoCount,
      final String photoUrls, final String postName, final boolean isUserComment,
      final boolean isUserShare, final boolean isUserLike, final boolean isUserDisLike,
      final String isAllowLikeDislike, final String isAllowPostComment, final String postComment,
      final String isAllowSharePost, final String isAllowPeopleToPostCommentOnPostWall,
      final String isAllowPeopleToShareYourPost,
      final String isAllowPeopleToLikeOrDislikeOnYourPost,
      final String isAllowPeopleToPostMessageOnYourWall,
      final String isAllowPeopleToLikeAndDislikeCommentWall,
      final String isAllowPeopleToShareCommentWall, final String isAllowPeoplePostCommentWall) {
    // Runs before the statement is acquired, so misuse fails before anything is bound.
    __db.assertNotSuspendingTransaction();
    // Binding happens on the acquired statement outside the transaction; only execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGenerallWallData.acquire();
    // Each placeholder index is set explicitly, and the value names which SQL placeholder receives
    // the argument bound right after it.
    int _argIndex = 1;
    // id feeds only the first RowNo assignment. It plays no part in choosing the rows, and the id
    // column is not in the SET list, so stored ids stay as they are.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (rowNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rowNo);
    }
    // postCommentID is bound here and again as the WHERE value at 47, so the matched rows keep the
    // PostCommentID they were found by.
    _argIndex = 3;
    if (postCommentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postCommentID);
    }
    _argIndex = 4;
    if (wallID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wallID);
    }
    // Changing memberID here moves the row into a different getPersonelWallData result.
    _argIndex = 5;
    if (memberID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberID);
    }
    _argIndex = 6;
    if (postCommentTypesTerm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postCommentTypesTerm);
    }
    _argIndex = 7;
    if (postCommentNote == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postCommentNote);
    }
    // Counts are passed and stored as strings, so this update replaces them outright; nothing adds
    // to an existing value.
    _argIndex = 8;
    if (totalLikes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totalLikes);
    }
    _argIndex = 9;
    if (totalComments == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totalComments);
    }
    _argIndex = 10;
    if (totalDislike == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totalDislike);
    }
    _argIndex = 11;
    if (dateOfPost == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateOfPost);
    }
    // A new associationID takes effect immediately for deleteWallItemByAssID, which matches on
    // this column.
    _argIndex = 12;
    if (associationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, associationID);
    }
    _argIndex = 13;
    if (associationType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, associationType);
    }
    _argIndex = 14;
    if (fullName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fullName);
    }
    _argIndex = 15;
    if (isDisLike == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isDisLike);
    }
    _argIndex = 16;
    if (isLike == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isLike);
    }
    _argIndex = 17;
    if (profilePicture == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profilePicture);
    }
    _argIndex = 18;
    if (photo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photo);
    }
    // TempDate is the column that every ordered read sorts on, so the string passed here decides
    // where the updated row appears in later lists.
    _argIndex = 19;
    if (tempDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tempDate);
    }
    // Placeholder 20 is the PostDate assignment.
    _argIndex = 20;
    if (postDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postDate);
    }
    _argIndex = 21;
    if (postDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postDate);
    }
    // Placeholder 22 is the second PostCount assignment, the one SQLite keeps, so postCount is the
    // value stored in that column.
    _argIndex = 22;
    if (postCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postCount);
    }
    _argIndex = 23;
    if (postUrls == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postUrls);
    }
    // Placeholder 24 sets WallTypeTerm, so a new value moves the row between the results of the
    // WallTypeTerm filters.
    _argIndex = 24;
    if (wallTypeTerm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wallTypeTerm);
    }
    _argIndex = 25;
    if (fileType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileType);
    }
    _argIndex = 26;
    if (postedOn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postedOn);
    }
    _argIndex = 27;
    if (fileMimeType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileMimeType);
    }
    _argIndex = 28;
    if (sendToMemberID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sendToMemberID);
    }
    _argIndex = 29;
    if (photoCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoCount);
    }
    _argIndex = 30;
    if (photoUrls == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoUrls);
    }
    // PostName at 31 is the last string before the flags. AlbumPhotoID has no assignment in this
    // UPDATE, so its stored value survives every call.
    _argIndex = 31;
    if (postName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postName);
    }
    // Placeholders 32 to 35 take the user flags as 1 or 0, the same form the insert uses, so
    // readers see the same true or false whichever path wrote the row.
    _argIndex = 32;
    final int _tmp;
    _tmp = isUserComment ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 33;
    final int _tmp_1;
    _tmp_1 = isUserShare ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 34;
    final int _tmp_2;
    _tmp_2 = isUserLike ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 35;
    final int _tmp_3;
    _tmp_3 = isUserDisLike ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    // Placeholders 36 to 46 are the permission strings, in the same order as in the SET list, with
    // PostComment at 38 among them.
    _argIndex = 36;
    if (isAllowLikeDislike == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowLikeDislike);
    }
    _argIndex = 37;
    if (isAllowPostComment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPostComment);
    }
    _argIndex = 38;
    if (postComment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postComment);
    }
    _argIndex = 39;
    if (isAllowSharePost == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowSharePost);
    }
    _argIndex = 40;
    if (isAllowPeopleToPostCommentOnPostWall == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeopleToPostCommentOnPostWall);
    }
    _argIndex = 41;
    if (isAllowPeopleToShareYourPost == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeopleToShareYourPost);
    }
    _argIndex = 42;
    if (isAllowPeopleToLikeOrDislikeOnYourPost == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeopleToLikeOrDislikeOnYourPost);
    }
    _argIndex = 43;
    if (isAllowPeopleToPostMessageOnYourWall == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeopleToPostMessageOnYourWall);
    }
    _argIndex = 44;
    if (isAllowPeopleToLikeAndDislikeCommentWall == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeopleToLikeAndDislikeCommentWall);
    }
    _argIndex = 45;
    if (isAllowPeopleToShareCommentWall == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeopleToShareCommentWall);
    }
    _argIndex = 46;
    if (isAllowPeoplePostCommentWall == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAllowPeoplePostCommentWall);
    }
    // Placeholder 47 is the WHERE value. A null postCommentID binds NULL, and PostCommentID = NULL
    // is never true, so no row changes, not even rows whose PostCommentID is stored as NULL.
    _argIndex = 47;
    if (postCommentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postCommentID);
    }
    // The transaction wraps only the execution, so a failure inside it leaves all matched rows as
    // they were.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. If several rows share the PostCommentID, all of them
      // get identical values, including the same RowNo.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally, so the statement is handed back for the next update even after a
      // failure.
      __preparedStmtOfUpdateGenerallWallData.release(_stmt);
    }
  }

  /**
   * Removes every row with the given PostCommentID inside its own transaction and returns no
   * count.
   */
  @Override
  public void deleteWallItemByPostCommentID(final String postCommentID) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; a concurrent caller gets its own compiled copy instead of sharing
    // this one while it is being bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWallItemByPostCommentID.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, which matches nothing, so passing null deletes no rows rather
    // than the rows with a missing PostCommentID.
    if (postCommentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postCommentID);
    }
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the call simply completes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement is not reused while it is still
      // executing.
      __preparedStmtOfDeleteWallItemByPostCommentID.release(_stmt);
    }
  }

  /**
   * Removes every row tied to the given AssociationID, which can clear many rows in one call.
   */
  @Override
  public void deleteWallItemByAssID(final String associationID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWallItemByAssID.acquire();
    int _argIndex = 1;
    // Same NULL rule as the PostCommentID delete: passing null removes nothing.
    if (associationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, associationID);
    }
    __db.beginTransaction();
    try {
      // All matching rows are removed by one statement inside the transaction, so on failure none
      // of them are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to its holder in finally, whatever the outcome.
      __preparedStmtOfDeleteWallItemByAssID.release(_stmt);
    }
  }

  /**
   * Reads the whole table, newest TempDate first, and maps each row to a new GenerallWallData. The
   * other list readers repeat this mapping with a WHERE filter added.
   */
  @Override
  public List<GenerallWallData> getAllGenerallWallData() {
    // TempDate is written only as text or NULL, so the ordering compares text: "9" ranks above
    // "10" in DESC order. Rows with a NULL TempDate come last, because SQLite sorts NULL lowest.
    final String _sql = "SELECT * from GeneralWall ORDER BY TempDate DESC";
    // Borrows a pooled query object sized for zero arguments; the count must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The suspending-transaction check comes after the query object is built but before the
    // database is touched.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on this database. false skips copying the cursor into memory, and null means
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything after the query is inside try, so the cursor and the query object are freed even
    // if mapping throws.
    try {
      // Indices are resolved by name once, before the loop, not once per row.
      // getColumnIndexOrThrow fails at once if the table lacks a column the entity expects.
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
      // Sizing the list to the row count avoids regrowth; an empty table gives an empty list,
      // never null.
      final List<GenerallWallData> _result = new ArrayList<GenerallWallData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while(_cursor.moveToNext()) {
        final GenerallWallData _item;
        // A fresh object per row, filled only through setters, so each list element is independent
        // of the others.
        _item = new GenerallWallData();
        final int _tmpId;
        // id is the only column read with getInt apart from the four flags; every other column is
        // read with getString.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRowNo;
        // getString returns null for a SQL NULL, so a null bound on insert comes back here as
        // null.
        _tmpRowNo = _cursor.getString(_cursorIndexOfRowNo);
        _item.setRowNo(_tmpRowNo);
        final String _tmpPostCommentID;
        _tmpPostCommentID = _cursor.getString(_cursorIndexOfPostCommentID);
        _item.setPostCommentID(_tmpPostCommentID);
        final String _tmpWallID;
        _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
        _item.setWallID(_tmpWallID);
        final String _tmpMemberID;
        _tmpMemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final String _tmpPostCommentTypesTerm;
        _tmpPostCommentTypesTerm = _cursor.getString(_cursorIndexOfPostCommentTypesTerm);
        _item.setPostCommentTypesTerm(_tmpPostCommentTypesTerm);
        final String _tmpPostCommentNote;
        _tmpPostCommentNote = _cursor.getString(_cursorIndexOfPostCommentNote);
        _item.setPostCommentNote(_tmpPostCommentNote);
        final String _tmpTotalLikes;
        _tmpTotalLikes = _cursor.getString(_cursorIndexOfTotalLikes);
        _item.setTotalLikes(_tmpTotalLikes);
        final String _tmpTotalComments;
        _tmpTotalComments = _cursor.getString(_cursorIndexOfTotalComments);
        _item.setTotalComments(_tmpTotalComments);
        final String _tmpTotalDislike;
        _tmpTotalDislike = _cursor.getString(_cursorIndexOfTotalDislike);
        _item.setTotalDislike(_tmpTotalDislike);
        final String _tmpDateOfPost;
        _tmpDateOfPost = _cursor.getString(_cursorIndexOfDateOfPost);
        _item.setDateOfPost(_tmpDateOfPost);
        final String _tmpAssociationID;
        _tmpAssociationID = _cursor.getString(_cursorIndexOfAssociationID);
        _item.setAssociationID(_tmpAssociationID);
        final String _tmpAssociationType;
        _tmpAssociationType = _cursor.getString(_cursorIndexOfAssociationType);
        _item.setAssociationType(_tmpAssociationType);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpIsDisLike;
        _tmpIsDisLike = _cursor.getString(_cursorIndexOfIsDisLike);
        _item.setIsDisLike(_tmpIsDisLike);
        final String _tmpIsLike;
        _tmpIsLike = _cursor.getString(_cursorIndexOfIsLike);
        _item.setIsLike(_tmpIsLike);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpTempDate;
        _tmpTempDate = _cursor.getString(_cursorIndexOfTempDate);
        // The TempDate string read here is the same value the ORDER BY compared.
        _item.setTempDate(_tmpTempDate);
        final String _tmpPostDate;
        _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        _item.setPostDate(_tmpPostDate);
        final String _tmpPostCount;
        _tmpPostCount = _cursor.getString(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpPostUrls;
        _tmpPostUrls = _cursor.getString(_cursorIndexOfPostUrls);
        _item.setPostUrls(_tmpPostUrls);
        final String _tmpWallTypeTerm;
        _tmpWallTypeTerm = _cursor.getString(_cursorIndexOfWallTypeTerm);
        _item.setWallTypeTerm(_tmpWallTypeTerm);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpPostedOn;
        _tmpPostedOn = _cursor.getString(_cursorIndexOfPostedOn);
        _item.setPostedOn(_tmpPostedOn);
        final String _tmpFileMimeType;
        _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType);
        _item.setFileMimeType(_tmpFileMimeType);
        final String _tmpSendToMemberID;
        _tmpSendToMemberID = _cursor.getString(_cursorIndexOfSendToMemberID);
        _item.setSendToMemberID(_tmpSendToMemberID);
        final String _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getString(_cursorIndexOfPhotoCount);
        _item.setPhotoCount(_tmpPhotoCount);
        final String _tmpPhotoUrls;
        _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
        _item.setPhotoUrls(_tmpPhotoUrls);
        final String _tmpPostName;
        _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
        _item.setPostName(_tmpPostName);
        final String _tmpAlbumPhotoID;
        _tmpAlbumPhotoID = _cursor.getString(_cursorIndexOfAlbumPhotoID);
        _item.setAlbumPhotoID(_tmpAlbumPhotoID);
        // Flags come back through getInt and a non-zero test: 1 gives true, 0 gives false, and any
        // other non-zero value also reads as true.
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
        // The permission columns are read as strings exactly as stored; unlike the four user
        // flags, none is turned into a boolean.
        final String _tmpIsAllowLikeDislike;
        _tmpIsAllowLikeDislike = _cursor.getString(_cursorIndexOfIsAllowLikeDislike);
        _item.setIsAllowLikeDislike(_tmpIsAllowLikeDislike);
        final String _tmpIsAllowPostComment;
        _tmpIsAllowPostComment = _cursor.getString(_cursorIndexOfIsAllowPostComment);
        _item.setIsAllowPostComment(_tmpIsAllowPostComment);
        final String _tmpPostComment;
        _tmpPostComment = _cursor.getString(_cursorIndexOfPostComment);
        _item.setPostComment(_tmpPostComment);
        final String _tmpIsAllowSharePost;
        _tmpIsAllowSharePost = _cursor.getString(_cursorIndexOfIsAllowSharePost);
        _item.setIsAllowSharePost(_tmpIsAllowSharePost);
        final String _tmpIsAllowPeopleToPostCommentOnPostWall;
        _tmpIsAllowPeopleToPostCommentOnPostWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPostWall);
        _item.setIsAllowPeopleToPostCommentOnPostWall(_tmpIsAllowPeopleToPostCommentOnPostWall);
        final String _tmpIsAllowPeopleToShareYourPost;
        _tmpIsAllowPeopleToShareYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareYourPost);
        _item.setIsAllowPeopleToShareYourPost(_tmpIsAllowPeopleToShareYourPost);
        final String _tmpIsAllowPeopleToLikeOrDislikeOnYourPost;
        _tmpIsAllowPeopleToLikeOrDislikeOnYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost);
        _item.setIsAllowPeopleToLikeOrDislikeOnYourPost(_tmpIsAllowPeopleToLikeOrDislikeOnYourPost);
        final String _tmpIsAllowPeopleToPostMessageOnYourWall;
        _tmpIsAllowPeopleToPostMessageOnYourWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostMessageOnYourWall);
        _item.setIsAllowPeopleToPostMessageOnYourWall(_tmpIsAllowPeopleToPostMessageOnYourWall);
        final String _tmpIsAllowPeopleToLikeAndDislikeCommentWall;
        _tmpIsAllowPeopleToLikeAndDislikeCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall);
        _item.setIsAllowPeopleToLikeAndDislikeCommentWall(_tmpIsAllowPeopleToLikeAndDislikeCommentWall);
        final String _tmpIsAllowPeopleToShareCommentWall;
        _tmpIsAllowPeopleToShareCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareCommentWall);
        _item.setIsAllowPeopleToShareCommentWall(_tmpIsAllowPeopleToShareCommentWall);
        final String _tmpIsAllowPeoplePostCommentWall;
        _tmpIsAllowPeoplePostCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeoplePostCommentWall);
        _item.setIsAllowPeoplePostCommentWall(_tmpIsAllowPeoplePostCommentWall);
        _result.add(_item);
      }
      // The list holds plain objects already copied out of the cursor, so it stays usable after
      // the cursor is closed below.
      return _result;
    } finally {
      // Closing the cursor frees its window; this happens before the query object that produced it
      // is released.
      _cursor.close();
      // release returns the query object to Room's pool. It must not be used afterwards, because a
      // later query may reuse it.
      _statement.release();
    }
  }

  /**
   * Same mapping and ordering as the full read, limited to rows whose WallTypeTerm equals the
   * argument.
   */
  @Override
  public List<GenerallWallData> getMyWallData(final String wallTypeTerm) {
    // The filter uses =, so text must match exactly, including letter case, under SQLite's default
    // binary collation.
    final String _sql = "SELECT * from GeneralWall WHERE WallTypeTerm = ? ORDER BY TempDate DESC";
    // Sized for one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null wallTypeTerm binds NULL, and WallTypeTerm = NULL is never true, so the method returns
    // an empty list rather than the rows with a missing type.
    if (wallTypeTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wallTypeTerm);
    }
    // The check runs after binding, which does not touch the database, and before the query runs.
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for this read; the SELECT runs as one statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up again for this cursor. With SELECT * they match the full read's, but
      // nothing here assumes that.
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
      // Sized to the number of matching rows, which is zero when no row has that WallTypeTerm.
      final List<GenerallWallData> _result = new ArrayList<GenerallWallData>(_cursor.getCount());
      // Each row is copied into its own GenerallWallData in the same field order as the full read.
      while(_cursor.moveToNext()) {
        final GenerallWallData _item;
        _item = new GenerallWallData();
        final int _tmpId;
        // id is copied as an int, so a returned object can be passed straight to
        // deleteGenerallWall, which matches on it.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRowNo;
        _tmpRowNo = _cursor.getString(_cursorIndexOfRowNo);
        _item.setRowNo(_tmpRowNo);
        final String _tmpPostCommentID;
        _tmpPostCommentID = _cursor.getString(_cursorIndexOfPostCommentID);
        _item.setPostCommentID(_tmpPostCommentID);
        final String _tmpWallID;
        _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
        _item.setWallID(_tmpWallID);
        final String _tmpMemberID;
        _tmpMemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final String _tmpPostCommentTypesTerm;
        _tmpPostCommentTypesTerm = _cursor.getString(_cursorIndexOfPostCommentTypesTerm);
        _item.setPostCommentTypesTerm(_tmpPostCommentTypesTerm);
        final String _tmpPostCommentNote;
        _tmpPostCommentNote = _cursor.getString(_cursorIndexOfPostCommentNote);
        _item.setPostCommentNote(_tmpPostCommentNote);
        final String _tmpTotalLikes;
        _tmpTotalLikes = _cursor.getString(_cursorIndexOfTotalLikes);
        _item.setTotalLikes(_tmpTotalLikes);
        final String _tmpTotalComments;
        _tmpTotalComments = _cursor.getString(_cursorIndexOfTotalComments);
        _item.setTotalComments(_tmpTotalComments);
        final String _tmpTotalDislike;
        _tmpTotalDislike = _cursor.getString(_cursorIndexOfTotalDislike);
        _item.setTotalDislike(_tmpTotalDislike);
        final String _tmpDateOfPost;
        _tmpDateOfPost = _cursor.getString(_cursorIndexOfDateOfPost);
        _item.setDateOfPost(_tmpDateOfPost);
        final String _tmpAssociationID;
        _tmpAssociationID = _cursor.getString(_cursorIndexOfAssociationID);
        _item.setAssociationID(_tmpAssociationID);
        final String _tmpAssociationType;
        _tmpAssociationType = _cursor.getString(_cursorIndexOfAssociationType);
        _item.setAssociationType(_tmpAssociationType);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpIsDisLike;
        _tmpIsDisLike = _cursor.getString(_cursorIndexOfIsDisLike);
        _item.setIsDisLike(_tmpIsDisLike);
        final String _tmpIsLike;
        _tmpIsLike = _cursor.getString(_cursorIndexOfIsLike);
        _item.setIsLike(_tmpIsLike);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpTempDate;
        _tmpTempDate = _cursor.getString(_cursorIndexOfTempDate);
        _item.setTempDate(_tmpTempDate);
        final String _tmpPostDate;
        _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        _item.setPostDate(_tmpPostDate);
        final String _tmpPostCount;
        _tmpPostCount = _cursor.getString(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpPostUrls;
        _tmpPostUrls = _cursor.getString(_cursorIndexOfPostUrls);
        _item.setPostUrls(_tmpPostUrls);
        final String _tmpWallTypeTerm;
        // For every row returned here, WallTypeTerm equals the filter argument.
        _tmpWallTypeTerm = _cursor.getString(_cursorIndexOfWallTypeTerm);
        _item.setWallTypeTerm(_tmpWallTypeTerm);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpPostedOn;
        _tmpPostedOn = _cursor.getString(_cursorIndexOfPostedOn);
        _item.setPostedOn(_tmpPostedOn);
        final String _tmpFileMimeType;
        _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType);
        _item.setFileMimeType(_tmpFileMimeType);
        final String _tmpSendToMemberID;
        _tmpSendToMemberID = _cursor.getString(_cursorIndexOfSendToMemberID);
        _item.setSendToMemberID(_tmpSendToMemberID);
        final String _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getString(_cursorIndexOfPhotoCount);
        _item.setPhotoCount(_tmpPhotoCount);
        final String _tmpPhotoUrls;
        _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
        _item.setPhotoUrls(_tmpPhotoUrls);
        final String _tmpPostName;
        _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
        _item.setPostName(_tmpPostName);
        final String _tmpAlbumPhotoID;
        _tmpAlbumPhotoID = _cursor.getString(_cursorIndexOfAlbumPhotoID);
        _item.setAlbumPhotoID(_tmpAlbumPhotoID);
        final boolean _tmpIsUserComment;
        final int _tmp;
        // Same conversion from 0/1 to boolean as in the other readers.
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
        final String _tmpIsAllowLikeDislike;
        _tmpIsAllowLikeDislike = _cursor.getString(_cursorIndexOfIsAllowLikeDislike);
        _item.setIsAllowLikeDislike(_tmpIsAllowLikeDislike);
        final String _tmpIsAllowPostComment;
        _tmpIsAllowPostComment = _cursor.getString(_cursorIndexOfIsAllowPostComment);
        _item.setIsAllowPostComment(_tmpIsAllowPostComment);
        final String _tmpPostComment;
        _tmpPostComment = _cursor.getString(_cursorIndexOfPostComment);
        _item.setPostComment(_tmpPostComment);
        final String _tmpIsAllowSharePost;
        _tmpIsAllowSharePost = _cursor.getString(_cursorIndexOfIsAllowSharePost);
        _item.setIsAllowSharePost(_tmpIsAllowSharePost);
        final String _tmpIsAllowPeopleToPostCommentOnPostWall;
        _tmpIsAllowPeopleToPostCommentOnPostWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPostWall);
        _item.setIsAllowPeopleToPostCommentOnPostWall(_tmpIsAllowPeopleToPostCommentOnPostWall);
        final String _tmpIsAllowPeopleToShareYourPost;
        _tmpIsAllowPeopleToShareYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareYourPost);
        _item.setIsAllowPeopleToShareYourPost(_tmpIsAllowPeopleToShareYourPost);
        final String _tmpIsAllowPeopleToLikeOrDislikeOnYourPost;
        _tmpIsAllowPeopleToLikeOrDislikeOnYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost);
        _item.setIsAllowPeopleToLikeOrDislikeOnYourPost(_tmpIsAllowPeopleToLikeOrDislikeOnYourPost);
        final String _tmpIsAllowPeopleToPostMessageOnYourWall;
        _tmpIsAllowPeopleToPostMessageOnYourWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostMessageOnYourWall);
        _item.setIsAllowPeopleToPostMessageOnYourWall(_tmpIsAllowPeopleToPostMessageOnYourWall);
        final String _tmpIsAllowPeopleToLikeAndDislikeCommentWall;
        _tmpIsAllowPeopleToLikeAndDislikeCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall);
        _item.setIsAllowPeopleToLikeAndDislikeCommentWall(_tmpIsAllowPeopleToLikeAndDislikeCommentWall);
        final String _tmpIsAllowPeopleToShareCommentWall;
        _tmpIsAllowPeopleToShareCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareCommentWall);
        _item.setIsAllowPeopleToShareCommentWall(_tmpIsAllowPeopleToShareCommentWall);
        final String _tmpIsAllowPeoplePostCommentWall;
        _tmpIsAllowPeoplePostCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeoplePostCommentWall);
        _item.setIsAllowPeoplePostCommentWall(_tmpIsAllowPeoplePostCommentWall);
        _result.add(_item);
      }
      // Rows come back with the newest TempDate first, in text order.
      return _result;
    } finally {
      // Cursor first, then the query object, both in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the rows whose MemberID matches, newest TempDate first, with the same row mapping as the
   * other readers.
   */
  @Override
  public List<GenerallWallData> getPersonelWallData(final String memberID) {
    // Only MemberID is filtered. Rows where the member appears as SendToMemberID are not included
    // unless MemberID also matches.
    final String _sql = "SELECT * from GeneralWall WHERE MemberID = ? ORDER BY TempDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null memberID yields an empty list, because an = comparison with NULL never holds.
    if (memberID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened after the suspending-transaction check, on the same database the writes
    // use.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The index lookup fails at once if MemberID or any other expected column is missing.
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
      // An unknown member gives an empty list with zero capacity.
      final List<GenerallWallData> _result = new ArrayList<GenerallWallData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GenerallWallData _item;
        _item = new GenerallWallData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRowNo;
        _tmpRowNo = _cursor.getString(_cursorIndexOfRowNo);
        _item.setRowNo(_tmpRowNo);
        final String _tmpPostCommentID;
        _tmpPostCommentID = _cursor.getString(_cursorIndexOfPostCommentID);
        _item.setPostCommentID(_tmpPostCommentID);
        final String _tmpWallID;
        _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
        _item.setWallID(_tmpWallID);
        final String _tmpMemberID;
        _tmpMemberID = _cursor.getString(_cursorIndexOfMemberID);
        // For every returned item, MemberID equals the argument.
        _item.setMemberID(_tmpMemberID);
        final String _tmpPostCommentTypesTerm;
        _tmpPostCommentTypesTerm = _cursor.getString(_cursorIndexOfPostCommentTypesTerm);
        _item.setPostCommentTypesTerm(_tmpPostCommentTypesTerm);
        final String _tmpPostCommentNote;
        _tmpPostCommentNote = _cursor.getString(_cursorIndexOfPostCommentNote);
        _item.setPostCommentNote(_tmpPostCommentNote);
        final String _tmpTotalLikes;
        _tmpTotalLikes = _cursor.getString(_cursorIndexOfTotalLikes);
        _item.setTotalLikes(_tmpTotalLikes);
        final String _tmpTotalComments;
        _tmpTotalComments = _cursor.getString(_cursorIndexOfTotalComments);
        _item.setTotalComments(_tmpTotalComments);
        final String _tmpTotalDislike;
        _tmpTotalDislike = _cursor.getString(_cursorIndexOfTotalDislike);
        _item.setTotalDislike(_tmpTotalDislike);
        final String _tmpDateOfPost;
        _tmpDateOfPost = _cursor.getString(_cursorIndexOfDateOfPost);
        _item.setDateOfPost(_tmpDateOfPost);
        final String _tmpAssociationID;
        _tmpAssociationID = _cursor.getString(_cursorIndexOfAssociationID);
        _item.setAssociationID(_tmpAssociationID);
        final String _tmpAssociationType;
        _tmpAssociationType = _cursor.getString(_cursorIndexOfAssociationType);
        _item.setAssociationType(_tmpAssociationType);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpIsDisLike;
        _tmpIsDisLike = _cursor.getString(_cursorIndexOfIsDisLike);
        _item.setIsDisLike(_tmpIsDisLike);
        final String _tmpIsLike;
        _tmpIsLike = _cursor.getString(_cursorIndexOfIsLike);
        _item.setIsLike(_tmpIsLike);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpTempDate;
        _tmpTempDate = _cursor.getString(_cursorIndexOfTempDate);
        _item.setTempDate(_tmpTempDate);
        final String _tmpPostDate;
        _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        _item.setPostDate(_tmpPostDate);
        final String _tmpPostCount;
        _tmpPostCount = _cursor.getString(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpPostUrls;
        _tmpPostUrls = _cursor.getString(_cursorIndexOfPostUrls);
        _item.setPostUrls(_tmpPostUrls);
        final String _tmpWallTypeTerm;
        _tmpWallTypeTerm = _cursor.getString(_cursorIndexOfWallTypeTerm);
        _item.setWallTypeTerm(_tmpWallTypeTerm);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpPostedOn;
        _tmpPostedOn = _cursor.getString(_cursorIndexOfPostedOn);
        _item.setPostedOn(_tmpPostedOn);
        final String _tmpFileMimeType;
        _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType);
        _item.setFileMimeType(_tmpFileMimeType);
        final String _tmpSendToMemberID;
        _tmpSendToMemberID = _cursor.getString(_cursorIndexOfSendToMemberID);
        _item.setSendToMemberID(_tmpSendToMemberID);
        final String _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getString(_cursorIndexOfPhotoCount);
        _item.setPhotoCount(_tmpPhotoCount);
        final String _tmpPhotoUrls;
        _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
        _item.setPhotoUrls(_tmpPhotoUrls);
        final String _tmpPostName;
        _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
        _item.setPostName(_tmpPostName);
        final String _tmpAlbumPhotoID;
        _tmpAlbumPhotoID = _cursor.getString(_cursorIndexOfAlbumPhotoID);
        _item.setAlbumPhotoID(_tmpAlbumPhotoID);
        final boolean _tmpIsUserComment;
        final int _tmp;
        // isUserComment becomes true for any non-zero stored value.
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
        final String _tmpIsAllowLikeDislike;
        _tmpIsAllowLikeDislike = _cursor.getString(_cursorIndexOfIsAllowLikeDislike);
        _item.setIsAllowLikeDislike(_tmpIsAllowLikeDislike);
        final String _tmpIsAllowPostComment;
        _tmpIsAllowPostComment = _cursor.getString(_cursorIndexOfIsAllowPostComment);
        _item.setIsAllowPostComment(_tmpIsAllowPostComment);
        final String _tmpPostComment;
        _tmpPostComment = _cursor.getString(_cursorIndexOfPostComment);
        _item.setPostComment(_tmpPostComment);
        final String _tmpIsAllowSharePost;
        _tmpIsAllowSharePost = _cursor.getString(_cursorIndexOfIsAllowSharePost);
        _item.setIsAllowSharePost(_tmpIsAllowSharePost);
        final String _tmpIsAllowPeopleToPostCommentOnPostWall;
        _tmpIsAllowPeopleToPostCommentOnPostWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPostWall);
        _item.setIsAllowPeopleToPostCommentOnPostWall(_tmpIsAllowPeopleToPostCommentOnPostWall);
        final String _tmpIsAllowPeopleToShareYourPost;
        _tmpIsAllowPeopleToShareYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareYourPost);
        _item.setIsAllowPeopleToShareYourPost(_tmpIsAllowPeopleToShareYourPost);
        final String _tmpIsAllowPeopleToLikeOrDislikeOnYourPost;
        _tmpIsAllowPeopleToLikeOrDislikeOnYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost);
        _item.setIsAllowPeopleToLikeOrDislikeOnYourPost(_tmpIsAllowPeopleToLikeOrDislikeOnYourPost);
        final String _tmpIsAllowPeopleToPostMessageOnYourWall;
        _tmpIsAllowPeopleToPostMessageOnYourWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostMessageOnYourWall);
        _item.setIsAllowPeopleToPostMessageOnYourWall(_tmpIsAllowPeopleToPostMessageOnYourWall);
        final String _tmpIsAllowPeopleToLikeAndDislikeCommentWall;
        _tmpIsAllowPeopleToLikeAndDislikeCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall);
        _item.setIsAllowPeopleToLikeAndDislikeCommentWall(_tmpIsAllowPeopleToLikeAndDislikeCommentWall);
        final String _tmpIsAllowPeopleToShareCommentWall;
        _tmpIsAllowPeopleToShareCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareCommentWall);
        _item.setIsAllowPeopleToShareCommentWall(_tmpIsAllowPeopleToShareCommentWall);
        final String _tmpIsAllowPeoplePostCommentWall;
        _tmpIsAllowPeoplePostCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeoplePostCommentWall);
        _item.setIsAllowPeoplePostCommentWall(_tmpIsAllowPeoplePostCommentWall);
        _result.add(_item);
      }
      // The caller gets a new list on each call; changing it does not touch the table.
      return _result;
    } finally {
      // The cursor is closed even when a setter or an index lookup throws.
      _cursor.close();
      // The query object goes back to the pool last, after its cursor is gone.
      _statement.release();
    }
  }

  /**
   * Narrows the rows by both WallTypeTerm and WallID; a row must match both to be listed, newest
   * TempDate first.
   */
  @Override
  public List<GenerallWallData> getDynamicWallData(final String wallTypeTerm, final String wallID) {
    // Because of AND, neither argument alone can widen the result; for example, the right WallID
    // with a different WallTypeTerm returns nothing.
    final String _sql = "SELECT * from GeneralWall WHERE WallTypeTerm = ? and WallID = ? ORDER BY TempDate DESC";
    // Two arguments, matching the two placeholders in order: WallTypeTerm first, WallID second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is the WallTypeTerm placeholder.
    int _argIndex = 1;
    if (wallTypeTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wallTypeTerm);
    }
    // Index 2 is the WallID placeholder; swapping the two bindings would filter each column by the
    // other's value.
    _argIndex = 2;
    // A null in either argument makes its comparison never true, so the whole result is empty.
    if (wallID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wallID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the two-condition SELECT without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookup by name, so the order of columns in the cursor does not matter.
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
      // Empty when no row meets both conditions.
      final List<GenerallWallData> _result = new ArrayList<GenerallWallData>(_cursor.getCount());
      // Each surviving row is mapped in the same order as in the other readers.
      while(_cursor.moveToNext()) {
        final GenerallWallData _item;
        _item = new GenerallWallData();
        final int _tmpId;
        // The int key is copied so the element can later be deleted by id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRowNo;
        _tmpRowNo = _cursor.getString(_cursorIndexOfRowNo);
        _item.setRowNo(_tmpRowNo);
        final String _tmpPostCommentID;
        _tmpPostCommentID = _cursor.getString(_cursorIndexOfPostCommentID);
        _item.setPostCommentID(_tmpPostCommentID);
        final String _tmpWallID;
        _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
        _item.setWallID(_tmpWallID);
        final String _tmpMemberID;
        _tmpMemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final String _tmpPostCommentTypesTerm;
        _tmpPostCommentTypesTerm = _cursor.getString(_cursorIndexOfPostCommentTypesTerm);
        _item.setPostCommentTypesTerm(_tmpPostCommentTypesTerm);
        final String _tmpPostCommentNote;
        _tmpPostCommentNote = _cursor.getString(_cursorIndexOfPostCommentNote);
        _item.setPostCommentNote(_tmpPostCommentNote);
        final String _tmpTotalLikes;
        _tmpTotalLikes = _cursor.getString(_cursorIndexOfTotalLikes);
        _item.setTotalLikes(_tmpTotalLikes);
        final String _tmpTotalComments;
        _tmpTotalComments = _cursor.getString(_cursorIndexOfTotalComments);
        _item.setTotalComments(_tmpTotalComments);
        final String _tmpTotalDislike;
        _tmpTotalDislike = _cursor.getString(_cursorIndexOfTotalDislike);
        _item.setTotalDislike(_tmpTotalDislike);
        final String _tmpDateOfPost;
        _tmpDateOfPost = _cursor.getString(_cursorIndexOfDateOfPost);
        _item.setDateOfPost(_tmpDateOfPost);
        final String _tmpAssociationID;
        _tmpAssociationID = _cursor.getString(_cursorIndexOfAssociationID);
        _item.setAssociationID(_tmpAssociationID);
        final String _tmpAssociationType;
        _tmpAssociationType = _cursor.getString(_cursorIndexOfAssociationType);
        _item.setAssociationType(_tmpAssociationType);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpIsDisLike;
        _tmpIsDisLike = _cursor.getString(_cursorIndexOfIsDisLike);
        _item.setIsDisLike(_tmpIsDisLike);
        final String _tmpIsLike;
        _tmpIsLike = _cursor.getString(_cursorIndexOfIsLike);
        _item.setIsLike(_tmpIsLike);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpTempDate;
        _tmpTempDate = _cursor.getString(_cursorIndexOfTempDate);
        _item.setTempDate(_tmpTempDate);
        final String _tmpPostDate;
        _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        _item.setPostDate(_tmpPostDate);
        final String _tmpPostCount;
        _tmpPostCount = _cursor.getString(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpPostUrls;
        _tmpPostUrls = _cursor.getString(_cursorIndexOfPostUrls);
        _item.setPostUrls(_tmpPostUrls);
        final String _tmpWallTypeTerm;
        _tmpWallTypeTerm = _cursor.getString(_cursorIndexOfWallTypeTerm);
        _item.setWallTypeTerm(_tmpWallTypeTerm);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpPostedOn;
        _tmpPostedOn = _cursor.getString(_cursorIndexOfPostedOn);
        _item.setPostedOn(_tmpPostedOn);
        final String _tmpFileMimeType;
        _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType);
        _item.setFileMimeType(_tmpFileMimeType);
        final String _tmpSendToMemberID;
        _tmpSendToMemberID = _cursor.getString(_cursorIndexOfSendToMemberID);
        _item.setSendToMemberID(_tmpSendToMemberID);
        final String _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getString(_cursorIndexOfPhotoCount);
        _item.setPhotoCount(_tmpPhotoCount);
        final String _tmpPhotoUrls;
        _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
        _item.setPhotoUrls(_tmpPhotoUrls);
        final String _tmpPostName;
        _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
        _item.setPostName(_tmpPostName);
        final String _tmpAlbumPhotoID;
        _tmpAlbumPhotoID = _cursor.getString(_cursorIndexOfAlbumPhotoID);
        _item.setAlbumPhotoID(_tmpAlbumPhotoID);
        final boolean _tmpIsUserComment;
        final int _tmp;
        // The flag is true for any non-zero stored value.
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
        final String _tmpIsAllowLikeDislike;
        _tmpIsAllowLikeDislike = _cursor.getString(_cursorIndexOfIsAllowLikeDislike);
        _item.setIsAllowLikeDislike(_tmpIsAllowLikeDislike);
        final String _tmpIsAllowPostComment;
        _tmpIsAllowPostComment = _cursor.getString(_cursorIndexOfIsAllowPostComment);
        _item.setIsAllowPostComment(_tmpIsAllowPostComment);
        final String _tmpPostComment;
        _tmpPostComment = _cursor.getString(_cursorIndexOfPostComment);
        _item.setPostComment(_tmpPostComment);
        final String _tmpIsAllowSharePost;
        _tmpIsAllowSharePost = _cursor.getString(_cursorIndexOfIsAllowSharePost);
        _item.setIsAllowSharePost(_tmpIsAllowSharePost);
        final String _tmpIsAllowPeopleToPostCommentOnPostWall;
        _tmpIsAllowPeopleToPostCommentOnPostWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPostWall);
        _item.setIsAllowPeopleToPostCommentOnPostWall(_tmpIsAllowPeopleToPostCommentOnPostWall);
        final String _tmpIsAllowPeopleToShareYourPost;
        _tmpIsAllowPeopleToShareYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareYourPost);
        _item.setIsAllowPeopleToShareYourPost(_tmpIsAllowPeopleToShareYourPost);
        final String _tmpIsAllowPeopleToLikeOrDislikeOnYourPost;
        _tmpIsAllowPeopleToLikeOrDislikeOnYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost);
        _item.setIsAllowPeopleToLikeOrDislikeOnYourPost(_tmpIsAllowPeopleToLikeOrDislikeOnYourPost);
        final String _tmpIsAllowPeopleToPostMessageOnYourWall;
        _tmpIsAllowPeopleToPostMessageOnYourWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostMessageOnYourWall);
        _item.setIsAllowPeopleToPostMessageOnYourWall(_tmpIsAllowPeopleToPostMessageOnYourWall);
        final String _tmpIsAllowPeopleToLikeAndDislikeCommentWall;
        _tmpIsAllowPeopleToLikeAndDislikeCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall);
        _item.setIsAllowPeopleToLikeAndDislikeCommentWall(_tmpIsAllowPeopleToLikeAndDislikeCommentWall);
        final String _tmpIsAllowPeopleToShareCommentWall;
        _tmpIsAllowPeopleToShareCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareCommentWall);
        _item.setIsAllowPeopleToShareCommentWall(_tmpIsAllowPeopleToShareCommentWall);
        final String _tmpIsAllowPeoplePostCommentWall;
        _tmpIsAllowPeoplePostCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeoplePostCommentWall);
        _item.setIsAllowPeoplePostCommentWall(_tmpIsAllowPeoplePostCommentWall);
        _result.add(_item);
      }
      // Ordered with the newest TempDate first.
      return _result;
    } finally {
      // The cursor is closed in finally before the query object is released.
      _cursor.close();
      // The query object goes back to Room's pool and must not be used after this.
      _statement.release();
    }
  }

  /**
   * Despite its name, this filters on WallID, not on the id key, and it can return several rows.
   * It has no ORDER BY, so SQLite decides the row order.
   */
  @Override
  public List<GenerallWallData> getGenerallWallDataById(final String wallID) {
    // Unlike the other readers there is no ORDER BY here, so this query does not fix the order of
    // the list.
    final String _sql = "SELECT * FROM GeneralWall WHERE WallID = ?";
    // One argument for the single WallID placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null wallID binds NULL and returns an empty list, because WallID = NULL never holds.
    if (wallID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wallID);
    }
    // The check comes after binding and before the database is read.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT; the cursor is freed in finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name lookup as the other readers, so it fails early if a column is missing.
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
      // One element per row that shares the WallID; an unknown WallID gives an empty list.
      final List<GenerallWallData> _result = new ArrayList<GenerallWallData>(_cursor.getCount());
      // Rows are visited in whatever order the unsorted query produced.
      while(_cursor.moveToNext()) {
        final GenerallWallData _item;
        _item = new GenerallWallData();
        final int _tmpId;
        // The id key is still copied, so an element can be deleted through deleteGenerallWall.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRowNo;
        _tmpRowNo = _cursor.getString(_cursorIndexOfRowNo);
        _item.setRowNo(_tmpRowNo);
        final String _tmpPostCommentID;
        _tmpPostCommentID = _cursor.getString(_cursorIndexOfPostCommentID);
        _item.setPostCommentID(_tmpPostCommentID);
        final String _tmpWallID;
        // For every returned row, WallID equals the argument.
        _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
        _item.setWallID(_tmpWallID);
        final String _tmpMemberID;
        _tmpMemberID = _cursor.getString(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final String _tmpPostCommentTypesTerm;
        _tmpPostCommentTypesTerm = _cursor.getString(_cursorIndexOfPostCommentTypesTerm);
        _item.setPostCommentTypesTerm(_tmpPostCommentTypesTerm);
        final String _tmpPostCommentNote;
        _tmpPostCommentNote = _cursor.getString(_cursorIndexOfPostCommentNote);
        _item.setPostCommentNote(_tmpPostCommentNote);
        final String _tmpTotalLikes;
        _tmpTotalLikes = _cursor.getString(_cursorIndexOfTotalLikes);
        _item.setTotalLikes(_tmpTotalLikes);
        final String _tmpTotalComments;
        _tmpTotalComments = _cursor.getString(_cursorIndexOfTotalComments);
        _item.setTotalComments(_tmpTotalComments);
        final String _tmpTotalDislike;
        _tmpTotalDislike = _cursor.getString(_cursorIndexOfTotalDislike);
        _item.setTotalDislike(_tmpTotalDislike);
        final String _tmpDateOfPost;
        _tmpDateOfPost = _cursor.getString(_cursorIndexOfDateOfPost);
        _item.setDateOfPost(_tmpDateOfPost);
        final String _tmpAssociationID;
        _tmpAssociationID = _cursor.getString(_cursorIndexOfAssociationID);
        _item.setAssociationID(_tmpAssociationID);
        final String _tmpAssociationType;
        _tmpAssociationType = _cursor.getString(_cursorIndexOfAssociationType);
        _item.setAssociationType(_tmpAssociationType);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpIsDisLike;
        _tmpIsDisLike = _cursor.getString(_cursorIndexOfIsDisLike);
        _item.setIsDisLike(_tmpIsDisLike);
        final String _tmpIsLike;
        _tmpIsLike = _cursor.getString(_cursorIndexOfIsLike);
        _item.setIsLike(_tmpIsLike);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _item.setProfilePicture(_tmpProfilePicture);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpTempDate;
        _tmpTempDate = _cursor.getString(_cursorIndexOfTempDate);
        _item.setTempDate(_tmpTempDate);
        final String _tmpPostDate;
        _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        _item.setPostDate(_tmpPostDate);
        final String _tmpPostCount;
        _tmpPostCount = _cursor.getString(_cursorIndexOfPostCount);
        _item.setPostCount(_tmpPostCount);
        final String _tmpPostUrls;
        _tmpPostUrls = _cursor.getString(_cursorIndexOfPostUrls);
        _item.setPostUrls(_tmpPostUrls);
        final String _tmpWallTypeTerm;
        _tmpWallTypeTerm = _cursor.getString(_cursorIndexOfWallTypeTerm);
        _item.setWallTypeTerm(_tmpWallTypeTerm);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpPostedOn;
        _tmpPostedOn = _cursor.getString(_cursorIndexOfPostedOn);
        _item.setPostedOn(_tmpPostedOn);
        final String _tmpFileMimeType;
        _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType);
        _item.setFileMimeType(_tmpFileMimeType);
        final String _tmpSendToMemberID;
        _tmpSendToMemberID = _cursor.getString(_cursorIndexOfSendToMemberID);
        _item.setSendToMemberID(_tmpSendToMemberID);
        final String _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getString(_cursorIndexOfPhotoCount);
        _item.setPhotoCount(_tmpPhotoCount);
        final String _tmpPhotoUrls;
        _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
        _item.setPhotoUrls(_tmpPhotoUrls);
        final String _tmpPostName;
        _tmpPostName = _cursor.getString(_cursorIndexOfPostName);
        _item.setPostName(_tmpPostName);
        final String _tmpAlbumPhotoID;
        _tmpAlbumPhotoID = _cursor.getString(_cursorIndexOfAlbumPhotoID);
        _item.setAlbumPhotoID(_tmpAlbumPhotoID);
        final boolean _tmpIsUserComment;
        final int _tmp;
        // Non-zero means true, as in every other reader.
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
        final String _tmpIsAllowLikeDislike;
        _tmpIsAllowLikeDislike = _cursor.getString(_cursorIndexOfIsAllowLikeDislike);
        _item.setIsAllowLikeDislike(_tmpIsAllowLikeDislike);
        final String _tmpIsAllowPostComment;
        _tmpIsAllowPostComment = _cursor.getString(_cursorIndexOfIsAllowPostComment);
        _item.setIsAllowPostComment(_tmpIsAllowPostComment);
        final String _tmpPostComment;
        _tmpPostComment = _cursor.getString(_cursorIndexOfPostComment);
        _item.setPostComment(_tmpPostComment);
        final String _tmpIsAllowSharePost;
        _tmpIsAllowSharePost = _cursor.getString(_cursorIndexOfIsAllowSharePost);
        _item.setIsAllowSharePost(_tmpIsAllowSharePost);
        final String _tmpIsAllowPeopleToPostCommentOnPostWall;
        _tmpIsAllowPeopleToPostCommentOnPostWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostCommentOnPostWall);
        _item.setIsAllowPeopleToPostCommentOnPostWall(_tmpIsAllowPeopleToPostCommentOnPostWall);
        final String _tmpIsAllowPeopleToShareYourPost;
        _tmpIsAllowPeopleToShareYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareYourPost);
        _item.setIsAllowPeopleToShareYourPost(_tmpIsAllowPeopleToShareYourPost);
        final String _tmpIsAllowPeopleToLikeOrDislikeOnYourPost;
        _tmpIsAllowPeopleToLikeOrDislikeOnYourPost = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeOrDislikeOnYourPost);
        _item.setIsAllowPeopleToLikeOrDislikeOnYourPost(_tmpIsAllowPeopleToLikeOrDislikeOnYourPost);
        final String _tmpIsAllowPeopleToPostMessageOnYourWall;
        _tmpIsAllowPeopleToPostMessageOnYourWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToPostMessageOnYourWall);
        _item.setIsAllowPeopleToPostMessageOnYourWall(_tmpIsAllowPeopleToPostMessageOnYourWall);
        final String _tmpIsAllowPeopleToLikeAndDislikeCommentWall;
        _tmpIsAllowPeopleToLikeAndDislikeCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToLikeAndDislikeCommentWall);
        _item.setIsAllowPeopleToLikeAndDislikeCommentWall(_tmpIsAllowPeopleToLikeAndDislikeCommentWall);
        final String _tmpIsAllowPeopleToShareCommentWall;
        _tmpIsAllowPeopleToShareCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeopleToShareCommentWall);
        _item.setIsAllowPeopleToShareCommentWall(_tmpIsAllowPeopleToShareCommentWall);
        final String _tmpIsAllowPeoplePostCommentWall;
        _tmpIsAllowPeoplePostCommentWall = _cursor.getString(_cursorIndexOfIsAllowPeoplePostCommentWall);
        _item.setIsAllowPeoplePostCommentWall(_tmpIsAllowPeoplePostCommentWall);
        _result.add(_item);
      }
      // Returned in the order the cursor produced.
      return _result;
    } finally {
      // The cursor is closed first, even after a mapping failure.
      _cursor.close();
      // The pooled query object is released last and must not be used again.
      _statement.release();
    }
  }
}
