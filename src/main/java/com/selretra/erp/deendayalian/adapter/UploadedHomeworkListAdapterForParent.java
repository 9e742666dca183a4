/*
 * Lists a parent's view of uploaded homework replies in a RecyclerView, with one data-bound row
 * per item showing the uploader name, note, creation time and a Yes/No approval flag. Tapping a
 * row's view text first turns that item's comma-separated image URL string into a list stored in
 * the static ServiceResource.GetHwUploadedImageList. It then opens
 * ViewUploadedHWImageActivityActivity with the reply ID, file type and note, plus a full file URL
 * for file-type items. The static list is assigned before startActivity, so it already holds this
 * item's URLs when the activity is launched.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.OnUploadedHomeworkItemClickListener;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewUploadedHWImageActivityActivity;
import com.selretra.erp.deendayalian.databinding.UploadedHwListRowForParentBinding;
import com.selretra.erp.deendayalian.model.uploadHomeworkResModel;
import com.selretra.erp.deendayalian.services.ServiceResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class UploadedHomeworkListAdapterForParent extends RecyclerView.Adapter<UploadedHomeworkListAdapterForParent.UploadedHomeworkHolder> {

    private OnUploadedHomeworkItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied; getItemCount treats a null list as empty.
     */
    private ArrayList<uploadHomeworkResModel.Data> dataArrayList;
    Context context;
    File file;


    public UploadedHomeworkListAdapterForParent(Context context, ArrayList<uploadHomeworkResModel.Data> dataArrayList, OnUploadedHomeworkItemClickListener onItemClickListener) {

        this.context = context;
        this.dataArrayList = dataArrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public UploadedHomeworkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through data binding with attachToRoot false, since RecyclerView attaches the
        // returned row view itself.
        return new UploadedHomeworkHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.uploaded_hw_list_row_for_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadedHomeworkHolder holder, int position) {

        holder.bindView(dataArrayList.get(position));

        holder.uploadhomeworkListparentRowBinding.txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("getImageURlll", dataArrayList.get(position).getImageURL());
                Log.d("getFileType", dataArrayList.get(position).getFileType());

                // Splits on commas and absorbs whitespace around them, e.g. "a.jpg , b.jpg" gives
                // [a.jpg, b.jpg]; Arrays.asList returns a fixed-size list, which replaces the
                // shared static list before the viewer is started.
                ServiceResource.GetHwUploadedImageList = Arrays.asList(dataArrayList.get(position).getImageURL().split("\\s*,\\s*"));


                Log.d("getURLImage", ServiceResource.GetHwUploadedImageList.toString());

                Intent intent = new Intent(context, ViewUploadedHWImageActivityActivity.class);
                intent.putExtra("StudentReplayID", dataArrayList.get(position).getStudentReplayID());
                intent.putExtra("FileType",dataArrayList.get(position).getFileType());

                // Only items whose type equals FILE in any letter case get a FileURL extra; other
                // items carry just the ID, type and note.
                if(dataArrayList.get(position).getFileType().equalsIgnoreCase("FILE"))
                {
                    String baseurl = "https://erp-school.example/";

                    // Collapses the doubled slashes around DataFiles and prefixes the fixed base
                    // address, e.g. a stored path x//DataFiles//h.pdf becomes base +
                    // x/DataFiles/h.pdf.
                    intent.putExtra("FileURL", baseurl + dataArrayList.get(position).getImageURL().replace("//DataFiles//","/DataFiles/"));

                }

                intent.putExtra("Note", dataArrayList.get(position).getNote());

                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return dataArrayList != null ? dataArrayList.size() : 0;
    }

    class UploadedHomeworkHolder extends RecyclerView.ViewHolder {
        /**
         * Row binding; onBindViewHolder uses it to attach the click listener after bindView has
         * filled in the text.
         */
        UploadedHwListRowForParentBinding uploadhomeworkListparentRowBinding;

        UploadedHomeworkHolder(UploadedHwListRowForParentBinding uploadhomeworkListparentRowBinding) {
            super(uploadhomeworkListparentRowBinding.getRoot());
            this.uploadhomeworkListparentRowBinding = uploadhomeworkListparentRowBinding;
        }

        void bindView(uploadHomeworkResModel.Data data) {
            uploadhomeworkListparentRowBinding.txtcreatedby.setText(data.getDisplayName());
            uploadhomeworkListparentRowBinding.txtnote.setText(data.getNote());
            uploadhomeworkListparentRowBinding.txtcreatedon.setText(data.getCreatedOn());

            // Approval maps to the literal strings Yes and No rather than to string resources.
            if (!data.getIsApprove()) {
                uploadhomeworkListparentRowBinding.txtapprove.setText("No");
            }else {
                uploadhomeworkListparentRowBinding.txtapprove.setText("Yes");
            }
        }

    }

}
