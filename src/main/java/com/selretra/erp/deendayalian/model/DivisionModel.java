package com.selretra.erp.deendayalian.model;

/**
 * One division of a grade, as returned by the division list services.
 */
public class DivisionModel {

    /**
     * Both values are kept as text; divisionId is never parsed as a number here.
     */
    private String divisionId;
    private String divisionName;

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
