/*
 * Holds the same six term fields as GetProjectTypeModel, but with package-private fields and no
 * toString, so printing an instance shows only the class name and hash code. Each setter and
 * getter stores and returns its value unchanged, and all fields start null.
 */
package com.selretra.erp.deendayalian.model;

public class GetProjectType_model {
    String TermID;
    String Term;
    String OrderNo;
    String IsDefault;
    String DefaultValue;
    String Category;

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
}
