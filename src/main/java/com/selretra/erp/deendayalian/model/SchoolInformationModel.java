package com.selretra.erp.deendayalian.model;

/**
 * One entry of the school information list: a title and its information text.
 */
public class SchoolInformationModel {

    /**
     * Both values are plain text and stay null until set.
     */
    private String title;
    private String information;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
