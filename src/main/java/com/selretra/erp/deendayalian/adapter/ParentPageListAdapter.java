/*
 * Lists parent notes as dated rows and opens a detail screen with the full note and teacher name
 * when a note is tapped. Notes longer than Constants.CONTINUEREADINGSIZE are cut and followed by a
 * colored, clickable continue-reading marker that opens the same screen. Every getView inflates a
 * new row and stores its looked-up views in adapter fields, so those fields describe only the last
 * row built. filter narrows the caller's list in place by note text, starting from a snapshot
 * taken at construction.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewParentsPageDetailsActivity;
import com.selretra.erp.deendayalian.model.ParentsPageModel;
import com.selretra.erp.deendayalian.util.Constants;

import java.util.ArrayList;
import java.util.Locale;

public class ParentPageListAdapter extends BaseAdapter {

    /**
     * This is the caller's list, read by getView and rewritten by filter.
     */
    private ArrayList<ParentsPageModel> parentsPageModels;
    /**
     * Holds the items present at construction and serves filter as the full set to search.
     */
    private ArrayList<ParentsPageModel> copyList;
    private LayoutInflater layoutInfalater;
    private TextView homeworkListSubject;
    private Context mContext;
    private LinearLayout ll_view, ll_date, ll_date_img;
    private TextView txt_pr_date, txt_pr_note, txt_pr_to_teacher, txt_month, txt_date;
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    private int[] colors_list = new int[]{Color.parseColor("#323B66"), Color.parseColor("#21294E")};
    private ImageView list_image;

    public ParentPageListAdapter(Context mContext, ArrayList<ParentsPageModel> parentsModels) {
        this.mContext = mContext;
        this.parentsPageModels = parentsModels;
        this.copyList = new ArrayList<ParentsPageModel>();
        this.copyList.addAll(this.parentsPageModels);
    }

    public int getCount() {
        return parentsPageModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInfalater.inflate(R.layout.parent_page_listraw, parent, false);
        ll_view = (LinearLayout) row.findViewById(R.id.ll_view);
        list_image = (ImageView) row.findViewById(R.id.list_image);
        txt_month = (TextView) row.findViewById(R.id.txt_month);
        txt_date = (TextView) row.findViewById(R.id.txt_date);
        txt_pr_date = (TextView) row.findViewById(R.id.txt_pr_date);
        txt_pr_note = (TextView) row.findViewById(R.id.txt_pr_note);
        txt_pr_to_teacher = (TextView) row.findViewById(R.id.txt_pr_to_teacher);
        ll_date = (LinearLayout) row.findViewById(R.id.ll_date);
        ll_date_img = (LinearLayout) row.findViewById(R.id.ll_date_img);

        // Both the row and its inner block alternate by position modulo 2, so position 2 takes the
        // first color of each pair.
        row.setBackgroundColor(colors[position % colors.length]);
        ll_view.setBackgroundColor(colors_list[position % colors_list.length]);

        // The month header's visibility follows the item's flag, but the month text at txt_month
        // is set either way.
        if (parentsPageModels.get(position).isVisibleMonth()) {
            ll_date.setVisibility(View.VISIBLE);
        } else {
            ll_date.setVisibility(View.GONE);
        }


        txt_pr_date.setText(parentsPageModels.get(position).getPr_date());
        // Sets the note unchanged; when the note is too long, the block below replaces it with a
        // shortened, linked version.
        txt_pr_note.setText(parentsPageModels.get(position).getPr_note());
        txt_pr_to_teacher.setText(parentsPageModels.get(position).getPr_to_teacher());
        txt_month.setText(parentsPageModels.get(position).getPr_month());

        if (parentsPageModels.get(position).getPr_note() != null) {
            // With a size of, say, 100, a 150-character note becomes its first 100 characters plus
            // the marker, and both spans cover indexes 100 up to 100 plus the marker length, so
            // the note text itself stays plain.
            if (parentsPageModels.get(position).getPr_note().length() > Constants.CONTINUEREADINGSIZE) {
                String str = Constants.CONTINUEREADINGSTR;
                String text = parentsPageModels.get(position).getPr_note().substring(0, Constants.CONTINUEREADINGSIZE) + str;
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + str.length(), 0);
                // The span's label is the text between CONTINUEREADINGSIZE and
                // CONTINUEREADINGSIZEWITHCONTUNUEREADING, so the second constant must be at least
                // the first and exceed it by no more than the marker length, or substring throws.
                MyClickableSpan clickableSpan = new MyClickableSpan(text.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View view) {
                        // Opens details with the full, untruncated note and the teacher name.
                        Intent intent = new Intent(mContext, ViewParentsPageDetailsActivity.class);
                        intent.putExtra("Pr_note", parentsPageModels.get(position).getPr_note());
                        intent.putExtra("Pr_Teacher_name", parentsPageModels.get(position).getPr_to_teacher());
                        mContext.startActivity(intent);
                    }
                };
                ss.setSpan(clickableSpan, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + str.length(), 0);
                // LinkMovementMethod is what routes taps inside the text view to the clickable
                // span.
                txt_pr_note.setMovementMethod(LinkMovementMethod.getInstance());
                txt_pr_note.setText(ss, TextView.BufferType.SPANNABLE);
            } else {
                txt_pr_note.setText(parentsPageModels.get(position).getPr_note());
            }
        }

        txt_pr_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the continue-reading link selects it and is already handled by its span.
                TextView note = (TextView) v;
                // Returning here avoids a second launch of the detail screen; a plain tap leaves
                // start equal to end and falls through.
                if (note.getSelectionStart() != note.getSelectionEnd()) {
                    return;
                }

                // Short notes, and taps outside the link on long ones, open the details from here.
                Intent intent = new Intent(mContext, ViewParentsPageDetailsActivity.class);
                intent.putExtra("Pr_note", parentsPageModels.get(position).getPr_note());
                intent.putExtra("Pr_Teacher_name", parentsPageModels.get(position).getPr_to_teacher());
                mContext.startActivity(intent);

            }
        });

        return row;
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Rows with a null note never match a non-empty query, but they come back when the query
        // is empty.
        parentsPageModels.clear();
        if (charText.length() == 0) {
            parentsPageModels.addAll(copyList);
        } else {
            for (ParentsPageModel nm : copyList) {
                if (nm.getPr_note() != null && nm.getPr_note().toLowerCase(Locale.getDefault()).contains(charText)) {
                    parentsPageModels.add(nm);
                }
            }
        }
        notifyDataSetChanged();
    }

}
