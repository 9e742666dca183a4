package com.selretra.erp.deendayalian.model;

/**
 * One teacher row of the teacher list: an id (shown as the class column), the name and the
 * subject.
 */
public class TeacherModel {

    /**
     * The id is what the class column shows, so changing its format changes that column's text.
     */
    private String teacherId;
    private String teacherName;
    private String teacherSubject;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherSubject() {
        return teacherSubject;
    }

    public void setTeacherSubject(String teacherSubject) {
        this.teacherSubject = teacherSubject;
    }
}
