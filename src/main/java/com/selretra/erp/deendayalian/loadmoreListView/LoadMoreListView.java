/*
 * Turns scroll callbacks into one-shot load requests. The view registers itself as its own scroll
 * listener, and onScrollStateChanged records whether a scroll is under way. onScroll calls
 * onLoadMore once the last row is on screen. loadingMore then blocks further requests until the
 * owner calls onLoadMoreComplete; if that call never comes, no more loads happen.
 */
package com.selretra.erp.deendayalian.loadmoreListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks for more rows when the user scrolls to its last row; no further request is
 * made until onLoadMoreComplete().
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set before the callback runs, so onScroll calls that arrive while the listener loads do not
     * request again.
     */
    private boolean loadingMore;
    private int scrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        super(context);
        // AbsListView holds a single scroll listener, so a later setOnScrollListener call replaces
        // this one and load requests stop.
        super.setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips when every row fits on screen, including an empty list (0 == 0), and when the list
        // is idle, so only a scroll in progress triggers a load.
        if (onLoadMoreListener == null || visibleItemCount == totalItemCount || scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        // Example: 15 + 6 >= 21 means the last row is visible, so onLoadMore fires.
        if (!loadingMore && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
