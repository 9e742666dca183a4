/*
 * Supplies rows for a list view of CMS page entries, each showing a formatted page name, a date
 * and a page or blog icon over an alternating background. The constructor snapshots the given
 * entries into copyList, and filter rebuilds the displayed list from that snapshot, so the full
 * set survives repeated searches. setcolor switches to a second background palette with a tinted
 * icon and black name text, and applies to rows bound after the call.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.CmsPageListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.WordUtils;

public class CMSPageAdapter extends BaseAdapter {
    private boolean UserGraycolor = false;


    /**
     * Displayed rows. The constructor stores the caller's list object itself, so filter clears and
     * refills that same list.
     */
    private List<CmsPageListModel> mPagesModels = new ArrayList<>();
    /**
     * Full snapshot taken once in the constructor; filter reads only from it, never from
     * mPagesModels.
     */
    private ArrayList<CmsPageListModel> copyList = new ArrayList<>();
    private LayoutInflater layoutInfalater;
    private Context context;
    /**
     * Two-entry palettes picked by position modulo length, so rows alternate; colors2 is used when
     * UserGraycolor is set.
     */
    private int[] colors = new int[]{
            Color.parseColor("#323B66"),
            Color.parseColor("#21294E")
    };

    private int[] colors2 = new int[]{
            Color.parseColor("#F2F2F2"),
            Color.parseColor("#FFFFFF")
    };
    /**
     * When false, the page name view stays hidden and only the date and icon show.
     */
    private boolean showText;
    private boolean isBlog;

    public CMSPageAdapter(Context context, List<CmsPageListModel> mPagesModels, boolean showText, boolean isBlog) {
        this.context = context;
        this.mPagesModels = mPagesModels;
        this.showText = showText;
        this.isBlog = isBlog;
        copyList.addAll(mPagesModels);
    }

    public void setcolor(boolean userGraycolor) {
        UserGraycolor = userGraycolor;
    }


    @Override
    public int getCount() {
        return mPagesModels.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mPagesModels.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem holder;

        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {

            holder = new ViewHolderItem();
            layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInfalater.inflate(R.layout.menushell, parent, false);
            holder.menu_item = (ImageView) convertView.findViewById(R.id.menu_item);
            holder.tv_menu = (TextView) convertView.findViewById(R.id.tv_menu);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolderItem) convertView.getTag();
        }

        // Example: "ABOUT_US" becomes "about_us", then "about us", then "About Us".
        holder.tv_menu.setText(WordUtils.capitalize(mPagesModels.get(position).getPageName().toLowerCase().replace("_", " ")));

        holder.tv_date.setText(mPagesModels.get(position).getDate());

        // Hidden first and shown again only when showText is true, so a recycled row never keeps
        // visibility from an earlier binding.
        holder.tv_menu.setVisibility(View.GONE);

        if (showText) {
            holder.tv_menu.setVisibility(View.VISIBLE);
        }
        // Both modes set the background, icon and tag on every bind, because a recycled view may
        // still carry another row's state.
        if (UserGraycolor) {
            convertView.setBackgroundColor(colors2[position % colors2.length]);
            holder.menu_item.setImageResource(R.drawable.pages);

            if (isBlog) {
                holder.menu_item.setImageResource(R.drawable.blogs);
                // Records the drawable id on the view, so the shown icon can be read back from its
                // tag.
                holder.menu_item.setTag(R.drawable.blogs);
            } else {
                holder.menu_item.setImageResource(R.drawable.pages);
                holder.menu_item.setTag(R.drawable.pages);
            }

            holder.menu_item.setColorFilter(Color.parseColor("#27305B"));
            holder.tv_menu.setTextColor(Color.BLACK);
        } else {
            convertView.setBackgroundColor(colors[position % colors.length]);
            if (isBlog) {
                holder.menu_item.setImageResource(R.drawable.blogs);
                holder.menu_item.setTag(R.drawable.blogs);
            } else {
                holder.menu_item.setImageResource(R.drawable.pages);
                holder.menu_item.setTag(R.drawable.pages);
            }
        }

        return convertView;
    }

    /**
     * Case-insensitive substring match on the raw page name in the default locale. For example,
     * "us" matches "ABOUT_US", but "about us" does not, since underscores are kept here. An empty
     * query restores every entry.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        mPagesModels.clear();
        if (charText.length() == 0) {
            mPagesModels.addAll(copyList);
        } else {
            for (CmsPageListModel wp : copyList) {
                if (wp.getPageName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mPagesModels.add(wp);
                }
            }
        }
        // Makes the attached view redraw with the rebuilt rows.
        notifyDataSetChanged();
    }

    public static class ViewHolderItem {
        ImageView menu_item;
        TextView tv_menu;
        TextView tv_date;
    }

}
