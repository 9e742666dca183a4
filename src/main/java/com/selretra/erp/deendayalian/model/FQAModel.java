package com.selretra.erp.deendayalian.model;

import java.util.List;

/**
 * One question group of the help (FAQ) screen: its title, the answers under it and the
 * optional name of a screenshot in assets ("" for none).
 */
public class FQAModel {

    private String title;
    /**
     * File name of a screenshot in assets, e.g. "1.PNG"; empty or null for none.
     */
    private String imageName = "";
    /**
     * Null until setChildList is called; the list is stored as given.
     */
    private List<FQAChildModel> childList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Accepts null, so readers check for null as well as empty.
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public List<FQAChildModel> getChildList() {
        return childList;
    }

    public void setChildList(List<FQAChildModel> childList) {
        this.childList = childList;
    }
}
