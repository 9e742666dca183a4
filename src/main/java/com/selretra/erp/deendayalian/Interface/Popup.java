/*
 * Pair of no-argument callbacks for the two answers to a delete prompt.
 */
package com.selretra.erp.deendayalian.Interface;

public interface Popup {
    void deleteNo();

    void deleteYes();
}
