package com.selretra.erp.deendayalian.model;

/**
 * One answer of the help (FAQ) screen; the description is HTML text.
 */
public class FQAChildModel {

    /**
     * HTML markup held as text; nothing here strips or checks the tags.
     */
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
