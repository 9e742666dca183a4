/*
 * Runs phone-number sign-in. At start the screen loads a country-code list from a web service. It
 * then sends the typed number to a registration service, and when the reply says an OTP was sent
 * it starts Firebase phone verification with the selected country code in front. A Firebase
 * sign-in, or a code typed after a manual resend, leads to verifyOtp. With one account the flow
 * goes on through user selection, a GCM ID update, role rights and a login log; with several it
 * opens an account switch screen. Every web call goes through AsynsTaskClass and comes back into
 * response, which branches on the API name, while fields such as OTP_ID, isCodeSentManually,
 * isLogin and isMoreChild carry state from one reply to the next.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.Utilities.SharedPreferenceUtil;
import com.selretra.erp.deendayalian.adapter.CountriesListAdapter;
import com.selretra.erp.deendayalian.model.CountryModel;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.LoginUserModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseWebServices, so each AsynsTaskClass request started here reports back through
 * response. The API name passed as the first execute argument is what response switches on.
 */
public class RegisterActivity extends Activity implements View.OnClickListener, ResponseWebServices, TextWatcher {

    private static int PLAY_SERVICES_RESOLUTION_REQUEST = 1001;
    private EditText evMobileNumber;
    private LinearLayout ll_edt_gr, ll_edt_mobile, ll_circle_img,ll_opt;
    private ImageView img_gr_mob;
    private Button btn_continue;
    public Button btn_verify_otp;
    /**
     * Holds the message field of the element last parsed from an OTP-request reply. response
     * matches substrings of it to choose between an error dialog, a toast and the verification
     * step.
     */
    private String Message = "";
    private Context mContext;
    private Bitmap myBitmap;
    private boolean isShowPass = false, isShowConPass = false;
    private TextView txt_title, txtDeviceId;
    /**
     * Static, so it points at the OTP field of the most recently created instance. Its text is
     * sent as OTPNumber and saved as the OTP when the code was sent manually.
     */
    public static  EditText edt_optnumber;
    private FrameLayout fl_back;
    /**
     * Counts taps on ll_circle_img; the device id is shown from the fourth tap on.
     */
    private int idCount = 0;
    private String regId = "";
    /**
     * isLogin records whether a login reply was parsed into a user. isMoreChild marks that several
     * accounts came back, and the later replies then open the account switch screen instead of
     * going on.
     */
    private boolean isLogin = false,isMoreChild;
    private String userNameStr = "";
    private FirebaseAuth mAuth;
    /**
     * Id from the Firebase-path OTP-request reply. It is sent as OTPNumber and saved as the OTP
     * whenever isCodeSentManually is not "Yes".
     */
    public String OTP_ID = "";
    /**
     * Dialing prefix of the selected spinner row, set by the item listener and put in front of the
     * number in sendVerificationCode. It stays empty until a row is selected.
     */
    public String CountryCode="";
    /**
     * SMS code from an auto-retrieved credential, or null when verification finished without one.
     * onCodeSent shows the OTP view only while this is non-null; because it starts as "", that
     * holds until onVerificationCompleted stores a null.
     */
    public String AythenticationCode="";
    /**
     * Set by onCodeSent and paired with the typed code in verifyVerificationCode to build the
     * credential.
     */
    private String mVerificationId;
    public static ArrayList<LoginUserModel> NewLoginUserList = new ArrayList<LoginUserModel>();
    TextView txt_code_manually;
    TextView txt_timer;
    /**
     * Incremented on every tick of both countdowns and not reset in this class.
     */
    public int counter=0;
    Spinner spn_country;
    /**
     * Filled by parseCountryCode and handed to the spinner adapter. The spinner position indexes
     * into this same list, so row and code line up.
     */
    ArrayList<CountryModel> CountryList=new ArrayList<CountryModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        // set context
        mContext = this;

        // The Firebase auth instance is kept for signInWithPhoneAuthCredential.
        mAuth = FirebaseAuth.getInstance();

