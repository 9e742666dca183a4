/*
 * Holds one communication record as a Room row in the PtCommunicationModel table, filled from JSON
 * by Gson through the @SerializedName keys. Apart from the generated int id, every value is a
 * String copied as received. The getters and setters simply wrap the public fields.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "PtCommunicationModel")
public class PtCommunicationModel implements Serializable {
    /**
     * Room assigns this key when the row is inserted with id 0, which is the default for a new
     * object.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;



    @SerializedName("MemberID")
    public String MemberID;

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    @SerializedName("TeacherID")
    public String TeacherID;

    public String getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

    @SerializedName("CommunicationID")
    public String CommunicationID;

    public String getCommunicationID() {
        return CommunicationID;
    }

    public void setCommunicationID(String communicationID) {
        CommunicationID = communicationID;
    }

    @SerializedName("CommunicationDetail")
    public String CommunicationDetail;

    public String getCommunicationDetail() {
        return CommunicationDetail;
    }

    public void setCommunicationDetail(String communicationDetail) {
        CommunicationDetail = communicationDetail;
    }

    @SerializedName("UserName")
    public String UserName;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    /**
     * UnReadCount is text, so code that needs a number must parse it. A missing or non-numeric
     * value reaches callers unchanged.
     */
    @SerializedName("UnReadCount")
    public String UnReadCount;

    public String getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        UnReadCount = unReadCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * SeqNo is also stored as text. Sorting on it as a string orders "10" before "9".
     */
    @SerializedName("SeqNo")
    public String SeqNo;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    /**
     * MemberID and TeacherID are not printed here, so log lines built from toString do not show
     * them.
     */
    @Override
    public String toString() {
        return "PtCommunicationModel{" +
                "id=" + id +
                ", CommunicationID='" + CommunicationID + '\'' +
                ", CommunicationDetail='" + CommunicationDetail + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UnReadCount='" + UnReadCount + '\'' +
                ", SeqNo='" + SeqNo + '\'' +
                '}';
    }
}
