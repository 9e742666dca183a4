/*
 * Shows a list of questions, each with its answers below it as radio buttons. Every row is
 * inflated new, so the answer views are added to an empty ansLayout and never doubled. No
 * selection state is read or kept here.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.QuestionModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class QuestionListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<QuestionModel> questionList = new ArrayList<QuestionModel>();

    public QuestionListAdapter(Context mContext, ArrayList<QuestionModel> questionList) {
        super();
        this.mContext = mContext;
        this.questionList = questionList;
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = vi.inflate(R.layout.questionlistraw, arg2, false);
        TextView txtQuestion = (TextView) convertView.findViewById(R.id.txtquestion);
        LinearLayout ansLayout = (LinearLayout) convertView.findViewById(R.id.ansLayout);
        // A question with no value leaves the text view with the layout's default text.
        if (Utility.hasValue(questionList.get(position).getQuestion()))
            txtQuestion.setText(questionList.get(position).getQuestion());
        // A null or empty answer list gives a row with only the question text.
        if (questionList.get(position).getAnsList() != null && questionList.get(position).getAnsList().size() > 0) {
            for (int i = 0; i < questionList.get(position).getAnsList().size(); i++) {
                // Each answer gets its own inflated radio button view, added in list order.
                View view = vi.inflate(R.layout.radiobutton, null);
                RadioButton radioBtn = (RadioButton) view.findViewById(R.id.radioBtn);
                // Each answer entry is cast to CharSequence, so the answer list must hold text
                // values.
                radioBtn.setText((CharSequence) questionList.get(position).getAnsList().get(i));
                ansLayout.addView(view);
            }
        }
        return convertView;
    }
}
