/*
 * A RecyclerView adapter that binds each PocketMoneyModel into one transaction row.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its five text views once, so
 * onBindViewHolder only copies values. The numbers appear as String.valueOf renders them, with no
 * currency sign or fixed decimals. The balance comes from the model; it is not summed here.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.PocketMoneyModel;

import java.util.ArrayList;

/**
 * Pocket money transactions: date, narration, deposit, withdrawal and the balance after each.
 */
public class PocketMoneyAdapter extends RecyclerView.Adapter<PocketMoneyAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<PocketMoneyModel> list;

    public PocketMoneyAdapter(Context context, ArrayList<PocketMoneyModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.pocketmoney_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PocketMoneyModel model = list.get(position);
        holder.txt_date.setText(model.getDateOfTransaction());
        holder.txt_narration.setText(model.getNarration());
        // If getDeposit returns an int, passing it straight to setText would pick the resource-id
        // overload; String.valueOf forces the text overload.
        holder.txt_deposit.setText(String.valueOf(model.getDeposit()));
        holder.txt_withdraw.setText(String.valueOf(model.getWithdraw()));
        // For example, 500 shows as "500" if stored as an int, and as "500.0" if stored as a
        // double.
        holder.txt_balance.setText(String.valueOf(model.getTotalBalance()));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference; changes to it show only after the caller notifies the
        // adapter.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_date, txt_narration, txt_deposit, txt_withdraw, txt_balance;

        ViewHolder(View itemView) {
            super(itemView);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_narration = itemView.findViewById(R.id.txt_narration);
            txt_deposit = itemView.findViewById(R.id.txt_deposit);
            txt_withdraw = itemView.findViewById(R.id.txt_withdraw);
            txt_balance = itemView.findViewById(R.id.txt_balance);
        }
    }
}
