/*
 * Callback reporting an integer image count to its listener.
 */
package com.selretra.erp.deendayalian.Interface;

public interface ImageCount {
    void imageCount(int count);
}
