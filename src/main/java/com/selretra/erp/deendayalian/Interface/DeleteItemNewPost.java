/*
 * Callback asking the listener to delete the item at a given position.
 */
package com.selretra.erp.deendayalian.Interface;

public interface DeleteItemNewPost {
    void DeleteItem(int position);
}
