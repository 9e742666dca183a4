/*
 * Declares the Holiday table operations: insert one HolidaysModel, aborting on a conflict; delete
 * all rows; and read all rows as a list.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HolidayDataDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertHoliday(HolidaysModel globalData);

    @Query("delete from Holiday")
    public void deleteHoliday();

    @Query("SELECT * from Holiday")
    List<HolidaysModel> getHolidayList();



}
