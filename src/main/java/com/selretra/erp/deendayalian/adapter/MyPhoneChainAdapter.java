/*
 * Shows a list of phone-chain contacts, one inflated row per entry, with tap-to-call, an edit
 * dialog and a delete confirmation on each row. The edit dialog checks its inputs, stores them in
 * shared fields and then calls EditPhone, which sends them with the login IDs to the
 * "CreatePhoneBook" service. The delete dialog calls MyPhoneChainDelete, which sends the
 * "DeletePhoneBook" request. Both requests report back through response, which parses the JSON
 * reply and asks the UpdateListner to refresh. The filter method narrows the displayed list
 * against a snapshot taken in the constructor.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.UpdateListner;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.MyPhoneChainModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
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

public class MyPhoneChainAdapter extends BaseAdapter implements ResponseWebServices {

    /**
     * Used for inflating rows, building dialogs, starting the call activity, reading resources and
     * sending requests.
     */
    private Context context;
    /**
     * The same list object the caller passed in; filter clears and refills it, so the caller's
     * list changes too.
     */
    private ArrayList<MyPhoneChainModel> myPhoneChainModels;
    /**
     * Overwritten on every getView call, so they only hold the views of the last row built; the
     * click listeners do not read them.
     */
    private ImageView img_edit, img_delete;
    private LayoutInflater layoutInfalater;
    private TextView tv_name, tv_phone_no, tv_relation;
    /**
     * Row backgrounds alternate by position: even rows get #FFFFFF and odd rows get #F2F2F2, so
     * position 3 gives 3 % 2 = 1, which is the grey.
     */
    private int colors[] = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    /**
     * Shared between the edit click handler and the "CreatePhoneBook" branch of response, which
     * dismisses whichever edit dialog was opened last.
     */
    private Dialog mEditDialog;
    /**
     * Message text and success flag from the last "CreatePhoneBook" reply; isValid keeps its
     * earlier value if that reply fails to parse.
     */
    public String Message;
    private boolean isValid;
    /**
     * Snapshot of the rows at construction time; filter always rebuilds the visible list from it,
     * so rows added to the main list later do not survive a filter.
     */
    private ArrayList<MyPhoneChainModel> copyList;
    private UpdateListner updateListner;
    // Edit dialog values
    private String editIdStr, contactNameStr, contactNumberStr, contactDetailStr, message, spnTypeStr, spnPriortyStr;

    /**
     * The caller's list is kept by reference, and its current contents are also copied into
     * copyList.
     */
    public MyPhoneChainAdapter(Context context, ArrayList<MyPhoneChainModel> myPhoneChainModels, UpdateListner updateListner) {
        this.context = context;
        this.myPhoneChainModels = myPhoneChainModels;
        copyList = new ArrayList<MyPhoneChainModel>();
        copyList.addAll(myPhoneChainModels);
        this.updateListner = updateListner;
    }

    @Override
    public int getCount() {
        return myPhoneChainModels.size();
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
        layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInfalater.inflate(R.layout.phone_chain_list, parent, false);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_relation = (TextView) view.findViewById(R.id.tv_relation);
        tv_phone_no = (TextView) view.findViewById(R.id.tv_phone_no);
        img_edit = (ImageView) view.findViewById(R.id.img_edit);
        img_delete = (ImageView) view.findViewById(R.id.img_delete);
        view.setBackgroundColor(colors[position % colors.length]);
        tv_name.setText(myPhoneChainModels.get(position).getParent_name());
        tv_phone_no.setText(myPhoneChainModels.get(position).getParent_number());
        tv_relation.setText(myPhoneChainModels.get(position).getParent_relation());
        // Tapping the number dials it directly: the visible text becomes a "tel:" URI for
        // ACTION_CALL, and only a missing handling activity is caught and logged.
        tv_phone_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + ((TextView) v).getText().toString()));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("Calling a Phone Number", "Call failed", e);
                }
            }
        });
        // Opens the add/edit contact dialog in edit mode, pre-filled from this row's model. On
        // save, the checked values go into the shared fields that EditPhone reads.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog = CustomDialog.ShowDialog(context, R.layout.dialog_add_phone_chain, true);
                TextView tv_header = (TextView) mEditDialog.findViewById(R.id.tv_header);
                EditText edt_name = (EditText) mEditDialog.findViewById(R.id.edt_name);
                EditText edt_relation = (EditText) mEditDialog.findViewById(R.id.edt_relation);
                EditText edt_phone_no = (EditText) mEditDialog.findViewById(R.id.edt_phone_no);
                ImageView img_close = (ImageView) mEditDialog.findViewById(R.id.img_close);
                ImageView img_add = (ImageView) mEditDialog.findViewById(R.id.img_add);
                Spinner spn_type = (Spinner) mEditDialog.findViewById(R.id.spn_type);
                Spinner spn_priprity = (Spinner) mEditDialog.findViewById(R.id.spn_priority);
                // Index 0 is a prompt; the listener below turns it into an empty string, so saving
                // fails until a real type is chosen.
                List<String> list = new ArrayList<String>();
                list.add("Please Select Contact Type");
                list.add("Mobile");
                list.add("Home");
                list.add("Office");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);

                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // attaching data adapter to spinner
                spn_type.setAdapter(dataAdapter);
                // Keeps spnTypeStr in step with the spinner, which is what the save check and
                // EditPhone read.
                spn_type. setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                      if ( position==0){
                          spnTypeStr="";
                      }else {
                          spnTypeStr = parent.getItemAtPosition(position).toString();
                      }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                // Same prompt-at-index-0 scheme as the type list, for the priority value.
                List<String> list1 = new ArrayList<String>();
                list1.add("Please Select priority");
                list1.add("Important");
                list1.add("Normal");
                list1.add("Not Important");
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list1);

                // Drop down layout style - list view with radio button
                dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // attaching data adapter to spinner
                spn_priprity.setAdapter(dataAdapter1);
                spn_priprity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if ( position==0){
                            spnPriortyStr="";
                        }else {
                            spnPriortyStr = parent.getItemAtPosition(position).toString();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                tv_header.setText(context.getResources().getString(R.string.Editphone));
                edt_name.setText(myPhoneChainModels.get(position).getParent_name());
                edt_relation.setText(myPhoneChainModels.get(position).getParent_relation());
                edt_phone_no.setText(myPhoneChainModels.get(position).getParent_number());
                // Matches the stored type without regard to case and selects the matching spinner
                // index (Mobile 1, Home 2, Office 3). spnTypeStr takes the model's own text, so
                // its original case is what gets sent. If none of the three match, the spinner
                // stays on the prompt.
                if (myPhoneChainModels.get(position).getContactTypeTerm().equalsIgnoreCase("Mobile") ) {
                    spn_type.setSelection(1);
                    spnTypeStr= myPhoneChainModels.get(position).getContactTypeTerm();
                }else if ( myPhoneChainModels.get(position).getContactTypeTerm().equalsIgnoreCase("Home")){
                    spn_type.setSelection(2);
                    spnTypeStr= myPhoneChainModels.get(position).getContactTypeTerm();
                }else if ( myPhoneChainModels.get(position).getContactTypeTerm().equalsIgnoreCase("Office")){
                    spn_type.setSelection(3);
                    spnTypeStr= myPhoneChainModels.get(position).getContactTypeTerm();
                }
                // Same mapping for priority: Important 1, Normal 2, Not Important 3.
                if (myPhoneChainModels.get(position).getPriorityLevelTerm().equalsIgnoreCase("Important")) {
                    spn_priprity.setSelection(1);
                    spnPriortyStr= myPhoneChainModels.get(position).getPriorityLevelTerm();
                }else if ( myPhoneChainModels.get(position).getPriorityLevelTerm().equalsIgnoreCase("Normal")){
                    spn_priprity.setSelection(2);
                    spnPriortyStr= myPhoneChainModels.get(position).getPriorityLevelTerm();
                }else if ( myPhoneChainModels.get(position).getPriorityLevelTerm().equalsIgnoreCase("Not Important")){
                    spnPriortyStr= myPhoneChainModels.get(position).getPriorityLevelTerm();
                    spn_priprity.setSelection(3);
                }


                img_add.setImageResource(R.drawable.save);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mEditDialog.dismiss();
                    }
                });
                // Checks the inputs in order (name, then relation, then number, then type, then
                // priority) and shows a toast for the first failure. Only when all of them pass
                // does it call EditPhone and close the dialog.
                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's PhoneBookID becomes EditID, so the request updates this entry.
                        editIdStr = myPhoneChainModels.get(position).getPhoneBookID();
                        contactNameStr = edt_name.getText().toString();
                        contactDetailStr = edt_relation.getText().toString();
                        contactNumberStr = edt_phone_no.getText().toString();
                        // getText().toString() gives an empty string rather than null for an empty
                        // box, so the emptiness test is what actually rejects blank input.
                        if (contactNameStr != null && !contactNameStr.equalsIgnoreCase("")) {
                            if (contactDetailStr != null && !contactDetailStr.equalsIgnoreCase("")) {
                                if (contactNumberStr != null && !contactNumberStr.equalsIgnoreCase("")) {
                                    // The only check on the number is its length. "12345678" (8
                                    // characters) is rejected and "123456789" passes, and any
                                    // character counts toward the length.
                                    if (contactNumberStr.length()<9){
                                        toast(context.getResources().getString(R.string.PleaseEnterValidNum));
                                    }else {
                                        if (spnTypeStr != null && !spnTypeStr.equalsIgnoreCase("")) {
                                            if (spnPriortyStr != null && !spnPriortyStr.equalsIgnoreCase("")) {
                                                EditPhone();
                                                mEditDialog.dismiss();
                                            } else {
                                                toast(context.getResources().getString(R.string.PleaseSelectpriority));
                                            }
                                        } else {
                                            toast(context.getResources().getString(R.string.PleaseSelectContactType));
                                        }
                                    }
                                } else {
                                    toast(context.getResources().getString(R.string.PleaseEnterRelation));
                                }
                            } else {
                                toast(context.getResources().getString(R.string.PleaseEnterRelation));
                            }
                        } else {
                            toast(context.getResources().getString(R.string.PleaseEnterName));
                        }
                    }
                });
            }
        });
        // Asks for confirmation in a dialog built from the logout-password layout, with its header
        // and message replaced by the delete texts.
        img_delete.setOnClickListener(new View.OnClickListener() {
            Dialog mDeleteDialog;

            @Override
            public void onClick(View view) {
                // Sets a global value just before CustomDialog.ShowDialog builds the dialog, and
                // this order is kept.
                Constants.ForDialogStyle = "Logout";
                mDeleteDialog = CustomDialog.ShowDialog(context, R.layout.dialog_logout_password, true);
                TextView ttv_header = (TextView) mDeleteDialog.findViewById(R.id.tv_header);
                TextView ttv_say_something = (TextView) mDeleteDialog.findViewById(R.id.tv_say_something);
                ttv_header.setText(context.getResources().getString(R.string.Delete));
                ttv_say_something.setText(context.getResources().getString(R.string.Areyousureyouwanttodelete));
                LinearLayout ll_submit = (LinearLayout) mDeleteDialog.findViewById(R.id.ll_submit);
                // Sends the delete request for this row's PhoneBookID only when the network is
                // available; otherwise it shows an error alert. The dialog closes in either case.
                ll_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utility.isNetworkAvailable(context)) {
                            MyPhoneChainDelete(myPhoneChainModels.get(position).getPhoneBookID());
                        } else {
                            Utility.showAlertDialog(context, context.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                        }
                        mDeleteDialog.dismiss();
                    }
                });
                ImageView iv_cancel_image = (ImageView) mDeleteDialog.findViewById(R.id.img_close);
                iv_cancel_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDeleteDialog.dismiss();
                    }
                });
            }
        });
        return view;
    }

    // Filters the list by contact name
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        myPhoneChainModels.clear();
        if (charText.length() == 0) {
            myPhoneChainModels.addAll(copyList);
        } else {
            for (MyPhoneChainModel wp : copyList) {
                if (wp.getParent_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    myPhoneChainModels.add(wp);
                }
            }
        }
        // Refreshes the ListView after the backing list has been replaced.
        notifyDataSetChanged();
    }

    public void toast(String msg) {
        Utility.toast(context, msg);
    }

    /**
     * Sends a single PhonebookID parameter. The method name "DeletePhoneBook" is the same string
     * that response checks in its url argument to handle the reply.
     */
    public void MyPhoneChainDelete(String ID) {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("PhonebookID", ID));
        new AsynsTaskClass(context, list,
                true, this).execute(new String[]{"DeletePhoneBook",
                "https://erp.example/Services/apk_phonebook.asmx"});
    }

    /**
     * Must run after the save handler has filled editIdStr, contactNameStr, contactDetailStr,
     * contactNumberStr, spnTypeStr and spnPriortyStr. It adds the member, user, client and
     * institute IDs from the stored login model and sends everything as "CreatePhoneBook", with
     * BeachID passed as null.
     */
    public void EditPhone() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("EditID", editIdStr));
        list.add(new PropertyVo("ContactName", contactNameStr));
        list.add(new PropertyVo("ContactDetails", contactDetailStr));
        list.add(new PropertyVo("ContactNo", contactNumberStr));
        list.add(new PropertyVo("ContactTypeTerm", spnTypeStr));
        list.add(new PropertyVo("PriorityLevelTerm", spnPriortyStr));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        list.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("BeachID", null));
        new AsynsTaskClass(context, list,
                true, this).execute(new String[]{"CreatePhoneBook",
                "https://erp.example/Services/apk_phonebook.asmx"});
    }

    @Override
    public void response(String response, String url) {
        // The delete reply is parsed as the updated contact array and replaces
        // Global.phonebookModels. Each object must contain all six keys, or getString throws and
        // the rest of the array is skipped. Update runs even when parsing fails.
        if ("DeletePhoneBook".equalsIgnoreCase(url)) {
            try {
                Global.phonebookModels = new ArrayList<MyPhoneChainModel>();
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MyPhoneChainModel model = new MyPhoneChainModel();
                    model.setParent_name(object.getString("ContactName"));
                    model.setParent_number(object.getString("ContactNo"));
                    model.setParent_relation(object.getString("ContactDetails"));
                    model.setPhoneBookID(object.getString("PhoneBookID"));
                    model.setPriorityLevelTerm(object.getString("PriorityLevelTerm"));
                    model.setContactTypeTerm(object.getString("ContactTypeTerm"));
                    Global.phonebookModels.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            updateListner.Update();
        }
        // Builds Global.phonebookModels from the reply in the same way as the delete branch, but
        // does not call Update.
        if ("GetPhoneBook ".equalsIgnoreCase(url)) {
            try {
                Global.phonebookModels = new ArrayList<MyPhoneChainModel>();
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MyPhoneChainModel model = new MyPhoneChainModel();
                    model.setParent_name(object.getString("ContactName"));
                    model.setParent_number(object.getString("ContactNo"));
                    model.setParent_relation(object.getString("ContactDetails"));
                    model.setPhoneBookID(object.getString("PhoneBookID"));
                    model.setPriorityLevelTerm(object.getString("PriorityLevelTerm"));
                    model.setContactTypeTerm(object.getString("ContactTypeTerm"));
                    Global.phonebookModels.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("CreatePhoneBook".equalsIgnoreCase(url)) {
            try {
                // Only the first element of the reply array is read: "message" gives the toast
                // text, and "success" equal to 1 marks the save as accepted.
                JSONObject object = new JSONArray(response).getJSONObject(0);
                Message = object.getString("message");
                isValid = object.getInt("success") == 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The message is shown whether the save succeeded or not. On success, the last edit
            // dialog is dismissed again, although the save handler already closed it after
            // sending.
            if (isValid) {
                toast(Message);
                mEditDialog.dismiss();
            } else {
                toast(Message);
            }
            // Asks the listener to refresh after every "CreatePhoneBook" reply, successful or not.
            updateListner.Update();
        }
    }
}
