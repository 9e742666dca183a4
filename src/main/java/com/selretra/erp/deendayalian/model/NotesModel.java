/*
 * Holds one note record as a mutable bean of string and boolean fields, each with a getter and
 * setter. Nothing is computed or checked, so a value read back is exactly what was last set, or
 * null or false if it was never set. It implements Serializable, so an instance can go whole
 * through a Java object stream. That stream writes every field by name, including the split date
 * parts and the display flags kept beside the record data, so renaming a field stops older streams
 * from reading back into it.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class NotesModel implements Serializable {

    /**
     * Dates and IDs are plain strings, and no format is parsed or enforced here, so whatever text
     * the caller sets is returned unchanged.
     */
    private String NotesID;
    private String GradeID;
    private String DivisionID;
    private String SubjectID;
    private String SubjectName;
    private String DateOfNotes;
    private String NoteTitle;
    private String NoteDetails;
    private String ActionStartDate;
    private String ActionEndDate;
    private String DressCode;
    private String ReferenceLink;
    /**
     * Held apart from ActionStartDate; the two are set independently and nothing here keeps them
     * in step.
     */
    private String strActionStartDate;
    /**
     * Starts false explicitly; the other boolean fields get the same false from the Java default.
     */
    private boolean IsRead = false;
    private boolean IamReady;
    private String ParentNote;
    private String Rating;
    private String UserName;
    private String ProfilePicture;
    /**
     * A selection flag with no link to the note data. Its accessors are named isCheck and
     * setCheck, so a bean-style reader sees the property name check.
     */
    private boolean isCheck;
    /**
     * month, year, day and MilliSecond carry no access modifier, so other classes in this package
     * can read and write them directly without the setters. They are filled separately from
     * DateOfNotes, and nothing here derives one from the other.
     */
    String month , year , day;
    String MilliSecond;

    public String getReferenceLink() {
        return ReferenceLink;
    }

    public void setReferenceLink(String referenceLink) {
        ReferenceLink = referenceLink;
    }

    public String getStrActionStartDate() {
        return strActionStartDate;
    }

    public void setStrActionStartDate(String strActionStartDate) {
        this.strActionStartDate = strActionStartDate;
    }

    public String getNoteDate() {
        return NoteDate;
    }

    public void setNoteDate(String noteDate) {
        NoteDate = noteDate;
    }

    /**
     * Declared after its accessors; Java allows fields anywhere in the class body, so the order
     * has no effect.
     */
    private String NoteDate;
    /**
     * Like isCheck, a view-state flag that stays false until it is set.
     */
    private boolean isVisible;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }


    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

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
     * The getter is isIsRead because the field is already named IsRead; a bean-style reader
     * derives the property name isRead from this pair.
     */
    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public boolean isIamReady() {
        return IamReady;
    }

    public void setIamReady(boolean IamReady) {
        this.IamReady = IamReady;
    }

    public String getParentNote() {
        return ParentNote;
    }

    public void setParentNote(String ParentNote) {
        this.ParentNote = ParentNote;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String Rating) {
        this.Rating = Rating;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
