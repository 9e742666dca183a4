package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup of action items shown next to an anchor view. A tap on an item reports the item's
 * position and action id to the listener and closes the popup.
 */
public class QuickAction {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final int orientation;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private OnActionItemClickListener onActionItemClickListener;
    private OnDismissListener onDismissListener;
    private PopupWindow window;
    private View anchor;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void addActionItem(ActionItem item) {
        actionItems.add(item);
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.onActionItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** The view the popup was last shown at. */
    public View getAnchor() {
        return anchor;
    }

    public void show(View anchor) {
        this.anchor = anchor;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < actionItems.size(); i++) {
            final int pos = i;
            final ActionItem item = actionItems.get(i);
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(padding, padding, padding, padding);
            view.setCompoundDrawablePadding(padding);
            if (item.getIcon() != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onActionItemClickListener != null) {
                        onActionItemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
                    }
                }
            });
            content.addView(view);
        }
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
