/*
 * Declares Room access to the CircularList table: insert one circular and abort on a conflict,
 * delete all rows and return the count, delete the rows whose CircularID matches, or read every
 * row.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CircularListDataDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCircularList(CircularListModel circularListModel);

    @Query("DELETE  FROM CircularList")
    int deleteCircularListItem();

    @Query("delete from CircularList where CircularID=:circularID")
    void deletecircularItemByCircularID(String circularID);

    @Query("SELECT * from CircularList")
    public List<CircularListModel> getCircularList();

}
