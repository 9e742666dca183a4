/*
 * Callback with no arguments, invoked to signal that a task is cancelled.
 */
package com.selretra.erp.deendayalian.Interface;

public interface ICancleAsynkTask {
    void onCancleTask();
}
