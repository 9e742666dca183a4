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
     * Deletes the TimeTable rows kept for registration ("Teacher" or "Student").
     */
    @Query("DELETE  FROM TimeTable WHERE ForTeacherORStudent = :registration")
    int deleteTimeTable(String registration);

    /**
     * The TimeTable rows kept for registration ("Teacher" or "Student").
     */
    @Query("SELECT * from TimeTable WHERE ForTeacherORStudent = :registration")
    List<TimeTableModel> getTimeTableList(String registration);
}
