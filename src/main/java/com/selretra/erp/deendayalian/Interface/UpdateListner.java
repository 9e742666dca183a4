/*
 * Single no-argument callback that tells a listener to update.
 */
package com.selretra.erp.deendayalian.Interface;

public interface UpdateListner {

    void Update();
}
