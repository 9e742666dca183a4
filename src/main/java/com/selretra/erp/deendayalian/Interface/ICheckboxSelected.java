/*
 * Callback reporting a checkbox id, its checked state and one more flag.
 */
package com.selretra.erp.deendayalian.Interface;

public interface ICheckboxSelected {
    void selectedcheckbox(String id, boolean isChecked, boolean ishallday);
}
