/*
 * Stores and reads group rows in the SQLite table GroupList through Room. The constructor builds
 * three reusable statements on one shared RoomDatabase: an insert that binds each GroupListModel
 * field to a numbered parameter, a delete of every row, and a delete by groupId. Each write method
 * first checks that no suspending transaction is open, then runs its statement in its own
 * transaction and commits only if the statement returns without throwing. getGroupList reads the
 * whole table back, turning the five stored 0/1 flags into booleans and copying the string columns
 * through the model's setters.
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
public final class GroupListDataDao_Impl implements GroupListDataDao {
    // Database that opens the transactions and supplies the compiled statements used by every
    // method below.
    private final RoomDatabase __db;

    // Inserter whose SQL and parameter binding are set up in the constructor; each insert() call
    // binds one model and executes once.
    private final EntityInsertionAdapter<GroupListModel> __insertionAdapterOfGroupListModel;

    // Shared compiled DELETE of all rows; callers must acquire it, execute it and release it so
    // the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupList;

    // Follows the same acquire/execute/release rule, with one parameter for the groupId to match.
    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupByGroupID;

    public GroupListDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds one model per insert. Each parameter number must line up with the column order in
        // createQuery, so adding or moving a column means changing both places together.
        this.__insertionAdapterOfGroupListModel = new EntityInsertionAdapter<GroupListModel>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the parameter numbers used in bind: id is 1, the five
                // flags are 2 to 6, and the strings run from groupName at 7 to groupstatus at 22.
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key, while
                // any other id is stored as given. INSERT OR ABORT makes a repeated id fail with a
                // constraint error instead of replacing the existing row.
                return "INSERT OR ABORT INTO `GroupList` (`id`,`IsAutoApprovePendingMember`,`IsAutoApprovePendingPost`,`IsAutoApprovePendingAlbums`,`IsAutoApprovePendingAttachment`,`IsAutoApprovePendingPolls`,`groupName`,`GroupTypeID`,`WallID`,`TotalMemeber`,`GroupSubject`,`UserName`,`groupMember`,`groupCreate`,`groupId`,`view`,`share`,`disscusion`,`teacherCount`,`StudentCount`,`groupImage`,`groupstatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupListModel value) {
                // id is bound as a plain number; a new model whose id is still 0 reaches the SQL
                // as 0 and becomes NULL there.
                stmt.bindLong(1, value.id);
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; getGroupList reverses this when reading.
                _tmp = value.IsAutoApprovePendingMember ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.IsAutoApprovePendingPost ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.IsAutoApprovePendingAlbums ? 1 : 0;
                stmt.bindLong(4, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.IsAutoApprovePendingAttachment ? 1 : 0;
                stmt.bindLong(5, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.IsAutoApprovePendingPolls ? 1 : 0;
                stmt.bindLong(6, _tmp_4);
                // Null strings are stored as SQL NULL through bindNull instead of being passed to
                // bindString; the same check repeats for every string parameter from 8 to 22.
                if (value.groupName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.groupName);
                }
                if (value.GroupTypeID == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.GroupTypeID);
                }
                if (value.WallID == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.WallID);
                }
                if (value.TotalMemeber == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.TotalMemeber);
                }
                if (value.GroupSubject == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.GroupSubject);
                }
                if (value.UserName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.UserName);
                }
                if (value.groupMember == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.groupMember);
                }
                if (value.groupCreate == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.groupCreate);
                }
                if (value.groupId == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.groupId);
                }
                if (value.view == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.view);
                }
                if (value.share == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.share);
                }
                if (value.disscusion == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.disscusion);
                }
                if (value.teacherCount == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.teacherCount);
                }
                if (value.StudentCount == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.StudentCount);
                }
                if (value.groupImage == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.groupImage);
                }
                if (value.groupstatus == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.groupstatus);
                }
            }
        };
        // Takes no parameters, so the same compiled statement can run again without any rebinding.
        this.__preparedStmtOfDeleteGroupList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM GroupList";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGroupByGroupID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single ? is bound on each call in deleteGroupByGroupID.
                final String _query = "delete from GroupList where groupId=?";
                return _query;
            }
        };
    }

    // Wraps the single insert in a transaction. setTransactionSuccessful is reached only if insert
    // returns, so on a duplicate id the exception propagates, endTransaction in finally rolls the
    // transaction back, and the caller receives the error.
    @Override
    public void insertGroupList(final GroupListModel groupList) {
        // Checks that this blocking call is not being made from inside a suspending transaction
        // before it starts a transaction of its own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupListModel.insert(groupList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns how many rows the DELETE removed: for example, 3 when the table held three groups
    // and 0 when it was already empty.
    @Override
    public int deleteGroupList() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken from the shared holder before the transaction starts. It is given
        // back in finally, after endTransaction, so it is returned even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupList.acquire();
        __db.beginTransaction();
        try {
            // The count is saved before the commit so it can still be returned once the finally
            // block has run.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGroupList.release(_stmt);
        }
    }

    // Deletes every row whose groupId equals the argument and does not report how many rows were
    // removed. A null argument is bound as SQL NULL, and groupId=NULL is never true in SQL, so in
    // that case nothing is deleted.
    @Override
    public void deleteGroupByGroupID(final String groupId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupByGroupID.acquire();
        // Parameters are numbered from 1, matching the single ? in the query.
        int _argIndex = 1;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGroupByGroupID.release(_stmt);
        }
    }

    // Reads every GroupList row into a new list in cursor order; an empty table gives an empty
    // list, not null. The pooled query object and the cursor are both given back in finally, so
    // they are freed even if a column lookup or a row read throws.
    @Override
    public List<GroupListModel> getGroupList() {
        final String _sql = "SELECT * from GroupList";
        // Acquires a pooled query object with 0 bind arguments, because this SQL has no
        // parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column position is looked up by name once, before the loop, so SELECT * works
            // whatever order the table keeps its columns in. A missing column fails here, before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsAutoApprovePendingMember = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePendingMember");
            final int _cursorIndexOfIsAutoApprovePendingPost = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePendingPost");
            final int _cursorIndexOfIsAutoApprovePendingAlbums = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePendingAlbums");
            final int _cursorIndexOfIsAutoApprovePendingAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePendingAttachment");
            final int _cursorIndexOfIsAutoApprovePendingPolls = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoApprovePendingPolls");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTypeID");
            final int _cursorIndexOfWallID = CursorUtil.getColumnIndexOrThrow(_cursor, "WallID");
            final int _cursorIndexOfTotalMemeber = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalMemeber");
            final int _cursorIndexOfGroupSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupSubject");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
            final int _cursorIndexOfGroupMember = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMember");
            final int _cursorIndexOfGroupCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCreate");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final int _cursorIndexOfDisscusion = CursorUtil.getColumnIndexOrThrow(_cursor, "disscusion");
            final int _cursorIndexOfTeacherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherCount");
            final int _cursorIndexOfStudentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "StudentCount");
            final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupImage");
            final int _cursorIndexOfGroupstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "groupstatus");
            // Capacity is preset to the row count so the list does not have to grow while it
            // fills.
            final List<GroupListModel> _result = new ArrayList<GroupListModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GroupListModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsAutoApprovePendingMember;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAutoApprovePendingMember);
                // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a
                // stored 2 would also give true.
                _tmpIsAutoApprovePendingMember = _tmp != 0;
                final boolean _tmpIsAutoApprovePendingPost;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoApprovePendingPost);
                _tmpIsAutoApprovePendingPost = _tmp_1 != 0;
                final boolean _tmpIsAutoApprovePendingAlbums;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsAutoApprovePendingAlbums);
                _tmpIsAutoApprovePendingAlbums = _tmp_2 != 0;
                final boolean _tmpIsAutoApprovePendingAttachment;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAutoApprovePendingAttachment);
                _tmpIsAutoApprovePendingAttachment = _tmp_3 != 0;
                final boolean _tmpIsAutoApprovePendingPolls;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsAutoApprovePendingPolls);
                _tmpIsAutoApprovePendingPolls = _tmp_4 != 0;
                // The id and flag values go into public fields, while the string columns below are
                // set through the setters.
                _item = new GroupListModel();
                _item.id = _tmpId;
                _item.IsAutoApprovePendingMember = _tmpIsAutoApprovePendingMember;
                _item.IsAutoApprovePendingPost = _tmpIsAutoApprovePendingPost;
                _item.IsAutoApprovePendingAlbums = _tmpIsAutoApprovePendingAlbums;
                _item.IsAutoApprovePendingAttachment = _tmpIsAutoApprovePendingAttachment;
                _item.IsAutoApprovePendingPolls = _tmpIsAutoApprovePendingPolls;
                final String _tmpGroupName;
                // A NULL column comes back as null, so a string field left null on insert reads
                // back as null.
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                _item.setGroupName(_tmpGroupName);
                final String _tmpGroupTypeID;
                _tmpGroupTypeID = _cursor.getString(_cursorIndexOfGroupTypeID);
                _item.setGroupTypeID(_tmpGroupTypeID);
                final String _tmpWallID;
                _tmpWallID = _cursor.getString(_cursorIndexOfWallID);
                _item.setWallID(_tmpWallID);
                final String _tmpTotalMemeber;
                _tmpTotalMemeber = _cursor.getString(_cursorIndexOfTotalMemeber);
                _item.setTotalMemeber(_tmpTotalMemeber);
                final String _tmpGroupSubject;
                _tmpGroupSubject = _cursor.getString(_cursorIndexOfGroupSubject);
                _item.setGroupSubject(_tmpGroupSubject);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpGroupMember;
                _tmpGroupMember = _cursor.getString(_cursorIndexOfGroupMember);
                _item.setGroupMember(_tmpGroupMember);
                final String _tmpGroupCreate;
                _tmpGroupCreate = _cursor.getString(_cursorIndexOfGroupCreate);
                _item.setGroupCreate(_tmpGroupCreate);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final String _tmpView;
                _tmpView = _cursor.getString(_cursorIndexOfView);
                _item.setView(_tmpView);
                final String _tmpShare;
                _tmpShare = _cursor.getString(_cursorIndexOfShare);
                _item.setShare(_tmpShare);
                final String _tmpDisscusion;
                _tmpDisscusion = _cursor.getString(_cursorIndexOfDisscusion);
                _item.setDisscusion(_tmpDisscusion);
                final String _tmpTeacherCount;
                _tmpTeacherCount = _cursor.getString(_cursorIndexOfTeacherCount);
                _item.setTeacherCount(_tmpTeacherCount);
                final String _tmpStudentCount;
                _tmpStudentCount = _cursor.getString(_cursorIndexOfStudentCount);
                _item.setStudentCount(_tmpStudentCount);
                final String _tmpGroupImage;
                _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
                _item.setGroupImage(_tmpGroupImage);
                final String _tmpGroupstatus;
                _tmpGroupstatus = _cursor.getString(_cursorIndexOfGroupstatus);
                _item.setGroupstatus(_tmpGroupstatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether the loop finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
