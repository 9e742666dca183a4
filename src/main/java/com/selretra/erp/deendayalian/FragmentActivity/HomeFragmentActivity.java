/*
 * Loads the file paths of one folder's images, newest first, into paths and shows them in a grid
 * with a check box on each cell. Each tap goes through toggle, which changes the shared selected
 * list within the limit read from the Application at start. toggle then refreshes the add button
 * through imageCount. The add button returns selected as the screen's result.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.Interface.ImageCount;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.imagepicker.ImageUtils;
import com.selretra.erp.deendayalian.util.Application;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

/**
 * The images of one device folder (extra "name"), to tick up to the picker's selection limit.
 * The add button returns the ticked files' paths as the String list "list".
 */
public class HomeFragmentActivity extends FragmentActivity implements ImageCount {

    /**
     * The grid's data, filled once in onCreate and read by the adapter by position.
     */
    private final ArrayList<String> paths = new ArrayList<String>();
    /**
     * The picked paths in tap order. Only toggle adds or removes entries, and the result Intent
     * carries this list.
     */
    private final ArrayList<String> selected = new ArrayList<String>();
    private Button btnSelect;
    /**
     * Holds the selection limit, not the current number picked; imageCount's parameter of the same
     * name shadows it.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_media);
        String name = getIntent().getStringExtra("name");
        count = ((Application) getApplication()).getSelectionLimit();
        ((TextView) findViewById(R.id.header_text)).setText(name);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSelect = (Button) findViewById(R.id.btnSelect);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra("list", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // This call must come after btnSelect is assigned, because imageCount uses it. Passing 0
        // hides the button until an image is ticked.
        imageCount(0);
        // Fetches only the path column; the rows keep the newest-first order that the grid shows.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA},
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?", new String[]{name},
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        ((GridView) findViewById(R.id.gridViewFromMediaChooser)).setAdapter(new ImageAdapter(this));
    }

    @Override
    public void imageCount(int count) {
        if (count > 0) {
            btnSelect.setVisibility(View.VISIBLE);
            // For example, two ticked images give the label ADD(2)IMAGE.
            btnSelect.setText("ADD(" + count + ")IMAGE");
        } else {
            btnSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Ticks or unticks the image; past the limit the tick is refused with a message.
     */
    private boolean toggle(String path) {
        // Unticking is never blocked, even when the limit has been reached.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= count) {
            Utility.toast(this, "You already added " + count + " Image");
            // Returning false tells the cell's click handler to skip redrawing.
            return false;
        } else {
            selected.add(path);
        }
        imageCount(selected.size());
        return true;
    }

    class ImageAdapter extends BaseAdapter {
        private final Context mContext;

        ImageAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Cells are reused; the holder stored in the tag saves the findViewById calls when a
            // view is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.imageraw, parent, false);
                holder = new ViewHolder();
                holder.ll_selector = (LinearLayout) convertView.findViewById(R.id.ll_selector);
                holder.imgShell = (ImageView) convertView.findViewById(R.id.imgShell);
                holder.chkImage = (CheckBox) convertView.findViewById(R.id.chkImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String path = paths.get(position);
            // The image is decoded again every time the cell is bound, including when the user
            // scrolls back to it.
            holder.imgShell.setImageBitmap(ImageUtils.decodeSampled(path, 150, 150));
            // The tick state comes from selected rather than from the reused view, so a recycled
            // cell does not show another image's tick.
            show(holder, selected.contains(path));
            // A new listener is set on every bind, capturing this position's path and replacing
            // the listener from the view's earlier use.
            holder.ll_selector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toggle(path)) {
                        // The cell is redrawn from the list after toggle, so the check box matches
                        // selected whether the image was ticked or unticked.
                        show(holder, selected.contains(path));
                    }
                }
            });
            return convertView;
        }

        private void show(ViewHolder holder, boolean isSelected) {
            holder.chkImage.setChecked(isSelected);
            holder.ll_selector.setBackgroundColor(ContextCompat.getColor(mContext, isSelected ? R.color.blue : R.color.grey_list));
        }
    }

    static class ViewHolder {
        LinearLayout ll_selector;
        ImageView imgShell;
        CheckBox chkImage;
    }
}
