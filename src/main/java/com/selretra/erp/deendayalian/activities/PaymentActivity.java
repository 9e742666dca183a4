/*
 * Loads what the payment mode screen needs and forwards to it without showing a layout of its own.
 * onCreate copies the fee row's extras into a FeesModel and requests the student's structure for
 * that fee. response parses Table into the fee heads and Table1 into the payment modes, then
 * starts PaymentSelectionActivity with them, the amount and the model. The screen finishes after
 * the reply either way, so Back never returns to it.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.model.FeesModel;
import com.selretra.erp.deendayalian.model.FeesPaymentType;
import com.selretra.erp.deendayalian.model.FeesStructureModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pays the amount "PayAmt" of one fee (extras from the fee row: BatchID, ClientID, InstituteID,
 * FeeStructureID, FeeStructureScheduleID, UnpaidAmount, PaymentGateWayMasterID): loads the fee's
 * heads and the payment modes with their charges, then hands over to the payment mode choice
 * (PaymentSelectionActivity), which goes on to the gateway.
 */
public class PaymentActivity extends Activity implements ResponseWebServices {

    FeesModel model;
    double payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras; the ids are copied as strings and passed on in model.
        Bundle extras = getIntent().getExtras();
        model = new FeesModel();
        model.setBatchID(extras.getString("BatchID"));
        model.setClientID(extras.getString("ClientID"));
        model.setInstituteID(extras.getString("InstituteID"));
        model.setFeesStructuteID(extras.getString("FeeStructureID"));
        model.setFeesStructureScheduleID(extras.getString("FeeStructureScheduleID"));
        model.setUnpaidAmount(extras.getString("UnpaidAmount"));
        model.setPaymentgatewaymasterid(extras.getString("PaymentGateWayMasterID"));
        // getDouble gives 0.0 when PayAmt is missing.
        payAmount = extras.getDouble("PayAmt");

        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        // The logged-in member's id is sent as StudentID.
        propertyVos.add(new PropertyVo("StudentID", new UserSharedPrefrence(this).getLoginModel().getMemberID()));
        propertyVos.add(new PropertyVo("FeeStructureID", model.getFeesStructuteID()));
        new AsynsTaskClass(this, propertyVos, true, this).execute("getstudentfeestructureinfo", "https://erp.portal.example/Services/PORTAL/apk_feeCollection.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            ArrayList<FeesStructureModel> structure = new Gson().fromJson(jsonObject.getJSONArray("Table").toString(),
                    new TypeToken<ArrayList<FeesStructureModel>>() {
                    }.getType());
            ArrayList<FeesPaymentType> paymentTypes = new Gson().fromJson(jsonObject.getJSONArray("Table1").toString(),
                    new TypeToken<ArrayList<FeesPaymentType>>() {
                    }.getType());
            Intent intent = new Intent(this, PaymentSelectionActivity.class);
            intent.putParcelableArrayListExtra("list", structure);
            intent.putParcelableArrayListExtra("feestype", paymentTypes);
            // The amount travels as text from String.valueOf, e.g. 1500 becomes "1500.0".
            intent.putExtra("price", String.valueOf(payAmount));
            intent.putExtra("model", model);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Utility.toast(this, "Payment Failed.\n Please Try again ");
        }
        finish();
    }
}
