/*
 * Declares Room access to the CMSPage table: insert one CmsPageListModel and abort on a conflict,
 * delete every row and return the count, or read all rows.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CMSPageListDataDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCMSPage(CmsPageListModel cmsPageListData);

    @Query("DELETE  FROM CMSPage")
    int deleteCMSPageList();

    @Query("SELECT * from CMSPage")
    public List<CmsPageListModel> getCMSPageList();

}
