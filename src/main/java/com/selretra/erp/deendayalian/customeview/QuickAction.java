package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selretra.erp.deendayalian.Interface.ICheckboxSelected;
import com.selretra.erp.deendayalian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A small pop-up menu of ActionItems shown under an anchor view. Tapping an item tells the
 * listener its position and id and closes the menu. An item added with children shows a checkbox
 * for each, whose toggles go to its ICheckboxSelected.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final LinearLayout track;
    private final PopupWindow window;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private OnActionItemClickListener itemClickListener;
    private View anchor;

    /**
     * @param orientation LinearLayout.HORIZONTAL (0) or VERTICAL (1) arrangement of the items
     */
    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation == LinearLayout.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        track.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
    }

    public void addActionItem(ActionItem action) {
        final int pos = actionItems.size();
        actionItems.add(action);
        TextView item = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setCompoundDrawablePadding(padding / 2);
        item.setTextColor(ContextCompat.getColor(context, R.color.black));
        item.setText(action.getTitle());
        if (action.getIcon() != null) {
            action.getIcon().setBounds(0, 0, padding * 2, padding * 2);
            item.setCompoundDrawables(action.getIcon(), null, null, null);
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(QuickAction.this, pos, actionItems.get(pos).getActionId());
                }
                dismiss();
            }
        });
        track.addView(item);
    }

    /**
     * The item as a heading with a checkbox per child (null children are skipped).
     */
    public void addActionItemChild(ActionItem action, String[] children, final ICheckboxSelected selected) {
        actionItems.add(action);
        TextView heading = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        heading.setPadding(padding, padding, padding, padding / 2);
        heading.setTextColor(ContextCompat.getColor(context, R.color.black));
        heading.setText(action.getTitle());
        track.addView(heading);
        if (children == null) {
            return;
        }
        for (final String child : children) {
            if (child == null) {
                continue;
            }
            CheckBox box = new CheckBox(context);
            box.setText(child);
            box.setTextColor(ContextCompat.getColor(context, R.color.black));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (selected != null) {
                        selected.selectedcheckbox(child, isChecked, false);
                    }
                }
            });
            track.addView(box);
        }
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * The view the menu was last shown under.
     */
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
