package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TimeTableDataDao {
    /**
     * ABORT makes an insert throw if a row with the same nonzero id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertTimeTableList(final TimeTableModel timeTableModelList);

    /**
     * This deletes from ProfileTable, not TimeTable, and matches on the column registraionNO.
     */
    @Query("DELETE  FROM ProfileTable where registraionNO=:registration")
    int deleteTimeTable(String registration);

    /**
     * The query has no WHERE clause, so the registration argument does not filter the returned
     * rows.
     */
    @Query("SELECT * from TimeTable")
    List<TimeTableModel> getTimeTableList(String registration);
}
