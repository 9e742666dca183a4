/*
 * Holds one homework assignment, both as received in JSON and as the row type that
 * HomeworkListDataDao reads, inserts, updates and deletes. Gson maps each public field to the JSON
 * key in its SerializedName annotation, which here always matches the field name. Keys are
 * case-sensitive, so IsRead and isFinish are distinct keys. Implementing Serializable lets Java
 * serialization copy the whole object. Every accessor only reads or assigns its field, with no
 * validation.
 */
package com.selretra.erp.deendayalian.database;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeWorkListModel implements Serializable {

    /**
     * id is the only int field, and it stays 0 when the JSON has no id key.
     */
    @SerializedName("id")
    public int id;

    /**
     * AssignmentID is what the DAO matches when it updates IsRead or deletes a single row, so it
     * must be set before an insert for those calls to find this row later.
     */
    @SerializedName("AssignmentID")
    public String AssignmentID;

    /**
     * Identifiers are kept as strings exactly as received. Neither format nor presence is
     * enforced, so any of them may be null after parsing.
     */
    @SerializedName("ClientID")
    public String ClientID;

    @SerializedName("InstituteID")
    public String InstituteID;

    @SerializedName("MemberID")
    public String MemberID;

    @SerializedName("GradeID")
    public String GradeID;

    @SerializedName("DivisionID")
    public String DivisionID;

    @SerializedName("SubjectID")
    public String SubjectID;

    @SerializedName("SubjectName")
    public String SubjectName;

    /**
     * IsRead is the only field the DAO changes in place. Any other change needs a full insert,
     * which replaces a conflicting row.
     */
    @SerializedName("IsRead")
    public boolean IsRead;

    /**
     * isFinish and IsWorkFinished are separate flags read from separate keys, so setting one
     * leaves the other unchanged.
     */
    @SerializedName("isFinish")
    public boolean isFinish;

    /**
     * Held as plain text, and nothing here checks that it is a well-formed URL.
     */
    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("GradeName")
    public String GradeName;

    @SerializedName("DivisionName")
    public String DivisionName;

    /**
     * VisibleMonth and isMessageReceived are plain flags with no link to the date fields. A
     * missing JSON key leaves them false.
     */
    @SerializedName("VisibleMonth")
    public boolean VisibleMonth;

    @SerializedName("isMessageReceived")
    public boolean isMessageReceived;

    @SerializedName("FacultyID")
    public String FacultyID;

    @SerializedName("DateOfHomeWork")
    public String DateOfHomeWork;

    @SerializedName("Title")
    public String Title;

    @SerializedName("HomeWorksDetails")
    public String HomeWorksDetails;

    @SerializedName("IsWorkFinished")
    public boolean IsWorkFinished;

    /**
     * Set independently of IsWorkFinished, so marking work finished does not fill in this date.
     */
    @SerializedName("DateOfFinish")
    public String DateOfFinish;

    @SerializedName("MemberComments")
    public String MemberComments;

    /**
     * IsFacultyChecked is a boolean, while TeacherRated below is text, so a rating is stored as
     * the raw string from the JSON.
     */
    @SerializedName("IsFacultyChecked")
    public boolean IsFacultyChecked;

    @SerializedName("TeacherRated")
    public String TeacherRated;

    @SerializedName("TeacherComment")
    public String TeacherComment;

    /**
     * IsActive and IsArchive are strings rather than booleans, so callers must compare text
     * instead of testing a flag.
     */
    @SerializedName("IsActive")
    public String IsActive;

    @SerializedName("IsArchive")
    public String  IsArchive;

    @SerializedName("SeqNo")
    public String SeqNo;

    /**
     * UpdateOn, UpdateBy, CreateOn and CreateBy are stored as given, and nothing in this class
     * stamps them.
     */
    @SerializedName("UpdateOn")
    public String UpdateOn;

    @SerializedName("UpdateBy")
    public String UpdateBy;

    @SerializedName("CreateOn")
    public String CreateOn;

    @SerializedName("CreateBy")
    public String CreateBy;

    @SerializedName("BeachID")
    public String BeachID;

    /**
     * month, year and day use lower-case keys and are stored separately from DateOfHomeWork.
     * Setting one does not update the others.
     */
    @SerializedName("month")
    public String month;

    @SerializedName("year")
    public String year;

    @SerializedName("day")
    public String day;

    /**
     * MilliSecond is held as a string, so turning it into a number is left to callers, who must
     * handle null or non-numeric text.
     */
    @SerializedName("MilliSecond")
    public String MilliSecond;

    @SerializedName("TeacherProfilePicture")
    public String TeacherProfilePicture;

    /**
     * The annotation, not the field name, sets the JSON key. The field can therefore be renamed
     * while the key TecherName stays the same.
     */
    @SerializedName("TecherName")
    public String TecherName;

    /**
     * strDateOfHomeWork and DateOfHomeWork are both free text, and neither is derived from the
     * other here.
     */
    @SerializedName("strDateOfHomeWork")
    public String strDateOfHomeWork;

    /**
     * Held as plain text, and nothing here checks that it is a well-formed URL.
     */
    @SerializedName("ReferenceLink")
    public String ReferenceLink;

    public String getReferenceLink() {
        return ReferenceLink;
    }

    public void setReferenceLink(String referenceLink) {
        ReferenceLink = referenceLink;
    }

    public String getStrDateOfHomeWork() {
        return strDateOfHomeWork;
    }

    public void setStrDateOfHomeWork(String strDateOfHomeWork) {
        this.strDateOfHomeWork = strDateOfHomeWork;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * This method shares its name with the isFinish field, which Java allows because methods and
     * fields live in separate namespaces.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getTeacherProfilePicture() {
        return TeacherProfilePicture;
    }

    public void setTeacherProfilePicture(String teacherProfilePicture) {
        TeacherProfilePicture = teacherProfilePicture;
    }

    public String getTecherName() {
        return TecherName;
    }

    public void setTecherName(String techerName) {
        TecherName = techerName;
    }

    public String getMilliSecond() {
        return MilliSecond;
    }

    public void setMilliSecond(String milliSecond) {
        MilliSecond = milliSecond;
    }

    public boolean isVisibleMonth() {
        return VisibleMonth;
    }

    public void setVisibleMonth(boolean visibleMonth) {
        VisibleMonth = visibleMonth;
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

    public String getAssignmentID() {
        return AssignmentID;
    }

    public void setAssignmentID(String assignmentID) {
        AssignmentID = assignmentID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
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

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getFacultyID() {
        return FacultyID;
    }

    public void setFacultyID(String facultyID) {
        FacultyID = facultyID;
    }

    public String getDateOfHomeWork() {
        return DateOfHomeWork;
    }

    public void setDateOfHomeWork(String dateOfHomeWork) {
        DateOfHomeWork = dateOfHomeWork;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHomeWorksDetails() {
        return HomeWorksDetails;
    }

    public void setHomeWorksDetails(String homeWorksDetails) {
        HomeWorksDetails = homeWorksDetails;
    }

    public boolean isMessageReceived() {
        return isMessageReceived;
    }

    /**
     * Writes isMessageReceived, although the method name drops the is prefix.
     */
    public void setMessageReceived(boolean messageReceived) {
        isMessageReceived = messageReceived;
    }

    public boolean isIsWorkFinished() {
        return IsWorkFinished;
    }

    public void setIsWorkFinished(boolean isWorkFinished) {
        IsWorkFinished = isWorkFinished;
    }

    public String getDateOfFinish() {
        return DateOfFinish;
    }

    public void setDateOfFinish(String dateOfFinish) {
        DateOfFinish = dateOfFinish;
    }

    public String getMemberComments() {
        return MemberComments;
    }

    public void setMemberComments(String memberComments) {
        MemberComments = memberComments;
    }

    /**
     * Unlike the other boolean getters this one uses the get prefix, and it returns the raw field.
     */
    public boolean getIsFacultyChecked() {
        return IsFacultyChecked;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setIsFacultyChecked(boolean IsFacultyChecked) {
        this.IsFacultyChecked = IsFacultyChecked;
    }

    public String getTeacherRated() {
        return TeacherRated;
    }

    public void setTeacherRated(String teacherRated) {
        TeacherRated = teacherRated;
    }

    public String getTeacherComment() {
        return TeacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        TeacherComment = teacherComment;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getIsArchive() {
        return IsArchive;
    }

    public void setIsArchive(String isArchive) {
        IsArchive = isArchive;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getUpdateOn() {
        return UpdateOn;
    }

    public void setUpdateOn(String updateOn) {
        UpdateOn = updateOn;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getBeachID() {
        return BeachID;
    }

    public void setBeachID(String beachID) {
        BeachID = beachID;
    }

    @Override
    public String toString() {
        // Labels the output HomeWorkModel and lists every field except id, strDateOfHomeWork and
        // ReferenceLink. Text values appear in single quotes, booleans bare, and a null field
        // prints as null.
        return "HomeWorkModel{" +
                "AssignmentID='" + AssignmentID + '\'' +
                ", ClientID='" + ClientID + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", IsRead=" + IsRead +
                ", isFinish=" + isFinish +
                ", imgUrl='" + imgUrl + '\'' +
                ", GradeName='" + GradeName + '\'' +
                ", DivisionName='" + DivisionName + '\'' +
                ", VisibleMonth=" + VisibleMonth +
                ", FacultyID='" + FacultyID + '\'' +
                ", DateOfHomeWork='" + DateOfHomeWork + '\'' +
                ", Title='" + Title + '\'' +
                ", HomeWorksDetails='" + HomeWorksDetails + '\'' +
                ", isMessageReceived=" + isMessageReceived +
                ", IsWorkFinished=" + IsWorkFinished +
                ", IsFacultyChecked=" + IsFacultyChecked +
                ", DateOfFinish='" + DateOfFinish + '\'' +
                ", MemberComments='" + MemberComments + '\'' +
                ", TeacherRated='" + TeacherRated + '\'' +
                ", TeacherComment='" + TeacherComment + '\'' +
                ", IsActive='" + IsActive + '\'' +
                ", IsArchive='" + IsArchive + '\'' +
                ", SeqNo='" + SeqNo + '\'' +
                ", UpdateOn='" + UpdateOn + '\'' +
                ", UpdateBy='" + UpdateBy + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", BeachID='" + BeachID + '\'' +
                ", month='" + month + '\'' +
                ", year='" + year + '\'' +
                ", day='" + day + '\'' +
                ", MilliSecond='" + MilliSecond + '\'' +
                ", TeacherProfilePicture='" + TeacherProfilePicture + '\'' +
                ", TecherName='" + TecherName + '\'' +
                '}';
    }
}
