package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room data access for the DashboardMenu table, which stores DashboardMenuModel rows.
 */
@Dao
public interface DashboardMenuDataDao {
    /**
     * ABORT makes an insert fail when it clashes on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertDashboardMenuList(DashboardMenuModel dashboardMenuList);

    /**
     * Empties DashboardMenu and returns the number of rows removed.
     */
    @Query("DELETE  FROM DashboardMenu")
    int deleteDashboardMenu();

    @Query("SELECT * FROM DashboardMenu")
    List<DashboardMenuModel> getDashboardMenuList();
}
