/*
 * Lists the payment types available for a fee payment, one row each, showing the account name, its
 * charges, and those charges added to the fee amount given to the constructor. Tapping a row's
 * action maps the type's account code to a short payment code. It then reports the row position,
 * that code and the row's total back through ButtonClick, leaving the payment step to the caller.
 * Rows are built anew on every getView call.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ButtonClick;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.FeesPaymentCharges;
import com.selretra.erp.deendayalian.model.FeesPaymentType;

import java.util.ArrayList;

public class FessPaymentChargesAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<FeesPaymentCharges> listFeesscharges;
    private ArrayList<FeesPaymentType> listFeespaymenttype;
    /**
     * This is the fee amount as text. It must parse as a double, because every row adds it to that
     * row's charges.
     */
    private String DoubleAmountStr = "0";
    private ButtonClick buttonclick;


    public FessPaymentChargesAdapter(Context context, ArrayList<FeesPaymentType> paymentType, String amount,
                                     ButtonClick buttonclick) {
        this.mContext = context;
        this.listFeespaymenttype = paymentType;
        this.DoubleAmountStr = amount;
        this.buttonclick = buttonclick;
    }

    @Override
    public int getCount() {
        return listFeespaymenttype.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = null;
        rowView = layoutInflater.inflate(R.layout.feeslistraw, parent, false);

        TextView txtfees = rowView.findViewById(R.id.txtfees);
        TextView txtammount = rowView.findViewById(R.id.txtammount);
        TextView txttotal = rowView.findViewById(R.id.txtdue);
        TextView txtaction = rowView.findViewById(R.id.txtaction);
        ImageView imgremove = rowView.findViewById(R.id.imgremove);


        txtfees.setText(listFeespaymenttype.get(position).getAcctName());
        txtammount.setText(listFeespaymenttype.get(position).getCharges());
        // The total is the parsed fee amount plus the charges read back from the text view. For
        // example, amount "1000" and charges "15.5" give 1015.5, shown as "1015.5", while charges
        // of "0" show "1000.0". A non-numeric amount or charge throws NumberFormatException while
        // the row is built.
        txttotal.setText(((Double.valueOf(DoubleAmountStr)) + Double.valueOf(txtammount.getText().toString())) + "");


        txtaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any account code other than CRD or DBC is treated as net banking
                String str_paymentType = "NB";
                // Account codes are compared ignoring case, so "crd" also maps to CC; a null
                // account code throws when the row is tapped.
                if (listFeespaymenttype.get(position).getAcctCode().equalsIgnoreCase("CRD")) {
                    str_paymentType = "CC";
                } else if (listFeespaymenttype.get(position).getAcctCode().equalsIgnoreCase("DBC")) {
                    str_paymentType = "DC";
                } else if (listFeespaymenttype.get(position).getAcctCode().equalsIgnoreCase("NB")) {
                    str_paymentType = "NB";
                }
                // The amount reported is parsed back from the total shown in the row, so the
                // caller receives the same value the user sees.
                buttonclick.buttonClick(position, str_paymentType,
                        Double.valueOf(txttotal.getText().toString()));
            }
        });

        return rowView;
    }
}
