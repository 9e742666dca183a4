/*
 * Declares the Room operations on PhotoVideoFileData: insert with replace on conflict, delete by
 * entity, by User_ID or by File_path, and listing by User_ID.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhotoVideoFileDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPhotoVideoFile(PhotoVideoFileModel photoVideoFileModel);

    @Delete
    void deletePhotoVideoFile(PhotoVideoFileModel photoVideoFileModel);

  @Query("DELETE  FROM PhotoVideoFileData where User_ID =?")
  int deletePhotoVideoFileData(String UserId);

    @Query("SELECT * from PhotoVideoFileData where User_ID =:userId")
    List<PhotoVideoFileModel> getPhotoVideoFileData(String userId);

    /**
     * Matches its argument against File_path and reports no count.
     */
    @Query("DELETE  FROM PhotoVideoFileData where File_path =?")
    void deletePhotoVideoFileByID(String dataID);
}