        txt_title = (TextView) findViewById(R.id.txt_title);
        ll_circle_img = (LinearLayout) findViewById(R.id.ll_circle_img);
        ll_edt_mobile = (LinearLayout) findViewById(R.id.ll_edt_mobile);
        ll_opt = (LinearLayout) findViewById(R.id.ll_opt);
        txt_code_manually=(TextView)findViewById(R.id.txt_code_manually);
        txt_timer=(TextView)findViewById(R.id.txt_timer);
        evMobileNumber = (EditText) findViewById(R.id.edt_mob_gr_no);
        img_gr_mob = (ImageView) findViewById(R.id.img_gr_mob);
        btn_continue = (Button) findViewById(R.id.btn_continue);
        btn_verify_otp = (Button) findViewById(R.id.btn_verify_otp);
        txtDeviceId = (TextView) findViewById(R.id.txtDeviceId);

        // With the circle image hidden and the continue button relabelled to verify, the first
        // screen shows only the number entry and country spinner.
        ll_circle_img.setVisibility(View.GONE);
        btn_continue.setText(getResources().getString(R.string.verify));
        spn_country=(Spinner)findViewById(R.id.spn_country);

        // The country list is fetched once, at creation. Without a network only a dialog appears,
        // CountryList stays empty and CountryCode stays "".
        if (Utility.isNetworkAvailable(mContext)) {
            getContryCode();
        } else {
            Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }
        spn_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position indexes CountryList, the list the adapter was built from, so the chosen
                // row's TermCode becomes CountryCode.
                CountryCode=CountryList.get(position).getCountrCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // show the device id after more than three taps
        ll_circle_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                idCount++;
                // idCount > 3 means the fourth tap and each one after it write ANDROID_ID into
                // txtDeviceId.
                if (idCount > 3) {
                    txtDeviceId.setText(Settings.Secure.getString(RegisterActivity.this.getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    txtDeviceId.setVisibility(View.VISIBLE);
                }
            }
        });

        edt_optnumber = (EditText) findViewById(R.id.edt_optnumber);
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
        // The back frame stays hidden until the OTP view replaces the number entry.
        fl_back.setVisibility(View.GONE);
        fl_back.setOnClickListener(this);


        btn_continue.setOnClickListener(this);
        btn_verify_otp.setOnClickListener(this);
        txt_code_manually.setOnClickListener(this);
        // clear shared preferences
        SharedPreferenceUtil.clear();

        // Get token
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // A failed token fetch is only logged. A successful one is logged too and not
                // stored here.
                if (!task.isSuccessful()) {
                    Log.w("getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                String token = task.getResult().getToken();

                // Log
                Log.d("TAG", "FirebaseToken" + token);
                Log.d("firebasetoken", token);
            }
        });
        // NotificationChannel exists only from API 26, hence the version check before creating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }
        // Only logs the launch extras; none of them change the flow of this screen.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("KeyValue", "key " + key + "Value" + value);
            }
        }
    }

    /**
     * Requests the country list. The reply arrives in response as GetProjectType and goes to
     * parseCountryCode. CTOKENFROMSTR is set to "true" first, as registerAsyns and verifyOtp also
     * do before their calls.
     */
    public void getContryCode() {
        Utility.CTOKENFROMSTR = "true";
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("InstituteID", "00000000-0000-0000-0000-000000000000"));
        list.add(new PropertyVo("ClientID", "00000000-0000-0000-0000-000000000000"));
        list.add(new PropertyVo("Category", "CountryCode"));
        String domainURL = "https://erp.service.example/Services/apk_login.asmx";
        // "GetProjectType" is both the service method name and the key response uses to route the
        // reply.
        new AsynsTaskClass("", mContext, list, true, RegisterActivity.this, false).execute(new String[]{"GetProjectType", domainURL});
    }

    /**
     * Firebase reports the outcome of verifyPhoneNumber through these callbacks, on the
     * main-thread executor given in sendVerificationCode, so they may touch views directly.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    // keep the received code and switch to the OTP entry view
                    AythenticationCode=credential.getSmsCode();
                    if (AythenticationCode == null) {
                        // instant verification: no code to enter, sign in with the credential directly
                        signInWithPhoneAuthCredential(credential);
                        return;
                    }
                    // With a retrieved code, the OTP view replaces the number entry. The code is
                    // not written into edt_optnumber here, so the user still enters it and
                    // confirms with btn_verify_otp.
                    ll_opt.setVisibility(View.VISIBLE);
                    ll_edt_mobile.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                    btn_verify_otp.setVisibility(View.VISIBLE);
                    fl_back.setVisibility(View.VISIBLE);
            }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                // Show the error message
                Utility.Longtoast(RegisterActivity.this,e.getMessage());
            }

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                // Show the OTP entry view and save the verification ID for later use
                if ( AythenticationCode!=null) {
                    // This branch runs while AythenticationCode is still its initial "" or a
                    // retrieved code. It is skipped only after an instant verification left it
                    // null.
                    Utility.showToast("OTP Send On Your Mobile Number",mContext);
                    ll_opt.setVisibility(View.VISIBLE);
                    ll_edt_mobile.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                    btn_verify_otp.setVisibility(View.VISIBLE);
                    fl_back.setVisibility(View.VISIBLE);
                }
                // Stored whichever way the branch above went, so a code typed later can still form
                // a credential.
                mVerificationId = verificationId;
            }
            };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // btn_continue acts only while the number entry is visible; after the OTP view
                // appears it is hidden anyway.
                if (ll_edt_mobile.getVisibility() == View.VISIBLE) {
                    if (Utility.isNetworkAvailable(mContext)) {
                        // Only an empty field is rejected; the number is sent as typed.
                        if (evMobileNumber.getText().toString().length() == 0) {
                            Utility.showToast(getString(R.string.Pleasemobilenumber), mContext);
                        } else {
                            registerAsyns();
                        }
                    } else {
                        Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                    }
                }
                break;
            case R.id.btn_verify_otp:
                if (Utility.isNetworkAvailable(mContext)) {
                    // Trimmed, so a field holding only spaces counts as empty.
                    if (edt_optnumber.getText().toString().trim().length() == 0) {
                        Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseEnterotp), "Error");
                    } else {
                        // On "Yes" the typed code goes straight to the server. Otherwise Firebase
                        // checks it first, and verifyOtp runs only after a successful sign-in.
                        if (isCodeSentManually.equalsIgnoreCase("Yes")) {
                            verifyOtp();
                        } else {
                            verifyVerificationCode(edt_optnumber.getText().toString());
                        }
                    }
                } else {
                    Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                }
                break;

            case R.id.fl_back:
                // Restarts this activity, which drops the OTP state and clears shared preferences
                // again in onCreate. overridePendingTransition(0, 0) removes the animation, so the
                // restart looks like a reset of the view.
                Intent intent = new Intent(mContext, RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.txt_code_manually:
                SendOtpCodeManually();
                break;
        }
    }

    /**
     * Asks the registration service to send the OTP itself, with the same number and device fields
     * as registerAsyns but a different API name. The reply is handled in response under
     * User_RegistrationAndLoginByOTP_SetOTP.
     */
    private void SendOtpCodeManually() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("MobileNumber", evMobileNumber.getText().toString()));
        // ANDROID_ID identifies the device to the service; the same value is shown by the hidden
        // tap counter.
        list.add(new PropertyVo("DeviceIdentity", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)));
        list.add(new PropertyVo("DeviceTypeTerm", "android"));
        Log.d("arraylist123", list.toString());
        String domainURL = "https://erp.service.example/Services/apk_registration.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"User_RegistrationAndLoginByOTP_SetOTP", domainURL});
    }

    /**
     * Builds a credential from the verification id stored by onCodeSent and the code the user
     * typed, then signs in with it.
     */
    private void verifyVerificationCode(String varificationCode) {
        //creating the credential
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, varificationCode);
        signInWithPhoneAuthCredential(credential);
    }

    /**
     * The Firebase sign-in acts as a gate: on success, verifyOtp logs in against the registration
     * service. On failure, the exception type picks the snackbar text.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                verifyOtp();
                            } else {
                                String message = getResources().getString(R.string.somethingwrongmessage);
                                // Invalid credentials, such as a wrong code, are tested before the
                                // general FirebaseException check, so they get their own message.
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                    message=getResources().getString(R.string.invalidcodeentered);
                                } else if (task.getException() instanceof FirebaseException) {
                                    message = getResources().getString(R.string.firebaseexception);
                                } else if (task.getException() instanceof FirebaseAuthInvalidUserException) {
                                    message = getResources().getString(R.string.user_not_found);
                                }
                                // Shown as a snackbar anchored on the view with id containar.
                                Utility.ShowSnackbar(RegisterActivity.this,findViewById(R.id.containar),message);
                            }
                        }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the hardware back button does nothing on this
        // screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts registration. The service checks the number and device, and when it answers that an
     * OTP was sent, response begins Firebase verification and the manual-resend countdown.
     */
    public void registerAsyns() {
        Utility.CTOKENFROMSTR = "true";
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("MobileNumber", evMobileNumber.getText().toString()));
        list.add(new PropertyVo("DeviceIdentity", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)));
        list.add(new PropertyVo("DeviceTypeTerm", "android"));
        Log.d("arraylist123", list.toString());
        String domainURL = "https://erp.service.example/Services/apk_registration.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"User_RegistrationAndLoginByOTP_SetOTPFireBase", domainURL});
    }

    /**
     * Single dispatcher for all AsynsTaskClass replies, chosen by apiName. Several branches start
     * the next request, chaining the login steps: Login, userselection, ChangeGCMID_In_All_DB,
     * GetUserRoleRightList and then SaveLoginLog.
     */
    @Override
    public void response(String result, String apiName) {

        if ("User_RegistrationAndLoginByOTP_SetOTPFireBase".equalsIgnoreCase(apiName)) {
            Log.d("responselogin", result);
            try {
                // The reply is a JSON array. Each element overwrites Message and OTP_ID, so with
                // several elements the last id is kept, while each element's message is acted on
                // in turn.
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Message = jsonObject.getString("message");
                    OTP_ID = jsonObject.getString("id");

                    // Matching uses contains, so the server text must include these phrases with
                    // exactly this case.
                    if (Message.contains("No Data Found")) {
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("Mobile Number Not Available For Registration")) {
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("Another Person is already Registered on this Device")){
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("Another Person is already Registered on this Device")){
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("OTP Send On Your Mobile Number")){
                        try {

                            // Plain concatenation: a CountryCode of "+1" with "5550100" typed
                            // gives Firebase "+15550100".
                            sendVerificationCode(evMobileNumber.getText().toString());
                            // Runs 30 seconds, ticking about once a second. The manual-code link
                            // stays hidden meanwhile and then appears, so the user can ask the
                            // server to send a code.
                            new CountDownTimer(30000,1000) {
                                public void onTick(long millisUntilFinished) {
                                    txt_code_manually.setVisibility(View.GONE);
                                    counter++;
                                }
                                public void onFinish() {
                                    txt_code_manually.setVisibility(View.VISIBLE);
                                }
                            }.start();
                        }catch (Exception ex){
                            // Any failure while starting verification or the timer is only
                            // printed.
                            ex.printStackTrace();
                        }

                    }else {
                        // Any message matching none of the phrases above is shown as an error
                        // dialog.
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }
                }

            } catch (JSONException e) {
                // A reply that is not a JSON array is only printed, and nothing reaches the user.
                e.printStackTrace();
            }
        }else if ("GetProjectType".equalsIgnoreCase(apiName)) {
            // Country replies go to parseCountryCode, which fills CountryList and the spinner.
            parseCountryCode(result);

        }else if ("User_RegistrationAndLoginByOTP_SetOTP".equalsIgnoreCase(apiName)) {
            Log.d("responselogin", result);
            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Only the message is read here, so OTP_ID keeps any value from the
                    // Firebase-path reply.
                    Message = jsonObject.getString("message");

                    if (Message.contains("No Data Found")) {
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("Mobile Number Not Available For Registration")) {
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("Another Person is already Registered on this Device")){
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("Another Person is already Registered on this Device")){
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }else if(Message.contains("OTP Send On Your Mobile Number")){
                        Utility.showToast(Message,mContext);
                        // From here on, verifyOtp, the OTP button and the stored OTP use the typed
                        // code instead of the Firebase path.
                        isCodeSentManually="Yes";
                        // Runs 45 seconds. txt_timer shows whole seconds left; with 44500 ms left
                        // it shows 44 because the division truncates. The link returns as "Resend
                        // Code Manually" at the end.
                        new CountDownTimer(45000,1000) {
                            public void onTick(long millisUntilFinished) {
                                txt_timer.setVisibility(View.VISIBLE);
                                txt_timer.setText("seconds remaining: " + millisUntilFinished / 1000);
                                txt_code_manually.setVisibility(View.GONE);
                                counter++;
                            }
                            public void onFinish() {
                                txt_code_manually.setVisibility(View.VISIBLE);
                                txt_code_manually.setText("Resend Code Manually");
                                txt_timer.setVisibility(View.GONE);
                            }
                        }.start();

                    }else {
                        Utility.showAlertDialog(mContext, Message, "Error");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("userselection".equalsIgnoreCase(apiName)) {
            try {
                // The global model is replaced first, so after a failed reply it stays an empty
                // LoginModel.
                Global.userdataModel = new LoginModel();
                // A substring test on "success":0 marks failure without parsing the reply.
                if (result.contains("\"success\":0")) {
                    isLogin = false;
                } else {
                    // The stored OTP is the typed code on the manual path and OTP_ID otherwise,
                    // matching what verifyOtp sent.
                    if (isCodeSentManually.equalsIgnoreCase("Yes")) {
                        new UserSharedPrefrence(mContext).setOTP(edt_optnumber.getText().toString());
                    }else {
                        new UserSharedPrefrence(mContext).setOTP(OTP_ID);
                    }
                    new UserSharedPrefrence(mContext).setMOBILENUMBER(evMobileNumber.getText().toString().trim());
                    Utility.writeToFile(result, apiName, mContext);
                    new UserSharedPrefrence(mContext).setLOGIN_USERNAME(userNameStr);
                    JSONArray jarray = new JSONArray(result);
                    Global.userdataModel.setLoginJson(result);
                    PreferenceData.setLogin(true);
                    // Each element is parsed into Global.userdataModel and saved, so the last one
                    // wins. isLogin is set inside the loop, so an empty array leaves it unchanged.
                    for (int j = 0; j < jarray.length(); j++) {
                        JSONObject json = jarray.getJSONObject(j);
                        Global.userdataModel = LoginParse.PaserLoginModelFromJSONObject(json, result);
                        new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);
                        Log.d("getLoginUserModel", Global.userdataModel.toString());
                        PreferenceData.saveLoginUserData(result);
                        isLogin = true;
                        isMoreChild=false;

                    }
                }
            } catch (JSONException e) {
                isLogin = false;
                e.printStackTrace();
            }

            // A login goes on to update the push token for the stored model's mobile number; a
            // failure only shows a toast.
            if (isLogin) {
                changeGCMID(new UserSharedPrefrence(mContext).getLoginModel().getMobileNumber());
            } else {
                Utility.showToast(getResources().getString(R.string.InvalidMobileNumberOrPassword), mContext);
            }
        } else if ("User_RegistrationAndLoginByOTP_Login".equalsIgnoreCase(apiName)) {
            try {
                // Reply to verifyOtp. A success marker check comes before parsing, as in the
                // userselection branch.
                if (result.contains("\"success\":0")) {
                    isLogin = false;
                } else {
                    Global.userdataModel = new LoginModel();
                    JSONArray jarray = new JSONArray(result);
                    for (int j = 0; j < jarray.length(); j++) {
                        JSONObject json = jarray.getJSONObject(j);

                        // With exactly one account, its SQLConStr is saved as CTOKEN before the
                        // userselection call.
                        if (jarray.length() == 1) {
                            PreferenceData.setCTOKEN(json.getString("SQLConStr"));
                        }
                        // Each element is mapped to LoginUserModel and passed to saveLoginData. A
                        // mapping error is printed, and the loop moves on.
                        try {
                            Gson gson = new Gson();
                            LoginUserModel loginData = gson.fromJson(json.toString(), LoginUserModel.class);
                            UserSharedPrefrence.saveLoginData(mContext, loginData);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    // One account continues with userselection for the saved UserID. Any other
                    // length, including an empty array, takes the branch below and opens the
                    // switch-account screen at once.
                    if (jarray.length() == 1) {
                        try {
                            GetLoginResponseFromUserSelectionAPI();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    } else {
                        // The multiple-user flag, OTP, number and raw reply are stored before
                        // leaving, so the switch-account screen can read them.
                        PreferenceData.setMultipleUser(true);
                        if (isCodeSentManually.equalsIgnoreCase("Yes")) {
                            new UserSharedPrefrence(mContext).setOTP(edt_optnumber.getText().toString());
                        }else {
                            new UserSharedPrefrence(mContext).setOTP(OTP_ID);
                        }
                        new UserSharedPrefrence(mContext).setMOBILENUMBER(evMobileNumber.getText().toString().trim());
                        Utility.writeToFile(result, apiName, mContext);
                        new UserSharedPrefrence(mContext).setLOGIN_USERNAME(userNameStr);
                        PreferenceData.switchsaveLoginUserData(result);
                        new UserSharedPrefrence(mContext).setISMULTIPLE(true);
                        isMoreChild = true;
                        isLogin = true;
                        Global.userdataModel.setSave(true);
                        Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                        intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                        intent.putExtra("isFrom", "fromLogin");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            } catch (JSONException e) {
                isLogin = false;
                e.printStackTrace();
            }
        } else if ("ChangeGCMID_In_All_DB".equalsIgnoreCase(apiName)) {

            // The reply body is not read; isMoreChild alone picks between the switch screen and
            // fetching role rights.
            if (isMoreChild) {
                Global.userdataModel.setSave(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                intent.putExtra("isFrom", "fromLogin");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            } else {
                GetUserRoleRightList();
            }

        } else if ("ChkInstituteORUserExistInERP ".equalsIgnoreCase(apiName)) {
            Log.d("response", result);
            // A reply of "isavailable", in any case, sets the ERP flag to true; either way the
            // role rights are fetched next.
            if (result.equalsIgnoreCase("isavailable")) {
                new UserSharedPrefrence(mContext).setIsERP(true);
            } else {
                new UserSharedPrefrence(mContext).setIsERP(false);
            }
            GetUserRoleRightList();
        }else if ("GetUserRoleRightList".equalsIgnoreCase(apiName)) {
            try {
                Log.d("getRoleRightsResult", result);
                Utility.writeToFile(result, apiName, mContext);
                JSONArray jsonarray = new JSONArray(result);
                // The raw reply is stored before the loop, so it is kept even if a later element
                // fails to parse.
                new UserSharedPrefrence(mContext).setREADWRITESETTING(result);
                // A new list replaces the previous global one each time rights arrive.
                Global.readWriteSettingList = new ArrayList<ReadWriteSettingModel>();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    ReadWriteSettingModel readWriteSettingModel = new ReadWriteSettingModel();
                    readWriteSettingModel.setRightID(jsonObject.getString("RightID"));
                    readWriteSettingModel.setRightName(jsonObject.getString("RightName"));

                    // For a role named teacher, in any case, all four rights are set to "true"
                    // regardless of the reply. Other roles take IsView, IsEdit, IsCreate and
                    // IsDelete from each element.
                    if (Global.userdataModel.getRoleName().equalsIgnoreCase("teacher") && Global.userdataModel.getRoleName().equalsIgnoreCase("Teacher")) {
                        readWriteSettingModel.setIsView("true");
                        readWriteSettingModel.setIsEdit("true");
                        readWriteSettingModel.setIsCreate("true");
                        readWriteSettingModel.setIsDelete("true");
                    } else {
                        readWriteSettingModel.setIsView(jsonObject.getString("IsView"));
                        readWriteSettingModel.setIsEdit(jsonObject.getString("IsEdit"));
                        readWriteSettingModel.setIsCreate(jsonObject.getString("IsCreate"));
                        readWriteSettingModel.setIsDelete(jsonObject.getString("IsDelete"));
                    }

                    Global.readWriteSettingList.add(readWriteSettingModel);
                }
            } catch (JSONException e) {
                // A parse error stops filling the list, keeping the rights read so far, and the
                // flow below still runs.
                e.printStackTrace();

            }

            // Several accounts go to the switch screen. A single account goes on to the login log,
            // whose reply opens the home screen.
            if (isMoreChild) {
                Global.userdataModel.setSave(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                intent.putExtra("isFrom", "fromLogin");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                // call web service for saveLoginLog Api
                saveLoginLog();
            }

        }
         else if ("SaveLoginLog".equalsIgnoreCase(apiName)) {

            // The switch screen still wins if isMoreChild is set. Otherwise a completed single
            // login saves the model, sets remember-me and opens the home screen on the Wall
            // position.
            if (isMoreChild) {
                Global.userdataModel.setSave(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", getResources().getString(R.string.SwitchAccount));
                intent.putExtra("isFrom", "fromLogin");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            } else if (isLogin) {
                new UserSharedPrefrence(mContext).setLoginModel(Global.userdataModel);
                new UserSharedPrefrence(mContext).setISREMEMBAR(true);
                Intent intent = new Intent(mContext, HomeWorkFragmentActivity.class);
                intent.putExtra("position", mContext.getResources().getString(R.string.Wall));
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Uses the UserID from the login data saved in the User_RegistrationAndLoginByOTP_Login
     * branch, so it must run after that save. The reply comes back as userselection.
     */
    private void GetLoginResponseFromUserSelectionAPI() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("UserID", UserSharedPrefrence.loadLoginData(mContext).getUserID()));
        list.add(new PropertyVo("DeviceIdentity", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)));
        list.add(new PropertyVo("DeviceTypeTerm", "android"));
        Log.d("userselectionrequest", list.toString());
        String domainURL = "https://erp.service.example/Services/apk_registration.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"userselection", domainURL});
    }

    /**
     * Gives Firebase a 60-second timeout for auto-retrieval. The callbacks run on the main thread.
     */
    private void sendVerificationCode(String number) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                CountryCode+number,
                60,
                 TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallbacks);
    }
    /**
     * Reads the ids from Global.userdataModel, so it depends on the userselection branch having
     * filled it; the reply is handled as SaveLoginLog.
     */
    public void saveLoginLog() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("UserID", Global.userdataModel.getUserID()));
        list.add(new PropertyVo("ClientID", Global.userdataModel.getClientID()));
        list.add(new PropertyVo("InstituteID", Global.userdataModel.getInstituteID()));
        list.add(new PropertyVo("MemberID",  Global.userdataModel.getMemberID()));
        String domainURL = "https://erp.service.example/Services/apk_login.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"SaveLoginLog", domainURL});

    }

    /**
     * Like saveLoginLog but sends RoleID. The reply fills Global.readWriteSettingList in the
     * GetUserRoleRightList branch.
     */
    public void GetUserRoleRightList() {
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("UserID", Global.userdataModel.getUserID()));
        list.add(new PropertyVo("ClientID", Global.userdataModel.getClientID()));
        list.add(new PropertyVo("InstituteID", Global.userdataModel.getInstituteID()));
        list.add(new PropertyVo("RoleID",  Global.userdataModel.getRoleID()));
        String domainURL = "https://erp.service.example/Services/apk_login.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"GetUserRoleRightList", domainURL});

    }

    /**
     * When the stored token is empty or the text "null", a refresh is requested first. The request
     * then sends whatever getToken returns under the given user name.
     */
    public void changeGCMID(String userName) {
        if (PreferenceData.getToken().equalsIgnoreCase(null) || PreferenceData.getToken().equalsIgnoreCase("null") || PreferenceData.getToken().equalsIgnoreCase("") || PreferenceData.getToken().isEmpty()) {
            try {
                Utility.RefreshFirebaseToken(mContext);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("UserName", userName));
        list.add(new PropertyVo("GCMID", PreferenceData.getToken()));
        Log.d("requestlogin", list.toString());
        String domainURL = "https://erp.service.example/Services/apk_login.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"ChangeGCMID_In_All_DB", domainURL});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fills the spinner from the country reply, skipping a reply that contains "success":0.
     * Entries are appended to CountryList without clearing it, and the adapter is set only when
     * the list has at least one entry.
     */
    private void parseCountryCode(String result) {
        try {
            if (!result.contains("\"success\":0")) {
                JSONArray jarray = new JSONArray(result);
                for (int j = 0; j < jarray.length(); j++) {
                    JSONObject json = jarray.getJSONObject(j);

                    CountryModel countryModel = new CountryModel();
                    // TermCode becomes the dialing code and Term the display name.
                    countryModel.setCountrCode(json.getString("TermCode"));
                    countryModel.setCountryName(json.getString("Term"));
                    CountryList.add(countryModel);
                    Log.d("getCountryList", CountryList.toString());
                }
                if (CountryList.size() > 0) {
                    CountriesListAdapter dataModel = new CountriesListAdapter(RegisterActivity.this, R.layout.country_list_item, CountryList);
                    spn_country.setAdapter(dataModel);
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Triggers once the text reaches six characters, and on each later change while it stays
        // at six or more. It reads edt_optnumber, not the edited text, and calls verifyOtp
        // directly, skipping the Firebase check that btn_verify_otp uses.
        if (editable.length() >= 6) {
            if (Utility.isNetworkAvailable(mContext)) {
                if (edt_optnumber.getText().toString().trim().length() == 0) {
                    Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseEnterotp), "Error");
                } else {
                    verifyOtp();
                }
            } else {
                Utility.showAlertDialog(mContext, getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }
    }
    /**
     * Logs in against the registration service with the number and either the typed code or
     * OTP_ID. The reply is handled by the User_RegistrationAndLoginByOTP_Login branch of response.
     */
    public  void verifyOtp(){
        Utility.CTOKENFROMSTR = "true";
        ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
        list.add(new PropertyVo("MobileNumber", evMobileNumber.getText().toString()));
        if (isCodeSentManually.equalsIgnoreCase("Yes")) {
            list.add(new PropertyVo("OTPNumber",  edt_optnumber.getText().toString()));
        }else {
            list.add(new PropertyVo("OTPNumber", OTP_ID));
        }

        // Only the number is logged, not the OTP.
        Log.d("otprequest", "MobileNumber: " + evMobileNumber.getText().toString());
        String domainURL = "https://erp.service.example/Services/apk_registration.asmx";
        new AsynsTaskClass(mContext, list, true, RegisterActivity.this, false).execute(new String[]{"User_RegistrationAndLoginByOTP_Login", domainURL});

    }
    /**
     * Empty until the manual OTP request succeeds, then "Yes" for the rest of this activity's
     * life. onClick, response and verifyOtp compare it with equalsIgnoreCase.
     */
    String isCodeSentManually="";

}
