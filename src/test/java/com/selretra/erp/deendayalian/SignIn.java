package com.selretra.erp.deendayalian;

import android.content.Context;

import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Leaves a member signed in as the app's login does: the account's login row from the stand-in
 * (userselection) read by LoginParse and saved, and the role's rights kept in Global (a teacher
 * gets every right, as RegisterActivity gives them).
 */
final class SignIn {
    static final String TEACHER = "f123267a-cd65-4f84-9ec4-7e4e06db41af";
    static final String AARAV = "01ceb63a-fc61-4621-baff-87807f572630";

    private SignIn() {}

    static LoginModel as(Context app, String userId) throws Exception {
        String url = "http://erp.example/Services/apk_registration.asmx";
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UserID", userId);
        params.put("DeviceIdentity", "");
        params.put("DeviceTypeTerm", "");
        String reply = WebserviceCall.call("userselection", params, url);
        LoginModel login = LoginParse.PaserLoginModelFromJSONObject(new JSONArray(reply).getJSONObject(0), reply);
        new UserSharedPrefrence(app).setLoginModel(login);
        PreferenceData.setLogin(true);

        params = new LinkedHashMap<>();
        params.put("UserID", userId);
        params.put("ClientID", login.getClientID());
        params.put("InstituteID", login.getInstituteID());
        params.put("RoleID", login.getRoleID());
        JSONArray rights = new JSONArray(WebserviceCall.call("GetUserRoleRightList", params, "http://erp.example/Services/apk_login.asmx"));
        Global.readWriteSettingList = new ArrayList<>();
        for (int i = 0; i < rights.length(); i++) {
            JSONObject right = rights.getJSONObject(i);
            ReadWriteSettingModel model = new ReadWriteSettingModel();
            model.setRightName(right.getString("RightName"));
            boolean teacher = "teacher".equalsIgnoreCase(login.getRoleName());
            model.setIsView(teacher ? "true" : right.getString("IsView"));
            model.setIsEdit(teacher ? "true" : right.getString("IsEdit"));
            model.setIsCreate(teacher ? "true" : right.getString("IsCreate"));
            model.setIsDelete(teacher ? "true" : right.getString("IsDelete"));
            Global.readWriteSettingList.add(model);
        }
        return login;
    }
}
