/*
 * Holds a person's profile details as a mutable bean with a getter and setter per field and no
 * logic: names, address lines, city, state, country, postal code, two dates and an email address.
 * A value read back is exactly the string last set, or null.
 */
package com.selretra.erp.deendayalian.model;

public class StudentProfileModel {

    private String FirstName ;
    private String LastName ;
    private String MiddleName ;
    /**
     * Initial is stored on its own and is not derived from FirstName.
     */
    private String Initial ;
    /**
     * FullName is stored on its own and is not built from FirstName, MiddleName and LastName, so
     * setting the parts leaves it unchanged.
     */
    private String FullName ;
    private String Address1 ;
    private String Address2 ;
    private String City ;
    private String State ;
    private String Country ;
    private String ZipCode ;
    /**
     * DOB and DateOfAnniversary are strings with no format enforced, so any date parsing or
     * validation happens outside this class.
     */
    private String DOB ;
    private String DateOfAnniversary ;
    /**
     * EmailID is stored as given, with no format check.
     */
    private String EmailID ;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getInitial() {
        return Initial;
    }

    public void setInitial(String initial) {
        Initial = initial;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * The parameter has the same name as the field, so this.DOB is needed; without it, the
     * assignment would write the parameter to itself and leave the field null.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getDateOfAnniversary() {
        return DateOfAnniversary;
    }

    public void setDateOfAnniversary(String dateOfAnniversary) {
        DateOfAnniversary = dateOfAnniversary;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }
}
