/*
 * Shows a list of fee payment transactions in a RecyclerView, with one row per
 * FeeTransactionDetailModel giving its status, receipt number, date and amount. Rows whose status
 * is ERROR are drawn in red, and tapping a row's image opens ExamDetailActivity for that
 * transaction. Each holder records its views' default text colours when it is created, so that
 * onBindViewHolder can restore them when a recycled red row is bound to a transaction that is not
 * an error.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ExamDetailActivity;
import com.selretra.erp.deendayalian.model.FeeTransactionDetailModel;

import java.util.ArrayList;

public class FeesReceiptTransactionDetailListAdapter extends RecyclerView.Adapter<FeesReceiptTransactionDetailListAdapter.MyViewHolder> {
    public Context mcontext;
    public ArrayList<FeeTransactionDetailModel> transactiondetaillist;
    /**
     * Set on each image tap to the holder's layout position, then used to index
     * transactiondetaillist. It is shared by all holders, so it holds the most recently tapped
     * row.
     */
    public int selectedPosition;
    int getSelectedPosition;

    public FeesReceiptTransactionDetailListAdapter(Context context,ArrayList<FeeTransactionDetailModel> findata){
        this.mcontext=context;
        this.transactiondetaillist=findata;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_receipt_transaction_detail_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FeeTransactionDetailModel model=transactiondetaillist.get(position);
        // The status is compared ignoring case, so "error" or "Error" also tint the row. A null
        // status throws here before anything is drawn.
        if(model.getTransactionStatus().equalsIgnoreCase("ERROR")){
            holder.txtstatus.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txt_rect_no.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txt_date.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txt_amount.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.img_fee_receipt_detail.setColorFilter(ContextCompat.getColor(mcontext, R.color.red), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        else {
            // Holders are reused, so the stored default colours must be restored and the filter
            // cleared. Without this, a row that once showed an ERROR transaction would stay red.
            holder.txtstatus.setTextColor(holder.defStatusColors);
            holder.txt_rect_no.setTextColor(holder.defRectNoColors);
            holder.txt_date.setTextColor(holder.defDateColors);
            holder.txt_amount.setTextColor(holder.defAmountColors);
            holder.img_fee_receipt_detail.clearColorFilter();
        }
        // A real null and the literal text "null" both leave the receipt field blank, so the word
        // null is never shown as a receipt number.
        if(model.getReceiptNo()!=null&&!model.getReceiptNo().equalsIgnoreCase("null")){
            holder.txt_rect_no.setText(model.getReceiptNo());
        }
        else {
            holder.txt_rect_no.setText("");
        }
        holder.txtstatus.setText(model.getTransactionStatus());
        holder.txt_date.setText(model.getStrTransactionDate());
        holder.txt_amount.setText(String.valueOf(model.getAmount()));
    }

    @Override
    public int getItemCount() {
        return transactiondetaillist.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtstatus,txt_rect_no,txt_date,txt_amount;
        ImageView img_fee_receipt_detail;
        /**
         * These are captured once per holder, before any binding changes them, so they are the
         * layout's own colours.
         */
        ColorStateList defStatusColors,defRectNoColors,defDateColors,defAmountColors;
        public MyViewHolder(final View itemView) {
            super(itemView);
            getSelectedPosition = getLayoutPosition();
            txtstatus=itemView.findViewById(R.id.txtstatus);
            txt_rect_no=itemView.findViewById(R.id.txt_rect_no);
            txt_date=itemView.findViewById(R.id.txt_date);
            txt_amount=itemView.findViewById(R.id.txt_amount);
            img_fee_receipt_detail=itemView.findViewById(R.id.img_fee_receipt_detail);
            defStatusColors=txtstatus.getTextColors();
            defRectNoColors=txt_rect_no.getTextColors();
            defDateColors=txt_date.getTextColors();
            defAmountColors=txt_amount.getTextColors();
            img_fee_receipt_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than at bind time, so it reflects
                    // any moves or inserts made since the row was bound.
                    selectedPosition = getLayoutPosition();
                    Intent in=new Intent(mcontext, ExamDetailActivity.class);
                    // FromString tells ExamDetailActivity that this launch comes from a fee
                    // receipt; the tapped model travels under the key feetransactiondetailmodel.
                    in.putExtra("FromString","FeeReceipt");
                    in.putExtra("feetransactiondetailmodel",transactiondetaillist.get(selectedPosition));
                    mcontext.startActivity(in);
                }
            });
        }
    }

}
