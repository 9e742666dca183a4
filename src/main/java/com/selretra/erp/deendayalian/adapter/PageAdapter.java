/*
 * Shows blog or page entries as rows with an icon, an optional title and a date, reusing recycled
 * rows through a holder stored in each row's tag. The isBlog flag picks the icon, and setcolor
 * switches between a dark and a light palette. filter rebuilds the caller's list in place from a
 * snapshot taken at construction, then redraws.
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
import com.selretra.erp.deendayalian.database.BlogListModel;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang.WordUtils;

public class PageAdapter extends BaseAdapter {

    /**
     * Set through setcolor and read only in getView, so a change applies to rows drawn after it,
     * since setcolor does not notify the list itself.
     */
    private boolean UserGraycolor = false;
    private Context context;
    private LayoutInflater layoutInfalater;
    private ArrayList<BlogListModel> mPagesModels = new ArrayList<>();
    private ArrayList<BlogListModel> copyList = new ArrayList<>();
    private int[] colors = new int[]{Color.parseColor("#323B66"), Color.parseColor("#21294E")};
    private int[] colors2 = new int[]{Color.parseColor("#F2F2F2"), Color.parseColor("#FFFFFF")};
    /**
     * showText controls whether the title is visible and isBlog picks the icon; both are fixed at
     * construction.
     */
    private boolean showText, isBlog;

    public PageAdapter(Context context, ArrayList<BlogListModel> mPagesModels, boolean showText, boolean isBlog) {
        this.context = context;
        this.mPagesModels = mPagesModels;
        this.showText = showText;
        this.isBlog = isBlog;
        copyList.addAll(this.mPagesModels);
    }

    public void setcolor(boolean flag) {
        this.UserGraycolor = flag;
    }

    @Override
    public int getCount() {
        return mPagesModels.size();
    }

    @Override
    public Object getItem(int position) {
        return mPagesModels.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewPagerItemHolder = null;
        View row = null;
        // A row is inflated only when no recycled view is supplied; otherwise the holder kept in
        // the view's tag supplies the child views without new lookups.
        if (convertView == null) {
            viewPagerItemHolder = new ViewHolderItem();
            layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInfalater.inflate(R.layout.menushell, parent, false);
            viewPagerItemHolder.menu_item = (ImageView) row.findViewById(R.id.menu_item);
            viewPagerItemHolder.tv_menu = (TextView) row.findViewById(R.id.tv_menu);
            viewPagerItemHolder.tv_date = (TextView) row.findViewById(R.id.tv_date);

            row.setTag(viewPagerItemHolder);
        } else {
            viewPagerItemHolder = (ViewHolderItem) convertView.getTag();
            row = convertView;
        }

        // Lowercases the page name, turns underscores into spaces and capitalizes each word, so
        // STUDENT_RULES becomes student_rules, then student rules, then Student Rules; a null name
        // throws.
        viewPagerItemHolder.tv_menu.setText(WordUtils.capitalize(mPagesModels.get(position).getPageName().toLowerCase().replace("_", " ")));
        viewPagerItemHolder.tv_date.setText(mPagesModels.get(position).getDate());
        // Visibility is reset on every call so a recycled row always matches showText.
        viewPagerItemHolder.tv_menu.setVisibility(View.GONE);

        if (showText) {
            viewPagerItemHolder.tv_menu.setVisibility(View.VISIBLE);
        }

        // Light palette: backgrounds alternate by position modulo 2, the icon gets a tint and the
        // title is drawn in black.
        if (UserGraycolor) {
            row.setBackgroundColor(colors2[position % colors2.length]);
            viewPagerItemHolder.menu_item.setImageResource(R.drawable.pages);
            if (isBlog) {
                viewPagerItemHolder.menu_item.setImageResource(R.drawable.blogs);
                // The drawable id is also stored as the image view's tag, recording which icon the
                // row shows.
                viewPagerItemHolder.menu_item.setTag(R.drawable.blogs);
            } else {
                viewPagerItemHolder.menu_item.setImageResource(R.drawable.pages);
                viewPagerItemHolder.menu_item.setTag(R.drawable.pages);
            }
            viewPagerItemHolder.menu_item.setColorFilter(Color.parseColor("#27305B"));
            viewPagerItemHolder.tv_menu.setTextColor(Color.BLACK);
        } else {
            // Dark palette uses the same modulo-2 alternation over the darker pair and only
            // switches the icon.
            row.setBackgroundColor(colors[position % colors.length]);
            if (isBlog) {
                viewPagerItemHolder.menu_item.setImageResource(R.drawable.blogs);
                viewPagerItemHolder.menu_item.setTag(R.drawable.blogs);
            } else {
                viewPagerItemHolder.menu_item.setImageResource(R.drawable.pages);
                viewPagerItemHolder.menu_item.setTag(R.drawable.pages);
            }
        }

        return row;
    }

    public void filter(String charText) {
        // Case-insensitive substring search on page name over the construction-time snapshot; an
        // empty query restores every item.
        charText = charText.toLowerCase(Locale.getDefault());
        mPagesModels.clear();
        if (charText.length() == 0) {
            mPagesModels.addAll(copyList);
        } else {
            for (BlogListModel nm : copyList) {
                if (nm.getPageName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mPagesModels.add(nm);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views; one instance lives in the tag of each inflated row.
     */
    public static class ViewHolderItem {
        ImageView menu_item;
        TextView tv_menu;
        TextView tv_date;

    }
}
