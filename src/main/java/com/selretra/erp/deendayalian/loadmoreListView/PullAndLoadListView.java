package com.selretra.erp.deendayalian.loadmoreListView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list the screens place in their layouts.
 */
public class PullAndLoadListView extends PullToRefreshListView {

    public PullAndLoadListView(Context context) {
        super(context);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
