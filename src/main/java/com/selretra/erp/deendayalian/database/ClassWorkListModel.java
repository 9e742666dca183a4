/*
 * Holds one classwork entry as a single object with three roles. Gson fills it from JSON whose
 * keys match the @SerializedName values. Room stores it as a row of the ClassworkList table, with
 * columns named by @ColumnInfo. Java serialization can carry it whole because it implements
 * Serializable. Every field except the int id and the three booleans is a String, so dates, times
 * and IDs are kept as text and nothing here parses or checks them. ClassworkListDataDao_Impl
 * writes rows by reading the public fields directly and builds loaded objects through the setters.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "ClassworkList")
public class ClassWorkListModel implements Serializable {
    /**
     * Local row key. On insert, a value of 0 is turned into NULL by the nullif in
     * ClassworkListDataDao_Impl, so SQLite assigns the key: for example, 7 when 6 is the highest
     * id used so far. A nonzero id that already exists makes the insert abort with a constraint
     * error. Gson can also fill this field from an id key in JSON.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    /**
     * Kept as text and not declared unique, so two rows may hold the same value.
     * deleteclassworkItemByClassworkID removes every row that matches.
     */
    @ColumnInfo(name = "ClassWorkID")
    @SerializedName("ClassWorkID")
    public String ClassWorkID;

    @ColumnInfo(name = "DateOfClassWork")
    @SerializedName("DateOfClassWork")
    public String DateOfClassWork;

    @ColumnInfo(name = "PostID")
    @SerializedName("PostID")
    public String PostID;

    @ColumnInfo(name = "GradeID")
    @SerializedName("GradeID")
    public String GradeID;

    @ColumnInfo(name = "DivisionID")
    @SerializedName("DivisionID")
    public String DivisionID;

    @ColumnInfo(name = "SubjectID")
    @SerializedName("SubjectID")
    public String SubjectID;

    @ColumnInfo(name = "TeacherID")
    @SerializedName("TeacherID")
    public String TeacherID;

    @ColumnInfo(name = "ClassWorkTitle")
    @SerializedName("ClassWorkTitle")
    public String ClassWorkTitle;

    @ColumnInfo(name = "ClassWorkDetails")
    @SerializedName("ClassWorkDetails")
    public String ClassWorkDetails;

    @ColumnInfo(name = "strDateOfClasswork")
    @SerializedName("strDateOfClasswork")
    public String strDateOfClasswork;

    @ColumnInfo(name = "ReferenceLink")
    @SerializedName("ReferenceLink")
    public String ReferenceLink;

    @ColumnInfo(name = "ExpectingDateOfCompletion")
    @SerializedName("ExpectingDateOfCompletion")
    public String ExpectingDateOfCompletion;

    @ColumnInfo(name = "StartTime")
    @SerializedName("StartTime")
    public String StartTime;

    @ColumnInfo(name = "EndTime")
    @SerializedName("EndTime")
    public String EndTime;

    @ColumnInfo(name = "UserName")
    @SerializedName("UserName")
    public String UserName;

    @ColumnInfo(name = "SubjectName")
    @SerializedName("SubjectName")
    public String SubjectName;

    @ColumnInfo(name = "techearName")
    @SerializedName("techearName")
    public String techearName;

    @ColumnInfo(name = "teacherImg")
    @SerializedName("teacherImg")
    public String teacherImg;

    /**
     * Kept as a String. Nothing in this class converts it to a number, so any caller that needs a
     * number must parse it.
     */
    @ColumnInfo(name = "dateInMillisecond")
    @SerializedName("dateInMillisecond")
    public String dateInMillisecond;

    /**
     * Stored as INTEGER 1 or 0 and read back as true for any nonzero value. Its accessors are
     * isRead() and setRead(), not getIsRead().
     */
    @ColumnInfo(name = "IsRead")
    @SerializedName("IsRead")
    public boolean IsRead;

    /**
     * Stored as 1 or 0, the same as IsRead. The field and its getter share the name isCheck, which
     * Java allows because one is a field and the other a method.
     */
    @ColumnInfo(name = "isCheck")
    @SerializedName("isCheck")
    public boolean isCheck;

    @ColumnInfo(name = "imgUrl")
    @SerializedName("imgUrl")
    public String imgUrl;

    @ColumnInfo(name = "GradeName")
    @SerializedName("GradeName")
    public String GradeName;

    @ColumnInfo(name = "DivisionName")
    @SerializedName("DivisionName")
    public String DivisionName;

    /**
     * Third boolean column, also kept as 1 or 0. It sits beside the separate month, day and year
     * text fields, which are stored independently of it.
     */
    @ColumnInfo(name = "visibleMonth")
    @SerializedName("visibleMonth")
    public boolean visibleMonth;

    @ColumnInfo(name = "month")
    @SerializedName("month")
    public String month;

    @ColumnInfo(name = "day")
    @SerializedName("day")
    public String day;

    @ColumnInfo(name = "year")
    @SerializedName("year")
    public String year;

    public int getId() {
        return id;
    }

    /**
     * ClassworkListDataDao_Impl fills every loaded row through these setters, so logic added to a
     * setter runs on each read from the table. Inserts skip the setters because they read the
     * public fields directly.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getClassWorkID() {
        return ClassWorkID;
    }

    public void setClassWorkID(String classWorkID) {
        ClassWorkID = classWorkID;
    }

    public String getDateOfClassWork() {
        return DateOfClassWork;
    }

    public void setDateOfClassWork(String dateOfClassWork) {
        DateOfClassWork = dateOfClassWork;
    }

    public String getPostID() {
        return PostID;
    }

    public void setPostID(String postID) {
        PostID = postID;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

    public String getClassWorkTitle() {
        return ClassWorkTitle;
    }

    public void setClassWorkTitle(String classWorkTitle) {
        ClassWorkTitle = classWorkTitle;
    }

    public String getClassWorkDetails() {
        return ClassWorkDetails;
    }

    public void setClassWorkDetails(String classWorkDetails) {
        ClassWorkDetails = classWorkDetails;
    }

    public String getStrDateOfClasswork() {
        return strDateOfClasswork;
    }

    public void setStrDateOfClasswork(String strDateOfClasswork) {
        this.strDateOfClasswork = strDateOfClasswork;
    }

    public String getReferenceLink() {
        return ReferenceLink;
    }

    public void setReferenceLink(String referenceLink) {
        ReferenceLink = referenceLink;
    }

    public String getExpectingDateOfCompletion() {
        return ExpectingDateOfCompletion;
    }

    public void setExpectingDateOfCompletion(String expectingDateOfCompletion) {
        ExpectingDateOfCompletion = expectingDateOfCompletion;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getTechearName() {
        return techearName;
    }

    public void setTechearName(String techearName) {
        this.techearName = techearName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getDateInMillisecond() {
        return dateInMillisecond;
    }

    public void setDateInMillisecond(String dateInMillisecond) {
        this.dateInMillisecond = dateInMillisecond;
    }

    /**
     * Reads the IsRead field. The name drops the Is prefix, so Room and callers use isRead/setRead
     * rather than a getter named after the field.
     */
    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public boolean isVisibleMonth() {
        return visibleMonth;
    }

    public void setVisibleMonth(boolean visibleMonth) {
        this.visibleMonth = visibleMonth;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with String values in single quotes and id and
        // the booleans unquoted. A null String prints as 'null', so it cannot be told apart from
        // the literal text null.
        return "ClassWorkListModel{" +
                "id=" + id +
                ", ClassWorkID='" + ClassWorkID + '\'' +
                ", DateOfClassWork='" + DateOfClassWork + '\'' +
                ", PostID='" + PostID + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", TeacherID='" + TeacherID + '\'' +
                ", ClassWorkTitle='" + ClassWorkTitle + '\'' +
                ", ClassWorkDetails='" + ClassWorkDetails + '\'' +
                ", strDateOfClasswork='" + strDateOfClasswork + '\'' +
                ", ReferenceLink='" + ReferenceLink + '\'' +
                ", ExpectingDateOfCompletion='" + ExpectingDateOfCompletion + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", UserName='" + UserName + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", techearName='" + techearName + '\'' +
                ", teacherImg='" + teacherImg + '\'' +
                ", dateInMillisecond='" + dateInMillisecond + '\'' +
                ", IsRead=" + IsRead +
                ", isCheck=" + isCheck +
                ", imgUrl='" + imgUrl + '\'' +
                ", GradeName='" + GradeName + '\'' +
                ", DivisionName='" + DivisionName + '\'' +
                ", visibleMonth=" + visibleMonth +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                ", year='" + year + '\'' +
                '}';
    }
}
