/*
 * Turns a list of MenuPermissionModel into grid cells and routes each tap to a screen. getView
 * binds the menu name into a cell, reusing a recycled one when it can, and attaches a click
 * listener that captures that cell's model. On a tap, activityFor maps the icon name to a target
 * class, ignoring case. onClick then adds the extras some targets read: isFrom, position (which
 * carries the menu name) and iswithoutsubject. The list is stored by reference, not copied, so the
 * grid shows whatever the caller's list holds when it is next drawn.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ContactUsActivity;
import com.selretra.erp.deendayalian.activities.CustomerSupportActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.SchoolGroupActivity;
import com.selretra.erp.deendayalian.activities.PocketMoneyActivity;
import com.selretra.erp.deendayalian.activities.RouteListActivity;
import com.selretra.erp.deendayalian.activities.PageListActivity;
import com.selretra.erp.deendayalian.fragments.HappygramFragment;
import com.selretra.erp.deendayalian.util.Utility;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;

import java.util.ArrayList;

/**
 * The dashboard's menu grid: one entry per menu the school permits; tapping one opens its screen:
 * an activity of its own when its icon name (the menu's DefaultValue) names one, else the home host
 * under the entry's name.
 */
public class DashBoardGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final RefreshListner refreshListner;
    private final ArrayList<MenuPermissionModel> menuPermissionList;

    public DashBoardGridAdapter(Context context, RefreshListner refreshListner, ArrayList<MenuPermissionModel> menuPermissionList) {
        this.mContext = context;
        this.refreshListner = refreshListner;
        this.menuPermissionList = menuPermissionList;
    }

    @Override
    public int getCount() {
        return menuPermissionList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuPermissionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no cell to reuse, so the layout is inflated and its
        // views are cached in a ViewHolder tag. Otherwise the cached holder is reused, so
        // findViewById runs once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dashboard_grid_item, parent, false);
            holder = new ViewHolder();
            holder.iv_menu_icon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
            holder.txt_menu_name = (TextView) convertView.findViewById(R.id.txt_menu_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MenuPermissionModel model = menuPermissionList.get(position);
        holder.txt_menu_name.setText(model.getMenuName());
        // A fresh listener is set on every bind, so a recycled cell opens the menu now at this
        // position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> screen = activityFor(model.getMenuIconName());
                // Icon names that activityFor does not know fall back to HomeWorkFragmentActivity.
                // For example, "homework" matches no branch, so activityFor returns null and the
                // home host opens.
                Intent intent = new Intent(mContext, screen != null ? screen : HomeWorkFragmentActivity.class);
                // Only blog sets isFrom to "blogs"; "pages" opens the same PageListActivity
                // without it. Neither later branch matches blog, so this value is never
                // overwritten.
                if ("blog".equalsIgnoreCase(model.getMenuIconName())) intent.putExtra("isFrom", "blogs");
                intent.putExtra("position", model.getMenuName());
                // Class objects compare by identity, so == is enough here. A null screen matches
                // neither branch.
                if (screen == ListSelectionActivity.class) {
                    // the picked class leads on to its leave notes (classes without subjects), happy-grams or PT communication
                    String icon = model.getMenuIconName().toLowerCase();
                    // getMenuIconName is non-null here, because only a matched name yields
                    // ListSelectionActivity. For example, "Leave" gives isFrom "leave" and
                    // iswithoutsubject true, "HappyGram" gives "myhappygram" and false, and
                    // "PTCommunication" gives "ptcommunication" and false.
                    intent.putExtra("isFrom", icon.equals("happygram") ? "myhappygram" : icon).putExtra("iswithoutsubject", icon.equals("leave"));
                }
                if (screen == SchoolGroupActivity.class) {
                    // "group" and "project" both open SchoolGroupActivity, and this extra is what
                    // tells them apart.
                    intent.putExtra("isFrom", "project".equalsIgnoreCase(model.getMenuIconName()) ? "project" : "schoolgroup");
                }
                mContext.startActivity(intent);
                // overridePendingTransition exists only on Activity; passing 0 for both arguments
                // suppresses the switch animation. With any other Context the default animation
                // stays.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            }
        });
        return convertView;
    }

    /** The activity a menu opens by its icon name, or null for the home host. One line per icon name. */
    private Class<?> activityFor(String iconName) {
        // The checks run top to bottom and the first match wins. equalsIgnoreCase returns false
        // for null, so a null icon name falls through to null.
        if ("aboutorataro".equalsIgnoreCase(iconName)) return ContactUsActivity.class;
        if ("customersupport".equalsIgnoreCase(iconName)) return CustomerSupportActivity.class;
        if ("pocketmoney".equalsIgnoreCase(iconName)) return PocketMoneyActivity.class;
        if ("Transportation".equalsIgnoreCase(iconName)) return RouteListActivity.class;
        if ("blog".equalsIgnoreCase(iconName) || "pages".equalsIgnoreCase(iconName)) return PageListActivity.class;
        // a teacher picks the class first; the leave list, happy-grams or students then are that class's
        if ("happygram".equalsIgnoreCase(iconName)) return Utility.isTeacher(mContext) ? ListSelectionActivity.class : HappygramFragment.class;
        // For a non-teacher, ptcommunication matches no later branch either, so it falls back to
        // the home host.
        if ("ptcommunication".equalsIgnoreCase(iconName) && Utility.isTeacher(mContext)) return ListSelectionActivity.class;
        if ("leave".equalsIgnoreCase(iconName)) return Utility.isTeacher(mContext) ? ListSelectionActivity.class : ListLeaveActivity.class;
        if ("group".equalsIgnoreCase(iconName) || "project".equalsIgnoreCase(iconName)) return SchoolGroupActivity.class;
        return null;
    }

    /**
     * Caches the cell's views, found once when the layout is inflated.
     */
    static class ViewHolder {
        ImageView iv_menu_icon;
        TextView txt_menu_name;
    }
}
