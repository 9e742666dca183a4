/*
 * Callback passing a text string to a listener when a refresh is requested.
 */
package com.selretra.erp.deendayalian.Interface;

public interface RefreshListner {
    void refresh(String text);
}
