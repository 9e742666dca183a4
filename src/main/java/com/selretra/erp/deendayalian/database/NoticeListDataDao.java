/*
 * Declares the Room operations on the NoticeList table: insert one notice, delete all or by
 * NoticeID, set its read flag, and read every row.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NoticeListDataDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertNoticeList(NoticeListModel lstNotes);


    @Query("DELETE  FROM NoticeList")
    int deleteNoticeListItem();

    @Query("delete from NoticeList where NoticeID=:noticeID")
    void deleteNotesItemByNoticeID(String noticeID);

    /**
     * Returns how many rows changed, so 0 means no notice had that NoticeID.
     */
    @Query("UPDATE NoticeList SET isRead= :isRead WHERE NoticeID = :NoticeID")
    int updateIsReadyByNoticeID(String NoticeID, boolean isRead);


    @Query("SELECT * from NoticeList")
    List<NoticeListModel> getNoticeList();

}
