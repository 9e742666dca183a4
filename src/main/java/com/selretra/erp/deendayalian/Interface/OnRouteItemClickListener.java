/*
 * Callback delivering the route data model of the clicked list item.
 */
package com.selretra.erp.deendayalian.Interface;

import com.selretra.erp.deendayalian.model.RouteListResModel;

public interface OnRouteItemClickListener {
    void onItemClick(RouteListResModel.Data model);
}
