/*
 * Callback reporting one integer count for a month's events.
 */
package com.selretra.erp.deendayalian.Interface;

public interface CalenderEventInterface {
    void getMonthEventCount(int count);
}
