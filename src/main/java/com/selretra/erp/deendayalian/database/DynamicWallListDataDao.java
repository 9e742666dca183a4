/*
 * Declares the Room operations on the DynamicWall table: insert one row, aborting on a key
 * conflict, delete all rows and return the count, and read every row.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DynamicWallListDataDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertDynamicWallList(DynamicWallListModel dynamicWallModelList);

    @Query("DELETE  FROM DynamicWall")
    int deleteDynamicWallList();


    @Query("SELECT * from DynamicWall")
    List<DynamicWallListModel> getDynamicWallList();
}
