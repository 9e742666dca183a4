/*
 * Shows a student's outstanding fees. onCreate reads the factory arguments. onCreateView fills the
 * header and profile card from the stored login data, and onResume requests the structure-wise fee
 * info from the fees web service when a network is available. response keeps the rows whose unpaid
 * amount is not 0.0, adds those unpaid amounts into the total text and binds them to the list with
 * the fee mode tag. Compared with the receipt screen, each row also reads schedule,
 * payment-gateway and counter IDs. There is no transaction list and no click handling.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FeesListAdapter;
import com.selretra.erp.deendayalian.model.FeesModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.CircleImageView;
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
 * Use the {@link FeesFragment#newInstance} factory method to create an instance of this fragment.
 */
public class FeesFragment extends Fragment implements ResponseWebServices {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ListView lvfees;
    LinearLayout ll_remove;
    TextView txt_title, txt_show_transaction_detail, txt_total_amount;
    FeesModel feesReceiptModel;
    ArrayList<FeesModel> FeesReceiptList = new ArrayList<FeesModel>();
    /**
     * Reset to 0.0 at the start of each reply, so resuming the fragment does not accumulate
     * totals.
     */
    Double TotalAmount = 0.0;
    private String mParam1;
    private String mParam2;
    Context mContext;

    public static FeesFragment newInstance(String param1, String param2) {
        FeesFragment fragment = new FeesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments is null when the fragment was built with the constructor rather than
     * newInstance. In that case both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fees, container, false);
        mContext = getActivity();
        txt_total_amount = (TextView) view.findViewById(R.id.txt_total_amount);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_show_transaction_detail = (TextView) view.findViewById(R.id.txt_show_transaction_detail);
        // The photo target here is a CircleImageView rather than a plain ImageView.
        CircleImageView iv_std_icon = (CircleImageView) view.findViewById(R.id.iv_std_icon);
        TextView tv_std_name = (TextView) view.findViewById(R.id.tv_std_name);
        TextView tv_schoolname = (TextView) view.findViewById(R.id.tv_schoolname);
        TextView tv_std_standard = (TextView) view.findViewById(R.id.tv_std_standard);
        TextView tv_std_division = (TextView) view.findViewById(R.id.tv_std_division);
        ll_remove = (LinearLayout) view.findViewById(R.id.ll_remove);
        lvfees = (ListView) view.findViewById(R.id.lvfees);
        // The header text and padding are set only when the host activity has assigned its static
        // header view.
        if (HomeWorkFragmentActivity.txt_header != null) {
            HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Fees) + " (" + Utility.GetFirstName(mContext) + ")");
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 60, 0);
        }
        String path = Utility.GetProfilePicture((new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture()),
                (new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        // When the picture path is null, both the photo load and the four profile texts are
        // skipped.
        if (path != null) {
            try {
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform();

                // Two passes collapse slash runs. For example, "a////b" becomes "a//b", then
                // "a/b".
                String image_path = path.replace("//", "/").replace("//", "/");
                Glide.with(mContext).load(WebserviceCall.serverUrl("https://erp.school.example/Files/" + image_path)).apply(myOptions).into(iv_std_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_std_name.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_FULLNAME()));
            tv_schoolname.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getINSTITUTENAME()));
            tv_std_standard.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_GRADENAME()));
            tv_std_division.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_DIVISIONNAME()));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fee info is requested on every resume, so returning to this screen refreshes the
        // outstanding list.
        if (Utility.isNetworkAvailable(mContext)) {
            feesinfo();
        } else {
            Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }

    }

    /**
     * The four parameters come from the stored login model, with StudentID taken from the member
     * ID. The reply comes back through response, keyed by the same method name.
     */
    public void feesinfo() {
        Log.d("getBatchID12345", new UserSharedPrefrence(mContext).getLoginModel().getBatchID());
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        Log.d("feesrequest12345", list.toString());
        AsynsTaskClass servicecall = new AsynsTaskClass(mContext, list, true, this);
        servicecall.execute("GetStudentFeesInfoStructureWise", "https://erp.school.example/Services/ERP/apk_Fees.asmx");
    }


    @Override
    public void response(String result, String methodName) {
        if ("GetStudentFeesInfoStructureWise".equalsIgnoreCase(methodName)) {
            Log.v(methodName, result + " fees examresult");

            Log.d("GetExamFeeResult", result);
            try {
                // Total, total text and list are reset before parsing. A JSONException partway
                // through leaves the rows added so far and skips rebinding the adapter.
                TotalAmount = 0.0;
                txt_total_amount.setVisibility(View.GONE);
                FeesReceiptList.clear();
                // a closing brace is appended to the response before parsing
                JSONObject jsonObject = new JSONObject(result + "}");
                // A missing "Table" key throws at once. The catch then leaves the previous adapter
                // in place.
                JSONArray feeRows = jsonObject.getJSONArray("Table");
                for (int i = 0; i < feeRows.length(); i++) {
                    JSONObject obj = feeRows.getJSONObject(i);
                    feesReceiptModel = new FeesModel();

                    feesReceiptModel.setAmount(obj.getString("Amount"));
                    feesReceiptModel.setUnpaid_amount(obj.getDouble("UnpaidAmount"));
                    feesReceiptModel.setTotalPaidAmount(obj.getDouble("TotalPaidAmount"));
                    feesReceiptModel.setFeesStructuteID(obj.getString("FeesStructuteID"));
                    // These schedule, payment-gateway and counter fields are read only on this
                    // screen. Any missing key makes getString throw and ends the parse of the
                    // whole reply.
                    feesReceiptModel.setFeesStructureScheduleID(obj.getString("FeesStructureScheduleID"));
                    feesReceiptModel.setStudentID(obj.getString("StudentID"));
                    feesReceiptModel.setDisplayName(obj.getString("DisplayName"));
                    feesReceiptModel.setBatchName(obj.getString("BatchName"));
                    feesReceiptModel.setStudentFeesCollectionID(obj.getString("StudentFeesCollectionID"));
                    feesReceiptModel.setBatchID(obj.getString("BatchID"));
                    feesReceiptModel.setClientID(obj.getString("ClientID"));
                    feesReceiptModel.setInstituteID(obj.getString("InstituteID"));
                    feesReceiptModel.setPaymentgatewaymasterid(obj.getString("PaymentGateWayMasterID"));
                    feesReceiptModel.setCounterID(obj.getString("CounterID"));
                    Log.d("getPaymenrMasterID", String.valueOf(feesReceiptModel.getPaymentgatewaymasterid()));

                    // Rows whose unpaid amount equals 0.0 are dropped; any other value, negative
                    // ones included, is kept and added. For example, unpaid amounts of 1200.0, 0.0
                    // and 300.0 keep two rows and give a total of 1500.0.
                    if (!feesReceiptModel.getUnpaid_amount().equals(0.0) && !feesReceiptModel.getUnpaid_amount().equals(0.0) && !feesReceiptModel.getUnpaid_amount().equals(0)) {
                        txt_total_amount.setVisibility(View.VISIBLE);
                        TotalAmount = TotalAmount + feesReceiptModel.getUnpaid_amount();
                        // The text is rewritten for each kept row, so after the loop it shows the
                        // final sum.
                        txt_total_amount.setText(String.valueOf(TotalAmount));
                        FeesReceiptList.add(feesReceiptModel);
                    }
                }


                // A new adapter is built on every reply over the refreshed list, tagged with the
                // fee mode string.
                FeesListAdapter feesListAdapter = new FeesListAdapter(mContext, FeesReceiptList, "FromFee");
                lvfees.setAdapter(feesListAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("StudentFeesCollectionList".equalsIgnoreCase(methodName)) {
            try {
                // The same closing brace is appended before this branch parses its reply.
                JSONObject jsonObject = new JSONObject(result + "}");
                JSONArray list = jsonObject.getJSONArray("Table");

                Type listType = new TypeToken<ArrayList<FeesModel>>() {
                }.getType();
                // Gson fills FeesModel fields by matching JSON key names, and any exception it
                // throws is caught below.
                ArrayList<FeesModel> FeesList = new Gson().fromJson(list.toString(), listType);
                FeesListAdapter adapter = new FeesListAdapter(mContext, FeesList, "");
                lvfees.setAdapter(adapter);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
