/*
 * Declares the Room queries for the StdDivSub table: single-row insert, delete by isLeave, and
 * reads of all rows or of the rows matching one isLeave value.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StdDivSubDataDao {
    /**
     * ABORT makes an insert that breaks a constraint throw instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertStdDivSub(final StdDivSubModel stdDivSubModel);

    /**
     * Returns the number of rows removed, which is 0 when no row matches.
     */
    @Query("DELETE  FROM StdDivSub where isLeave=:isLeave")
    int deleteStdDivSubItem(String isLeave);

    @Query("SELECT * from StdDivSub")
    List<StdDivSubModel> getStdDivSubList();
    @Query("SELECT * from StdDivSub where isLeave=:isLeave")
    List<StdDivSubModel> getStdDivList(String isLeave);
}
