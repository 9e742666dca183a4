/*
 * Declares Room operations on the DynamicWallSetting table: insert one settings row, aborting on a
 * key conflict, and delete all rows, returning the count.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface DynamicWallSettingDataDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertDynamicSettingWall(DynamicWallSettingModel dynamicWallSettingModel);

    @Query("DELETE  FROM DynamicWallSetting")
    int deleteDynamicWallSettingData();

    /**
     * Reads a single model; Room maps the first row of the result and returns null when the table
     * is empty.
     */
    @Query("SELECT * from DynamicWallSetting")
    DynamicWallSettingModel getDynamicWallSettingData();
}
