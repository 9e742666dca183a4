/*
 * Loads and shows the signed-in user's phone chain contacts and lets the user add a new contact
 * through a dialog. On start it requests the list from a phone book web service. The list comes
 * back through response, which parses it into the shared Global.phonebookModels list and binds it
 * to MyPhoneChainAdapter. The add dialog validates its inputs and calls addPhone; the create reply
 * dismisses the dialog and triggers a fresh load. The search box filters the adapter as the user
 * types, and Update, called through the UpdateListner passed to the adapter, reloads the list.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.UpdateListner;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.MyPhoneChainAdapter;
import com.selretra.erp.deendayalian.model.MyPhoneChainModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPhoneChainActivity extends Activity implements View.OnClickListener, ResponseWebServices, UpdateListner {
    private ImageView img_back, imgRightHeader;
    TextView header_text, txt_noContact;
    Context mContext;
    EditText edtTeacherName;
    private LinearLayout ll_add_new;
    Dialog mAddNewDialog;
    /**
     * Form state shared between the add dialog's listeners and addPhone: the spinner listeners set
     * the two spinner strings, and the save button sets the three contact strings just before
     * validating them.
     */
    String spnTypeStr, spnPriortyStr, contactNameStr, contactDetailStr, contactNumberStr;
    MyPhoneChainModel phoneChainModel;
    ArrayList<MyPhoneChainModel> myPhoneChainModels;
    /**
     * Holds the last message read from a create reply; it keeps its old value if the reply has no
     * rows or fails to parse.
     */
    public String Message = "";
    MyPhoneChainAdapter mPhoneChainAdapter;

    ListView lst_my_ph_chain;

    /**
     * Wires the header, the search box and the add button, and starts the first load only when a
     * network is available; otherwise it shows an error alert and the list stays empty until
     * Update runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_phone_chain);
        mContext = this;

        header_text = findViewById(R.id.header_text);
        try {
            // Header text is the screen title plus the user's first name, for example "My Phone
            // Chain (Asha)"; any failure is only logged, and the header keeps its layout text.
            header_text.setText(mContext.getResources().getString(R.string.myphonechain) + " (" + Utility.GetFirstName(mContext) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_back = findViewById(R.id.img_home);
        imgRightHeader = findViewById(R.id.img_menu);
        edtTeacherName = (EditText) findViewById(R.id.edtsearchStudent);
        ll_add_new = findViewById(R.id.ll_add_new);
        lst_my_ph_chain = findViewById(R.id.lst_my_ph_chain);

        txt_noContact = (TextView) findViewById(R.id.txt_nocontact);

        img_back.setImageResource(R.drawable.back);
        imgRightHeader.setVisibility(View.INVISIBLE);


        img_back.setOnClickListener(this);

        if (Utility.isNetworkAvailable(mContext))
            myphonechain();
        else
            Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");

        ll_add_new.setVisibility(View.VISIBLE);

        ll_add_new.setOnClickListener(this);

        // Filtering is done by the adapter on every change, using the box text lower-cased with
        // the device locale.
        edtTeacherName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String text = edtTeacherName.getText().toString()
                        .toLowerCase(Locale.getDefault());
                // the adapter only exists once contacts have been loaded
                if (mPhoneChainAdapter != null) {
                    mPhoneChainAdapter.filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Back closes the screen; the add button builds a fresh dialog each time, with its own
     * spinners and listeners.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.img_home) {
            finish();
        } else if (id == R.id.ll_add_new) {
            mAddNewDialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_add_phone_chain, true);
            final EditText edt_name = (EditText) mAddNewDialog.findViewById(R.id.edt_name);
            final EditText edt_relation = (EditText) mAddNewDialog.findViewById(R.id.edt_relation);
            final EditText edt_phone = (EditText) mAddNewDialog.findViewById(R.id.edt_phone_no);
            LinearLayout ll_add_appriciation = (LinearLayout) mAddNewDialog.findViewById(R.id.ll_add_appriciation);
            ImageView img_close = (ImageView) mAddNewDialog.findViewById(R.id.img_close);
            Spinner spn_type = (Spinner) mAddNewDialog.findViewById(R.id.spn_type);
            Spinner spn_priority = (Spinner) mAddNewDialog.findViewById(R.id.spn_priority);

            // The first entry is a localized hint, so the real choices sit at positions 1 to 3 and
            // the value sent is the English label, for example "Home".
            List<String> list = new ArrayList<String>();
            list.add(mContext.getResources().getString(R.string.PleaseSelectContactType));
            list.add("Mobile");
            list.add("Home");
            list.add("Office");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_type.setAdapter(dataAdapter);
            spn_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long rowId) {
                    // position 0 is the "please select" hint
                    if (position == 0)
                        spnTypeStr = "";
                    else
                        spnTypeStr = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Same layout as the type list: hint at position 0, then the three priority labels
            // that are sent as-is to the server.
            List<String> prioriList = new ArrayList<String>();
            prioriList.add(mContext.getResources().getString(R.string.PleaseSelectpriority));
            prioriList.add("Important");
            prioriList.add("Normal");
            prioriList.add("Not Important");

            ArrayAdapter<String> priorityAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, prioriList);
            priorityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_priority.setAdapter(priorityAdapter);
            spn_priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long rowId) {
                    // position 0 is the "please select" hint
                    if (position == 0)
                        spnPriortyStr = "";
                    else
                        spnPriortyStr = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddNewDialog.dismiss();
                }
            });
            // Checks run in a fixed order and only the first failing check shows a toast, so at
            // most one message appears per tap.
            ll_add_appriciation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    contactNameStr = edt_name.getText().toString();
                    contactDetailStr = edt_relation.getText().toString();
                    contactNumberStr = edt_phone.getText().toString();
                    if (contactNameStr == null || contactNameStr.equalsIgnoreCase("")) {
                        Utility.showToast(mContext.getResources().getString(R.string.PleaseEnterName), mContext);
                    } else if (contactDetailStr == null || contactDetailStr.equalsIgnoreCase("")) {
                        Utility.showToast(mContext.getResources().getString(R.string.PleaseEnterRelation), mContext);
                    } else if (contactNumberStr == null || contactNumberStr.equalsIgnoreCase("")) {
                        Utility.showToast(mContext.getResources().getString(R.string.PleaseEnterValidNum), mContext);
                    } else if (contactNumberStr.length() < 9) {
                        Utility.showToast(mContext.getResources().getString(R.string.PleaseEnterValidNum), mContext);
                    } else if (spnTypeStr == null || spnTypeStr.equalsIgnoreCase("")) {
                        Utility.showToast(mContext.getResources().getString(R.string.PleaseSelectContactType), mContext);
                    } else if (spnPriortyStr == null || spnPriortyStr.equalsIgnoreCase("")) {
                        Utility.showToast(mContext.getResources().getString(R.string.PleaseSelectPriority), mContext);
                    } else {
                        // The dialog stays open here; it is dismissed only when the create reply
                        // arrives in response.
                        if (Utility.isNetworkAvailable(mContext)) {
                            addPhone();
                        } else {
                            Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                        }
                    }
                }
            });

        }
    }

    /**
     * Requests the contact list for the stored login's user, client and institute, with BeachID
     * sent as null; the reply arrives in response under the name "GetPhoneBook ".
     */
    public void myphonechain() {
        ArrayList<PropertyVo> getSyllabus = new ArrayList<PropertyVo>();
        getSyllabus.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        getSyllabus.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        getSyllabus.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        getSyllabus.add(new PropertyVo("BeachID", null));
        new AsynsTaskClass(mContext, getSyllabus, true, this).execute("GetPhoneBook ", "https://app.school.example/Services/apk_phonebook.asmx");
    }


    /**
     * Sends the validated form values together with the stored login IDs; it relies on the dialog
     * listeners having filled every field first.
     */
    public void addPhone() {
        ArrayList<PropertyVo> getSyllabus = new ArrayList<PropertyVo>();
        getSyllabus.add(new PropertyVo("ContactName", contactNameStr));
        getSyllabus.add(new PropertyVo("ContactDetails", contactDetailStr));
        getSyllabus.add(new PropertyVo("ContactNo", contactNumberStr));
        getSyllabus.add(new PropertyVo("ContactTypeTerm", spnTypeStr));
        getSyllabus.add(new PropertyVo("PriorityLevelTerm", spnPriortyStr));
        getSyllabus.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        getSyllabus.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        getSyllabus.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        getSyllabus.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        getSyllabus.add(new PropertyVo("BeachID", null));

        new AsynsTaskClass(mContext, getSyllabus, true, this).execute("CreatePhoneBook", "https://app.school.example/Services/apk_phonebook.asmx");
    }

    /**
     * Dispatches on the method name: a list reply rebuilds the shared list and the view, and a
     * create reply reports the result and then reloads.
     */
    @Override
    public void response(String result, String name) {

        // The name compared here must match the string passed in myphonechain, including its
        // trailing space. equalsIgnoreCase ignores case but not spaces.
        if ("GetPhoneBook ".equalsIgnoreCase(name)) {
            JSONArray jsonArray;
            try {

                // The shared list is replaced before parsing, so a malformed reply leaves it
                // holding only the rows parsed before the error.
                Global.phonebookModels = new ArrayList<>();
                jsonArray = new JSONArray(result);
                JSONObject jsonObject = null;
                MyPhoneChainModel mModel;
                // Every row must carry all six keys; a missing key throws JSONException and ends
                // the loop at that row, while earlier rows stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    mModel = new MyPhoneChainModel();
                    mModel.setParent_name(jsonObject.getString("ContactName"));
                    mModel.setParent_number(jsonObject.getString("ContactNo"));
                    mModel.setParent_relation(jsonObject.getString("ContactDetails"));
                    mModel.setPhoneBookID(jsonObject.getString("PhoneBookID"));
                    mModel.setPriorityLevelTerm(jsonObject.getString("PriorityLevelTerm"));
                    mModel.setContactTypeTerm(jsonObject.getString("ContactTypeTerm"));

                    Global.phonebookModels.add(mModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter is created on each load, which also drops any search filter that was
            // applied to the previous adapter.
            if (Global.phonebookModels != null && Global.phonebookModels.size() > 0) {
                mPhoneChainAdapter = new MyPhoneChainAdapter(mContext, Global.phonebookModels, this);
                lst_my_ph_chain.setAdapter(mPhoneChainAdapter);
                txt_noContact.setVisibility(View.INVISIBLE);
                lst_my_ph_chain.setVisibility(View.VISIBLE);

            } else {
                // An empty or unparseable reply hides the list and shows the no-contact text.
                txt_noContact.setVisibility(View.VISIBLE);
                lst_my_ph_chain.setVisibility(View.INVISIBLE);
            }
        }
        if ("CreatePhoneBook".equalsIgnoreCase(name)) {
            JSONArray jsonArray;
            try {
                // The shared contact list is cleared here; the myphonechain call below refills it
                // once the list reply comes back.
                Global.phonebookModels = new ArrayList<>();
                jsonArray = new JSONArray(result);
                JSONObject jsonObject = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    // When several rows come back, Message ends up holding the text of the last
                    // row.
                    Message = jsonObject.getString("message");
                    if (Message.equalsIgnoreCase("Created")) {

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // mAddNewDialog is always set when this runs, because addPhone can only be reached
            // from that dialog's save button.
            mAddNewDialog.dismiss();
            Utility.showToast(Message, mContext);
            myphonechain();
        }
    }

    /**
     * Reloads the whole list from the server rather than changing the adapter's data in place.
     */
    @Override
    public void Update() {
        myphonechain();

    }

}
