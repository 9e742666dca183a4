/*
 * Shows a list of exams, each row labelled with the exam name plus standard, division and year,
 * and opens a marksheet PDF for the tapped exam. The holder's click listener builds a file address
 * from the exam's client ID, institute ID and exam ID. It passes that address to any app that can
 * view it through an ACTION_VIEW intent. ExamList is the caller's list, kept by reference and read
 * both when binding and when clicking.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.Exam;

import java.util.List;

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.MyViewHolder> {

    public int selectedPosition;
    public List<Exam> ExamList;
    public Context mcontext;
    /**
     * BASEURL holds the most recently built marksheet address.
     */
    String BASEURL = "", EXAMBASEURL = "", ExamIDs = "";

    public ExamListAdapter(Context context, List<Exam> list) {
        mcontext = context;
        ExamList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weekly_exam_list_row, viewGroup, false);
        return new MyViewHolder(inflatedView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView DateofExam, Subject, ExamType, txt_exam_name;

        public MyViewHolder(View view) {
            super(view);
            DateofExam = (TextView) view.findViewById(R.id.txt_date);
            Subject = (TextView) view.findViewById(R.id.txt_subject);
            ExamType = (TextView) view.findViewById(R.id.txt_examtype);
            txt_exam_name = (TextView) view.findViewById(R.id.txt_exam_name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position at click time, so a
                    // listener set once in the constructor still maps to the right exam after the
                    // holder is rebound.
                    selectedPosition = getLayoutPosition();

                    // Builds the address as Files/{ClientID}/{InstituteID}/MarkSheets/{ID}.pdf
                    // under the portal host.
                    BASEURL = "https://erp.erp-portal.example/Files/" + ExamList.get(selectedPosition).getClientID() + "/" + ExamList.get(selectedPosition).getInstituteID() + "/MarkSheets/" + ExamList.get(selectedPosition).getID() + ".pdf";
                    Log.d("getPDFURL", BASEURL);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(BASEURL));
                    mcontext.startActivity(intent);

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        Exam exam = ExamList.get(position);
        // Falls back to the text "Exam Name" when the name is empty or the literal text null;
        // otherwise the name is followed by the standard, division and year in brackets.
        if (!exam.getExamName().equalsIgnoreCase("") && !exam.getExamName().equalsIgnoreCase("null") && !exam.getExamName().equalsIgnoreCase(null)) {
            myViewHolder.txt_exam_name.setText(exam.getExamName() + " (Std:" + exam.getStandard() + " - Div:" + exam.getDivision() + " - Year:" + exam.getYear() + ")");
        } else {
            myViewHolder.txt_exam_name.setText("Exam Name");
        }
    }

    @Override
    public int getItemCount() {
        return ExamList.size();
    }

}
