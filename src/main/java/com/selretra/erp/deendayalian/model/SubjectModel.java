package com.selretra.erp.deendayalian.model;

/**
 * One subject: its id, its name and, for the subject grid, the asset name of its image.
 */
public class SubjectModel {

    private String subjectId;
    private String subjectname;
    /**
     * Set for the subject grid; rows built for other lists can leave it null.
     */
    private String subjectimage;

    /**
     * The id is kept as text, so compare it with equals.
     */
    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getSubjectimage() {
        return subjectimage;
    }

    public void setSubjectimage(String subjectimage) {
        this.subjectimage = subjectimage;
    }
}
