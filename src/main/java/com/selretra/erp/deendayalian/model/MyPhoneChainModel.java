/*
 * Holds one contact as plain strings: each private field is written only by its setter and read
 * back unchanged by its getter, with no checks, parsing or defaults, so a field that was never set
 * reads back as null.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One phone book contact (phone chain): name, number, relation/details, the contact type
 * ("Home", "Mobile", ...) and the priority ("Important", "Normal").
 */
public class MyPhoneChainModel {

    /**
     * PhoneBookID is kept as text, so two ids are compared as strings, not as numbers.
     */
    private String PhoneBookID;
    /**
     * From ContactName.
     */
    private String parent_name;
    /**
     * From ContactNo.
     */
    private String parent_number;
    /**
     * From ContactDetails.
     */
    private String parent_relation;
    /**
     * ContactTypeTerm and PriorityLevelTerm are free text rather than an enum, so code that
     * branches on them must match the exact spelling stored, such as "Home" or "Important".
     */
    private String ContactTypeTerm;
    private String PriorityLevelTerm;

    public String getPhoneBookID() {
        return PhoneBookID;
    }

    public void setPhoneBookID(String phoneBookID) {
        PhoneBookID = phoneBookID;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_number() {
        return parent_number;
    }

    public void setParent_number(String parent_number) {
        this.parent_number = parent_number;
    }

    public String getParent_relation() {
        return parent_relation;
    }

    public void setParent_relation(String parent_relation) {
        this.parent_relation = parent_relation;
    }

    public String getContactTypeTerm() {
        return ContactTypeTerm;
    }

    public void setContactTypeTerm(String contactTypeTerm) {
        ContactTypeTerm = contactTypeTerm;
    }

    public String getPriorityLevelTerm() {
        return PriorityLevelTerm;
    }

    public void setPriorityLevelTerm(String priorityLevelTerm) {
        PriorityLevelTerm = priorityLevelTerm;
    }
}
