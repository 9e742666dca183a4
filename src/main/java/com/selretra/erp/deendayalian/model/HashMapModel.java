/*
 * Pairs two Strings, millisceond and value, each stored and returned unchanged by its own getter
 * and setter; both start null.
 */
package com.selretra.erp.deendayalian.model;

public class HashMapModel {
    private String millisceond;

    public String getMillisceond() {
        return millisceond;
    }

    public void setMillisceond(String millisceond) {
        this.millisceond = millisceond;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String value;
}
