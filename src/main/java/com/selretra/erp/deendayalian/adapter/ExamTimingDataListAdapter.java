/*
 * Lists exam timetable entries, one row per ExamTimingModel, showing a 1-based serial number,
 * date, subject, paper type and a start-to-end time range. Each of the three text fields shows
 * blank when its model value is empty or the literal text null. The list comes from the caller by
 * reference, so changes to it need a notify call before rows update.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.ExamTimingModel;

import java.util.ArrayList;
import java.util.List;

public class ExamTimingDataListAdapter extends RecyclerView.Adapter<ExamTimingDataListAdapter.MyViewHolder>
{
    public Context mcontext;
    public List<ExamTimingModel> ExamTimingList;

    /**
     * Takes an ArrayList but stores it as a List reference, without copying.
     */
    public ExamTimingDataListAdapter(Context context, ArrayList<ExamTimingModel> list)
    {
        mcontext = context;
        ExamTimingList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exam_timing_inner_view, viewGroup, false);
        return new MyViewHolder(inflatedView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txt_date, txt_subjects, txt_examtype, txttime, txt_no;

        public MyViewHolder(View view)
        {
            super(view);

            txt_no = view.findViewById(R.id.txt_no);
            txt_date = view.findViewById(R.id.txt_date);
            txt_subjects = view.findViewById(R.id.txt_subjects);
            txt_examtype = view.findViewById(R.id.txt_examtype);
            txttime = view.findViewById(R.id.txttime);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position)
    {
        ExamTimingModel examTimingModel = ExamTimingList.get(position);

        // Positions start at zero, so the first row shows 1.
        myViewHolder.txt_no.setText(String.valueOf(position + 1));

        // The blank is set explicitly because holders are recycled, and without it a reused row
        // would keep the date of the entry it last showed. The same holds for subject and paper
        // type below.
        if (!examTimingModel.getDateOfExam().equalsIgnoreCase("") && !examTimingModel.getDateOfExam().equalsIgnoreCase("null") && !examTimingModel.getDateOfExam().equalsIgnoreCase(null))
        {
            myViewHolder.txt_date.setText(examTimingModel.getDateOfExam());
        }
        else
        {
            myViewHolder.txt_date.setText("");
        }

        if (!examTimingModel.getSubjectName().equalsIgnoreCase("") && !examTimingModel.getSubjectName().equalsIgnoreCase("null") && !examTimingModel.getSubjectName().equalsIgnoreCase(null))
        {
            myViewHolder.txt_subjects.setText(examTimingModel.getSubjectName());
        }
        else
        {
            myViewHolder.txt_subjects.setText("");
        }

        if (!examTimingModel.getPaperTypeName().equalsIgnoreCase("") && !examTimingModel.getPaperTypeName().equalsIgnoreCase("null") && !examTimingModel.getPaperTypeName().equalsIgnoreCase(null))
        {
            myViewHolder.txt_examtype.setText(examTimingModel.getPaperTypeName());
        }
        else
        {
            myViewHolder.txt_examtype.setText("");
        }

        // Start 10:00 and end 12:00 give "10:00 To 12:00". The times are not checked, so a null
        // value is printed as the text null by string concatenation.
        myViewHolder.txttime.setText(examTimingModel.getStartTime() + " To " + examTimingModel.getEndTime());
    }

    @Override
    public int getItemCount() {
        // Row count follows the size of the list passed to the constructor.
        return ExamTimingList.size();
    }

}
