package com.selretra.erp.deendayalian.loadmoreListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * A pull-to-refresh list that also asks for more rows when its last row comes into view. The owner
 * calls onLoadMoreComplete() when those rows are in.
 */
public class PullAndLoadListView extends PullToRefreshListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;

    public PullAndLoadListView(Context context) {
        super(context);
        init();
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onLoadMoreListener != null && !loadingMore && visibleItemCount > 0 && totalItemCount > 0
                        && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadingMore = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }
}
