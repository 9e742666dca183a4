/*
 * Puts a text row at the top of the list and moves it between two texts. onRefresh is reached from
 * a tap on the row or from a pull gesture seen in dispatchTouchEvent; it shows the refreshing text
 * and calls the listener. onRefreshComplete or setAdapter puts the pull text back. The gesture
 * uses downY, set on touch-down while the top row shows and cleared on touch-up.
 */
package com.selretra.erp.deendayalian.loadmoreListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

/**
 * A ListView with a refresh row as its first (header) row, so item positions start at 1. Pulling
 * the list down from its top, or tapping the refresh row, asks the listener to refresh; the row
 * says so until onRefreshComplete() or a new adapter.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    private TextView refreshRow;
    /**
     * -1 means no pull is being tracked for the current touch.
     */
    private float downY = -1;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 8 dp in pixels, truncated to int: density 1.5 gives 12 and density 2 gives 16.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        refreshRow = new TextView(context);
        refreshRow.setGravity(Gravity.CENTER);
        refreshRow.setPadding(pad, pad, pad, pad);
        refreshRow.setTextColor(context.getResources().getColor(R.color.gray_color));
        refreshRow.setText(R.string.pulldowntorefresh);
        refreshRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onRefresh();
            }
        });
        // Not selectable as a list item, so item clicks skip it; its own click listener still
        // fires.
        addHeaderView(refreshRow, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void onRefresh() {
        // Without a listener the text stays unchanged; a second call while a refresh runs reaches
        // the listener again, since nothing here blocks it.
        if (onRefreshListener != null) {
            refreshRow.setText(R.string.refreshinglist);
            onRefreshListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        refreshRow.setText(R.string.pulldowntorefresh);
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter counts as finished data and puts the pull text back.
        onRefreshComplete();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Tracks only touches that begin while the header row is at least partly visible.
            downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Needs the list still at the top and a drag of more than twice the row height: with a
            // 40 px row, a down at 100 and an up at 190 (90 > 80) refreshes.
            if (downY >= 0 && getFirstVisiblePosition() == 0 && event.getY() - downY > refreshRow.getHeight() * 2) {
                onRefresh();
            }
            downY = -1;
        }
        // Every event still goes to ListView, so scrolling and row taps work alongside the
        // gesture.
        return super.dispatchTouchEvent(event);
    }
}
