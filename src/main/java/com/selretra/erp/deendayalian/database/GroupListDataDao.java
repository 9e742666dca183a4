/*
 * Declares the Room calls for the GroupListModel table: insert that replaces on a key conflict,
 * read all rows, delete all rows and return the removed count, and delete the rows whose id
 * matches.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GroupListDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupList(GroupListModel newStudent);

    @Query("SELECT * FROM GroupListModel")
    List<GroupListModel> getGroupList();

    @Query("DELETE FROM GroupListModel")
    int deleteGroupList();

    @Query("DELETE FROM GroupListModel where id = :GroupID")
    void deleteGroupByGroupID(String GroupID);
}
