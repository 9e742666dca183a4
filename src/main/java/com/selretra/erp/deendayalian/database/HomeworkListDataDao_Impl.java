/*
 * Stores and reads homework entries in the local HomeWorkList table through Room, implementing
 * HomeworkListDataDao. The constructor builds one insertion adapter and three reusable statements
 * on the shared RoomDatabase. Each write method acquires its statement and binds its arguments,
 * then runs it inside a transaction, and in a finally block ends the transaction and releases the
 * statement. An exception before setTransactionSuccessful therefore rolls the write back, and the
 * statement can still be reused. Reads use a pooled RoomSQLiteQuery and a Cursor, mapping each row
 * column by column onto a new HomeWorkListModel, with booleans kept as 1/0 integers and every
 * field other than id and the flags kept as nullable text.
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

/**
 * Holds no data of its own. Every method runs against the database passed to the constructor, and
 * the statement objects are created once and shared by all calls on this instance.
 */
public final class HomeworkListDataDao_Impl implements HomeworkListDataDao {
  /**
   * Database that every insert, delete, update and query in this class runs on. It also owns the
   * transactions that each write method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 42-column INSERT for a HomeWorkListModel. Used only by
   * insertHomeworkList.
   */
  private final EntityInsertionAdapter<HomeWorkListModel> __insertionAdapterOfHomeWorkListModel;

