/*
 * Declares four operations on the ClassworkList table: insert one row, aborting on a key clash;
 * empty the table and return the count removed; load all rows; and delete by ClassWorkID.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ClassworkListDataDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertClassworkList(ClassWorkListModel classworkList);

    @Query("DELETE  FROM ClassworkList")
    int deleteClassworkListItem();

    @Query("SELECT * from ClassworkList")
    List<ClassWorkListModel> getClassworkList();

    @Query("delete from ClassworkList where ClassWorkID=:classWorkID")
    void deleteclassworkItemByClassworkID(String classWorkID);
}
