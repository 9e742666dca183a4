/*
 * Holds one timetable entry, which Room stores as a row of the TimeTable table and Gson fills from
 * JSON whose keys match the field names exactly. The fields are public, so the DAO reads and
 * writes them directly, and the getters and setters give the same access.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "TimeTable")
public class TimeTableModel {

    /**
     * Left at 0 on a new object, so the DAO's insert stores NULL in its place and SQLite generates
     * the id; reading a row copies the stored id back.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;
    @SerializedName("StartTime")
    public String StartTime;
    @SerializedName("EndTime")
    public String EndTime;
    @SerializedName("Dayofweek")
    public String Dayofweek;
    @SerializedName("SubjectName")
    public String SubjectName;
    @SerializedName("SubjectID")
    public String SubjectID;
    @SerializedName("totalTime")
    public long totalTime;

    /**
     * The DAO filters on this value for both delete and select, so those calls never return or
     * delete a row whose value here is null.
     */
    @SerializedName("ForTeacherORStudent")
    public String ForTeacherORStudent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getForTeacherORStudent() {
        return ForTeacherORStudent;
    }

    public void setForTeacherORStudent(String forTeacherORStudent) {
        ForTeacherORStudent = forTeacherORStudent;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getDayofweek() {
        return Dayofweek;
    }

    public void setDayofweek(String dayofweek) {
        Dayofweek = dayofweek;
    }


    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    @Override
    public String toString() {
        // Prints every stored field except ForTeacherORStudent.
        return "TimeTableModel{" +
                "id=" + id +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Dayofweek='" + Dayofweek + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", totalTime=" + totalTime +

                '}';
    }
}
