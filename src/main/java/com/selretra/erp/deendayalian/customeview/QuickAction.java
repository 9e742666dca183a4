package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * A small popup menu shown next to an anchor view. Plain items report their position and id to
 * the OnActionItemClickListener and close the popup; an item with children shows one checkbox per
 * child, each toggle reported to its ICheckboxSelected.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout container;
    private final List<ActionItem> items = new ArrayList<ActionItem>();
    private OnActionItemClickListener listener;
    private View anchor;

    /**
     * Orientation 1 lays the items out vertically, any other value horizontally.
     */
    public QuickAction(Context context, int orientation) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.WHITE);
        container.setPadding(8, 8, 8, 8);
        window = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
    }

    public void addActionItem(ActionItem item) {
        final int pos = items.size();
        items.add(item);
        TextView row = titleView(item);
        final int actionId = item.getActionId();
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, actionId);
                }
                dismiss();
            }
        });
        container.addView(row);
    }

    /**
     * Adds the item as a heading followed by a checkbox per child; null children are skipped.
     */
    public void addActionItemChild(ActionItem item, String[] children, final ICheckboxSelected selected) {
        items.add(item);
        container.addView(titleView(item));
        if (children == null) {
            return;
        }
        for (final String child : children) {
            if (child == null) {
                continue;
            }
            CheckBox box = new CheckBox(context);
            box.setText(child);
            box.setTextColor(Color.BLACK);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (selected != null) {
                        selected.selectedcheckbox(child, isChecked, false);
                    }
                }
            });
            container.addView(box);
        }
    }

    private TextView titleView(ActionItem item) {
        TextView row = new TextView(context);
        row.setText(item.getTitle());
        row.setTextColor(Color.BLACK);
        row.setPadding(16, 16, 16, 16);
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setCompoundDrawablePadding(8);
        return row;
    }

    public ActionItem getActionItem(int index) {
        return items.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The view the popup was last shown at.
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
