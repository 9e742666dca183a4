/*
 * Shows a list of Item entries, each with a name, a data text, a date and an icon chosen from the
 * name. getView reuses convertView when the list supplies one and otherwise inflates the layout id
 * given to the constructor. getItem reads straight from the list that was passed in.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.Item;

import java.util.List;

public class FileArrayAdapter extends ArrayAdapter<Item> {
    private Context c;
    private int id;
    private List<Item> items;

    public FileArrayAdapter(Context context, int textViewResourceId,
                            List<Item> objects) {
        super(context, textViewResourceId, objects);
        c = context;
        id = textViewResourceId;
        items = objects;
    }

    @Override
    public Item getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row layout's own layout parameters are not
            // resolved against the ListView.
            v = vi.inflate(id, null);

        }
        final Item o = items.get(position);
        if (o != null) {



            TextView t1 =  v.findViewById(R.id.TextView01);
            TextView t2 =  v.findViewById(R.id.TextView02);
            TextView date=(TextView)v.findViewById(R.id.TextViewDate);

            ImageView fd_Icon1 = v.findViewById(R.id.fd_Icon1);
            o.getImage();
            // Setting the folder icon first on every bind also replaces any icon left on a reused
            // row. The checks below then override it in the order pdf, doc, txt, so the last match
            // wins: a name containing both "doc" and "txt" gets the txt icon. Each test looks for
            // the text anywhere in the name, not only at the end.
            fd_Icon1.setImageDrawable(c.getResources().getDrawable(R.drawable.folder_icon2));

            if(o.getName().contains("pdf") || o.getName().contains("PDF")) {
                fd_Icon1.setImageDrawable(c.getResources().getDrawable(R.drawable.pdf));
            }
            if(o.getName().contains("doc") || o.getName().contains("DOC") || o.getName().contains("docs")) {
                fd_Icon1.setImageDrawable(c.getResources().getDrawable(R.drawable.doc));
            }

            if(o.getName().contains("txt") || o.getName().contains("TXT")) {
                fd_Icon1.setImageDrawable(c.getResources().getDrawable(R.drawable.txt));
            }

            // These null checks are needed because the layout id comes from the caller and that
            // layout may not contain these views.
            if (t1 != null)
                t1.setText(o.getName());
            if (t2 != null)
                t2.setText(o.getData());
            if(date!=null)
                date.setText(o.getDate());


        }
        return v;
    }

}
