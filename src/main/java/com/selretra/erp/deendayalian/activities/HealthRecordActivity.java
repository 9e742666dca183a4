/*
 * Shows the logged-in student's health record form, loads any saved record into it and saves the
 * edited form. On creation healthRecord() sends a GetHealthRecord request built from the saved
 * login's IDs. Its reply comes back through response(), which parses it into healthModel and
 * copies it into the fields with fillData(). Tapping save checks the network and that height and
 * weight are filled, then addHealthRecord() sends every field as CreateHealthRecord. EditID in
 * that request is the record ID taken from healthModel when the fetch returned one, otherwise
 * null. Both requests go through AsynsTaskClass with this activity as the callback, and response()
 * tells them apart by method name.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.HealthRecordModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthRecordActivity extends Activity implements View.OnClickListener, ResponseWebServices{

    Context mContext;
    /**
     * isValid and message are set from the latest CreateHealthRecord reply: message is the text
     * shown as a toast, and isValid is whether it contains "SuccessFully".
     */
    public boolean isValid;
    public String message;
    /**
     * Holds the last array parsed in response(); the GetHealthRecord and CreateHealthRecord
     * replies both reuse it.
     */
    public JSONArray jsonObj;
    /**
     * Stays null until the first GetHealthRecord reply is parsed; fillData and addHealthRecord
     * both check for that.
     */
    HealthRecordModel healthModel;
    /**
     * By the way fillData and addHealthRecord use them, edt_one to edt_five hold allergies,
     * specific diseases, operations undergone, other diseases on regular medication and colour
     * fear, in that order.
     */
    EditText edt_one, edt_two, edt_three, edt_four, edt_five, edt_height, edt_weight, edt_bloodgroup, edt_familydoctor, edt_contactno, edt_case;
    LinearLayout ll_save;
    private ImageView img_back,imgRightHeader;
    TextView txtHeader;
    private TextView txtstudentName;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_record_fragment);
        mContext = this;
        // Hides the soft keyboard whenever the window takes focus, so it doesn't open over the
        // form on arrival.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        txtstudentName = (TextView) findViewById(R.id.txtstudentName);
        edt_one = (EditText) findViewById(R.id.edt_one);
        edt_two = (EditText) findViewById(R.id.edt_two);
        edt_three = (EditText) findViewById(R.id.edt_three);
        edt_four = (EditText) findViewById(R.id.edt_four);
        edt_five = (EditText) findViewById(R.id.edt_five);
        edt_height = (EditText) findViewById(R.id.edt_height);
        edt_weight = (EditText) findViewById(R.id.edt_weight);
        edt_bloodgroup = (EditText) findViewById(R.id.edt_bloodgroup);
        edt_familydoctor = (EditText) findViewById(R.id.edt_familydocotr);
        edt_contactno = (EditText) findViewById(R.id.edt_contactno);
        edt_case = (EditText) findViewById(R.id.edt_case);
        ll_save = (LinearLayout)findViewById(R.id.ll_save);
        // The fetch starts before the header views are found and the listeners attached; its reply
        // only arrives later in response(), where fillData fills the fields found above.
        healthRecord();

        img_back = (ImageView) findViewById(R.id.img_home);
        imgRightHeader = (ImageView) findViewById(R.id.img_menu);
        img_back.setImageResource(R.drawable.back);
        txtHeader = (TextView) findViewById(R.id.header_text);
        img_back.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        imgRightHeader.setOnClickListener(this);
        // The greeting is built as HTML so that the user's full name, read from the saved login,
        // shows in bold after the fillthefollw text.
        txtstudentName.setText(Html.fromHtml(getResources().getString(R.string.fillthefollw) + " <b>" + new UserSharedPrefrence(mContext).getLoginModel().getFullName() + "</b>."));
        // INVISIBLE hides the right header icon but keeps its space in the layout.
        imgRightHeader.setVisibility(View.INVISIBLE);
        txtHeader.setText(getResources().getString(R.string.HealthRecord));
    }


    @Override
    public void onClick(View v) {
        // img_home is the view held in img_back, so it closes the screen; ll_save runs the save
        // path, and any other id falls through with no action.
        switch (v.getId()) {
            case R.id.img_home:
                    finish();
                    break;
            case R.id.ll_save:
                // With no network an error dialog is shown, and nothing is checked or sent.
                if(Utility.isNetworkAvailable(mContext)) {
                    // the negated Utility.hasValue means the height
                    // field is empty. Height is checked before weight, so only one prompt shows at
                    // a time.
                    if (!Utility.hasValue(edt_height.getText().toString())) {
                        toast(getResources().getString(R.string.PleaseAddHeight));
                    } else if (!Utility.hasValue(edt_weight.getText().toString())) {
                        toast(getResources().getString(R.string.PleaseAddWeight));
                    } else {
                        // Only height and weight are required; every other field may be empty and
                        // is still sent as typed.
                        addHealthRecord();
                    }
                } else {
                    Utility.showAlertDialog(mContext,mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                }
                break;
        }
    }

    private void toast(String msg) {
        Utility.toast(mContext, msg);
    }


    /**
     * Copies the fetched record into the form. Each field is written only when Utility.hasValue
     * reports a value, so a missing value leaves whatever the user typed. Does nothing until a
     * GetHealthRecord response has created healthModel.
     */
    private void fillData() {
        if (healthModel != null) {
            if (Utility.hasValue(healthModel.getBloodGroupTerm())) {
                edt_bloodgroup.setText(healthModel.getBloodGroupTerm());
            }
            if (Utility.hasValue(healthModel.getHeight())) {
                edt_height.setText(healthModel.getHeight());
            }
            if (Utility.hasValue(healthModel.getWeight())) {
                edt_weight.setText(healthModel.getWeight());
            }
            if (Utility.hasValue(healthModel.getFamilyDoctorName())) {
                edt_familydoctor.setText(healthModel.getFamilyDoctorName());
            }
            if (Utility.hasValue(healthModel.getContactNo())) {
                edt_contactno.setText(healthModel.getContactNo());
            }
            if (Utility.hasValue(healthModel.getPatientID())) {
                edt_case.setText(healthModel.getPatientID());
            }
            if (Utility.hasValue(healthModel.getAllergiesIfAny())) {
                edt_one.setText(healthModel.getAllergiesIfAny());
            }
            if (Utility.hasValue(healthModel.getSpecificDiseasSuffered())) {
                edt_two.setText(healthModel.getSpecificDiseasSuffered());
            }
            if (Utility.hasValue(healthModel.getOperationUndergone())) {
                edt_three.setText(healthModel.getOperationUndergone());
            }
            if (Utility.hasValue(healthModel.getAnyOtheDiseasesForWhichTheChildIsOnRegular())) {
                edt_four.setText(healthModel.getAnyOtheDiseasesForWhichTheChildIsOnRegular());
            }
            if (Utility.hasValue(healthModel.getColourFearIfAny())) {
                edt_five.setText(healthModel.getColourFearIfAny());
            }
        }
    }


    /**
     * Builds the fetch request from the saved login: MemberID, ClientID and InstituteID, plus
     * BeachID. It passes the method name GetHealthRecord and the service URL to AsynsTaskClass,
     * with this activity as the callback that response() handles by that same name.
     */
    public void healthRecord() {
        ArrayList<PropertyVo> propertyList = new ArrayList<PropertyVo>();
        PropertyVo propertyVo = new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
        propertyList.add(propertyVo);
        // BeachID is sent as null here and also in addHealthRecord.
        propertyVo = new PropertyVo("BeachID", null);
        propertyList.add(propertyVo);
        // The fetch and the save call the same service URL; only the method name differs.
        new AsynsTaskClass(mContext, propertyList, true, this).execute(new String[]{"GetHealthRecord", "https://erp.example/Services/apk_healthrecord.asmx"});
    }

    /**
     * Sends the whole form as CreateHealthRecord. The IDs come from the saved login, and the
     * eleven text fields are read exactly as typed, without trimming, along with the current date.
     */
    public void addHealthRecord() {
        ArrayList<PropertyVo> propertyList = new ArrayList<PropertyVo>();
       
        // EditID carries MemberHeathID only when it is non-null and non-empty. A save before the
        // fetch reply, or a fetched ID of "", fails this test, so EditID goes as null.
        if (healthModel != null && healthModel.getMemberHeathID() != null && healthModel.getMemberHeathID().length() > 0) {
            PropertyVo propertyVo = new PropertyVo("EditID", healthModel.getMemberHeathID());
            propertyList.add(propertyVo);
        } else {
            PropertyVo propertyVo = new PropertyVo("EditID", null);
            propertyList.add(propertyVo);
        }
        PropertyVo propertyVo = new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("BeachID", null);
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("BloodGroup", edt_bloodgroup.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("Height", edt_height.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("Weight", edt_weight.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("Allergies", edt_one.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("SpecificDiseases", edt_two.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("OperationUndergone", edt_three.getText().toString());
        propertyList.add(propertyVo);
        // The fourth field (any other disease for which the child is on regular medication) goes
        // out both as AnyOtherDisease and as Medication.
        propertyVo = new PropertyVo("AnyOtherDisease", edt_four.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("Medication", edt_four.getText().toString());
        propertyList.add(propertyVo);
        // The key sent for edt_five is ColoutFear, while the fetch reply is read under
        // ColourFearIfAny.
        propertyVo = new PropertyVo("ColoutFear", edt_five.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("FamilyDoctorName", edt_familydoctor.getText().toString());
        propertyList.add(propertyVo);
        propertyVo = new PropertyVo("ContactNo", edt_contactno.getText().toString());
        propertyList.add(propertyVo);
        // edt_case is filled from the fetched PatientID and sent back under the same key.
        propertyVo = new PropertyVo("PatientID", edt_case.getText().toString());
        propertyList.add(propertyVo);
        Calendar cal = Calendar.getInstance();
        // Formats the device's current time with Utility.getDate using the MM/dd/yyyy pattern, so
        // month and day have two digits and the year four.
        propertyVo = new PropertyVo("DateOfLastUpdate", Utility.getDate(cal.getTimeInMillis(), "MM/dd/yyyy"));
        propertyList.add(propertyVo);

        Log.d("Healthrecordreq",propertyList.toString());
        new AsynsTaskClass(mContext, propertyList, true, this).execute(new String[]{"CreateHealthRecord", "https://erp.example/Services/apk_healthrecord.asmx"});
    }

    /**
     * AsynsTaskClass calls this back for both requests; the method name, compared ignoring case,
     * picks the branch, and any other name is ignored.
     */
    @Override
    public void response(String result, String methodName) {
        if ("GetHealthRecord".equalsIgnoreCase(methodName)) {
            try {
                // A reply that isn't a JSON array throws here before healthModel is replaced, so
                // fillData then shows the previous model, or does nothing if there is none.
                jsonObj = new JSONArray(result);
                healthModel = new HealthRecordModel();
                // Each element overwrites the same model, so with several elements only the last
                // one's values remain. An empty array leaves a new model whose fields were never
                // set. A missing key makes getString throw, which stops parsing and leaves the
                // model partly filled.
                for (int i = 0; i < jsonObj.length(); i++) {
                    JSONObject c = jsonObj.getJSONObject(i);
                    healthModel.setMemberHeathID(c.getString("MemberHeathID"));
                    healthModel.setBloodGroupTerm(c.getString("BloodGroupTerm"));
                    healthModel.setHeight(c.getString("Height"));
                    healthModel.setWeight(c.getString("Weight"));
                    healthModel.setAllergiesIfAny(c.getString("AllergiesIfAny"));
                    healthModel.setSpecificDiseasSuffered(c.getString("SpecificDiseasSuffered"));
                    healthModel.setOperationUndergone(c.getString("OperationUndergone"));
                    healthModel.setAnyOtheDiseasesForWhichTheChildIsOnRegular(c.getString("AnyOtheDiseasesForWhichTheChildIsOnRegular"));
                    // Medicatoin is stored in the model, but fillData does not show it; the form
                    // sends edt_four as Medication instead.
                    healthModel.setMedicatoin(c.getString("Medicatoin"));
                    healthModel.setColourFearIfAny(c.getString("ColourFearIfAny"));
                    healthModel.setDateOfLastUpdate(c.getString("DateOfLastUpdate"));
                    healthModel.setFamilyDoctorName(c.getString("FamilyDoctorName"));
                    healthModel.setContactNo(c.getString("ContactNo"));
                    healthModel.setPatientID(c.getString("PatientID"));
                    healthModel.setUpdateOn(c.getString("UpdateOn"));
                    healthModel.setUpdateBy(c.getString("UpdateBy"));
                    healthModel.setCreateOn(c.getString("CreateOn"));
                    healthModel.setCreateBy(c.getString("CreateBy"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            fillData();
        }
        if ("CreateHealthRecord".equalsIgnoreCase(methodName)) {
            // Both are reset before parsing, so a failed or empty reply shows no toast and leaves
            // isValid false.
            isValid = false;
            message = null;
            try {
                jsonObj = new JSONArray(result);
                for (int i = 0; i < jsonObj.length(); i++) {
                    JSONObject c = jsonObj.getJSONObject(i);
                    // With several elements the last message wins, and only it is shown. An
                    // element without a message key throws here and ends the loop, keeping the
                    // message from the element before it.
                    message = c.getString("message");
                    // isValid records whether the latest reply carries the success text.
                    isValid = message.contains("SuccessFully");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (message != null) {
                toast(message);
            }
        }
    }

}
