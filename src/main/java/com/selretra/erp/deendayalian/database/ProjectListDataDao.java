/*
 * Declares the Room operations on the ProjectList table: insert one model, delete every row or
 * those matching a ProjectID, and read all rows.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProjectListDataDao
{

    //-----------------Data for Project List-------------------------
    @Insert
    public void insertProjectList(ProjectListModel projectListEntity);


    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE  FROM ProjectList")
    public int deleteProjectList();

    @Query("delete from ProjectList where ProjectID=:ProjectID")
    public void deleteProjectByProjectID(String ProjectID);


    @Query("SELECT * from ProjectList")
    public List<ProjectListModel> getProjectList();

}
