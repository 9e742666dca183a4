/*
 * Holds one leave application as a mutable, Serializable bean, mostly plain String fields with
 * pass-through accessors. The one accessor that does work is getIsPerApplication, which turns the
 * stored text into a boolean on each call. The creation date is also kept in split form as day,
 * month and year, beside a millisecond string. These fields are set independently of
 * DateOfApplication.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields, and changing them
 * breaks reading of copies serialized earlier.
 */
public class LeaveListModel implements Serializable {
	
	private String SchoolLeaveNoteID;
	private String DateOfApplication;
	private String ApplicationToTeacherID;
	/**
	 * The _Term fields and DefStatus hold status text as given, and no set of allowed values is
	 * enforced here.
	 */
	private String ApplicationStatus_Term;
	private String ReasonForLeave;
	private String TeacherComment;
	private String ApprovedOn;
	private String StartDate;
	private String EndDate;
	private String StudentName;
	private String ApplicationBY;
	private String TeacherName;
	private String ApplicationBy_Term;
	private String StudentID;
	private String DefStatus;
	private String IsPerApplication;
	private String milliSecond;
    /**
     * cr_date, cr_month, year and milliSecond are independent strings, and setting one does not
     * update the others.
     */
    private String cr_date;
    private String cr_month;
    private String year;
    /**
     * Starts false, the same value a boolean field would get without the initialiser.
     */
    private boolean isVisibleMonth = false;


    public String getApplicationToTeacherID() {
        return ApplicationToTeacherID;
    }

    public void setApplicationToTeacherID(String applicationToTeacherID) {
        ApplicationToTeacherID = applicationToTeacherID;
    }

    public String getMilliSecond() {
		return milliSecond;
	}

	public void setMilliSecond(String milliSecond) {
		this.milliSecond = milliSecond;
	}

    /**
     * Under JavaBeans naming, isVisibleMonth and setVisibleMonth form a property called
     * visibleMonth.
     */
    public boolean isVisibleMonth() {
        return isVisibleMonth;
    }

    public void setVisibleMonth(boolean isVisibleMonth) {
        this.isVisibleMonth = isVisibleMonth;
    }

    public String getCr_month() {
        return cr_month;
    }

    public void setCr_month(String cr_month) {
        this.cr_month = cr_month;
    }

    public String getCr_date() {
        return cr_date;
    }

    public void setCr_date(String cr_date) {
        this.cr_date = cr_date;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSchoolLeaveNoteID() {
		return SchoolLeaveNoteID;
	}
	public void setSchoolLeaveNoteID(String schoolLeaveNoteID) {
		SchoolLeaveNoteID = schoolLeaveNoteID;
	}
	public String getDateOfApplication() {
		return DateOfApplication;
	}
	public void setDateOfApplication(String dateOfApplication) {
		DateOfApplication = dateOfApplication;
	}
	public String getApplicationStatus_Term() {
		return ApplicationStatus_Term;
	}
	public void setApplicationStatus_Term(String applicationStatus_Term) {
		ApplicationStatus_Term = applicationStatus_Term;
	}
	public String getReasonForLeave() {
		return ReasonForLeave;
	}
	public void setReasonForLeave(String reasonForLeave) {
		ReasonForLeave = reasonForLeave;
	}
	public String getTeacherComment() {
		return TeacherComment;
	}
	public void setTeacherComment(String teacherComment) {
		TeacherComment = teacherComment;
	}
	public String getApprovedOn() {
		return ApprovedOn;
	}
	public void setApprovedOn(String approvedOn) {
		ApprovedOn = approvedOn;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getStudentName() {
		return StudentName;
	}
	public void setStudentName(String studentName) {
		StudentName = studentName;
	}
	public String getApplicationBY() {
		return ApplicationBY;
	}
	public void setApplicationBY(String applicationBY) {
		ApplicationBY = applicationBY;
	}
	public String getTeacherName() {
		return TeacherName;
	}
	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}
	public String getApplicationBy_Term() {
		return ApplicationBy_Term;
	}
	public void setApplicationBy_Term(String applicationBy_Term) {
		ApplicationBy_Term = applicationBy_Term;
	}
	public String getStudentID() {
		return StudentID;
	}
	public void setStudentID(String studentID) {
		StudentID = studentID;
	}
	public String getDefStatus() {
		return DefStatus;
	}
	public void setDefStatus(String defStatus) {
		DefStatus = defStatus;
	}
	/**
	 * The setter takes a String but this getter returns a boolean, so the raw text cannot be read
	 * back. Under JavaBeans naming the two also do not pair into one read/write property.
	 */
	public boolean getIsPerApplication() {
		// Null is checked first because calling equalsIgnoreCase on a null reference would throw,
		// so a null value yields false. Any case of "true", such as "TRUE", yields true, while
		// "1", "yes" or " true" with a leading space yields false.
		if (IsPerApplication != null)

			return (IsPerApplication.equalsIgnoreCase("true") ? true : false);
		else
			return false;
	}
	public void setIsPerApplication(String isPerApplication) {
		IsPerApplication = isPerApplication;
	}
	
  	 
  	
}
