/*
 * Declares Room access to the Blog table: insert one BlogListModel and abort on a key conflict,
 * delete every row and return how many went, or read all rows.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BlogListDataDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertBlog(BlogListModel blogListModel);

    @Query("DELETE  FROM Blog")
    int deleteBlogList();

    @Query("SELECT * from Blog")
    public List<BlogListModel> getBlogList();

}
