/*
 * Callback passing a selected count together with a list of circular note student models.
 */
package com.selretra.erp.deendayalian.Interface;

import com.selretra.erp.deendayalian.model.CircularNoteStudentModel;

import java.util.ArrayList;

public interface SelectStudentInterface {
    void getAllSelectedStudent(int COuntSelected, ArrayList<CircularNoteStudentModel> studentsList);
}
