/*
 * Pairs a country name with its code as two package-private text fields, filled through either
 * constructor or the setters and printed by toString.
 */
package com.selretra.erp.deendayalian.model;

public class CountryModel {
    String CountryName;
    String CountrCode;

    /**
     * The no-argument constructor leaves both fields null until the setters run, while the
     * two-argument one assigns name and then code.
     */
    public CountryModel() {
    }

    public CountryModel(String countryName, String countrCode) {
        CountryName = countryName;
        CountrCode = countrCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCountrCode() {
        return CountrCode;
    }

    public void setCountrCode(String countrCode) {
        CountrCode = countrCode;
    }

    @Override
    public String toString() {
        return "CountryModel{" +
                "CountryName='" + CountryName + '\'' +
                ", CountrCode='" + CountrCode + '\'' +
                '}';
    }
}
