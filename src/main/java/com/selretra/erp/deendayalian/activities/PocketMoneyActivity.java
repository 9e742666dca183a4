/*
 * Shows a student's hostel pocket-money statement. On creation it asks the hostel web service for
 * transaction rows and an account summary, and the reply comes back through response. response
 * turns each transaction row into a model carrying a running balance, fills the header fields from
 * the summary rows, then sorts the rows by sequence number with the highest first and hands them
 * to the list adapter. The running total lives in the shared static ServiceResource.TOTALBALANCE,
 * which response seeds, updates per row and finally resets. Both the back image and the system
 * back key end in the dashboard redirect.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PocketMoneyAdapter;
import com.selretra.erp.deendayalian.model.PocketMoneyDetailModel;
import com.selretra.erp.deendayalian.model.PocketMoneyModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PocketMoneyActivity extends AppCompatActivity implements ResponseWebServices, View.OnClickListener {

    Context mContext;
    TextView header_text;
    ImageView img_back;
    TextView txt_nodatafound, txt_name, txt_accnt_number, txt_floor_room, txt_opening_balance, txt_closing_balance;
    RecyclerView recycerlview;
    private LinearLayoutManager mLayoutManager;
    PocketMoneyAdapter pocketmoneyListAdapter;
    PocketMoneyModel pocketmoneyModel;
    PocketMoneyDetailModel pocketMoneyDetailModel;
    /**
     * Reused across replies; response clears it first so a repeated reply does not append
     * duplicate rows.
     */
    ArrayList<PocketMoneyModel> PocketMoneyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pocketmoney_activity);
        Initialization();
    }

    /**
     * Binds every view and wires the back image before the request is sent, so the fields response
     * writes to already exist.
     */
    private void Initialization() {
        mContext = PocketMoneyActivity.this;
        header_text = findViewById(R.id.header_text);
        header_text.setText(getResources().getString(R.string.PocketMoney));
        img_back = findViewById(R.id.img_back);
        txt_nodatafound = findViewById(R.id.txt_nodatafound);
        txt_name = findViewById(R.id.txt_name);
        txt_accnt_number = findViewById(R.id.txt_accnt_number);
        txt_floor_room = findViewById(R.id.txt_floor_room);
        txt_opening_balance = findViewById(R.id.txt_opening_balance);
        txt_closing_balance = findViewById(R.id.txt_closing_balance);

        recycerlview = findViewById(R.id.recycerlview);
        mLayoutManager = new LinearLayoutManager(PocketMoneyActivity.this);
        recycerlview.setLayoutManager(mLayoutManager);

        img_back.setOnClickListener(this);

        // An exception while building the request, for example from the stored login model, is
        // only printed and no request goes out.
        try {
            getPocketMoneyDetail();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends four identifiers from the stored login model as name/value pairs; AsynsTaskClass gets
     * this activity as its ResponseWebServices callback, so the reply is handled in response.
     */
    private void getPocketMoneyDetail() {
        ArrayList<PropertyVo> getRequest = new ArrayList<PropertyVo>();
        getRequest.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        getRequest.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        getRequest.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        getRequest.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        Log.d("getRequest", getRequest.toString());
        new AsynsTaskClass(mContext, getRequest,
                true, this).execute("GetStudentPocketMoneyTransactionDetails", "https://erp.schoolportal.example/Services/Portal/apk_Hostel.asmx");
    }

    @Override
    public void response(String response, String methodName) {
        // One try covers the whole parse: a missing key, a non-numeric amount or an unparsable
        // SeqNo stops processing at that point and is only printed, so later steps such as setting
        // the adapter are skipped.
        try {
            PocketMoneyList.clear();
            JSONObject jobj = new JSONObject(response);
            JSONArray jarrDetail = jobj.getJSONArray("Table");
            JSONArray jarrAmt = jobj.optJSONArray("Table1");
            // The running balances below start from the opening balance of the summary row.
            ServiceResource.TOTALBALANCE = jarrAmt.getJSONObject(jarrAmt.length() - 1).getDouble("OpeningBalance");
            if (jarrDetail.length() > 0) {
                // Balances accumulate in the order the server lists Table rows, before any
                // sorting; e.g. opening 500, a deposit of 200 stores 700 and a following
                // withdrawal of 50 stores 650 on its row.
                for (int i = 0; i < jarrDetail.length(); i++) {
                    JSONObject jobjDetails = jarrDetail.getJSONObject(i);
                    pocketmoneyModel = new PocketMoneyModel();
                    pocketmoneyModel.setSeqNo(jobjDetails.getString("SeqNo"));
                    pocketmoneyModel.setAmount(jobjDetails.getDouble("Amount"));
                    pocketmoneyModel.setTransactionType_Term(jobjDetails.getString("TransactionType_Term"));
                    pocketmoneyModel.setNarration(jobjDetails.getString("Narration"));
                    pocketmoneyModel.setAssociationType(jobjDetails.getString("AssociationType"));
                    pocketmoneyModel.setDateOfTransaction(jobjDetails.getString("strDateOfTransaction"));
                    // Running balance: deposits add to it, everything else is taken off
                    if (jobjDetails.getString("TransactionType_Term").equalsIgnoreCase("deposit")) {
                        pocketmoneyModel.setDeposit(jobjDetails.getDouble("Amount"));
                        pocketmoneyModel.setWithdraw(0.0);
                        ServiceResource.TOTALBALANCE = ServiceResource.TOTALBALANCE + jobjDetails.getDouble("Amount");
                        pocketmoneyModel.setTotalBalance(ServiceResource.TOTALBALANCE);
                    } else {
                        pocketmoneyModel.setWithdraw(jobjDetails.getDouble("Amount"));
                        pocketmoneyModel.setDeposit(0.0);
                        ServiceResource.TOTALBALANCE = ServiceResource.TOTALBALANCE - jobjDetails.getDouble("Amount");
                        pocketmoneyModel.setTotalBalance(ServiceResource.TOTALBALANCE);
                    }
                    PocketMoneyList.add(pocketmoneyModel);
                }
            }

            // Each summary row overwrites pocketMoneyDetailModel, so only the last row's values
            // reach the header fields.
            if (jarrAmt.length() > 0) {
                for (int i = 0; i < jarrAmt.length(); i++) {
                    JSONObject jobjAmt = jarrAmt.getJSONObject(i);
                    pocketMoneyDetailModel = new PocketMoneyDetailModel();
                    pocketMoneyDetailModel.setStudentName(jobjAmt.getString("StudentName"));
                    pocketMoneyDetailModel.setAcctNo(jobjAmt.getString("AcctNo"));
                    pocketMoneyDetailModel.setBuildingFloorRoom(jobjAmt.getString("BuildingFloorRoom"));
                    pocketMoneyDetailModel.setOpeningBalance(jobjAmt.getDouble("OpeningBalance"));
                    pocketMoneyDetailModel.setCurrentBalance(jobjAmt.getDouble("CurrentBalance"));
                    // Resets the shared total to the opening balance after the per-row balances
                    // are stored, so the value left behind excludes this statement's transactions.
                    ServiceResource.TOTALBALANCE = jobjAmt.getDouble("OpeningBalance");
                }
            }
            // Arguments go current balance then opening balance, matching FillPocketMoneyDetail's
            // parameter order; opening fills the opening field and current fills the closing
            // field.
            FillPocketMoneyDetail(pocketMoneyDetailModel.getStudentName(), pocketMoneyDetailModel.getAcctNo(), pocketMoneyDetailModel.getBuildingFloorRoom(), pocketMoneyDetailModel.getCurrentBalance(), pocketMoneyDetailModel.getOpeningBalance());
            // With no transaction rows no adapter is set here.
            if (PocketMoneyList.size() > 0) {
                // SeqNo is compared as a number, so "9" sorts before "10".
                Collections.sort(PocketMoneyList, new SortedSeqNo());
                // Sorting ascending then reversing puts the highest SeqNo first; e.g. 3, 10, 7
                // become 10, 7, 3.
                Collections.reverse(PocketMoneyList);
                pocketmoneyListAdapter = new PocketMoneyAdapter(mContext, PocketMoneyList);
                recycerlview.setAdapter(pocketmoneyListAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Balances are printed with String.valueOf, so 650.0 shows as "650.0" with no currency
     * formatting, and a null Double prints as "null".
     */
    private void FillPocketMoneyDetail(String name, String acctNo, String BuildingFloorRoom, Double currentBalance, Double openingBalance) {
        // Text is written only when Utility.hasValue returns true; otherwise the field is cleared.
        // The same rule applies to the account number and room below.
        if (!Utility.hasValue(name)) txt_name.setText("");
        else {
            txt_name.setText(name);
        }
        if (!Utility.hasValue(acctNo)) txt_accnt_number.setText("");
        else {
            txt_accnt_number.setText(acctNo);
        }
        if (!Utility.hasValue(BuildingFloorRoom)) txt_floor_room.setText("");
        else {
            txt_floor_room.setText(BuildingFloorRoom);
        }
        txt_opening_balance.setText(String.valueOf(openingBalance));
        txt_closing_balance.setText(String.valueOf(currentBalance));
    }

    /**
     * Only the back image is registered with this listener, and it hands control to
     * Utility.RedirectToDashboard.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            Utility.RedirectToDashboard(this);
        }
    }

    /**
     * The default back handling runs first, then the same dashboard redirect used by the back
     * image.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.RedirectToDashboard(this);
    }

    /**
     * Orders rows by numeric SeqNo, not by transaction date.
     */
    public class SortedSeqNo implements Comparator<PocketMoneyModel> {
        @Override
        public int compare(PocketMoneyModel a, PocketMoneyModel b) {
            // Trims each SeqNo and parses it as a long; blank or non-numeric text throws
            // NumberFormatException, which the catch in response absorbs, leaving the list
            // unsorted and without an adapter.
            return Long.compare(Long.parseLong(a.getSeqNo().trim()), Long.parseLong(b.getSeqNo().trim()));
        }
    }
}
