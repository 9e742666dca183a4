/*
 * Callback carrying a list position, a status string and a marks value.
 */
package com.selretra.erp.deendayalian.Interface;

public interface ButtonClick {
    void buttonClick(int position, String status, double marks);
}
