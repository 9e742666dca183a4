/*
 * Shows a student's fee receipts. onCreateView fills the header and the profile card from the
 * stored login data and loads the photo with Glide. onResume asks the fees web service for the
 * structure-wise fee info whenever a network is available. The asynchronous task calls back into
 * response. That method keeps only the fee structures with a positive paid amount, adds their paid
 * amounts into the total text and binds them to the list. It then refills the public static
 * transaction list from the same reply. Tapping the transaction-detail text opens a separate
 * activity.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.FeeTransactionDetailActivity;
import com.selretra.erp.deendayalian.adapter.FeesListAdapter;
import com.selretra.erp.deendayalian.model.FeeTransactionDetailModel;
import com.selretra.erp.deendayalian.model.FeesModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FeeReciptFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class FeeReciptFragment extends Fragment implements ResponseWebServices, View.OnClickListener {

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ListView lvfees;
    LinearLayout ll_remove;
    TextView txt_title, txt_show_transaction_detail, txt_total_amount, txt_nodatafound;
    FeesModel feesReceiptModel;
    /**
     * The same list instance is cleared and refilled on each reply, and each new adapter is built
     * over it.
     */
    ArrayList<FeesModel> FeesReceiptList = new ArrayList<FeesModel>();
    private String mParam1;
    private String mParam2;
    Context mContext;
    /**
     * Public and static, so one list is shared by every instance of this fragment and can be
     * reached without one. Each fee-info reply clears it before refilling it, so after a full
     * parse it holds only that reply's rows.
     */
    public static ArrayList<FeeTransactionDetailModel> FeesTransactionDetailList = new ArrayList<FeeTransactionDetailModel>();
    FeeTransactionDetailModel feestransactiondetailModel;
    RecyclerView lvfees_transaction_detail;
    LinearLayout lyl_transaction_detail;
    TextView txt_nodatafound_transactiion;
    private LinearLayoutManager mLayoutManager;

    /**
     * Reset to 0.0 at the start of each reply, so repeated onResume requests do not add onto an
     * earlier total.
     */
    Double TotalAmount = 0.0;

    /**
     * Stores the two strings in the argument bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static FeeReciptFragment newInstance(String param1, String param2) {
        FeeReciptFragment fragment = new FeeReciptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change or process death.
     */
    public FeeReciptFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fees, container, false);
        // Every later call uses mContext: the image load, the preference reads, the request in
        // feesinfo and the click handler. onCreateView runs before onResume in the fragment
        // lifecycle, so it is set before the first request.
        mContext = getActivity();
        ImageView iv_std_icon = (ImageView) view.findViewById(R.id.iv_std_icon);
        TextView tv_std_name = (TextView) view.findViewById(R.id.tv_std_name);
        TextView tv_schoolname = (TextView) view.findViewById(R.id.tv_schoolname);
        TextView tv_std_standard = (TextView) view.findViewById(R.id.tv_std_standard);
        TextView tv_std_division = (TextView) view.findViewById(R.id.tv_std_division);
        ll_remove = (LinearLayout) view.findViewById(R.id.ll_remove);
        txt_nodatafound = (TextView) view.findViewById(R.id.txt_nodatafound);
        lvfees = (ListView) view.findViewById(R.id.lvfees);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_show_transaction_detail = (TextView) view.findViewById(R.id.txt_show_transaction_detail);
        txt_total_amount = (TextView) view.findViewById(R.id.txt_total_amount);
        txt_title.setVisibility(View.VISIBLE);
        txt_show_transaction_detail.setVisibility(View.VISIBLE);
        lyl_transaction_detail = (LinearLayout) view.findViewById(R.id.lyl_transaction_detail);
        txt_nodatafound_transactiion = (TextView) view.findViewById(R.id.txt_nodatafound_transactiion);
        lvfees_transaction_detail = (RecyclerView) view.findViewById(R.id.lvfees_transaction_detail);
        // A LinearLayoutManager defaults to a vertical list.
        mLayoutManager = new LinearLayoutManager(getActivity());
        lvfees_transaction_detail.setLayoutManager(mLayoutManager);

        // The header is a static view on the host activity. The null check skips the title when
        // that activity has not assigned it.
        if (HomeWorkFragmentActivity.txt_header != null) {
            HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.feesreceipt) + " (" + Utility.GetFirstName(mContext) + ")");
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 50, 0);
        }
        // The picture path is built from the stored profile picture and user ID. When it is null,
        // the photo load and the four profile texts are all skipped.
        String path = Utility.GetProfilePicture((new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture()),
                (new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        if (path != null) {
            try {
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform();

                // Two passes collapse longer runs of slashes. For example, "a///b" becomes "a//b"
                // after the first pass and "a/b" after the second.
                String image_path = path.replace("//", "/").replace("//", "/");
                // This catch only covers exceptions thrown while the request is built. Glide
                // reports load failures asynchronously and shows the placeholder instead.
                Glide.with(mContext).load(WebserviceCall.serverUrl("https://erp.school.example/Files/" + image_path)).apply(myOptions).into(iv_std_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_std_name.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_FULLNAME()));
            tv_schoolname.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getINSTITUTENAME()));
            tv_std_standard.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_GRADENAME()));
            tv_std_division.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_DIVISIONNAME()));
        }
        txt_show_transaction_detail.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so the list is fetched again after the user returns
        // from the transaction-detail activity.
        if (Utility.isNetworkAvailable(mContext)) {
            feesinfo();
        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
    }

    /**
     * Sends four parameters taken from the stored login model; StudentID is filled from the member
     * ID. The task is given the method name and the service URL, and it passes the method name
     * back to response, where that name selects the parsing branch.
     */
    public void feesinfo() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        Log.d("RequestFeee", list.toString());
        AsynsTaskClass servicecall = new AsynsTaskClass(mContext, list, true, this);
        servicecall.execute("GetStudentFeesInfoStructureWise", "https://erp.school.example/Services/ERP/apk_Fees.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        Log.d("getFeeResponse", result);
        if ("GetStudentFeesInfoStructureWise".equalsIgnoreCase(methodName)) {
            try {
                // Total, total text and list are reset before parsing. If a later step throws, the
                // rows added so far stay in the list but no new adapter is bound.
                TotalAmount = 0.0;
                txt_total_amount.setVisibility(View.GONE);
                FeesReceiptList.clear();
                // a closing brace is appended to the response before parsing
                JSONObject jsonObject = new JSONObject(result + "}");
                // A missing "Table" key throws JSONException, which the catch below takes. The
                // list keeps the adapter from the previous reply.
                JSONArray feeRows = jsonObject.getJSONArray("Table");
                for (int i = 0; i < feeRows.length(); i++) {
                    JSONObject obj = feeRows.getJSONObject(i);
                    feesReceiptModel = new FeesModel();

                    feesReceiptModel.setAmount(obj.getString("Amount"));
                    // getDouble accepts a number or a numeric string. Any other value throws and
                    // ends the parse of the whole reply.
                    feesReceiptModel.setUnpaid_amount(obj.getDouble("UnpaidAmount"));
                    feesReceiptModel.setTotalPaidAmount(obj.getDouble("TotalPaidAmount"));
                    feesReceiptModel.setFeesStructuteID(obj.getString("FeesStructuteID"));
                    feesReceiptModel.setStudentID(obj.getString("StudentID"));
                    feesReceiptModel.setDisplayName(obj.getString("DisplayName"));
                    feesReceiptModel.setBatchName(obj.getString("BatchName"));
                    feesReceiptModel.setStudentFeesCollectionID(obj.getString("StudentFeesCollectionID"));
                    feesReceiptModel.setClientID(obj.getString("ClientID"));
                    feesReceiptModel.setInstituteID(obj.getString("InstituteID"));
                    feesReceiptModel.setBatchID(obj.getString("BatchID"));

                    // Only structures with some paid amount count as receipts. The total adds
                    // their TotalPaidAmount: for example, paid amounts of 500.0 and 250.5 give
                    // 750.5. The total text stays hidden when no row qualifies.
                    if (feesReceiptModel.getTotalPaidAmount() > 0) {
                        txt_total_amount.setVisibility(View.VISIBLE);
                        TotalAmount = TotalAmount + feesReceiptModel.getTotalPaidAmount();
                        // The text is rewritten for each qualifying row, so after the loop it
                        // shows the final sum.
                        txt_total_amount.setText(String.valueOf(TotalAmount));
                        FeesReceiptList.add(feesReceiptModel);
                    }
                }


                // A new adapter is built on every reply over the refreshed list, tagged with the
                // receipt mode string.
                FeesListAdapter feesListAdapter = new FeesListAdapter(mContext, FeesReceiptList, "FromFeeReceipt");
                lvfees.setAdapter(feesListAdapter);


                // The transaction list is only cleared once the fee table has been parsed and
                // bound. If the fee part throws, the static list keeps its previous rows.
                FeesTransactionDetailList.clear();
                // Parses the same reply text again, with the same closing brace appended.
                JSONObject jsonObject_transactn = new JSONObject(result + "}");
                // If this key is missing, the JSONException comes after the fee list is already
                // shown, and the transaction list stays empty.
                JSONArray transactionRows = jsonObject_transactn.getJSONArray("OnLineTransactionDetails");
                for (int i = 0; i < transactionRows.length(); i++) {
                    JSONObject obj = transactionRows.getJSONObject(i);
                    feestransactiondetailModel = new FeeTransactionDetailModel();
                    feestransactiondetailModel.setAmount(obj.getDouble("TransactionAmount"));
                    feestransactiondetailModel.setPaymentTransactionDetailsID(obj.getString("PaymentTransactionDetailsID"));
                    feestransactiondetailModel.setTransactionFrom(obj.getString("TransactionFrom"));
                    feestransactiondetailModel.setTransactionDate(obj.getString("TransactionDate"));
                    feestransactiondetailModel.setTransactionStatus(obj.getString("TransactionStatus"));
                    feestransactiondetailModel.setPaymentGetWayTranID(obj.getString("PaymentGetWayTranID"));
                    feestransactiondetailModel.setBookID(obj.getString("BookID"));
                    feestransactiondetailModel.setStructureDisplayName(obj.getString("StructureDisplayName"));
                    feestransactiondetailModel.setUserName(obj.getString("UserName"));
                    feestransactiondetailModel.setReceiptNo(obj.getString("ReceiptNo"));
                    feestransactiondetailModel.setStrTransactionDate(obj.getString("strTransactionDate"));

                    // Unlike the fee rows, every transaction row is kept without a filter.
                    FeesTransactionDetailList.add(feestransactiondetailModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("StudentFeesCollectionList".equalsIgnoreCase(methodName)) {
            try {
                JSONObject jsonObject = new JSONObject(result + "}");
                JSONArray list = jsonObject.getJSONArray("Table");

                Type listType = new TypeToken<ArrayList<FeesModel>>() {
                }.getType();
                ArrayList<FeesModel> FeesList = new Gson().fromJson(list.toString(), listType);
                FeesListAdapter adapter = new FeesListAdapter(mContext, FeesList, "");
                lvfees.setAdapter(adapter);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The click listener is only registered on this view; the ID check guards the branch.
        if (v.getId() == R.id.txt_show_transaction_detail) {
            Intent intent = new Intent(getActivity(), FeeTransactionDetailActivity.class);
            // The activity is started through mContext, which is the host activity set in
            // onCreateView.
            mContext.startActivity(intent);
        }
    }
}
