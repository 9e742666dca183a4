package com.selretra.erp.deendayalian.model;

/**
 * One file of a project: its name and the user who added it.
 */
public class ProjectFileModel {

    /**
     * Both values are plain text and stay null until set; nothing here checks the name or the
     * user.
     */
    private String filename;
    private String username;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
