/*
 * Lists the accounts a user can switch to and, when a row is tapped, logs in as that account
 * through a chain of web-service calls. Each reply reaches response, which dispatches on isFor and
 * sends the next request: userselection, MemberAllTypeOfCounts, GetUserRoleRightList,
 * SaveLoginLog, then ChangeGCMID_In_All_DB, whose reply clears the local database tables and opens
 * HomeWorkFragmentActivity. Steps share state through UserSharedPrefrence, PreferenceData and
 * static fields in Global rather than through arguments. mContext must be an Activity, since the
 * last step casts it to finish it.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.LoginUserModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.LoaderProgress;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchStudentAdapter extends BaseAdapter implements ResponseWebServices {
    private Context mContext;
    private String regId;
    private ImageView iv_std;
    private Utility utility;
    /**
     * These view fields are reassigned on every getView call, so after a pass they point only at
     * the most recently built row.
     */
    private LinearLayout ll_std, ll_division, ll_batches;
    private TextView tv_std_name, txt_usertype, tv_std_gendar, tv_std_division, tv_std_standard, tv_schoolname;
    private CircleImageView iv_std_icon;
    private LayoutInflater layoutInfalater;
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2"),};
    private List<LoginUserModel> switchStudentModels = new ArrayList<>();
    private static int PLAY_SERVICES_RESOLUTION_REQUEST = 1001;
    private int count;
    /**
     * Named like its type, so inside this class LoaderProgress in an expression refers to this
     * field, not to the class.
     */
    private LoaderProgress LoaderProgress;

    public SwitchStudentAdapter(Context context, List<LoginUserModel> student) {
        this.mContext = context;
        this.switchStudentModels = student;
    }

    @Override
    public int getCount() {
        return switchStudentModels.size();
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
    public View getView(final int position, View convertView, ViewGroup arg2) {
        layoutInfalater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call, so every row starts from the layout's default texts
        // and visibilities.
        View gridView = layoutInfalater.inflate(R.layout.switch_student_listraw, arg2, false);

        utility = new Utility();
        ImageView iv_right = gridView.findViewById(R.id.iv_right);
        ll_std = gridView.findViewById(R.id.ll_std);
        ll_division = gridView.findViewById(R.id.ll_division);
        ll_batches = gridView.findViewById(R.id.ll_batches);
        iv_std = gridView.findViewById(R.id.iv_std);
        txt_usertype = gridView.findViewById(R.id.tv_usertype);
        tv_schoolname = gridView.findViewById(R.id.tv_schoolname);
        iv_std_icon = gridView.findViewById(R.id.iv_std_icon);
        tv_std_name = gridView.findViewById(R.id.tv_std_name);
        tv_std_gendar = gridView.findViewById(R.id.tv_std_gendar);
        tv_std_division = gridView.findViewById(R.id.tv_std_division);
        tv_std_standard = gridView.findViewById(R.id.tv_std_standard);

        try {
            // The check mark shows only on the row whose UserID matches, ignoring case, the login
            // model already saved in UserSharedPrefrence.
            if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
                if (new UserSharedPrefrence(mContext).getLoginModel().getUserID().equalsIgnoreCase(switchStudentModels.get(position).getUserID())) {
                    iv_right.setVisibility(View.VISIBLE);
                }
            }

            tv_std_name.setText(switchStudentModels.get(position).getMemberName());
            // The field is only set when Utility.hasValue returns true for it, so the layout default
            // stays otherwise.
            if (Utility.hasValue(switchStudentModels.get(position).getInstituteName())) {
                tv_schoolname.setText(switchStudentModels.get(position).getInstituteName());
            }
            if (Utility.hasValue(switchStudentModels.get(position).getStandardName())) {
                tv_std_standard.setText(switchStudentModels.get(position).getStandardName());
            }
            if (Utility.hasValue(switchStudentModels.get(position).getDivisionName())) {
                tv_std_division.setText(switchStudentModels.get(position).getDivisionName());
            }
            if (Utility.hasValue(switchStudentModels.get(position).getUserType_Term())) {
                txt_usertype.setText(switchStudentModels.get(position).getUserType_Term());
            }

            // Any user type other than Student or Parent, compared ignoring case, hides the
            // standard, division and batch parts of the row. If the type is null this call throws,
            // the outer catch takes it, and the avatar below is never loaded.
            if ((!switchStudentModels.get(position).getUserType_Term().equalsIgnoreCase("Student")) && (!switchStudentModels.get(position).getUserType_Term().equalsIgnoreCase("Parent"))) {
                iv_std.setVisibility(View.GONE);
                tv_std_standard.setVisibility(View.GONE);
                tv_std_division.setVisibility(View.GONE);
                ll_std.setVisibility(View.GONE);
                ll_division.setVisibility(View.GONE);
                ll_batches.setVisibility(View.GONE);
            }

            Log.d("getavatara", switchStudentModels.get(position).toString());
            if (Utility.hasValue(switchStudentModels.get(position).getAvatar())) {
                try {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_user_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .dontAnimate()
                            .dontTransform();

                    // Doubled slashes in the stored avatar path collapse to one before it is
                    // appended to the file base address; for example "a//b.jpg" becomes "a/b.jpg".
                    String img = switchStudentModels.get(position).getAvatar().replace("//", "/");
                    String imgurl = "https://files.schoolapp.example/Files/" + img;
                    // Glide shows the placeholder until the image arrives and, with
                    // DiskCacheStrategy.ALL, caches both the source and the decoded result on
                    // disk.
                    Glide.with(mContext).load(imgurl).apply(options).into(iv_std_icon);
                    Log.d("getprofilepicurl", imgurl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Even positions get the first color and odd ones the second, striping the list.
        gridView.setBackgroundColor(colors[position % colors.length]);

        gridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switch to the selected user and register the selection with the server
                PreferenceData.setLogin(true);
                // The selected account's SQLConStr becomes the CTOKEN and its model is saved
                // before the request goes out, so the local login data has already changed even if
                // userSelection throws and the exception is only printed.
                PreferenceData.setCTOKEN(switchStudentModels.get(position).getSQLConStr());
                UserSharedPrefrence.saveLoginData(mContext, switchStudentModels.get(position));
                try {
                    userSelection(switchStudentModels.get(position).getUserID(),switchStudentModels.get(position).getSQLConStr());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        return gridView;
    }

    /**
     * Starts the switch chain by sending the chosen UserID with this device's ANDROID_ID and the
     * type term "android"; the reply comes back to response as "userselection".
     */
    private void userSelection(String userID,String SQLConStr) {
        ArrayList<PropertyVo> arrPropertyVoGetDivList = new ArrayList<>();
        arrPropertyVoGetDivList.add(new PropertyVo("UserID", userID));
        arrPropertyVoGetDivList.add(new PropertyVo("DeviceIdentity", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID)));
        arrPropertyVoGetDivList.add(new PropertyVo("DeviceTypeTerm", "android"));
        Log.d("userselectionrequest", arrPropertyVoGetDivList.toString());
        new AsynsTaskClass(mContext, arrPropertyVoGetDivList, true, this, false).execute("userselection", "https://services.schoolapp.example/Services/apk_registration.asmx");
    }

    /**
     * Last request of the chain; the SaveLoginLog branch passes the saved login model's mobile
     * number as UserName, sent along with the push token from PreferenceData.
     */
    public void changeGCMID(String Ctoken) {
        ArrayList<PropertyVo> arrPropertyVoGetDivList = new ArrayList<>();
        arrPropertyVoGetDivList.add(new PropertyVo("UserName", Ctoken));
        arrPropertyVoGetDivList.add(new PropertyVo("GCMID", PreferenceData.getToken()));
        new AsynsTaskClass(mContext, arrPropertyVoGetDivList, true, this).execute("ChangeGCMID_In_All_DB", "https://services.schoolapp.example/Services/apk_login.asmx");
    }

    @Override
    public void response(String result, String isFor) {
        // isFor is matched ignoring case against the task name given to execute, so each branch
        // handles one kind of reply.
        if ("ChangeGCMID_In_All_DB".equalsIgnoreCase(isFor)) {
            // Wipes the local database tables so data kept for the previous account is dropped,
            // marks the switch as finished, and opens the wall screen; finishing the Activity with
            // a zero transition closes the switcher without animation.
            ERPOrataroDatabase.getERPOrataroDatabase(mContext).clearAllTables();
            PreferenceData.setIsSwitched(false);
            if (LoaderProgress != null) {
                LoaderProgress.dismiss();
            }

            Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
            intent.putExtra("position", mContext.getResources().getString(R.string.Wall));
            mContext.startActivity(intent);
            ((Activity)mContext).finish();
            ((Activity)mContext).overridePendingTransition(0, 0);
        } else if ("userselection".equalsIgnoreCase(isFor)) {
            // The parse runs unless the saved display name is exactly "NAN": the first test is
            // true for any other name, and the later tests only add cases where it is already
            // true.
            if (!UserSharedPrefrence.loadLoginData(mContext).getDisplayName().equals("NAN") || UserSharedPrefrence.loadLoginData(mContext).getDisplayName().equals("") || UserSharedPrefrence.loadLoginData(mContext).getDisplayName().equals("null") || UserSharedPrefrence.loadLoginData(mContext).getDisplayName().equals(null)) {
                Global.userdataModel = new LoginModel();
                // A reply carrying the server's no-data marker leaves Global.userdataModel as a
                // fresh empty LoginModel and ends the chain here.
                if (!result.contains("[{\"message\":\"No Data Found\",\"success\":0}]")) {
                    JSONArray json;
                    try {
                        json = new JSONArray(result);
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject jsonObject = json.getJSONObject(i);
                            try {
                                // Each array element replaces Global.userdataModel and the saved
                                // login model and sends its own counts request, so an array of two
                                // objects sends two counts requests and runs the rest of the chain
                                // twice.
                                Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(jsonObject, result);
                                Log.d("getResult",Global.userdataModel.toString());
                                new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);
                                try {
                                    notificationCount();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ("ChkInstituteORUserExistInERP ".equalsIgnoreCase(isFor)) {
            // Only the text "isavailable", ignoring case, marks the user as ERP; any other reply
            // clears the flag, and the role rights are fetched either way.
            if (result.equalsIgnoreCase("isavailable")) {
                new UserSharedPrefrence(mContext).setIsERP(true);
            } else {
                new UserSharedPrefrence(mContext).setIsERP(false);
            }
            GetUserRoleRightList();
        } else if ("GetUserRoleRightList".equalsIgnoreCase(isFor)) {
            JSONArray json;
            try {
                Log.d("getRoleRightsResult", result);
                json = new JSONArray(result);
                // The raw reply is saved before parsing, so the stored rights text stays even if
                // parsing fails part-way.
                new UserSharedPrefrence(mContext).setREADWRITESETTING(result);
                Global.readWriteSettingList = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    JSONObject jsonObject = json.getJSONObject(i);
                    ReadWriteSettingModel readWriteSettingModel = new ReadWriteSettingModel();
                    // A missing RightID, RightName or flag key throws JSONException, which ends
                    // the loop and leaves Global.readWriteSettingList holding only the rows parsed
                    // so far; saveLoginLog still runs.
                    readWriteSettingModel.setRightID(jsonObject.getString("RightID"));
                    readWriteSettingModel.setRightName(jsonObject.getString("RightName"));
                    // Teachers get view, edit, create and delete set to "true" for every right
                    // whatever the server sent; other roles copy the four flags from the reply.
                    if (!new UserSharedPrefrence(mContext).getLoginModel().getRoleName().equalsIgnoreCase("teacher")) {
                        readWriteSettingModel.setIsView(jsonObject.getString("IsView"));
                        readWriteSettingModel.setIsEdit(jsonObject.getString("IsEdit"));
                        readWriteSettingModel.setIsCreate(jsonObject.getString("IsCreate"));
                        readWriteSettingModel.setIsDelete(jsonObject.getString("IsDelete"));
                    } else {
                        readWriteSettingModel.setIsView("true");
                        readWriteSettingModel.setIsEdit("true");
                        readWriteSettingModel.setIsCreate("true");
                        readWriteSettingModel.setIsDelete("true");
                    }
                    Global.readWriteSettingList.add(readWriteSettingModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            saveLoginLog();
        } else if ("SaveLoginLog".equalsIgnoreCase(isFor)) {
            changeGCMID(new UserSharedPrefrence(mContext).getLoginModel().getMobileNumber());
        }else if ("MemberAllTypeOfCounts".equalsIgnoreCase(isFor)) {
            JSONObject jObject = null;
            try {
                // Global.homeworkModels is reset to an empty list on every counts reply.
                Global.homeworkModels = new ArrayList<>();
                jObject = new JSONObject(result);
                JSONArray jsonArray = jObject.getJSONArray("Table");
                // All three arrays are read before any count is stored, so if Table, Table1 or
                // Table2 is missing none of the counts is saved, yet the role rights are still
                // requested below.
                JSONArray jsonArray1 = jObject.getJSONArray("Table1");
                JSONArray jsonArray2 = jObject.getJSONArray("Table2");
                // Each row overwrites the same stored count, so the last row of a table decides
                // it; for example rows with NotificationCount "3" then "5" leave "5".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    new UserSharedPrefrence(mContext).setLOGIN_NOTIFICATIONCOUNT(json.getString("NotificationCount"));
                }
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject json = jsonArray1.getJSONObject(i);
                    new UserSharedPrefrence(mContext).setLOGIN_FRIENDCOUNT(json.getString("FriendCount"));
                }
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject json = jsonArray2.getJSONObject(i);
                    new UserSharedPrefrence(mContext).setLEAVECOUNT(json.getString("LeaveApplication"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GetUserRoleRightList();
        }
    }

    /**
     * Sends the UserID, ClientID, InstituteID and MemberID of the saved login model; its reply
     * triggers the push-token update.
     */
    public void saveLoginLog() {
        ArrayList<PropertyVo> arrPropertyVoGetDivList = new ArrayList<>();
        arrPropertyVoGetDivList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        arrPropertyVoGetDivList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        arrPropertyVoGetDivList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        arrPropertyVoGetDivList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        new AsynsTaskClass(mContext, arrPropertyVoGetDivList, true, this).execute("SaveLoginLog", "https://services.schoolapp.example/Services/apk_login.asmx");
    }

    /**
     * Role rights are requested with the saved login model's IDs and RoleID, so that model must
     * already hold the switched account.
     */
    public void GetUserRoleRightList() {
        ArrayList<PropertyVo> arrPropertyVoGetDivList = new ArrayList<>();
        arrPropertyVoGetDivList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        arrPropertyVoGetDivList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        arrPropertyVoGetDivList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        arrPropertyVoGetDivList.add(new PropertyVo("RoleID", new UserSharedPrefrence(mContext).getLoginModel().getRoleID()));
        new AsynsTaskClass(mContext, arrPropertyVoGetDivList, true, this).execute("GetUserRoleRightList", "https://services.schoolapp.example/Services/apk_login.asmx");
    }

    /**
     * Reads the IDs from Global.userdataModel, which the userselection branch sets just before
     * calling this; its reply stores the counts and moves on to the role rights.
     */
    public void notificationCount() {
        ArrayList<PropertyVo> arrPropertyVoGetDivList = new ArrayList<>();
        arrPropertyVoGetDivList.add(new PropertyVo("MemberID", Global.userdataModel.getMemberID()));
        arrPropertyVoGetDivList.add(new PropertyVo("ClientID", Global.userdataModel.getClientID()));
        arrPropertyVoGetDivList.add(new PropertyVo("InstituteID", Global.userdataModel.getInstituteID()));
        new AsynsTaskClass(mContext, arrPropertyVoGetDivList, false, this).execute("MemberAllTypeOfCounts", "https://services.schoolapp.example/Services/apk_Notification.asmx");
    }
}
