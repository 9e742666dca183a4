/*
 * Room generates the implementation of these SQL methods for the HomeWorkListModel table, and
 * single-row changes match on AssignmentID.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HomeworkListDataDao {

    @Query("SELECT * FROM HomeWorkListModel")
    List<HomeWorkListModel> getHomeworkListList();

    /**
     * Returns the number of rows updated, so 0 means no row had that AssignmentID.
     */
    @Query("UPDATE HomeWorkListModel set IsRead=:IsRead where AssignmentID=:AssignmentID")
    int updateIsReadyByAssignmentID(String AssignmentID, boolean IsRead);


    /**
     * Removes every row, not a single item.
     */
    @Query("DELETE FROM HomeWorkListModel")
    int  deleteHomeworkListItem();

    /**
     * A row that conflicts with an existing one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertHomeworkList(HomeWorkListModel homeWorkModel );

    @Query("DELETE From HomeWorkListModel WHERE AssignmentID = :AssignmentID")
    void deleteHomeworkItemByAssignmentID(String AssignmentID);
}
