/*
 * Declares the Room queries on the PtCommunicationList table: read all rows or those matching a
 * teacherID or memberID, insert one PtCommunicationModel, and delete by id, memberID, teacherID or
 * all rows.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PTCommunicationListDataDao {
    @Query("SELECT * from PtCommunicationList")
    List<PtCommunicationModel> getPTComunicationList();

    @Query("SELECT * from PtCommunicationList where teacherID=:teacherID")
    List<PtCommunicationModel> getPTComunicationList(String teacherID);


    /**
     * ABORT makes a conflicting insert throw instead of replacing or skipping the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertPTCommunicationDataList(PtCommunicationModel insert);

    /**
     * Each delete returns how many rows it removed, and 0 when nothing matched.
     */
    @Query("DELETE  FROM PtCommunicationList where id=:communicationID")
    int deletePTCommunication(String communicationID);

    @Query("DELETE  FROM PtCommunicationList")
    int deletePTCommunicationList();

    @Query("DELETE  FROM PtCommunicationList where memberID=:memberID")
    int deletePTCommunicationByMemberID(String memberID);

    @Query("DELETE  FROM PtCommunicationList where teacherID=:teacherID")
    int deletePTCommunicationByTeacherID(String teacherID);

    @Query("select * from PtCommunicationList where memberID=:studentID")
    List<PtCommunicationModel> getPTComunicationListForStudent(String studentID);
}
