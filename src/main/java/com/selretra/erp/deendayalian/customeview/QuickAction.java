/*
 * Builds a focusable PopupWindow around a LinearLayout track and appends one TextView row per
 * item, in the order the items are added, with check box rows optionally placed after an item.
 * Each row's click handler captures its item and that item's index in actionItems when added. On a
 * tap, it reports both to the OnActionItemClickListener set at that moment, then dismisses unless
 * the item is sticky. show records the anchor and drops the window below it. Every dismissal
 * passes through the window's own listener to the OnDismissListener.
 */
package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ICheckboxSelected;

import java.util.ArrayList;
import java.util.List;

/**
 * A small pop-up menu shown under the view it is anchored to: one row per action item (icon and
 * title). A tap on a row reports the row's position and the item's id, then closes the menu unless
 * the item is sticky.
 */
public class QuickAction {
    /**
     * HORIZONTAL lays rows side by side; any other value, VERTICAL included, stacks them.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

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
        track.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // The last argument makes the window focusable, so it takes key and back events while
        // open.
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with setOutsideTouchable, a background drawable lets a touch outside the window
        // close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        // The call is forwarded through a field, so a listener set or replaced after construction
        // is still the one called.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void addActionItem(final ActionItem action) {
        // pos is the item's index in actionItems, the same index getActionItem uses. Check boxes
        // added by addActionItemChild take track slots but no index, so pos can differ from the
        // row's child position.
        final int pos = actionItems.size();
        actionItems.add(action);
        TextView row = new TextView(context);
        // 12 dp in pixels; for example, density 2.0 gives 24 px of padding and icon gap.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(Color.BLACK);
        row.setText(action.getTitle());
        row.setCompoundDrawablesWithIntrinsicBounds(action.getIcon(), null, null, null);
        row.setCompoundDrawablePadding(pad);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after items are added.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(QuickAction.this, pos, action.getActionId());
                }
                if (!action.isSticky()) {
                    dismiss();
                }
            }
        });
        track.addView(row);
    }

    /**
     * Adds the item followed by one check box per term; ticking or unticking a box reports the
     * term and its new state.
     */
    public void addActionItemChild(ActionItem action, String[] terms, final ICheckboxSelected listener) {
        addActionItem(action);
        for (final String term : terms) {
            // Null terms are skipped, so no empty box is added.
            if (term == null) {
                continue;
            }
            CheckBox box = new CheckBox(context);
            box.setText(term);
            box.setTextColor(Color.BLACK);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every change is reported with false as the third argument.
                    listener.selectedcheckbox(term, isChecked, false);
                }
            });
            track.addView(box);
        }
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    /** The view the menu was last shown under. */
    public View getAnchor() {
        // This is null until show has been called once.
        return anchor;
    }

    public void show(View anchor) {
        this.anchor = anchor;
        // The window opens below the anchor, aligned with its left edge.
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
