/*
 * Lists fee records showing name, amount, unpaid amount and paid amount, and behaves in one of two
 * modes chosen by FromString. In "FromFee" mode the fee name opens FeesDetailActivity, the receipt
 * icon is hidden, and the pay action appears only when all eight payment ids on the record are
 * usable. In any other mode the receipt icon is shown and the pay action is hidden. The pay action
 * asks for an amount in a dialog and, if it is valid, passes the record's ids and the amount in a
 * Bundle to PaymentActivity. The receipt icon opens a browser on a receipt address built from the
 * row's ids and the stored token, and the remove icon opens the receipt screen inside
 * HomeWorkFragmentActivity.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.FeesDetailActivity;
import com.selretra.erp.deendayalian.activities.PaymentActivity;
import com.selretra.erp.deendayalian.model.FeesModel;

import java.util.ArrayList;

public class FeesListAdapter extends BaseAdapter implements ResponseWebServices {

    private Context mContext;
    private ArrayList<FeesModel> listFees;
    /**
     * FEERECEIPTURL is overwritten on each receipt tap; FromString picks the display mode once, at
     * construction.
     */
    public String FEERECEIPTURL = "", FromString = "";

    public FeesListAdapter(Context c, ArrayList<FeesModel> listFees, String FromString) {
        this.mContext = c;
        this.listFees = listFees;
        this.FromString = FromString;
    }

    @Override
    public int getCount() {
        return listFees.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Each call inflates a fresh row and ignores convertView, so every row's listeners capture
        // its own final position.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View grid = mInflater.inflate(R.layout.feeslistraw, viewGroup, false);
        TextView txtFees = (TextView) grid.findViewById(R.id.txtfees);
        TextView txtAmount = (TextView) grid.findViewById(R.id.txtammount);
        TextView txtDUE = (TextView) grid.findViewById(R.id.txtdue);
        TextView txtPAIDAmount = (TextView) grid.findViewById(R.id.txtpaidamount);
        TextView txtAction = (TextView) grid.findViewById(R.id.txtaction);
        ImageView imgRemove = (ImageView) grid.findViewById(R.id.imgremove);
        ImageView imgFeesReceipt = (ImageView) grid.findViewById(R.id.img_fee_receipt);
        txtFees.setText(listFees.get(position).getDisplayName());
        txtAmount.setText(listFees.get(position).getAmount());
        // String.valueOf prints the number in decimal form, so an unpaid amount of 1500 shows as
        // 1500.0.
        txtDUE.setText(String.valueOf(listFees.get(position).getUnpaid_amount()));
        txtPAIDAmount.setText(String.valueOf(listFees.get(position).getTotalPaidAmount()));

        // The comparison ignores case, so "fromfee" selects the same mode.
        if (FromString.equalsIgnoreCase("FromFee")) {
            // A fee's name opens its detail: its heads and what is still due.
            txtFees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, FeesDetailActivity.class).putExtra("model", listFees.get(position)));
                }
            });
            // INVISIBLE hides the icon but keeps its space in the row.
            imgFeesReceipt.setVisibility(View.INVISIBLE);
            // Pay is offered only if every one of the eight ids (gateway, student, institute,
            // client, fee structure, schedule, batch, counter) is neither empty nor the text
            // "null" in any case.
            if (!listFees.get(position).getPaymentgatewaymasterid().equalsIgnoreCase(null) && !listFees.get(position).getPaymentgatewaymasterid().equalsIgnoreCase("null") && !listFees.get(position).getPaymentgatewaymasterid().equalsIgnoreCase("") && !listFees.get(position).getStudentID().equalsIgnoreCase(null) && !listFees.get(position).getStudentID().equalsIgnoreCase("null") && !listFees.get(position).getStudentID().equalsIgnoreCase("") && !listFees.get(position).getInstituteID().equalsIgnoreCase(null) && !listFees.get(position).getInstituteID().equalsIgnoreCase("null") && !listFees.get(position).getInstituteID().equalsIgnoreCase("") && !listFees.get(position).getClientID().equalsIgnoreCase(null) && !listFees.get(position).getClientID().equalsIgnoreCase("null") && !listFees.get(position).getClientID().equalsIgnoreCase("") && !listFees.get(position).getFeesStructuteID().equalsIgnoreCase(null) && !listFees.get(position).getFeesStructuteID().equalsIgnoreCase("null") && !listFees.get(position).getFeesStructuteID().equalsIgnoreCase("") && !listFees.get(position).getFeesStructureScheduleID().equalsIgnoreCase(null) && !listFees.get(position).getFeesStructureScheduleID().equalsIgnoreCase("null") && !listFees.get(position).getFeesStructureScheduleID().equalsIgnoreCase("") && !listFees.get(position).getBatchID().equalsIgnoreCase(null) && !listFees.get(position).getBatchID().equalsIgnoreCase("null") && !listFees.get(position).getBatchID().equalsIgnoreCase("") && !listFees.get(position).getCounterID().equalsIgnoreCase(null) && !listFees.get(position).getCounterID().equalsIgnoreCase("null") && !listFees.get(position).getCounterID().equalsIgnoreCase("")) {
                txtAction.setVisibility(View.VISIBLE);
            } else {
                txtAction.setVisibility(View.INVISIBLE);
            }
        } else {
            // Outside "FromFee" mode the row offers a receipt but never a payment.
            imgFeesReceipt.setVisibility(View.VISIBLE);
            txtAction.setVisibility(View.INVISIBLE);
        }

        imgFeesReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt on every tap from this row's client, institute, batch, student and
                // fee-structure ids plus the token read from PreferenceData.
                FEERECEIPTURL = "https://erp.example/mobile_api/FeesReceipt?ClientID=" + listFees.get(position).getClientID() + "&InstituteID=" + listFees.get(position).getInstituteID() + "&BatchID=" + listFees.get(position).getBatchID() + "&StudentID=" + listFees.get(position).getStudentID() + "&FeesStructureID=" + listFees.get(position).getFeesStructuteID() + "&ctoken=" + PreferenceData.getCTOKEN();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with the BROWSABLE category goes to an app that can open web links;
                // if none is installed, startActivity throws ActivityNotFoundException.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(FEERECEIPTURL));
                mContext.startActivity(intent);
            }
        });

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText edtAmount;
                Button buttonPay, buttonCancel;
                // The dialog is created here but gets its content view only just before show.
                AlertDialog dialogBuilder = new AlertDialog.Builder(mContext).create();
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_enter_amount, null);

                edtAmount = dialogView.findViewById(R.id.edt_amount);
                buttonPay = dialogView.findViewById(R.id.buttonPay);
                buttonCancel = dialogView.findViewById(R.id.buttonCancel);

                buttonPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The unpaid amount is read when Pay is pressed, from the same record the
                        // row was bound to.
                        Double UnPaidAmount = listFees.get(position).getUnpaid_amount();
                        String EnterAmount = edtAmount.getText().toString();
                        // The amount must be non-blank and non-zero. Text that isn't a number
                        // counts as zero.
                        if (!EnterAmount.trim().equals("") && parseAmount(EnterAmount) != 0) {
                            // With 1500 unpaid, "500" and "1500" go through, while "2000" fails
                            // this test, and "0" or "abc" already failed the outer test; both
                            // failures show the same toast.
                            if (UnPaidAmount >= Double.parseDouble(edtAmount.getText().toString())) {
                                // The dialog closes before the payment screen starts, so returning
                                // from payment does not leave it open.
                                dialogBuilder.dismiss();
                                Bundle bundle = new Bundle();
                                // Ids travel as strings and the entered amount as a double under
                                // PayAmt; the unpaid amount is sent as its decimal text.
                                bundle.putString("BatchID", listFees.get(position).getBatchID());
                                bundle.putString("ClientID", listFees.get(position).getClientID());
                                bundle.putString("InstituteID", listFees.get(position).getInstituteID());
                                bundle.putString("FeeStructureID", listFees.get(position).getFeesStructuteID());
                                bundle.putString("FeeStructureScheduleID", listFees.get(position).getFeesStructureScheduleID());
                                bundle.putString("UnpaidAmount", String.valueOf(listFees.get(position).getUnpaid_amount()));
                                bundle.putString("PaymentGateWayMasterID", String.valueOf(listFees.get(position).getPaymentgatewaymasterid()));
                                bundle.putDouble("PayAmt", Double.parseDouble(EnterAmount));
                                Intent intent = new Intent(mContext, PaymentActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; nothing is sent.
                        dialogBuilder.dismiss();
                    }
                });
                // The view must be set before show so the buttons wired above are the ones
                // displayed.
                dialogBuilder.setView(dialogView);
                dialogBuilder.show();
            }
        });

        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt list (ReciptListFragment) is a fragment: the home host shows it.
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class).putExtra("position", mContext.getString(R.string.Receipt)).putExtra("isFrom", "Recipt");
                mContext.startActivity(intent);
            }
        });
        return grid;
    }

    /**
     * Only the non-zero check uses this; the amount that is compared and sent is parsed again with
     * Double.parseDouble, which cannot throw by then because this parse of the same text
     * succeeded.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void response(String response, String from) {

    }
}
