/*
 * Declares the Room insert, select and delete for PTCommMemberModel rows, where rows are grouped
 * by their ForMember value.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StudentMemberListDataDao {
    /**
     * A row that breaks a constraint, such as a repeated nonzero id, makes the insert throw.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertStudentMemberList(PTCommMemberModel ptCommMemberModel);

    /**
     * Returns the rows whose ForMember equals the argument, or an empty list if none match.
     */
    @Query("SELECT * from PTCommMemberModel WHERE ForMember = :forMember")
    List<PTCommMemberModel> getStudentMemberList(String forMember);

    /**
     * Removes every row of one ForMember group. Unlike the StdDivSub delete, it does not report
     * how many were removed.
     */
    @Query("delete from PTCommMemberModel where ForMember =:forMember")
    void deletememberlist(String forMember);
}
