/*
 * Carries one homework assignment and its per-member status as a mutable, Serializable bean whose
 * accessors only read or write the matching field. Booleans start false and every other field
 * starts null. Several fields describe the same thing in different forms: the homework date, its
 * split day, month and year, a millisecond string and a separate display string. Nothing here
 * keeps them in step, so whoever fills the object must set each one it relies on. toString gives a
 * readable dump for logging.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the runtime derives one from the class structure.
 * Adding, removing or retyping a field changes it, and copies serialized before the change then
 * fail to deserialize.
 */
public class HomeWorkModel implements Serializable {

	private String AssignmentID;
	private String ClientID;
	private String InstituteID;
	private String MemberID;
	private String GradeID;
	private String DivisionID;
	private String SubjectID;
	private String SubjectName;
	/**
	 * IsRead, isFinish and VisibleMonth are primitive booleans, so they cannot be null and read
	 * false until set.
	 */
	private boolean IsRead;
	/**
	 * isFinish and IsWorkFinished below are two independent flags, and setting one does not change
	 * the other.
	 */
	private boolean isFinish;
	private String imgUrl;
	private String GradeName;
	private String DivisionName;
    /**
     * VisibleMonth is only stored here; nothing in this class derives it from the month or date
     * fields.
     */
    private boolean VisibleMonth;

	private String FacultyID;
	/**
	 * DateOfHomeWork, strDateOfHomeWork, month, year, day and MilliSecond are all plain text, with
	 * no format enforced.
	 */
	private String DateOfHomeWork;
	private String Title;
	private String HomeWorksDetails;
	private boolean isMessageReceived;
	private boolean IsWorkFinished;
	private boolean IsFacultyChecked;
	private String DateOfFinish;
	private String MemberComments;
	private String TeacherRated;
	private String TeacherComment;
	/**
	 * IsActive and IsArchive are Strings rather than booleans, so they may be null or hold any
	 * text the caller gives.
	 */
	private String IsActive;
	private String IsArchive;
	private String SeqNo;
	private String UpdateOn;
	private String UpdateBy;
	private String CreateOn;
	private String CreateBy;
	private String BeachID;
	private String month;
	private String year;
	private String day;
	
	/**
	 * MilliSecond is text too. Turning it into a number is left to the caller, and a non-numeric
	 * value is stored as is.
	 */
	private String MilliSecond;
	private String TeacherProfilePicture;
	private String TecherName;
    /**
     * strDateOfHomeWork is set independently of DateOfHomeWork, so changing one leaves the other
     * as it was.
     */
    private String strDateOfHomeWork;
	private String ReferenceLink;

	/**
	 * ReferenceLink is stored as given, and nothing here checks that it is a well-formed link.
	 */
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
	 * Under JavaBeans naming, isFinish and setFinish form a property called finish, not isFinish,
	 * so tools that map by accessor name see that name.
	 */
	public boolean isFinish() {
		return isFinish;
	}
	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}
	/**
	 * isIsRead and setIsRead form a JavaBeans property named isRead, while the field itself is
	 * IsRead.
	 */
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
	
	/**
	 * These accessors form a property named messageReceived, since the is prefix is dropped from
	 * the getter name.
	 */
	public boolean isMessageReceived() {
		return isMessageReceived;
	}
	public void setMessageReceived(boolean isMessageReceived) {
		this.isMessageReceived = isMessageReceived;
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
	 * This boolean getter uses the get prefix rather than is. JavaBeans introspection still
	 * accepts it, giving a property named isFacultyChecked.
	 */
	public boolean getIsFacultyChecked() {
		return IsFacultyChecked;
	}
	public void setIsFacultyChecked(boolean isFacultyChecked) {
		IsFacultyChecked = isFacultyChecked;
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
	/**
	 * Builds the string by concatenation in field declaration order, quoting String values in
	 * single quotes and leaving booleans unquoted, so an unset Title prints as Title='null'.
	 * strDateOfHomeWork and ReferenceLink do not appear, and a new field shows up only if it is
	 * added to this expression.
	 */
	@Override
	public String toString() {
		return "HomeWorkModel{AssignmentID='" + AssignmentID + "', ClientID='"
				+ ClientID + "', InstituteID='" + InstituteID + "', MemberID='"
				+ MemberID + "', GradeID='" + GradeID + "', DivisionID='"
				+ DivisionID + "', SubjectID='" + SubjectID + "', SubjectName='"
				+ SubjectName + "', IsRead=" + IsRead + ", isFinish=" + isFinish + ", imgUrl='" + imgUrl + "', GradeName='" + GradeName + "', DivisionName='" + DivisionName + "', VisibleMonth=" + VisibleMonth
				+ ", FacultyID='"
				+ FacultyID + "', DateOfHomeWork='" + DateOfHomeWork + "', Title='"
				+ Title + "', HomeWorksDetails='" + HomeWorksDetails
				+ "', isMessageReceived=" + isMessageReceived
				+ ", IsWorkFinished=" + IsWorkFinished + ", IsFacultyChecked="
				+ IsFacultyChecked + ", DateOfFinish='" + DateOfFinish
				+ "', MemberComments='" + MemberComments + "', TeacherRated='"
				+ TeacherRated + "', TeacherComment='" + TeacherComment
				+ "', IsActive='" + IsActive + "', IsArchive='" + IsArchive
				+ "', SeqNo='" + SeqNo + "', UpdateOn='" + UpdateOn
				+ "', UpdateBy='" + UpdateBy + "', CreateOn='" + CreateOn
				+ "', CreateBy='" + CreateBy + "', BeachID='" + BeachID
				+ "', month='" + month + "', year='" + year + "', day='" + day
				+ "', MilliSecond='" + MilliSecond + "', TeacherProfilePicture='" + TeacherProfilePicture
				+ "', TecherName='" + TecherName + "'}";
	}

	
	
}
