/*
 * Shows school information entries as rows with alternating background colors, a title and the
 * information text. Longer text is cut to a fixed length and followed by a colored, clickable
 * continue-reading suffix. Tapping the suffix or the text opens the details activity with the
 * entry's full title and information. The adapter displays the very list it was given, and filter
 * rebuilds that list in place from a copy taken in the constructor, so the caller's list changes
 * as well.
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
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewSchoolInfoDetailsActivity;
import com.selretra.erp.deendayalian.model.SchoolInformationModel;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class SchoolInformationListAdapter extends BaseAdapter {

    private LayoutInflater layoutInfalater;
    private ArrayList<SchoolInformationModel> schoolInformationModels = new ArrayList<>();
    /**
     * Snapshot of the entries taken at construction and not updated afterwards; every filter call
     * draws from it.
     */
    private ArrayList<SchoolInformationModel> copyList = new ArrayList<>();
    private Context context;
    private TextView txt_info, txt_title;

    public SchoolInformationListAdapter(Context context, ArrayList<SchoolInformationModel> schoolInformationModels) {
        this.context = context;
        this.schoolInformationModels = schoolInformationModels;
        copyList = new ArrayList<>();
        copyList.addAll(schoolInformationModels);

    }

    @Override
    public int getCount() {
        return schoolInformationModels.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The row position modulo the two entries picks the color, so even rows get the first color
     * and odd rows the second; row 3, for example, uses index 1.
     */
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so the title and text fields always point at the
        // row being built.
        view = layoutInfalater.inflate(R.layout.school_info_listraw, parent, false);


        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);

        txt_title = view.findViewById(R.id.txt_title);
        txt_info = view.findViewById(R.id.txt_info);
        txt_title.setText(schoolInformationModels.get(position).getTitle());


        // When Utility.hasValue rejects the information, the text view keeps whatever the freshly
        // inflated layout gives it.
        if (Utility.hasValue(schoolInformationModels.get(position).getInformation())) {
            if (schoolInformationModels.get(position).getInformation().length() > Constants.CONTINUEREADINGSIZE) {
                String text = Constants.CONTINUEREADINGSTR;
                // If CONTINUEREADINGSIZE were 100, a 250-character text would keep characters 0 to
                // 99, and the suffix would start at index 100. Both spans cover exactly that
                // suffix range.
                String txt_total = schoolInformationModels.get(position).getInformation().substring(0, Constants.CONTINUEREADINGSIZE) + text;
                SpannableString ss = new SpannableString(txt_total);
                ss.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + text.length(), 0);
                // The span label is cut from the total text up to
                // CONTINUEREADINGSIZEWITHCONTUNUEREADING, which must not exceed the length of the
                // total text, or substring throws.
                MyClickableSpan clickableSpan = new MyClickableSpan(txt_total.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View textView) {
                        // Cancels pending click events on the view, so the text view's own click
                        // listener does not start the activity a second time for the same tap.
                        textView.cancelPendingInputEvents();
                        Intent intent = new Intent(context, ViewSchoolInfoDetailsActivity.class);
                        intent.putExtra("Title", schoolInformationModels.get(position).getTitle());
                        intent.putExtra("Info", schoolInformationModels.get(position).getInformation());
                        context.startActivity(intent);
                    }
                };
                ss.setSpan(clickableSpan, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + text.length(), 0);
                // ClickableSpan receives touches only when the TextView uses a link movement
                // method.
                txt_info.setMovementMethod(LinkMovementMethod.getInstance());
                txt_info.setText(ss, android.widget.TextView.BufferType.SPANNABLE);
            } else {
                txt_info.setText(schoolInformationModels.get(position).getInformation());
            }


        }

        // Tapping anywhere on the text also opens the details, including short texts that have no
        // suffix.
        txt_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewSchoolInfoDetailsActivity.class);
                intent.putExtra("Title", schoolInformationModels.get(position).getTitle());
                intent.putExtra("Info", schoolInformationModels.get(position).getInformation());
                context.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * Matches case-insensitively on the information text only, not the title, lower-casing both
     * sides with the default locale. Entries with null information never match. An empty query
     * restores every snapshot entry, and a null query throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        schoolInformationModels.clear();
        if (charText.length() == 0) {
            schoolInformationModels.addAll(copyList);
        } else {
            for (SchoolInformationModel model : copyList) {
                if (model.getInformation() != null && model.getInformation().toLowerCase(Locale.getDefault()).contains(charText)) {
                    schoolInformationModels.add(model);
                }
            }
        }
        // Tells the list view to redraw from the rebuilt list, which getCount and getView read
        // directly.
        notifyDataSetChanged();
    }


}
