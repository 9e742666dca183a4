/*
 * Binds rows of checked students in a RecyclerView, showing name, roll number, contact number, and
 * Yes or No for read and approved, on alternating white and gray backgrounds. Each holder looks up
 * its views once when a row is inflated, and onBindViewHolder fills them by position from
 * studentList. The list is held by reference, so changes to it appear once the caller notifies the
 * adapter.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.CheckedStudentModel;

import java.util.List;

public class CheckedStudentListAdapter extends RecyclerView.Adapter<CheckedStudentListAdapter.MyViewHolder> {

    int getSelectedPosition;
    public int selectedPosition;
    public List<CheckedStudentModel> studentList;
    public Context mcontext;

    /**
     * Keeps the row's view references so each bind avoids searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name, txt_roll_no, txt_contact_no, txt_isView, txt_checked, DateofExam, Subject, ExamType;
        LinearLayout lyl_container;

        public MyViewHolder(View view) {
            super(view);
            getSelectedPosition = getLayoutPosition();
            txt_name = view.findViewById(R.id.txt_name);
            txt_roll_no = view.findViewById( R.id.txt_rollno);
            txt_contact_no = view.findViewById(R.id.txt_contact_no);
            txt_isView = view.findViewById(R.id.txt_isView);
            txt_checked = view.findViewById(R.id.txt_checked);
            DateofExam = view.findViewById(R.id.txt_date);
            Subject = view.findViewById(R.id.txt_subject);
            ExamType = view.findViewById(R.id.txt_examtype);
            lyl_container = view.findViewById(R.id.lyl_container);
        }
    }

    public CheckedStudentListAdapter(Context context, List<CheckedStudentModel> studentList) {
        this.mcontext = context;
        this.studentList = studentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, since RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checked_student_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        CheckedStudentModel CheckedStudentModel = studentList.get(position);

        // Null, empty and the literal text "null" in any case all show as an empty string. The
        // else branch also clears text left over from a recycled holder.
        if (CheckedStudentModel.getFullName() != null &&
                !CheckedStudentModel.getFullName().equalsIgnoreCase("") &&
                !CheckedStudentModel.getFullName().equalsIgnoreCase("null"))
            holder.txt_name.setText(CheckedStudentModel.getFullName());
        else holder.txt_name.setText("");


        if (CheckedStudentModel.getRollNo() != null &&
                !CheckedStudentModel.getRollNo().equalsIgnoreCase("") &&
                !CheckedStudentModel.getRollNo().equalsIgnoreCase("null"))
            holder.txt_roll_no.setText(CheckedStudentModel.getRollNo());
        else holder.txt_roll_no.setText("");

        if (CheckedStudentModel.getContactNo1() != null &&
                !CheckedStudentModel.getContactNo1().equalsIgnoreCase("") &&
                !CheckedStudentModel.getContactNo1().equalsIgnoreCase("null"))
            holder.txt_contact_no.setText(CheckedStudentModel.getContactNo1());
        else holder.txt_contact_no.setText("");


        // Boolean flags are shown as "Yes" or "No", and both are set on every bind.
        if (CheckedStudentModel.isRead()) holder.txt_isView.setText("Yes");
        else holder.txt_isView.setText("No");

        if (CheckedStudentModel.isApprove()) holder.txt_checked.setText("Yes");
        else holder.txt_checked.setText("No");


        // Even positions are white and odd ones gray, so positions 0, 1, 2 give white, gray,
        // white. The color is set on every bind so recycled rows take the right shade.
        if (position % 2 == 0) holder.lyl_container.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
        else  holder.lyl_container.setBackgroundColor(mcontext.getResources().getColor(R.color.gray_color));
    }

    @Override
    public int getItemCount() {
        // The count follows studentList directly, so the list must not be null.
        return studentList.size();
    }
}
