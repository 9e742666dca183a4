/*
 * Shows each student's homework reply in a RecyclerView through data binding, with roll number,
 * name, creator and date on each row. A row's view link is shown only when a reply exists. Tapping
 * it stores that reply's image URL list in the static ServiceResource.GetHwUploadedImageList, then
 * opens ViewUploadedHWImageActivityActivity with the reply id, file type, note and approval flag
 * as extras, so the opened screen can read the list set just before.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.OnUploadedHomeworkItemClickListener;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewUploadedHWImageActivityActivity;
import com.selretra.erp.deendayalian.databinding.UploadedHwListRowBinding;
import com.selretra.erp.deendayalian.model.uploadHomeworkResModel;
import com.selretra.erp.deendayalian.services.ServiceResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class UploadedHomeworkListAdapter extends RecyclerView.Adapter<UploadedHomeworkListAdapter.UploadedHomeworkHolder> {

    Context context;
    private OnUploadedHomeworkItemClickListener onItemClickListener;
    private ArrayList<uploadHomeworkResModel.Data> dataArrayList;
    File file;

    public UploadedHomeworkListAdapter(Context context, ArrayList<uploadHomeworkResModel.Data> dataArrayList, OnUploadedHomeworkItemClickListener onItemClickListener) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.onItemClickListener = onItemClickListener;
    }

   

    @NonNull
    @Override
    public UploadedHomeworkHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        UploadedHwListRowBinding uploadhomeworkListRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.uploaded_hw_list_row, parent, false);
        return new UploadedHomeworkHolder(uploadhomeworkListRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final UploadedHomeworkHolder holder, final int position) {
        holder.bindView(dataArrayList.get(position));
        // The listener is set on every bind and reads the list at the bound position when tapped.
        holder.uploadhomeworkListRowBinding.txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // image URLs arrive as one comma separated string
                ServiceResource.GetHwUploadedImageList = Arrays.asList(dataArrayList.get(position).getImageURL().split("\\s*,\\s*"));

                Intent intent = new Intent(context, ViewUploadedHWImageActivityActivity.class);
                intent.putExtra("StudentReplayID", dataArrayList.get(position).getStudentReplayID());
                intent.putExtra("FileType", dataArrayList.get(position).getFileType());

                // Only FILE replies get a FileURL; the path's //DataFiles// is collapsed to
                // /DataFiles/ before the host is put in front, for example //DataFiles//a.pdf
                // becomes /DataFiles/a.pdf.
                if (dataArrayList.get(position).getFileType().equalsIgnoreCase("FILE")) {
                    intent.putExtra("FileURL", "https://erp.school.example/" + dataArrayList.get(position).getImageURL().replace("//DataFiles//", "/DataFiles/"));

                }
                intent.putExtra("Note", dataArrayList.get(position).getNote());
                intent.putExtra("isApproved", dataArrayList.get(position).getIsApprove());
                context.startActivity(intent);


            }
        });


    }

    /**
     * Returns the entries directly inside dir, without descending into subfolders; when listFiles
     * gives null, such as for a path that is not a directory, the result is an empty list.
     */
    public ArrayList<File> getfile(File dir) {
        File listFile[] = dir.listFiles();
        ArrayList<File> arrayList = new ArrayList<>();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                arrayList.add(listFile[i]);
            }
        }
        return arrayList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataArrayList != null ? dataArrayList.size() : 0;
    }


    class UploadedHomeworkHolder extends RecyclerView.ViewHolder {

        UploadedHwListRowBinding uploadhomeworkListRowBinding;

        /**
         * The binding's root becomes the holder's item view.
         */
        UploadedHomeworkHolder(UploadedHwListRowBinding uploadhomeworkListRowBinding) {
            super(uploadhomeworkListRowBinding.getRoot());
            this.uploadhomeworkListRowBinding = uploadhomeworkListRowBinding;
        }

        /**
         * Fills the text fields from the model; the view link's visibility depends on the reply
         * id.
         */
        void bindView(uploadHomeworkResModel.Data model_uploadHomework) {
            uploadhomeworkListRowBinding.txtrollno.setText(model_uploadHomework.getRollNo());
            uploadhomeworkListRowBinding.txtstudname.setText(model_uploadHomework.getFullName());
            uploadhomeworkListRowBinding.txtcreatedby.setText(model_uploadHomework.getDisplayName());
            uploadhomeworkListRowBinding.txtcreatedon.setText(model_uploadHomework.getCreatedOn());

            // an empty GUID means nothing has been uploaded yet
            if (model_uploadHomework.getStudentReplayID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                uploadhomeworkListRowBinding.txtview.setVisibility(View.INVISIBLE);
            } else {
                // The visible branch is needed because recycled holders may still carry INVISIBLE
                // from an earlier row.
                uploadhomeworkListRowBinding.txtview.setVisibility(View.VISIBLE);
            }




        }
    }
}
