/*
 * Callback delivering the uploaded homework data model of the clicked item.
 */
package com.selretra.erp.deendayalian.Interface;

import com.selretra.erp.deendayalian.model.uploadHomeworkResModel;

public interface OnUploadedHomeworkItemClickListener {
    void onItemClick(uploadHomeworkResModel.Data model);
}
