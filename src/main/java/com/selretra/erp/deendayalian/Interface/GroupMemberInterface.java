/*
 * Callback passing a selected count together with a list of group member models.
 */
package com.selretra.erp.deendayalian.Interface;

import com.selretra.erp.deendayalian.model.GroupMemberModel;

import java.util.ArrayList;

public interface GroupMemberInterface {
    void getAllGroupMember(int COuntSelected, ArrayList<GroupMemberModel> arrayList);
}
