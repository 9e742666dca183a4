/*
 * Callback reporting how many items are currently selected in an adapter.
 */
package com.selretra.erp.deendayalian.Interface;

public interface SelectAllFromAdapterInterface {
    void selectedFriends(int countSelected);
}
