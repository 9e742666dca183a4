/*
 * Plain holder for one term entry with its ID, label, order number, default flag, default value
 * and category, all kept as Strings that the getters and setters pass through unchanged; toString
 * lists every field.
 */
package com.selretra.erp.deendayalian.model;

public class GetProjectTypeModel {

    private String TermID;
    private String Term;
    /**
     * Held as text, so sorting on it compares characters, e.g. "10" sorts before "9", unless
     * callers parse it to a number first.
     */
    private String OrderNo;
    private String IsDefault;
    private String DefaultValue;
    private String Category;

    public String getTermID() {
        return TermID;
    }

    public void setTermID(String termID) {
        TermID = termID;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        Term = term;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null'.
        return "GetProjectTypeModel{" +
                "TermID='" + TermID + '\'' +
                ", Term='" + Term + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", IsDefault='" + IsDefault + '\'' +
                ", DefaultValue='" + DefaultValue + '\'' +
                ", Category='" + Category + '\'' +
                '}';
    }
}
