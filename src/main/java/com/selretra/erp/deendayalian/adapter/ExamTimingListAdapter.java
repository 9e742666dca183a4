/*
 * Shows one row per exam label string and, on a tap, picks out the timing records that belong to
 * that exam. The tapped label is cut at its first " (", and every ExamTimingModel whose exam name
 * equals the remaining text is copied into the shared Global.examtimingList. That list is cleared
 * first, so it holds only the latest tap's matches when ExamTimingListActivity.getInstance builds
 * the launch intent with the full label.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ExamTimingListActivity;
import com.selretra.erp.deendayalian.model.ExamTimingModel;
import com.selretra.erp.deendayalian.util.Global;

import java.util.ArrayList;

public class ExamTimingListAdapter extends RecyclerView.Adapter<ExamTimingListAdapter.MyViewHolder> {

    private ArrayList<String> dataArrayList;
    private ArrayList<ExamTimingModel> examTimingList;
    private ArrayList<ExamTimingModel> examTimingList2;
    public Context mcontext;
    /**
     * Lives on the adapter, not the holder, so every row's click overwrites the same field before
     * reading the label.
     */
    int selectedPosition = 0;

    public ExamTimingListAdapter(Context context, ArrayList<String> list, ArrayList<ExamTimingModel> examlist) {
        dataArrayList = list;
        examTimingList = examlist;
        mcontext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_exam_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamTimingListAdapter.MyViewHolder holder, int position) {
        // Row count and text come only from the string list; the model list is consulted only when
        // a row is tapped.
        String model = dataArrayList.get(position);
        holder.txt_exam_name.setText(model);
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_exam_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_exam_name = itemView.findViewById(R.id.txt_exam_name);

            itemView.setOnClickListener(view -> {
                Global.examtimingList.clear();
                // Layout position is read at click time, so it reflects the row's current place
                // even after the holder was rebound.
                selectedPosition = getLayoutPosition();
                for (int i = 0; i < examTimingList.size(); i++) {
                    // exam name without the trailing " (...)" part
                    String[] examName =  dataArrayList.get(selectedPosition).split(" \\(");

                    Log.d("Examtiminglist1234567",examName[0]);

                    Log.d("Examtiminglist123456789",examTimingList.get(i).getExamName());
                    // The match is exact and case-sensitive: the label "Unit Test (Term 1)" splits
                    // to "Unit Test", which keeps only models named exactly "Unit Test"; a label
                    // without " (" is compared whole.
                    if (examName[0].equals(examTimingList.get(i).getExamName())){

                        Global.examtimingList.add(examTimingList.get(i));
                    }
                }
                Log.d("Examtiminglist123",dataArrayList.get(selectedPosition).toString());
                Log.d("Examtiminglist12345",Global.examtimingList.toString());

                // The filtered list is already in Global.examtimingList at this point because the
                // loop above finishes first.
                mcontext.startActivity(ExamTimingListActivity.getInstance(mcontext,dataArrayList.get(selectedPosition)));

            });

        }
    }
}
