package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A small pop-up menu of {@link ActionItem}s shown next to an anchor view. Picking an item tells
 * the listener the item's position and action id, and closes the menu unless the item is sticky.
 * Orientation 0 lays the items out side by side, any other value one under another.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout track;
    private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
    private OnActionItemClickListener itemClickListener;
    private OnDismissListener dismissListener;
    private View anchor;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        track.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        window = new PopupWindow(track, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPrimaryDark)));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void addActionItem(ActionItem action) {
        final int pos = actionItems.size();
        final ActionItem item = action;
        actionItems.add(action);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(action.getTitle());
        view.setTextColor(context.getResources().getColor(R.color.white));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(pad);
        view.setPadding(pad, pad, pad, pad);
        if (action.getIcon() != null) {
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            action.getIcon().setBounds(0, 0, size, size);
            view.setCompoundDrawables(action.getIcon(), null, null, null);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
                }
                if (!item.isSticky()) {
                    dismiss();
                }
            }
        });
        track.addView(view);
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /** The view the menu was last shown for. */
    public View getAnchor() {
        return anchor;
    }

    public void show(View anchor) {
        this.anchor = anchor;
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }
}