  /**
   * Reusable statement that empties the whole table. Acquired and released by
   * deleteHomeworkListItem.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeworkListItem;

  /**
   * Reusable statement that deletes the rows whose AssignmentID matches one bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeworkItemByAssignmentID;

  /**
   * Reusable statement that sets IsRead on the rows matching an AssignmentID. It has two
   * placeholders, IsRead first and AssignmentID second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsReadyByAssignmentID;

  /**
   * Only supplies the SQL text for each statement here. The statements are compiled when a write
   * method first acquires them, so building the DAO does not touch the table.
   */
  public HomeworkListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeWorkListModel = new EntityInsertionAdapter<HomeWorkListModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 42 placeholders must stay in the same order as the indices used
        // in bind. OR ABORT makes a constraint clash, such as an existing id, fail this insert and
        // throw. nullif(?, 0) turns an id of 0 into NULL, so a fresh model with the default id
        // does not bind the literal key 0.
        return "INSERT OR ABORT INTO `HomeWorkList` (`id`,`AssignmentID`,`ReferenceLink`,`ClientID`,`InstituteID`,`MemberID`,`GradeID`,`DivisionID`,`SubjectID`,`SubjectName`,`strDateOfHomeWork`,`IsRead`,`isFinish`,`imgUrl`,`GradeName`,`DivisionName`,`VisibleMonth`,`FacultyID`,`DateOfHomeWork`,`Title`,`HomeWorksDetails`,`isMessageReceived`,`IsWorkFinished`,`IsFacultyChecked`,`DateOfFinish`,`MemberComments`,`TeacherRated`,`TeacherComment`,`IsActive`,`IsArchive`,`SeqNo`,`UpdateOn`,`UpdateBy`,`CreateOn`,`CreateBy`,`BeachID`,`month`,`year`,`day`,`MilliSecond`,`TeacherProfilePicture`,`TecherName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkListModel value) {
        // Placeholder 1 is the id. For example, id 7 is written as 7, while id 0 becomes NULL
        // through nullif in the SQL.
        stmt.bindLong(1, value.id);
        // Each nullable string field follows this pattern: a null field is bound as SQL NULL,
        // otherwise as text at its fixed placeholder index.
        if (value.AssignmentID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.AssignmentID);
        }
        if (value.ReferenceLink == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ReferenceLink);
        }
        if (value.ClientID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ClientID);
        }
        if (value.InstituteID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.InstituteID);
        }
        if (value.MemberID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MemberID);
        }
        if (value.GradeID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.GradeID);
        }
        if (value.DivisionID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.DivisionID);
        }
        if (value.SubjectID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.SubjectID);
        }
        if (value.SubjectName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SubjectName);
        }
        if (value.strDateOfHomeWork == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.strDateOfHomeWork);
        }
        final int _tmp;
        // Booleans have no SQL type here, so true is stored as 1 and false as 0. The reader in
        // getHomeworkListList turns any non-zero value back into true.
        _tmp = value.IsRead ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFinish ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.imgUrl == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgUrl);
        }
        if (value.GradeName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.GradeName);
        }
        if (value.DivisionName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.DivisionName);
        }
        final int _tmp_2;
        // VisibleMonth shares the 1/0 encoding but sits at placeholder 17, between DivisionName
        // and FacultyID, matching its place in the column list.
        _tmp_2 = value.VisibleMonth ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.FacultyID == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.FacultyID);
        }
        if (value.DateOfHomeWork == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.DateOfHomeWork);
        }
        if (value.Title == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.Title);
        }
        if (value.HomeWorksDetails == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.HomeWorksDetails);
        }
        final int _tmp_3;
        // Placeholders 22 to 24 are three consecutive boolean flags. Reordering these lines
        // without also changing the column list would write each flag into another column.
        _tmp_3 = value.isMessageReceived ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.IsWorkFinished ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.IsFacultyChecked ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        if (value.DateOfFinish == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.DateOfFinish);
        }
        if (value.MemberComments == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.MemberComments);
        }
        if (value.TeacherRated == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.TeacherRated);
        }
        if (value.TeacherComment == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.TeacherComment);
        }
        // IsActive and IsArchive are strings, not booleans, so they are stored as text or NULL
        // rather than as 1/0.
        if (value.IsActive == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.IsActive);
        }
        if (value.IsArchive == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.IsArchive);
        }
        if (value.SeqNo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.SeqNo);
        }
        if (value.UpdateOn == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.UpdateOn);
        }
        if (value.UpdateBy == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.UpdateBy);
        }
        if (value.CreateOn == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.CreateOn);
        }
        if (value.CreateBy == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.CreateBy);
        }
        if (value.BeachID == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.BeachID);
        }
        // month, year and day are each bound separately as text and are not derived from
        // DateOfHomeWork or any other field.
        if (value.month == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.month);
        }
        if (value.year == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.year);
        }
        if (value.day == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.day);
        }
        if (value.MilliSecond == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.MilliSecond);
        }
        if (value.TeacherProfilePicture == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.TeacherProfilePicture);
        }
        // Placeholder 42 is the last one in the INSERT. Adding a column means extending both the
        // SQL text and this sequence.
        if (value.TecherName == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.TecherName);
        }
      }
    };
    // Has no WHERE clause, so running it removes every row in HomeWorkList.
    this.__preparedStmtOfDeleteHomeworkListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM HomeWorkList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHomeworkItemByAssignmentID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares with = on AssignmentID. All rows sharing that value are deleted, not only the
        // first one.
        final String _query = "delete from HomeWorkList where AssignmentID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsReadyByAssignmentID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here, IsRead then AssignmentID, is the reverse of the parameter
        // order in updateIsReadyByAssignmentID. The binding code follows this SQL order.
        final String _query = "UPDATE HomeWorkList SET IsRead= ? WHERE AssignmentID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one model inside its own transaction. If OR ABORT rejects the row, the exception
   * leaves the method and nothing is committed.
   */
  @Override
  public void insertHomeworkList(final HomeWorkListModel lstNotes) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeWorkListModel.insert(lstNotes);
      // Reached only if insert returned normally. Skipping it makes endTransaction roll the
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the database is
      // not left in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Clears the table and returns how many rows were removed. For example, it returns 5 if five
   * homework rows existed and 0 on an empty table.
   */
  @Override
  public int deleteHomeworkListItem() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // no other caller reuses it mid-execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeworkListItem.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE changed, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the compiled statement back for reuse by the next
      // call.
      __preparedStmtOfDeleteHomeworkListItem.release(_stmt);
    }
  }

  /**
   * Deletes by AssignmentID and discards the row count, so callers cannot tell whether anything
   * matched.
   */
  @Override
  public void deleteHomeworkItemByAssignmentID(final String AssignmentID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeworkItemByAssignmentID.acquire();
    // A null id is bound as SQL NULL. Because AssignmentID=NULL is never true in SQL, that call
    // deletes nothing.
    if (AssignmentID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, AssignmentID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored here, unlike in deleteHomeworkListItem.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHomeworkItemByAssignmentID.release(_stmt);
    }
  }

  /**
   * Sets IsRead for every row with the given AssignmentID and returns how many rows changed.
   */
  @Override
  public int updateIsReadyByAssignmentID(final String AssignmentID, final boolean IsRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsReadyByAssignmentID.acquire();
    // Arguments are bound by SQL placeholder position, not by parameter order. IsRead goes to
    // index 1 and AssignmentID to index 2.
    int _argIndex = 1;
    // Same 1/0 encoding as the insert. For example, ("A1", true) binds 1 at index 1 and "A1" at
    // index 2.
    final int _tmp = IsRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null AssignmentID matches no row, so the method returns 0.
    if (AssignmentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, AssignmentID);
    }
    __db.beginTransaction();
    try {
      // Returns 0 when no row has that AssignmentID. It returns more than 1 if several rows share
      // it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsReadyByAssignmentID.release(_stmt);
    }
  }

  /**
   * Reads the whole table into memory with no filter or ordering, so row order is whatever SQLite
   * returns.
   */
  @Override
  public List<HomeWorkListModel> getHomeworkListList() {
    final String _sql = "SELECT * from HomeWorkList";
    // Takes a pooled query object with zero bound arguments. It must be handed back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the same database without a cancellation signal. The returned cursor must
    // be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, not per row. A missing column makes
      // getColumnIndexOrThrow throw before any row is read, and the finally block still closes the
      // cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAssignmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentID");
      final int _cursorIndexOfReferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceLink");
      final int _cursorIndexOfClientID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientID");
      final int _cursorIndexOfInstituteID = CursorUtil.getColumnIndexOrThrow(_cursor, "InstituteID");
      final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberID");
      final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
      final int _cursorIndexOfDivisionID = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionID");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfStrDateOfHomeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "strDateOfHomeWork");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRead");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionName");
      final int _cursorIndexOfVisibleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "VisibleMonth");
      final int _cursorIndexOfFacultyID = CursorUtil.getColumnIndexOrThrow(_cursor, "FacultyID");
      final int _cursorIndexOfDateOfHomeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfHomeWork");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfHomeWorksDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWorksDetails");
      final int _cursorIndexOfIsMessageReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isMessageReceived");
      final int _cursorIndexOfIsWorkFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWorkFinished");
      final int _cursorIndexOfIsFacultyChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFacultyChecked");
      final int _cursorIndexOfDateOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfFinish");
      final int _cursorIndexOfMemberComments = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberComments");
      final int _cursorIndexOfTeacherRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherRated");
      final int _cursorIndexOfTeacherComment = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherComment");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchive");
      final int _cursorIndexOfSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SeqNo");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateOn");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateBy");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateOn");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateBy");
      final int _cursorIndexOfBeachID = CursorUtil.getColumnIndexOrThrow(_cursor, "BeachID");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMilliSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "MilliSecond");
      final int _cursorIndexOfTeacherProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherProfilePicture");
      final int _cursorIndexOfTecherName = CursorUtil.getColumnIndexOrThrow(_cursor, "TecherName");
      // Pre-sizes the list to the row count. An empty table yields an empty list, never null.
      final List<HomeWorkListModel> _result = new ArrayList<HomeWorkListModel>(_cursor.getCount());
      // Moves one row at a time, and each iteration builds a fresh model that is not shared with
      // other rows.
      while(_cursor.moveToNext()) {
        final HomeWorkListModel _item;
        _item = new HomeWorkListModel();
        final int _tmpId;
        // id is read as an int, matching the int field in the model.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpAssignmentID;
        // Each text column is checked for SQL NULL first, so a NULL cell becomes a null field
        // rather than a string read from the cursor.
        if (_cursor.isNull(_cursorIndexOfAssignmentID)) {
          _tmpAssignmentID = null;
        } else {
          _tmpAssignmentID = _cursor.getString(_cursorIndexOfAssignmentID);
        }
        _item.AssignmentID = _tmpAssignmentID;
        final String _tmpReferenceLink;
        if (_cursor.isNull(_cursorIndexOfReferenceLink)) {
          _tmpReferenceLink = null;
        } else {
          _tmpReferenceLink = _cursor.getString(_cursorIndexOfReferenceLink);
        }
        _item.ReferenceLink = _tmpReferenceLink;
        final String _tmpClientID;
        if (_cursor.isNull(_cursorIndexOfClientID)) {
          _tmpClientID = null;
        } else {
          _tmpClientID = _cursor.getString(_cursorIndexOfClientID);
        }
        _item.ClientID = _tmpClientID;
        final String _tmpInstituteID;
        if (_cursor.isNull(_cursorIndexOfInstituteID)) {
          _tmpInstituteID = null;
        } else {
          _tmpInstituteID = _cursor.getString(_cursorIndexOfInstituteID);
        }
        _item.InstituteID = _tmpInstituteID;
        final String _tmpMemberID;
        if (_cursor.isNull(_cursorIndexOfMemberID)) {
          _tmpMemberID = null;
        } else {
          _tmpMemberID = _cursor.getString(_cursorIndexOfMemberID);
        }
        _item.MemberID = _tmpMemberID;
        final String _tmpGradeID;
        if (_cursor.isNull(_cursorIndexOfGradeID)) {
          _tmpGradeID = null;
        } else {
          _tmpGradeID = _cursor.getString(_cursorIndexOfGradeID);
        }
        _item.GradeID = _tmpGradeID;
        final String _tmpDivisionID;
        if (_cursor.isNull(_cursorIndexOfDivisionID)) {
          _tmpDivisionID = null;
        } else {
          _tmpDivisionID = _cursor.getString(_cursorIndexOfDivisionID);
        }
        _item.DivisionID = _tmpDivisionID;
        final String _tmpSubjectID;
        if (_cursor.isNull(_cursorIndexOfSubjectID)) {
          _tmpSubjectID = null;
        } else {
          _tmpSubjectID = _cursor.getString(_cursorIndexOfSubjectID);
        }
        _item.SubjectID = _tmpSubjectID;
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.SubjectName = _tmpSubjectName;
        final String _tmpStrDateOfHomeWork;
        if (_cursor.isNull(_cursorIndexOfStrDateOfHomeWork)) {
          _tmpStrDateOfHomeWork = null;
        } else {
          _tmpStrDateOfHomeWork = _cursor.getString(_cursorIndexOfStrDateOfHomeWork);
        }
        _item.strDateOfHomeWork = _tmpStrDateOfHomeWork;
        final boolean _tmpIsRead;
        final int _tmp;
        // Reverses the insert's 1/0 encoding. Any non-zero value, for example 2, becomes true, and
        // only 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        _item.IsRead = _tmpIsRead;
        final boolean _tmpIsFinish;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinish);
        _tmpIsFinish = _tmp_1 != 0;
        _item.isFinish = _tmpIsFinish;
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.imgUrl = _tmpImgUrl;
        final String _tmpGradeName;
        if (_cursor.isNull(_cursorIndexOfGradeName)) {
          _tmpGradeName = null;
        } else {
          _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        }
        _item.GradeName = _tmpGradeName;
        final String _tmpDivisionName;
        if (_cursor.isNull(_cursorIndexOfDivisionName)) {
          _tmpDivisionName = null;
        } else {
          _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
        }
        _item.DivisionName = _tmpDivisionName;
        final boolean _tmpVisibleMonth;
        final int _tmp_2;
        // VisibleMonth uses the same non-zero test as the other flags.
        _tmp_2 = _cursor.getInt(_cursorIndexOfVisibleMonth);
        _tmpVisibleMonth = _tmp_2 != 0;
        _item.VisibleMonth = _tmpVisibleMonth;
        final String _tmpFacultyID;
        if (_cursor.isNull(_cursorIndexOfFacultyID)) {
          _tmpFacultyID = null;
        } else {
          _tmpFacultyID = _cursor.getString(_cursorIndexOfFacultyID);
        }
        _item.FacultyID = _tmpFacultyID;
        final String _tmpDateOfHomeWork;
        if (_cursor.isNull(_cursorIndexOfDateOfHomeWork)) {
          _tmpDateOfHomeWork = null;
        } else {
          _tmpDateOfHomeWork = _cursor.getString(_cursorIndexOfDateOfHomeWork);
        }
        _item.DateOfHomeWork = _tmpDateOfHomeWork;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.Title = _tmpTitle;
        final String _tmpHomeWorksDetails;
        if (_cursor.isNull(_cursorIndexOfHomeWorksDetails)) {
          _tmpHomeWorksDetails = null;
        } else {
          _tmpHomeWorksDetails = _cursor.getString(_cursorIndexOfHomeWorksDetails);
        }
        _item.HomeWorksDetails = _tmpHomeWorksDetails;
        final boolean _tmpIsMessageReceived;
        final int _tmp_3;
        // The three flags read here mirror placeholders 22 to 24 of the insert.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMessageReceived);
        _tmpIsMessageReceived = _tmp_3 != 0;
        _item.isMessageReceived = _tmpIsMessageReceived;
        final boolean _tmpIsWorkFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsWorkFinished);
        _tmpIsWorkFinished = _tmp_4 != 0;
        _item.IsWorkFinished = _tmpIsWorkFinished;
        final boolean _tmpIsFacultyChecked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsFacultyChecked);
        _tmpIsFacultyChecked = _tmp_5 != 0;
        _item.IsFacultyChecked = _tmpIsFacultyChecked;
        final String _tmpDateOfFinish;
        if (_cursor.isNull(_cursorIndexOfDateOfFinish)) {
          _tmpDateOfFinish = null;
        } else {
          _tmpDateOfFinish = _cursor.getString(_cursorIndexOfDateOfFinish);
        }
        _item.DateOfFinish = _tmpDateOfFinish;
        final String _tmpMemberComments;
        if (_cursor.isNull(_cursorIndexOfMemberComments)) {
          _tmpMemberComments = null;
        } else {
          _tmpMemberComments = _cursor.getString(_cursorIndexOfMemberComments);
        }
        _item.MemberComments = _tmpMemberComments;
        final String _tmpTeacherRated;
        if (_cursor.isNull(_cursorIndexOfTeacherRated)) {
          _tmpTeacherRated = null;
        } else {
          _tmpTeacherRated = _cursor.getString(_cursorIndexOfTeacherRated);
        }
        _item.TeacherRated = _tmpTeacherRated;
        final String _tmpTeacherComment;
        if (_cursor.isNull(_cursorIndexOfTeacherComment)) {
          _tmpTeacherComment = null;
        } else {
          _tmpTeacherComment = _cursor.getString(_cursorIndexOfTeacherComment);
        }
        _item.TeacherComment = _tmpTeacherComment;
        // IsActive is read as text, matching the way it is bound as a string on insert.
        final String _tmpIsActive;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        _item.IsActive = _tmpIsActive;
        final String _tmpIsArchive;
        if (_cursor.isNull(_cursorIndexOfIsArchive)) {
          _tmpIsArchive = null;
        } else {
          _tmpIsArchive = _cursor.getString(_cursorIndexOfIsArchive);
        }
        _item.IsArchive = _tmpIsArchive;
        final String _tmpSeqNo;
        if (_cursor.isNull(_cursorIndexOfSeqNo)) {
          _tmpSeqNo = null;
        } else {
          _tmpSeqNo = _cursor.getString(_cursorIndexOfSeqNo);
        }
        _item.SeqNo = _tmpSeqNo;
        final String _tmpUpdateOn;
        if (_cursor.isNull(_cursorIndexOfUpdateOn)) {
          _tmpUpdateOn = null;
        } else {
          _tmpUpdateOn = _cursor.getString(_cursorIndexOfUpdateOn);
        }
        _item.UpdateOn = _tmpUpdateOn;
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        _item.UpdateBy = _tmpUpdateBy;
        final String _tmpCreateOn;
        if (_cursor.isNull(_cursorIndexOfCreateOn)) {
          _tmpCreateOn = null;
        } else {
          _tmpCreateOn = _cursor.getString(_cursorIndexOfCreateOn);
        }
        _item.CreateOn = _tmpCreateOn;
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        _item.CreateBy = _tmpCreateBy;
        final String _tmpBeachID;
        if (_cursor.isNull(_cursorIndexOfBeachID)) {
          _tmpBeachID = null;
        } else {
          _tmpBeachID = _cursor.getString(_cursorIndexOfBeachID);
        }
        _item.BeachID = _tmpBeachID;
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _item.month = _tmpMonth;
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        _item.year = _tmpYear;
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.day = _tmpDay;
        final String _tmpMilliSecond;
        if (_cursor.isNull(_cursorIndexOfMilliSecond)) {
          _tmpMilliSecond = null;
        } else {
          _tmpMilliSecond = _cursor.getString(_cursorIndexOfMilliSecond);
        }
        _item.MilliSecond = _tmpMilliSecond;
        final String _tmpTeacherProfilePicture;
        if (_cursor.isNull(_cursorIndexOfTeacherProfilePicture)) {
          _tmpTeacherProfilePicture = null;
        } else {
          _tmpTeacherProfilePicture = _cursor.getString(_cursorIndexOfTeacherProfilePicture);
        }
        _item.TeacherProfilePicture = _tmpTeacherProfilePicture;
        final String _tmpTecherName;
        if (_cursor.isNull(_cursorIndexOfTecherName)) {
          _tmpTecherName = null;
        } else {
          _tmpTecherName = _cursor.getString(_cursorIndexOfTecherName);
        }
        // TecherName is the last of the 42 columns mapped, so every column in the INSERT is read
        // back.
        _item.TecherName = _tmpTecherName;
        // The item is added only after all fields are set, so no partly filled model enters the
        // list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on both return and exception, including when a column lookup throws.
      _cursor.close();
      // Returns the pooled query object once the cursor is closed, for reuse by later queries.
      _statement.release();
    }
  }
}
