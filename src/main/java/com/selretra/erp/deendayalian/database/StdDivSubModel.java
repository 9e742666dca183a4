package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity for the StdDivSub table: one grade/division/subject the teacher teaches, cached for
 * the selection list. isLeave tells the two kinds of rows apart: "NO" for the plain list and "YES"
 * for the leave list, which also carries countleave. Serializable because it is passed whole as an
 * Intent extra / fragment argument. The fields are public because StdDivSubDataDao_Impl reads and
 * writes them directly; each column is named after its field.
 */
@Entity(tableName = "StdDivSub")
public class StdDivSubModel implements Serializable {

    /**
     * Room builds each row read from the table with this no-argument constructor, then assigns the
     * public fields.
     */
    public StdDivSubModel() {
    }

    /**
     * Local row id; 0 on a new object, so SQLite assigns the next one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * The column takes the field's spelling "standrdId". Renaming the field renames the column, so
     * the StdDivSub table would no longer match.
     */
    public String standrdId;
    public String standardName;
    public String divisionId;
    public String divisionName;
    public String subjectId;
    /**
     * Every id and name column is a String, so ids are matched as text, not as numbers.
     */
    public String subjectName;
    /**
     * Number of leave applications of the division (leave rows only).
     */
    public String countleave;
    /**
     * Selection state of the row; stored as 1/0.
     */
    public boolean isChecked;
    /**
     * "YES" for a leave-list row, "NO" otherwise.
     */
    public String isLeave;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStandrdId() {
        return standrdId;
    }

    public void setStandrdId(String standrdId) {
        this.standrdId = standrdId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCountleave() {
        return countleave;
    }

    public void setCountleave(String countleave) {
        this.countleave = countleave;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Room uses the public field isChecked, not this getter/setter pair, so renaming these methods
     * leaves the stored column unchanged.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    /**
     * All fields are included, so two rows can be told apart in a log by id and isLeave.
     */
    @Override
    public String toString() {
        return "StdDivSubModel{" +
                "id=" + id +
                ", standrdId='" + standrdId + '\'' +
                ", standardName='" + standardName + '\'' +
                ", divisionId='" + divisionId + '\'' +
                ", divisionName='" + divisionName + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", countleave='" + countleave + '\'' +
                ", isChecked=" + isChecked +
                ", isLeave='" + isLeave + '\'' +
                '}';
    }
}
