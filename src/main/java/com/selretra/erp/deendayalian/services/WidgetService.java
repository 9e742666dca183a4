package com.selretra.erp.deendayalian.services;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.selretra.erp.deendayalian.adapter.ListProvider;

/**
 * Makes the rows of the home-screen widget's list: the logged-in members, through ListProvider.
 */
public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each widget intent gets its own factory, and that intent carries the widget's id in
        // EXTRA_APPWIDGET_ID.
        return new ListProvider(getApplicationContext(), intent);
    }
}
