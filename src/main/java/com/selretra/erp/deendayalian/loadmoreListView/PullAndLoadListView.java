package com.selretra.erp.deendayalian.loadmoreListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * A {@link PullToRefreshListView} that also asks for more rows when scrolled to its end, once
 * until onLoadMoreComplete().
 */
public class PullAndLoadListView extends PullToRefreshListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;

    public PullAndLoadListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onLoadMoreListener != null && !loadingMore && visibleItemCount > 0
                && totalItemCount > getHeaderViewsCount() + 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
