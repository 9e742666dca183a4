/*
 * Implements ClassworkListDataDao on a RoomDatabase by pairing each method with fixed SQL. Inserts
 * use an insertion adapter, the two deletes use reusable shared statements, and the select uses a
 * pooled RoomSQLiteQuery. Each write runs in its own transaction that is marked successful only
 * after the statement finishes, so an exception rolls it back. The insert binds its 29
 * placeholders by position in the order of its column list. The select looks columns up by name
 * and copies each into a new ClassWorkListModel through the setters.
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
 * Holds no row data. Its only state is the database handle and three statement helpers, all
 * created once in the constructor and reused by every call, so compiled SQL is not rebuilt each
 * time.
 */
@SuppressWarnings("unchecked")
public final class ClassworkListDataDao_Impl implements ClassworkListDataDao {
    /**
     * Used for transaction control and passed to each helper and to DBUtil.query.
     */
    private final RoomDatabase __db;

    /**
     * Caches the INSERT statement and binds one ClassWorkListModel into it on each insert call.
     */
    private final EntityInsertionAdapter<ClassWorkListModel> __insertionAdapterOfClassWorkListModel;

    /**
     * Reusable DELETE for emptying the table. acquire hands back the cached compiled statement
     * when it is free. If the statement is not released, later calls compile a fresh one each
     * time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteClassworkListItem;

    /**
     * Same sharing scheme for the delete-by-ClassWorkID statement. Its one placeholder is rebound
     * on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteclassworkItemByClassworkID;

    /**
     * Only stores the database and creates the helpers. Each helper compiles its createQuery text
     * when it is first acquired, not here.
     */
    public ClassworkListDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfClassWorkListModel = new EntityInsertionAdapter<ClassWorkListModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key. For
                // example, id 0 stores under the next free key, while id 12 is stored as 12. If
                // row 12 already exists, OR ABORT raises a constraint error for this statement.
                // The column list and placeholder order must match the bind indexes below one to
                // one.
                return "INSERT OR ABORT INTO `ClassworkList` (`id`,`ClassWorkID`,`DateOfClassWork`,`PostID`,`GradeID`,`DivisionID`,`SubjectID`,`TeacherID`,`ClassWorkTitle`,`ClassWorkDetails`,`strDateOfClasswork`,`ReferenceLink`,`ExpectingDateOfCompletion`,`StartTime`,`EndTime`,`UserName`,`SubjectName`,`techearName`,`teacherImg`,`dateInMillisecond`,`IsRead`,`isCheck`,`imgUrl`,`GradeName`,`DivisionName`,`visibleMonth`,`month`,`day`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClassWorkListModel value) {
                // Index 1 is the id. It is bound as a long even when 0, because the nullif in the
                // SQL does the 0-to-NULL step.
                stmt.bindLong(1, value.id);
                // Each String column binds NULL for a null field instead of calling bindString,
                // which rejects null. String fields take indexes 2 to 20, 23 to 25 and 27 to 29,
                // following the column list.
                if (value.ClassWorkID == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.ClassWorkID);
                }
                if (value.DateOfClassWork == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.DateOfClassWork);
                }
                if (value.PostID == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.PostID);
                }
                if (value.GradeID == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.GradeID);
                }
                if (value.DivisionID == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.DivisionID);
                }
                if (value.SubjectID == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.SubjectID);
                }
                if (value.TeacherID == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.TeacherID);
                }
                if (value.ClassWorkTitle == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.ClassWorkTitle);
                }
                if (value.ClassWorkDetails == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.ClassWorkDetails);
                }
                if (value.strDateOfClasswork == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.strDateOfClasswork);
                }
                if (value.ReferenceLink == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.ReferenceLink);
                }
                if (value.ExpectingDateOfCompletion == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.ExpectingDateOfCompletion);
                }
                if (value.StartTime == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.StartTime);
                }
                if (value.EndTime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.EndTime);
                }
                if (value.UserName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.UserName);
                }
                if (value.SubjectName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.SubjectName);
                }
                if (value.techearName == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.techearName);
                }
                if (value.teacherImg == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.teacherImg);
                }
                if (value.dateInMillisecond == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.dateInMillisecond);
                }
                final int _tmp1;
                // SQLite has no boolean type, so each flag becomes 1 or 0. getClassworkList turns
                // any nonzero value back into true.
                _tmp1 = value.IsRead ? 1 : 0;
                stmt.bindLong(21, _tmp1);
                final int _tmp2;
                _tmp2 = value.isCheck ? 1 : 0;
                stmt.bindLong(22, _tmp2);
                if (value.imgUrl == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.imgUrl);
                }
                if (value.GradeName == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.GradeName);
                }
                if (value.DivisionName == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.DivisionName);
                }
                final int _tmp3;
                _tmp3 = value.visibleMonth ? 1 : 0;
                // visibleMonth takes index 26, between DivisionName and month, matching its place
                // in the column list.
                stmt.bindLong(26, _tmp3);
                if (value.month == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.month);
                }
                if (value.day == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.day);
                }
                if (value.year == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.year);
                }
            }
        };
        // No WHERE clause, so executing this removes every row in the table.
        this.__preparedStmtOfDeleteClassworkListItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM ClassworkList";
                return _query;
            }
        };
        // The single placeholder is bound to the ClassWorkID argument before each execution.
        this.__preparedStmtOfDeleteclassworkItemByClassworkID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from ClassworkList where ClassWorkID=?";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in a transaction. On an abort the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back. The caller sees the
     * exception and no row is written.
     */
    @Override
    public void insertClassworkList(ClassWorkListModel classworkList) {
        // Throws IllegalStateException if this blocking call is made from inside a suspending
        // transaction. Each method here starts with this check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfClassWorkListModel.insert(classworkList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteClassworkListItem() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released in the finally block after
        // endTransaction, so a failed delete still returns the statement to its helper.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassworkListItem.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed. For example, 5 stored rows
            // give 5 and an empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The count is captured here, but the finally block commits the transaction before the
            // caller receives it.
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteClassworkListItem.release(_stmt);
        }
    }

    /**
     * Returns nothing, so the caller cannot tell whether any row matched.
     */
    @Override
    public void deleteclassworkItemByClassworkID(String classWorkID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteclassworkItemByClassworkID.acquire();
        // A null argument binds SQL NULL. ClassWorkID=NULL is never true in SQLite, so a null ID
        // deletes nothing, including rows whose ClassWorkID is null.
        if (classWorkID == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, classWorkID);
        }
        // Binding is done before the transaction begins; only the execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteclassworkItemByClassworkID.release(_stmt);
        }
    }

    /**
     * Loads all rows into memory in one pass. There is no ORDER BY, so the list order is whatever
     * SQLite returns and should not be relied on. An empty table yields an empty list, not null.
     */
    @Override
    public List<ClassWorkListModel> getClassworkList() {
        final String _sql = "SELECT * from ClassworkList";
        // Takes a pooled query object with zero arguments. It goes back to the pool through
        // release in the finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal. The read runs outside any explicit transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop. A column missing from
            // the table makes getColumnIndexOrThrow throw rather than read the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassWorkID");
            final int _cursorIndexOfDateOfClassWork = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfClassWork");
            final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "PostID");
            final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
            final int _cursorIndexOfDivisionID = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionID");
            final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
            final int _cursorIndexOfTeacherID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeacherID");
            final int _cursorIndexOfClassWorkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassWorkTitle");
            final int _cursorIndexOfClassWorkDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassWorkDetails");
            final int _cursorIndexOfStrDateOfClasswork = CursorUtil.getColumnIndexOrThrow(_cursor, "strDateOfClasswork");
            final int _cursorIndexOfReferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceLink");
            final int _cursorIndexOfExpectingDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpectingDateOfCompletion");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
            final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
            final int _cursorIndexOfTechearName = CursorUtil.getColumnIndexOrThrow(_cursor, "techearName");
            final int _cursorIndexOfTeacherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherImg");
            final int _cursorIndexOfDateInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillisecond");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRead");
            final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionName");
            final int _cursorIndexOfVisibleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMonth");
            final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            // Presized to the row count so the list does not grow while rows are added.
            final List<ClassWorkListModel> _result = new ArrayList<ClassWorkListModel>(_cursor.getCount());
            // The cursor starts before the first row, so with zero rows the loop body never runs.
            while(_cursor.moveToNext()) {
                final ClassWorkListModel _item;
                // Creates a new model for each row and fills it through its setters, not by
                // writing fields directly.
                _item = new ClassWorkListModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpClassWorkID;
                // getString returns null for a NULL column, so fields inserted as null come back
                // as null.
                _tmpClassWorkID = _cursor.getString(_cursorIndexOfClassWorkID);
                _item.setClassWorkID(_tmpClassWorkID);
                final String _tmpDateOfClassWork;
                _tmpDateOfClassWork = _cursor.getString(_cursorIndexOfDateOfClassWork);
                _item.setDateOfClassWork(_tmpDateOfClassWork);
                final String _tmpPostID;
                _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
                _item.setPostID(_tmpPostID);
                final String _tmpGradeID;
                _tmpGradeID = _cursor.getString(_cursorIndexOfGradeID);
                _item.setGradeID(_tmpGradeID);
                final String _tmpDivisionID;
                _tmpDivisionID = _cursor.getString(_cursorIndexOfDivisionID);
                _item.setDivisionID(_tmpDivisionID);
                final String _tmpSubjectID;
                _tmpSubjectID = _cursor.getString(_cursorIndexOfSubjectID);
                _item.setSubjectID(_tmpSubjectID);
                final String _tmpTeacherID;
                _tmpTeacherID = _cursor.getString(_cursorIndexOfTeacherID);
                _item.setTeacherID(_tmpTeacherID);
                final String _tmpClassWorkTitle;
                _tmpClassWorkTitle = _cursor.getString(_cursorIndexOfClassWorkTitle);
                _item.setClassWorkTitle(_tmpClassWorkTitle);
                final String _tmpClassWorkDetails;
                _tmpClassWorkDetails = _cursor.getString(_cursorIndexOfClassWorkDetails);
                _item.setClassWorkDetails(_tmpClassWorkDetails);
                final String _tmpStrDateOfClasswork;
                _tmpStrDateOfClasswork = _cursor.getString(_cursorIndexOfStrDateOfClasswork);
                _item.setStrDateOfClasswork(_tmpStrDateOfClasswork);
                final String _tmpReferenceLink;
                _tmpReferenceLink = _cursor.getString(_cursorIndexOfReferenceLink);
                _item.setReferenceLink(_tmpReferenceLink);
                final String _tmpExpectingDateOfCompletion;
                _tmpExpectingDateOfCompletion = _cursor.getString(_cursorIndexOfExpectingDateOfCompletion);
                _item.setExpectingDateOfCompletion(_tmpExpectingDateOfCompletion);
                final String _tmpStartTime;
                _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.setStartTime(_tmpStartTime);
                final String _tmpEndTime;
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpSubjectName;
                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                _item.setSubjectName(_tmpSubjectName);
                final String _tmpTechearName;
                _tmpTechearName = _cursor.getString(_cursorIndexOfTechearName);
                _item.setTechearName(_tmpTechearName);
                final String _tmpTeacherImg;
                _tmpTeacherImg = _cursor.getString(_cursorIndexOfTeacherImg);
                _item.setTeacherImg(_tmpTeacherImg);
                final String _tmpDateInMillisecond;
                _tmpDateInMillisecond = _cursor.getString(_cursorIndexOfDateInMillisecond);
                _item.setDateInMillisecond(_tmpDateInMillisecond);
                final boolean _tmpIsRead;
                final int _tmp;
                // IsRead comes back as an int, and any value other than 0 maps to true, matching
                // the 1/0 written by bind.
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp != 0;
                _item.setRead(_tmpIsRead);
                final boolean _tmpIsCheck;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
                _tmpIsCheck = _tmp_1 != 0;
                _item.setCheck(_tmpIsCheck);
                final String _tmpImgUrl;
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                _item.setImgUrl(_tmpImgUrl);
                final String _tmpGradeName;
                _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                _item.setGradeName(_tmpGradeName);
                final String _tmpDivisionName;
                _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
                _item.setDivisionName(_tmpDivisionName);
                final boolean _tmpVisibleMonth;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfVisibleMonth);
                _tmpVisibleMonth = _tmp_2 != 0;
                _item.setVisibleMonth(_tmpVisibleMonth);
                final String _tmpMonth;
                _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                _item.setMonth(_tmpMonth);
                final String _tmpDay;
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                _item.setDay(_tmpDay);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor before the query object returns to the pool, on both the success
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
