/*
 * Holds one notice record as public fields. The same class is the Gson target for JSON objects,
 * each field tied to a key by @SerializedName, and the row type that NoticeListDataDao_Impl writes
 * and reads column by column. The DAO touches the fields directly, and the getters and setters
 * only read or assign them, with no checks. Implementing Serializable lets a whole instance pass
 * through Java serialization, which works because every field type here is a String, int or
 * boolean.
 */
package com.selretra.erp.deendayalian.database;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeListModel implements Serializable {

    /**
     * Each key string equals its field name, and the DAO's column names match these names too. A
     * renamed field keeps its JSON key only as long as the annotation stays unchanged.
     */
    @SerializedName("ReferenceLink")
    public String ReferenceLink;
    @SerializedName("strActionStartDate")
    public String strActionStartDate;
    @SerializedName("NoteDate")
    public String NoteDate;
    @SerializedName("imgUrl")
    public String imgUrl;
    /**
     * Primitive booleans stay false when a JSON object omits the key, because the implicit
     * no-argument constructor leaves them at the default; the DAO stores them as 0 or 1.
     */
    @SerializedName("isCheck")
    public boolean isCheck;
    @SerializedName("isVisible")
    public boolean isVisible;
    @SerializedName("ProfilePicture")
    public String ProfilePicture;
    @SerializedName("UserName")
    public String UserName;
    @SerializedName("Rating")
    public String Rating;
    @SerializedName("ParentNote")
    public String ParentNote;
    /**
     * Kept as a primitive boolean, so it can never be null and the DAO binds it without a null
     * check.
     */
    @SerializedName("IamReady")
    public boolean IamReady;
    @SerializedName("IsRead")
    public boolean IsRead;
    @SerializedName("DressCode")
    public String DressCode;
    @SerializedName("ActionEndDate")
    public String ActionEndDate;
    @SerializedName("ActionStartDate")
    public String ActionStartDate;
    @SerializedName("NoteDetails")
    public String NoteDetails;
    @SerializedName("NoteTitle")
    public String NoteTitle;
    @SerializedName("DateOfNotes")
    public String DateOfNotes;
    @SerializedName("SubjectName")
    public String SubjectName;
    @SerializedName("SubjectID")
    public String SubjectID;
    @SerializedName("DivisionID")
    public String DivisionID;
    @SerializedName("GradeID")
    public String GradeID;
    @SerializedName("NotesID")
    public String NotesID;
    /**
     * Primitive int, so an absent or unset id is 0, and the DAO's insert turns 0 into NULL through
     * nullif.
     */
    @SerializedName("id")
    public int id;
    /**
     * The date parts and MilliSecond are Strings, not numbers, so the DAO binds them as text, and
     * any numeric comparison or sorting has to parse them first.
     */
    @SerializedName("month")
    public String month;
    @SerializedName("year")
    public String year;
    @SerializedName("day")
    public String day;
    @SerializedName("MilliSecond")
    public String MilliSecond;

    /**
     * Plain accessor pair for month; the DAO reads and writes the field without going through it.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMilliSecond() {
        return MilliSecond;
    }

    public void setMilliSecond(String milliSecond) {
        MilliSecond = milliSecond;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotesID() {
        return NotesID;
    }

    public void setNotesID(String notesID) {
        NotesID = notesID;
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

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getDateOfNotes() {
        return DateOfNotes;
    }

    public void setDateOfNotes(String dateOfNotes) {
        DateOfNotes = dateOfNotes;
    }

    public String getNoteTitle() {
        return NoteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        NoteTitle = noteTitle;
    }

    public String getNoteDetails() {
        return NoteDetails;
    }

    public void setNoteDetails(String noteDetails) {
        NoteDetails = noteDetails;
    }

    public String getActionStartDate() {
        return ActionStartDate;
    }

    public void setActionStartDate(String actionStartDate) {
        ActionStartDate = actionStartDate;
    }

    public String getActionEndDate() {
        return ActionEndDate;
    }

    public void setActionEndDate(String actionEndDate) {
        ActionEndDate = actionEndDate;
    }

    public String getDressCode() {
        return DressCode;
    }

    public void setDressCode(String dressCode) {
        DressCode = dressCode;
    }

    /**
     * isRead and setRead are the accessor pair for the IsRead field, following the is prefix used
     * for boolean getters.
     */
    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }

    public boolean isIamReady() {
        return IamReady;
    }

    public void setIamReady(boolean iamReady) {
        IamReady = iamReady;
    }

    public String getParentNote() {
        return ParentNote;
    }

    public void setParentNote(String parentNote) {
        ParentNote = parentNote;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    /**
     * The method isVisible() shares its name with the field isVisible; it returns that field, and
     * setVisible writes it.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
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

    public String getNoteDate() {
        return NoteDate;
    }

    public void setNoteDate(String noteDate) {
        NoteDate = noteDate;
    }

    public String getStrActionStartDate() {
        return strActionStartDate;
    }

    public void setStrActionStartDate(String strActionStartDate) {
        this.strActionStartDate = strActionStartDate;
    }

    public String getReferenceLink() {
        return ReferenceLink;
    }

    public void setReferenceLink(String referenceLink) {
        ReferenceLink = referenceLink;
    }

    @Override
    public String toString() {
        return "NoticeListModel{" +
                "id=" + id +
                ", NotesID='" + NotesID + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", SubjectID=" + SubjectID +
                ", SubjectName='" + SubjectName + '\'' +
                ", DateOfNotes='" + DateOfNotes + '\'' +
                ", NoteTitle='" + NoteTitle + '\'' +
                ", NoteDetails='" + NoteDetails + '\'' +
                ", ActionStartDate='" + ActionStartDate + '\'' +
                ", ActionEndDate='" + ActionEndDate + '\'' +
                ", DressCode='" + DressCode + '\'' +
                ", IsRead=" + IsRead +
                ", IamReady=" + IamReady +
                ", ParentNote='" + ParentNote + '\'' +
                ", Rating='" + Rating + '\'' +
                ", UserName=" + UserName +
                ", ProfilePicture='" + ProfilePicture + '\'' +
                ", isVisible=" + isVisible +
                ", isCheck=" + isCheck +
                ", imgUrl='" + imgUrl + '\'' +
                ", NoteDate='" + NoteDate + '\'' +
                ", strActionStartDate='" + strActionStartDate + '\'' +
                ", ReferenceLink='" + ReferenceLink + '\'' +
                '}';
    }
}
