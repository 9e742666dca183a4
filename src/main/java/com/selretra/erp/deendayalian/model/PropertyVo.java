package com.selretra.erp.deendayalian.model;

/**
 * One named parameter of a web-service call: the name of the request element and its value.
 * The value is an Object because callers pass Strings, null, Booleans and byte arrays.
 */
public class PropertyVo {

    private String name;
    private Object value;

    /**
     * The name becomes the request element tag unescaped, so it must be a valid XML name.
     */
    public PropertyVo(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * On the wire, null sends an empty element, a byte[] goes as Base64, and anything else as its
     * String.valueOf text.
     */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PropertyVo{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }
}
