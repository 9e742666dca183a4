/*
 * Runs a screen that creates a group or edits an existing one. For users whose type is not 1, it
 * shows the same form read-only. Each data set is loaded the same way: a cached reply from
 * Utility.readFromFile is parsed at once, and when online a request also starts through
 * AsynsTaskClass. The live reply arrives in response(), is written back to the cache and parsed
 * again, filling shared fields that the dialogs and the save request read. Students are picked
 * through a grade popup, then a division popup, then a member dialog; teachers are picked from one
 * dialog. CreateGroup merges both comma-joined id strings into the save request.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.GroupMemberInterface;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.DivisionAdapter;
import com.selretra.erp.deendayalian.adapter.GroupMemberAdapter;
import com.selretra.erp.deendayalian.adapter.StanderdAdapter;
import com.selretra.erp.deendayalian.database.GroupListModel;
import com.selretra.erp.deendayalian.model.DivisionModel;
import com.selretra.erp.deendayalian.model.GetProjectTypeModel;
import com.selretra.erp.deendayalian.model.GroupMemberModel;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every view tap through onClick. Receives the member adapter's working list through
 * GroupMemberInterface and every web reply through ResponseWebServices.response.
 */
public class Create_Group_Activity extends Activity implements OnClickListener, GroupMemberInterface,
        ResponseWebServices {

    ImageView imgRightHeader;
    Context mContext;
    ImageView imgLeftHeader;
    TextView txtHeader;
    ImageView img_profile;
    EditText edt_title, edt_subject, edt_about;
    CheckBox chb_pendingmember, chb_post, chb_pendingalbum, chb_attechment, chb_poll;
    /**
     * Adapter behind the member dialog; the dialog's select-all icon and search box both act
     * through it.
     */
    private GroupMemberAdapter GroupmemberAdapter;
    /**
     * Every parsed type row. CreateGroup indexes it by the spinner's selected position, and
     * selectGroupType searches it by TermID.
     */
    private ArrayList<GetProjectTypeModel> getProjectTypes;
    /**
     * Bytes of the picked image. They are first taken from the camera result extras, then replaced
     * by GetBitmapFromFilePath's re-encoding.
     */
    private byte[] byteArray;
    /**
     * Set from the "isEdit" intent extra. It decides the header text, how the member dialog seeds
     * its list, and whether CreateGroup sends a GroupID.
     */
    private boolean isEdit = false;
    LinearLayout ll_save, ll_groupmember;
    private Uri fileUri;
    /**
     * Path or URI string of the image picked by camera or gallery, before compression.
     */
    private String fielPath = "";
    /**
     * Candidate list last shown in the member dialog, after selections are reset and, in edit
     * mode, existing members are removed.
     */
    private ArrayList<GroupMemberModel> localAddGroupMemberModels;
    /**
     * Current members of the edited group, parsed from the "Table1" array of the StuGroup reply.
     * viewGroupMember draws rows from it, and the remove buttons index into it.
     */
    private ArrayList<GroupMemberModel> selectedSkillList;
    ArrayAdapter<String> spnAdapter;
    Spinner spnGroupType;
    ArrayList<String> strings = new ArrayList<>();
    /**
     * Comma-joined ids of teachers ticked in the member dialog. CreateGroup prepends the student
     * ids to it before sending.
     */
    String groupMemberIdStr = "";
    RadioButton rbTeacher, rbStudent;
    RadioGroup rbStudentTeacherGroup;
    /**
     * Candidate teachers or wall members. It is replaced on every parsewallmember call, so
     * whichever cached or live reply is parsed last is what the teacher dialog shows.
     */
    ArrayList<GroupMemberModel> groupMemberList;
    /**
     * Students of the chosen grade and division, built only from the
     * GetStudentsListNameAndMemberID reply.
     */
    ArrayList<GroupMemberModel> groupMemberStudent;
    TextView txtgroupstudent, txtgroupmember;
    /**
     * Comma-joined ids of students ticked in the member dialog.
     */
    String groupMemberStudentStr = "";
    /**
     * isteacher decides which id string the member dialog pre-ticks from and writes on Done: true
     * for the teacher picker, false for the student picker.
     */
    boolean isteacher = true, isTeacher = true;
    /**
     * Grade and division ids chosen in the standard popups, sent by getWallAllStudentList.
     */
    String gradeIdStr = "", divisionIdStr = "";
    /**
     * Tells parsestsandard and showStanderdPopup whether the current GetGradeDivisionSubject data
     * is grades (true) or divisions (false). StandardList sets it to true and gradeList to false,
     * before each request goes out.
     */
    boolean isStandard = true;
    /**
     * Member id list actually sent as AllGroupMembers; CreateGroup recomputes it on each save.
     */
    String FilteredMemberList = "";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    protected int REQUEST_CAMERA = 1, SELECT_FILE = 2;
    Bitmap photoBitmap = null;
    ImageView selectall;
    /**
     * When true in create mode, the member dialog opens with nothing ticked. It starts false, and
     * Done sets it false again.
     */
    protected boolean isFirstTimeGroupMember;
    /**
     * The adapter's own member list, handed over through getAllGroupMember. Done reads the ticked
     * members from this list, not from localAddGroupMemberModels.
     */
    protected ArrayList<GroupMemberModel> jobAllGroupMembers;
    /**
     * Group passed in through the "model" intent extra in edit mode. Its id names the StuGroup
     * request and the cache file, and its image path feeds fillData.
     */
    GroupListModel groupModel;
    private ArrayList<GroupMemberModel> tempGroupMemberList;
    /**
     * Path of the compressed camera or gallery image returned by Utility.ImageCompress.
     */
    String Path = "";
    /**
     * Group parsed from the server's StuGroup reply. It fills the form fields, picks the spinner
     * type, and supplies GroupID when an edit is saved.
     */
    GroupListModel groupmodel;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_create_group);
        // Keeps the soft keyboard closed when the form first appears, even though it starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = this;
        imgLeftHeader = (ImageView) findViewById(R.id.img_home);
        imgRightHeader = (ImageView) findViewById(R.id.img_menu);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        txtHeader = (TextView) findViewById(R.id.header_text);
        txtgroupstudent = (TextView) findViewById(R.id.txtgroupstudent);
        txtgroupmember = (TextView) findViewById(R.id.txtgroupteacher);
        edt_title = (EditText) findViewById(R.id.edt_title);
        edt_subject = (EditText) findViewById(R.id.edt_subject);
        edt_about = (EditText) findViewById(R.id.edt_about);
        img_profile = (ImageView) findViewById(R.id.img_profile);
        spnGroupType = (Spinner) findViewById(R.id.spn_grouptype);
        ll_groupmember = (LinearLayout) findViewById(R.id.ll_groupmember);
        chb_pendingmember = (CheckBox) findViewById(R.id.chb_pendingmember);
        chb_post = (CheckBox) findViewById(R.id.chb_post);
        chb_pendingalbum = (CheckBox) findViewById(R.id.chb_pendingalbum);
        chb_attechment = (CheckBox) findViewById(R.id.chb_attechment);
        chb_poll = (CheckBox) findViewById(R.id.chb_poll);
        rbStudentTeacherGroup = (RadioGroup) findViewById(R.id.rbStudentTeacherGroup);
        rbTeacher = (RadioButton) findViewById(R.id.rbTeacher);
        rbStudent = (RadioButton) findViewById(R.id.rbStudent);

        // Edit-mode setup happens here, before the project types are loaded, so that groupmodel
        // may already be set when parseProjecttype calls selectGroupType.
        try {
            if (getIntent() != null) {
                // The assignment inside the condition stores the extra in isEdit and tests it in
                // one step; when the extra is missing, the default false keeps create mode.
                if (isEdit = getIntent().getBooleanExtra("isEdit", false)) {
                    txtHeader.setText(getResources().getString(R.string.EditGroup) + " (" + new UserSharedPrefrence(mContext).getLoginModel().getFirstName() + ")");
                    groupModel = (GroupListModel) getIntent().getSerializableExtra("model");
                    // The group's cache file is named by its group id, matching the name
                    // response() uses when it writes the StuGroup reply. parsestdgroup also calls
                    // fillData and viewGroupMember, so the form is filled from the cache first and
                    // again from the server.
                    if (Utility.isNetworkAvailable(mContext)) {
                        getgroupData();
                        parsestdgroup(Utility
                                .readFromFile(groupModel.getGroupId(), mContext));
                    } else {
                        parsestdgroup(Utility
                                .readFromFile(groupModel.getGroupId(), mContext));
                    }
                    // WallMembers fills groupMemberList, but the teacher list loaded further down
                    // overwrites it through the same parser.
                    if (Utility.isNetworkAvailable(mContext)) {
                        getWallMember();
                        parsewallmember(Utility
                                .readFromFile("WallMembers", mContext));
                    } else {
                        parsewallmember(Utility
                                .readFromFile("WallMembers", mContext));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in edit setup, such as a missing "model" extra, is only printed, and the
            // rest of onCreate still runs.
            e.printStackTrace();
        }

        // Group types are loaded in both modes, because CreateGroup reads the selected type from
        // getProjectTypes.
        if (Utility.isNetworkAvailable(mContext)) {
            getProjectType();
            parseProjecttype(Utility.readFromFile("GetProjectType", mContext));
        } else {
            parseProjecttype(Utility.readFromFile("GetProjectType", mContext));
        }

        // The header is set again outside the try, so create mode always gets its title even if
        // edit setup threw.
        if (isEdit) {
            txtHeader.setText(getResources().getString(R.string.EditGroup) + " (" + new UserSharedPrefrence(mContext).getLoginModel().getFirstName() + ")");
        } else {
            txtHeader.setText(mContext.getResources().getString(R.string.creategroup) + " (" + new UserSharedPrefrence(mContext).getLoginModel().getFirstName() + ")");
        }
        imgLeftHeader.setImageResource(R.drawable.back);
        imgRightHeader.setImageResource(R.drawable.save);
        imgRightHeader.setVisibility(View.VISIBLE);

        // Only user type 1 keeps the editable form; every other type sees a locked detail view,
        // with the save controls hidden and the teacher picker gone.
        int getuserteacher_int = 1;
        Log.d("getuserteacher_int", String.valueOf(getuserteacher_int));
        Log.d("getuserteacher_int23", String.valueOf(new UserSharedPrefrence(mContext).getLoginModel().getUserType()));
        if (getuserteacher_int != new UserSharedPrefrence(mContext).getLoginModel().getUserType()) {
            txtHeader.setText(getResources().getString(R.string.GroupDetail));
            imgRightHeader.setVisibility(View.INVISIBLE);
            ll_save.setVisibility(View.GONE);
            imgRightHeader.setEnabled(false);
            rbStudentTeacherGroup.setVisibility(View.GONE);
            txtgroupmember.setVisibility(View.GONE);
            edt_title.setEnabled(false);
            edt_subject.setEnabled(false);
            edt_about.setEnabled(false);
            img_profile.setEnabled(false);
            spnGroupType.setEnabled(false);
            chb_attechment.setEnabled(false);
            chb_pendingalbum.setEnabled(false);
            chb_pendingmember.setEnabled(false);
            chb_poll.setEnabled(false);
            chb_post.setEnabled(false);
        }

        // The teacher list goes through parsewallmember, the same parser as WallMembers. Whichever
        // of these replies is parsed last sets groupMemberList for the teacher dialog.
        if (Utility.isNetworkAvailable(mContext)) {
            getWallAllTeacher();
            parsewallmember(Utility
                    .readFromFile("GetTeacherListNameAndMemberID", mContext));
        } else {
            parsewallmember(Utility
                    .readFromFile("GetTeacherListNameAndMemberID", mContext));
        }

        // StandardList sets isStandard to true before the request, so both the cached reply and
        // the live one are parsed as grades without opening a popup.
        if (Utility.isNetworkAvailable(mContext)) {
            StandardList();
            parsestsandard(Utility
                    .readFromFile("GetGradeDivisionSubject", mContext));
        } else {
            parsestsandard(Utility
                    .readFromFile("GetGradeDivisionSubject", mContext));
        }
        // The profile image, both member pickers, the save icon, the save row and the back icon
        // all send their taps to onClick.
        img_profile.setOnClickListener(this);

        txtgroupmember.setOnClickListener(this);
        imgRightHeader.setOnClickListener(this);
        imgLeftHeader.setOnClickListener(this);

        txtgroupstudent.setOnClickListener(this);
        ll_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // These checks are separate ifs rather than an else-if chain. A tap on the back icon
        // therefore matches both back-icon checks and runs finish from each.
        if (R.id.img_profile == v.getId()) {
            selectImage(1);
        }

        // The header save icon and the save row behave the same: they only validate and save when
        // a network is available, and otherwise show an error dialog.
        if (R.id.img_menu == v.getId()) {
            if (Utility.isNetworkAvailable(mContext)) {
                Validation();
            } else {
                Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }
        if (R.id.ll_save == v.getId()) {
            if (Utility.isNetworkAvailable(mContext)) {
                Validation();
            } else {
                Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
            }
        }

        if (R.id.img_home == v.getId()) {
            // Cleared when the user leaves without saving; response() sets it to true only after a
            // save reply.
            Utility.ISLOADGROUP = false;
            finish();
        }

        // The teacher picker lists groupMemberList, and isteacher routes its Done result into
        // groupMemberIdStr.
        if (R.id.txtgroupteacher == v.getId()) {

            isteacher = true;

            showListDialogForGroupMember(mContext, groupMemberList);
        }

        if (R.id.img_home == v.getId()) {
            finish();
        }


        // The student picker starts with the grade popup. Picking a grade requests divisions,
        // picking a division requests students, and the student reply opens the member dialog.
        if (v.getId() == R.id.txtgroupstudent) {
            isStandard = true;
            isteacher = false;
            showStanderdPopup();
        }


    }

    /**
     * Title is checked before subject, and only the first blank field gets an error. Text is
     * trimmed, so a field of spaces counts as blank. About is optional.
     */
    private void Validation() {
        if (edt_title.getText().toString().trim().equalsIgnoreCase("")) {
            SetError(edt_title, "This Field is Required");
        } else if (edt_subject.getText().toString().trim().equalsIgnoreCase("")) {
            SetError(edt_subject, "This Field is Required");
        } else {
            CreateGroup();
        }
    }

    /**
     * Marks the field focusable and shows the inline error message; it does not request focus.
     */
    private void SetError(EditText edt, String msg) {
        edt.setFocusable(true);
        edt.setError(msg);
    }

    /**
     * The flag is cleared the same way as for the header back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.ISLOADGROUP = false;
    }

    /**
     * Requests the GroupType terms. The first execute argument is the method name that response()
     * later matches, and the same name is used for the cache file.
     */
    public void getProjectType() {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        loginPropertyList.add(new PropertyVo("Category", "GroupType"));
        Log.d("getGroupType", loginPropertyList.toString());
        new AsynsTaskClass(mContext, loginPropertyList, false, this).execute("GetProjectType", "https://erp.schoolportal.example/Services/apk_login.asmx");
    }


    /**
     * Requests the wall's members for the logged-in member; the reply is parsed into
     * groupMemberList.
     */
    public void getWallMember() {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        Log.d("getMemberRequest", loginPropertyList.toString());
        new AsynsTaskClass(mContext, loginPropertyList, false, this).execute("WallMembers", "https://erp.schoolportal.example/Services/apk_group.asmx");
    }

    /**
     * Requests every teacher of the institute, with names and member ids, for the teacher picker.
     */
    public void getWallAllTeacher() {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));

        new AsynsTaskClass(mContext, loginPropertyList, true, this, false).execute("GetTeacherListNameAndMemberID", "https://erp.schoolportal.example/Services/apk_friends.asmx");
    }

    /**
     * Uses gradeIdStr and divisionIdStr stored by the standard popup, so it must follow a grade
     * pick and a division pick. The reply opens the member dialog directly.
     */
    public void getWallAllStudentList() {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        loginPropertyList.add(new PropertyVo("GradeID", gradeIdStr));
        loginPropertyList.add(new PropertyVo("DivisionID", divisionIdStr));

        new AsynsTaskClass(mContext, loginPropertyList, true, this).execute("GetStudentsListNameAndMemberID", "https://erp.schoolportal.example/Services/apk_friends.asmx");
    }

    /**
     * Reads the id from groupModel (the intent's model), so it is only meaningful in edit mode. It
     * is also called again after a member is removed, to refresh the list.
     */
    public void getgroupData() {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("GroupID", groupModel.getGroupId()));
        Log.d("getgroupdata", loginPropertyList.toString());
        new AsynsTaskClass(mContext, loginPropertyList, true, this, false).execute("StuGroup", "https://erp.schoolportal.example/Services/apk_group.asmx");
    }

    /**
     * Builds the save request from the login profile, the form fields, the five auto-approve
     * checkboxes, the merged member ids and the optional image. The reply reaches response() as
     * SaveUpdate_GroupByBase64STR.
     */
    public void CreateGroup() {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("WallID", new UserSharedPrefrence(mContext).getLoginModel().getWallID()));
        loginPropertyList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        // An edit sends the id of groupmodel, parsed from the server; create sends a null GroupID.
        if (isEdit) {
            loginPropertyList.add(new PropertyVo("GroupID", groupmodel.getGroupId()));
        } else {
            loginPropertyList.add(new PropertyVo("GroupID", null));
        }
        loginPropertyList.add(new PropertyVo("BeachID", null));
        loginPropertyList.add(new PropertyVo("AboutGroup", edt_about.getText().toString()));
        loginPropertyList.add(new PropertyVo("GroupSubject", edt_subject.getText().toString()));
        loginPropertyList.add(new PropertyVo("GroupTitle", edt_title.getText().toString()));
        // Indexes getProjectTypes by the spinner position, so group types must be loaded before a
        // save.
        loginPropertyList.add(new PropertyVo("GroupTypeID", getProjectTypes.get(spnGroupType.getSelectedItemPosition()).getTermID()));
        loginPropertyList.add(new PropertyVo("IsAutoApprovePendingMember", chb_pendingmember.isChecked()));
        loginPropertyList.add(new PropertyVo("IsAutoApprovePendingPost", chb_post.isChecked()));
        loginPropertyList.add(new PropertyVo("IsAutoApprovePendingAlbums", chb_pendingalbum.isChecked()));
        loginPropertyList.add(new PropertyVo("IsAutoApprovePendingAttachment", chb_attechment.isChecked()));
        loginPropertyList.add(new PropertyVo("IsAutoApprovePendingPolls", chb_poll.isChecked()));
        // Students first, then teachers. For example, students "5,6" and teachers "9" give
        // "5,6,9"; with no students, teachers "9,12" give ",9,12".
        groupMemberIdStr = groupMemberStudentStr + "," + groupMemberIdStr;

        // If the logged-in member is in the list, they and any empty entries are removed. With own
        // id 9, ",9,12" splits to "", "9", "12" and becomes "12". Otherwise the joined string is
        // sent unchanged, empty entries included.
        List<String> memberIds = Arrays.asList(groupMemberIdStr.split(","));
        if (memberIds.contains(new UserSharedPrefrence(mContext).getLoginModel().getMemberID())) {
            List<String> others = new ArrayList<String>(memberIds);
            others.removeAll(Arrays.asList(new UserSharedPrefrence(mContext).getLoginModel().getMemberID(), ""));
            FilteredMemberList = TextUtils.join(",", others);
        } else
            FilteredMemberList = groupMemberIdStr;

        loginPropertyList.add(new PropertyVo("AllGroupMembers", FilteredMemberList));
        // The image is attached only when Utility holds a Base64 string. The file name is taken
        // from the last path segment of Utility.NewFileName.
        if (Utility.BASE64_STRING != null) {
            loginPropertyList.add(new PropertyVo("File", Utility.BASE64_STRING));
            loginPropertyList.add(new PropertyVo("FileName", new File(Utility.NewFileName).getName()));
        } else {
            loginPropertyList.add(new PropertyVo("File", null));
            loginPropertyList.add(new PropertyVo("FileName", null));
        }
        Log.d("creategroupRequest", loginPropertyList.toString());
        new AsynsTaskClass(mContext, loginPropertyList, true, this, false).execute("SaveUpdate_GroupByBase64STR", "https://erp.schoolportal.example/Services/apk_group.asmx");
    }

    // Showing Group Member Data... //

    public void showListDialogForGroupMember(Context context,
                                             ArrayList<GroupMemberModel> groupMemberList) {
        // The dialog layout is shared with the standard popup; here the select-all icon and the
        // search box are shown.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customelistdialog);
        final TextView title = (TextView) dialog
                .findViewById(R.id.dialog_title);
        selectall = (ImageView) dialog
                .findViewById(R.id.selectall);
        selectall.setVisibility(View.VISIBLE);
        final EditText edtSearch = (EditText) dialog.findViewById(R.id.searchCity);
        edtSearch.setVisibility(View.VISIBLE);
        final ListView listView = (ListView) dialog
                .findViewById(R.id.custome_Dialog_List);
        final Button done = (Button) dialog
                .findViewById(R.id.custome_Dialog_DOne_btn);
        Button cancle = (Button) dialog
                .findViewById(R.id.custome_Dialog_cancle_btn);

        edtSearch.setHint(mContext.getResources().getString(R.string.entergroupmember));
        title.setText(mContext.getResources().getString(R.string.selectgroupmember));
        // In edit mode, selections are reset and every current member in selectedSkillList is
        // removed from the candidates, so only people outside the group are offered.
        if (isEdit) {
            localAddGroupMemberModels = reSetAllGroupMember(groupMemberList);
            if (localAddGroupMemberModels != null
                    && localAddGroupMemberModels.size() > 0) {
                listView.setAdapter(GroupmemberAdapter = new GroupMemberAdapter(mContext,
                        modifyGroupMemberVo(localAddGroupMemberModels,
                                selectedSkillList), this));
                GroupmemberAdapter.notifyDataSetChanged();
            }
        } else {
            // In create mode, the list is re-ticked from the id string chosen earlier. For
            // example, with isteacher true and groupMemberIdStr "7,12", members 7 and 12 open
            // ticked.
            localAddGroupMemberModels = reSetAllGroupMember(groupMemberList);
            if (localAddGroupMemberModels != null
                    && localAddGroupMemberModels.size() > 0) {
                if (isFirstTimeGroupMember) {
                    GroupmemberAdapter = new GroupMemberAdapter(mContext,
                            modifyGroupMemberVo(localAddGroupMemberModels,
                                    new ArrayList<GroupMemberModel>()), this);
                } else {
                    GroupmemberAdapter = new GroupMemberAdapter(mContext,
                            markSelectedGroupMember(localAddGroupMemberModels,
                                    isteacher ? groupMemberIdStr : groupMemberStudentStr), this);
                }
                listView.setAdapter(GroupmemberAdapter);
                GroupmemberAdapter.notifyDataSetChanged();
            }
        }

        // Select-all is delegated to the adapter's own SelectAll, with the icon passed in so the
        // adapter can update it.
        selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (GroupmemberAdapter != null && localAddGroupMemberModels != null) {
                    GroupmemberAdapter.SelectAll(localAddGroupMemberModels,selectall);
                }
            }
        });


        // Each keystroke lowercases the query with the default locale and hands it to the
        // adapter's filter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = edtSearch.getText().toString().toLowerCase(Locale.getDefault());
                if (GroupmemberAdapter != null) {
                    GroupmemberAdapter.filter(text);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        // Done reads the ticks from jobAllGroupMembers, the list the adapter reported through
        // getAllGroupMember. If the adapter never reported one, the result is null and the id
        // string and label end up empty.
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                edtSearch.setText("");
                ArrayList<GroupMemberModel> tempJobAllGroupMemberList = new ArrayList<GroupMemberModel>();
                String selectedMemberIds = "";
                String selectedMemberNames = "";
                if (isteacher) {
                    tempJobAllGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
                    tempGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
                    tempJobAllGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
                    isFirstTimeGroupMember = false;
                    groupMemberIdStr = "";
                    if (tempJobAllGroupMemberList != null) {
                        if (tempJobAllGroupMemberList.size() > 0) {
                            // Members are sorted by name before joining, so names and ids stay in
                            // the same order. For example, ticked "b" (id 12) and "a" (id 7) give
                            // names "a,b" and ids "7,12".
                            Collections.sort(tempJobAllGroupMemberList, new CustomComparator());
                            for (int i = 0; i < tempJobAllGroupMemberList.size(); i++) {
                                selectedMemberNames += tempJobAllGroupMemberList.get(i).getMemberName();
                                groupMemberIdStr += tempJobAllGroupMemberList.get(i).getMemberId();
                                Log.d("groupmemberIdlist", groupMemberIdStr);
                                // A comma is added after every member except the last, so a single
                                // member gives no separator.
                                if (tempJobAllGroupMemberList.size() > 1 && i != tempJobAllGroupMemberList.size() - 1) {
                                    selectedMemberNames += ",";
                                    groupMemberIdStr += ",";
                                    Log.d("groupmemberIdlist123", groupMemberIdStr);
                                }
                            }
                        }
                    }
                    txtgroupmember.setText(selectedMemberNames);

                } else {
                    // Same steps as the teacher branch, but the ids go to groupMemberStudentStr
                    // and the names to the student label.
                    tempJobAllGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
                    tempGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
                    tempJobAllGroupMemberList = getSelectedGroupMember(jobAllGroupMembers);
                    isFirstTimeGroupMember = false;
                    groupMemberStudentStr = "";
                    if (tempJobAllGroupMemberList != null) {
                        if (tempJobAllGroupMemberList.size() > 0) {
                            Collections.sort(tempJobAllGroupMemberList, new CustomComparator());
                            for (int i = 0; i < tempJobAllGroupMemberList.size(); i++) {
                                selectedMemberNames += tempJobAllGroupMemberList.get(i).getMemberName();
                                groupMemberStudentStr += tempJobAllGroupMemberList.get(i).getMemberId();
                                Log.d("groupMemberstr", groupMemberStudentStr);
                                if (tempJobAllGroupMemberList.size() > 1 && i != tempJobAllGroupMemberList.size() - 1) {
                                    selectedMemberNames += ",";
                                    groupMemberStudentStr += ",";
                                    Log.d("groupMemberstr12", groupMemberStudentStr);
                                }
                            }
                        }
                    }

                    txtgroupstudent.setText(selectedMemberNames);
                }

            }
        });
        // Cancel closes the dialog and leaves both id strings as they were.
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns null for a null or empty list, which callers check before building an adapter. The
     * new list holds the same member objects, so clearing their flags also clears them in the
     * caller's list.
     */
    public ArrayList<GroupMemberModel> reSetAllGroupMember(
            ArrayList<GroupMemberModel> jobAllGroupMember) {
        ArrayList<GroupMemberModel> reSetAllPATGroupMemberArrayList = null;
        if (jobAllGroupMember != null && jobAllGroupMember.size() > 0) {
            reSetAllPATGroupMemberArrayList = new ArrayList<GroupMemberModel>();
            for (int i = 0; i < jobAllGroupMember.size(); i++) {
                jobAllGroupMember.get(i).setSelected(false);
                reSetAllPATGroupMemberArrayList.add(jobAllGroupMember.get(i));
            }
        }
        return reSetAllPATGroupMemberArrayList;
    }

    /**
     * Removes from jobAllGroupMember in place and returns that same list. The break means each
     * selected id removes at most one matching entry. For example, candidates 4, 7, 9 and selected
     * 7 leave 4, 9.
     */
    public ArrayList<GroupMemberModel> modifyGroupMemberVo(
            ArrayList<GroupMemberModel> jobAllGroupMember,
            ArrayList<GroupMemberModel> selectedGroupMembers) {
        if (selectedGroupMembers != null && selectedGroupMembers.size() > 0
                && jobAllGroupMember != null && jobAllGroupMember.size() > 0) {
            for (int i = 0; i < selectedGroupMembers.size(); i++) {
                for (int j = 0; j < jobAllGroupMember.size(); j++) {
                    if (selectedGroupMembers.get(i).getMemberId()
                            .equals(jobAllGroupMember.get(j).getMemberId())) {
                        jobAllGroupMember.remove(j);
                        break;
                    }
                }
            }
        }
        return jobAllGroupMember;
    }


    /**
     * Sets each member's flag by exact string match against the comma-split ids; every member not
     * in the string is unticked.
     */
    private ArrayList<GroupMemberModel> markSelectedGroupMember(
            ArrayList<GroupMemberModel> allMembers, String selectedIds) {
        List<String> ids = Arrays.asList(selectedIds.split(","));
        for (GroupMemberModel member : allMembers) {
            member.setSelected(ids.contains(member.getMemberId()));
        }
        return allMembers;
    }

    /**
     * Returns null for a null or empty input; otherwise it returns the ticked members in list
     * order, possibly an empty list.
     */
    public ArrayList<GroupMemberModel> getSelectedGroupMember(
            ArrayList<GroupMemberModel> selectedGroupMemberModelsList) {
        ArrayList<GroupMemberModel> selectedGroupMembers = null;
        if (selectedGroupMemberModelsList != null
                && selectedGroupMemberModelsList.size() > 0) {
            selectedGroupMembers = new ArrayList<>();
            for (int i = 0; i < selectedGroupMemberModelsList.size(); i++) {
                if (selectedGroupMemberModelsList.get(i).isSelected())
                    selectedGroupMembers.add(selectedGroupMemberModelsList.get(i));
            }
        }
        return selectedGroupMembers;
    }

    /**
     * Callback from the member adapter; pos is not used, and the list reference is kept for Done
     * to read.
     */
    @Override
    public void getAllGroupMember(int pos, ArrayList<GroupMemberModel> jobAllGroupMembers) {
        this.jobAllGroupMembers = jobAllGroupMembers;
    }

    /**
     * Orders by String.compareTo, which is case-sensitive, so uppercase names sort before
     * lowercase ones. A member with a null name would throw during sorting.
     */
    public class CustomComparator implements Comparator<GroupMemberModel> {
        @Override
        public int compare(GroupMemberModel o1, GroupMemberModel o2) {
            return o1.getMemberName().compareTo(o2.getMemberName());
        }
    }

    @Override
    public void response(String response, String methodName) {
        // Grade and division replies share this name and this cache file. parsestsandard decides
        // how to read each reply from isStandard at the time the reply arrives.
        if ("GetGradeDivisionSubject".equalsIgnoreCase(methodName)) {
            Utility.writeToFile(response, methodName, mContext);
            parsestsandard(response);
        }

        if ("GetProjectType".equalsIgnoreCase(methodName)) {
            Log.d("getprojecttype", response);
            Utility.writeToFile(response, methodName, mContext);
            parseProjecttype(response);
        } else if ("GetGradeDivisionSubjectbyTeacher".equalsIgnoreCase(methodName)) {
            try {
                // A reply containing "success":0 is skipped, so the earlier Global list stays.
                // Here Global.StandardModels is filled with grade, division and subject together,
                // and no popup opens.
                if (!response.contains("\"success\":0")) {
                    JSONArray jsonArray = new JSONArray(response);
                    Global.StandardModels = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        StandardModel standardModel = new StandardModel();
                        standardModel.setStandardName(jObject.getString("Grade"));
                        standardModel.setStandrdId(jObject.getString("GradeID"));
                        standardModel.setDivisionId(jObject.getString("DivisionID"));
                        standardModel.setDivisionName(jObject.getString("Division"));

                        standardModel.setSubjectId(jObject.getString("SubjectID"));
                        standardModel.setSubjectName(jObject.getString("Subject"));

                        Global.StandardModels.add(standardModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("StuGroup".equalsIgnoreCase(methodName)) {
            // Cached under the group id, the same file name onCreate reads in edit mode.
            Utility.writeToFile(response
                    , groupModel.getGroupId(), mContext);
            parsestdgroup(response);
        } else if ("WallMembers".equalsIgnoreCase(methodName)) {
            Utility.writeToFile(response, methodName, mContext);
            parsewallmember(response);
        } else if ("GetTeacherListNameAndMemberID".equalsIgnoreCase(methodName)) {
            Utility.writeToFile(response, methodName, mContext);
            parsewallmember(response);
        } else if ("GetStudentsListNameAndMemberID".equalsIgnoreCase(methodName)) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                // Replaced per reply. The dialog opens even if parsing failed, but it shows no
                // list when nothing was read.
                groupMemberStudent = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    GroupMemberModel groupMemberModel = new GroupMemberModel();
                    groupMemberModel.setMemberId(jObject.getString("MemberID"));
                    groupMemberModel.setMemberName(jObject.getString("FullName"));

                    groupMemberStudent.add(groupMemberModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showListDialogForGroupMember(mContext, groupMemberStudent);

        } else if ("SaveUpdate_GroupByBase64STR".equalsIgnoreCase(methodName)) {
            // The reply content is not inspected: any reply sets the reload flag and closes the
            // screen.
            Log.d("getResponse", response);
            Utility.ISLOADGROUP = true;
            finish();
        } else if ("Remove_GroupMembers".equalsIgnoreCase(methodName)) {
            // After a removal, the group is fetched again so the member rows are rebuilt from the
            // fresh Table1.
            getgroupData();
        }
    }

    /**
     * Flips each member's flag on its own rather than setting all to one value, so a mixed list is
     * inverted. The icon ends up matching the last member's new state.
     */
    private void SelectAll(ArrayList<GroupMemberModel> localAddGroupMemberModels) {
        for (int i = 0; i < localAddGroupMemberModels.size(); i++) {

            if (localAddGroupMemberModels.get(i).isSelected()) {
                localAddGroupMemberModels.get(i).setSelected(false);
                selectall.setImageDrawable(getResources().getDrawable(R.drawable.untick_icon));
            } else {
                localAddGroupMemberModels.get(i).setSelected(true);
                selectall.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon));

            }

        }


    }

    /**
     * Parsed twice at startup, first from the cache and then from the live reply. A "success":0
     * reply or bad JSON keeps the earlier getProjectTypes.
     */
    private void parseProjecttype(String response) {

        try {
            if (!response.contains("\"success\":0")) {
                JSONArray jsonArray = new JSONArray(response);
                getProjectTypes = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    GetProjectTypeModel model = new GetProjectTypeModel();
                    model.setCategory(jObject.getString("Category"));
                    model.setIsDefault(jObject.getString("IsDefault"));
                    model.setOrderNo(jObject.getString("OrderNo"));
                    model.setTerm(jObject.getString("Term"));
                    model.setTermID(jObject.getString("TermID"));
                    getProjectTypes.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<GetProjectTypeModel> tempProjecttypeModel = new ArrayList<>();


        if ((getProjectTypes != null) && (getProjectTypes.size() > 0)) {
            for (int i = 0; i < getProjectTypes.size(); i++) {


                // Only GroupType rows reach the spinner, so a spinner position lines up with
                // getProjectTypes only when every row has that category.
                if (getProjectTypes.get(i).getCategory().equals("GroupType")) {
                    tempProjecttypeModel.add(getProjectTypes.get(i));
                }

            }

        }
        // The spinner labels are cleared only when at least one GroupType row was found; otherwise
        // the earlier labels stay.
        if (tempProjecttypeModel.size() > 0) {
            strings.clear();
            for (int i = 0; i < tempProjecttypeModel.size(); i++) {
                strings.add(tempProjecttypeModel.get(i).getTerm());
            }
        }
        if (strings != null && strings.size() > 0) {
            spnAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, strings);
            spnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnGroupType.setAdapter(spnAdapter);
            // Needed here as well as in fillData, because either the types or the group may be
            // parsed first.
            selectGroupType();
        }
    }

    /** Selects the edited group's type in the spinner once both the group and the types are known. */
    private void selectGroupType() {
        // TermID is compared case-insensitively, then the position is found by the term's text in
        // the adapter, since the spinner list may differ from getProjectTypes by index.
        if (groupmodel != null && getProjectTypes != null) {
            for (int i = 0; i < getProjectTypes.size(); i++) {
                if (getProjectTypes.get(i).getTermID().equalsIgnoreCase(groupmodel.getGroupTypeID())) {
                    spnGroupType.setSelection(spnAdapter.getPosition(getProjectTypes.get(i).getTerm()));
                }
            }
        }
    }

    /**
     * A missing "Table" throws and is caught, yet fillData and viewGroupMember still run with
     * whatever groupmodel and member list already exist.
     */
    private void parsestdgroup(String response) {
        Log.d("parsegroupresponse", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Table");
            JSONArray jsonArray1 = jsonObject.optJSONArray("Table1");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObject = jsonArray.getJSONObject(i);
                // Each row replaces groupmodel, so with several rows the last one wins. "GropuID"
                // is the key as the server spells it.
                groupmodel = new GroupListModel();
                groupmodel.setGroupId(jObject.getString("GropuID"));
                groupmodel.setGroupName(jObject.getString("GroupTitle"));
                groupmodel.setGroupSubject(jObject.getString("GroupSubject"));
                groupmodel.setGroupstatus(jObject.getString("AboutGroup"));
                groupmodel.setGroupImage(jObject.getString("GroupImage"));
                groupmodel.setGroupImage(jObject.getString("GroupImage"));
                groupmodel.setGroupTypeID(jObject.getString("GroupTypeID"));
                // The flags arrive as text; stringToboolean maps "true" in any case to true and
                // everything else to false.
                groupmodel.setIsAutoApprovePendingMember(stringToboolean(jObject.getString("IsAutoApprovePendingMember")));
                groupmodel.setIsAutoApprovePendingPost(stringToboolean(jObject.getString("IsAutoApprovePendingPost")));
                groupmodel.setIsAutoApprovePendingPolls(stringToboolean(jObject.getString("IsAutoApprovePendingPolls")));
                groupmodel.setIsAutoApprovePendingAttachment(stringToboolean(jObject.getString("IsAutoApprovePendingAttachment")));
                groupmodel.setIsAutoApprovePendingAlbums(stringToboolean(jObject.getString("IsAutoApprovePendingAlbums")));

            }
            // "Table1" is optional. When it is absent or empty, the member list becomes empty and
            // viewGroupMember hides the member section.
            if (jsonArray1 != null && jsonArray1.length() > 0) {
                selectedSkillList = new ArrayList<>();
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                    GroupMemberModel skilllist = new GroupMemberModel();

                    skilllist.setGropuMemberID(jsonObject1.getString("GropuMemberID"));
                    skilllist.setMemberId(jsonObject1.getString("MemberID"));
                    skilllist.setMemberName(jsonObject1.getString("MemberFullName"));
                    skilllist.setMemberProfileCode(jsonObject1.getString("MemberProfileCode"));
                    skilllist.setProfilePicture(jsonObject1.getString("ProfilePicture"));
                    skilllist.setMemberRole(jsonObject1.getString("MemberRole"));
                    selectedSkillList.add(skilllist);
                    Log.d("memberlist1234", selectedSkillList.toString());
                }

            } else {
                selectedSkillList = new ArrayList<>();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Filling the form and the member rows here means both the cached and the live replies
        // refresh the screen.
        fillData();
        viewGroupMember();

    }

    private void parsestsandard(String response) {
        // At startup and after StandardList, isStandard is true, so the reply is read as grades
        // from GradeName and GradeID without showing a popup.
        if (isStandard) {
            try {
                if (!response.contains("\"success\":0")) {
                    JSONArray jsonArray = new JSONArray(response);
                    Global.StandardModels = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        StandardModel standardModel = new StandardModel();
                        standardModel.setStandardName(jObject.getString("GradeName"));
                        standardModel.setStandrdId(jObject.getString("GradeID"));
                        Global.StandardModels.add(standardModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if ((Global.StandardModels != null) && (Global.StandardModels.size() > 0)) {
                for (int i = 0; i < Global.StandardModels.size(); i++) {
                }

            }
        } else {
            // A division reply, requested by gradeList, fills Global.divisionModels and opens the
            // division popup at once.
            try {
                if (!response.contains("\"success\":0")) {
                    JSONArray jsonArray = new JSONArray(response);
                    Global.divisionModels = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        DivisionModel divisionModel = new DivisionModel();
                        divisionModel.setDivisionId(jObject
                                .getString("DivisionID"));
                        divisionModel.setDivisionName(jObject
                                .getString("DivisionName"));
                        Global.divisionModels.add(divisionModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showStanderdPopup();
        }

    }

    /**
     * The new list is assigned only after the reply parses as a JSON array. A row failing midway
     * leaves a partly filled list.
     */
    private void parsewallmember(String response) {
        Log.d("parsewallmember", response);
        try {
            JSONArray jsonArray = new JSONArray(response);
            groupMemberList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObject = jsonArray.getJSONObject(i);
                GroupMemberModel groupMemberModel = new GroupMemberModel();
                groupMemberModel.setMemberId(jObject.getString("MemberID"));
                groupMemberModel.setMemberName(jObject.getString("FullName"));

                groupMemberList.add(groupMemberModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without touching the image, the path or the Base64 data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                Utility.getUserModelData(mContext);
                try {
                    // The camera screen returns the image location under "imageData_uri" and raw
                    // bytes under "imageData_byte"; failures here are printed, and the preview is
                    // still attempted.
                    fielPath = data.getExtras().getString("imageData_uri");
                    Path = Utility.ImageCompress(fielPath, mContext);
                    Utility.GetBASE64STRING(Path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                byteArray = null;
                // Replaced right away by the re-encoded bytes from GetBitmapFromFilePath when that
                // succeeds.
                byteArray = data.getExtras().getByteArray("imageData_byte");
                try {
                    Bitmap userImageBitmap = GetBitmapFromFilePath(fielPath);
                    img_profile.setImageBitmap(userImageBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                // Only the first picked image is used, matching the count of 1 requested from the
                // selection screen.
                ArrayList<LoadedImage> loadedImageArrayList = data.getParcelableArrayListExtra("list");
                if (loadedImageArrayList != null && loadedImageArrayList.size() > 0) {
                    try {
                        fielPath = loadedImageArrayList.get(0).getUri().toString();
                        Path = Utility.ImageCompress(fielPath, mContext);
                        Utility.GetBASE64STRING(Path);
                        File file = new File(fielPath);
                        File compressedImageFile = null;
                        try {
                            // If compressToFile throws, compressedImageFile stays null, the next
                            // line throws, and the outer catch skips the preview.
                            compressedImageFile = new Compressor(this).compressToFile(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // This second Base64 call, on the Compressor output, runs after the one on
                        // Utility.ImageCompress's path, so it is the last to run before a save.
                        Utility.GetBASE64STRING(compressedImageFile.getAbsolutePath());
                        Bitmap userImageBitmap = GetBitmapFromFilePath(fielPath);
                        img_profile.setImageBitmap(userImageBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Loads the bitmap through Utility, keeps it in photoBitmap and re-encodes it into byteArray.
     * A path containing ".png" in either case is stored as PNG, where Android ignores the quality
     * of 100; anything else is stored as JPEG at 100.
     */
    private Bitmap GetBitmapFromFilePath(String fielpath) {
        photoBitmap = Utility.getBitmap(fielpath, mContext);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        if (fielpath.contains(".png") || fielpath.contains(".PNG")) {
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
        } else {
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
        }
        byteArray = blob.toByteArray();
        return photoBitmap;
    }

    /**
     * The picked entry is told apart by comparing its label with the same string resources, so the
     * labels must stay distinct.
     */
    private void selectImage(final int position) {
        final CharSequence[] items = {mContext.getResources().getString(R.string.takephoto), mContext.getResources().getString(R.string.ChoosefromLibrary), mContext.getResources().getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getResources().getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals(mContext.getResources().getString(R.string.takephoto))) {
                    // The camera flow goes through PreviewImageActivity, whose result returns
                    // under REQUEST_CAMERA with the extras read in onActivityResult.
                    Intent i = new Intent(mContext, PreviewImageActivity.class);
                    i.putExtra("FromIntent", "true");
                    i.putExtra("RequestCode", 100);
                    startActivityForResult(i, REQUEST_CAMERA);
                } else if (items[item].equals(mContext.getResources().getString(R.string.ChoosefromLibrary))) {

                    Intent intent = new Intent(Create_Group_Activity.this, ImageSelectionActivity.class);
                    intent.putExtra("count", 1);
                    startActivityForResult(intent, SELECT_FILE);
                } else if (items[item].equals(mContext.getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * Case-insensitive: "TRUE" and "true" give true, and any other text gives false. A null value
     * throws.
     */
    public boolean stringToboolean(String tempvalue) {
        boolean isSelected;
        if (tempvalue.equalsIgnoreCase("true")) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        return isSelected;
    }

    /**
     * Text fields and checkboxes come from groupmodel. If it is null, the first access throws and
     * the outer catch skips all filling.
     */
    public void fillData() {
        try {
            Log.d("getgroupimage" , groupmodel.getGroupImage());
            edt_title.setText(groupmodel.getGroupName());
            edt_subject.setText(groupmodel.getGroupSubject());
            edt_about.setText(groupmodel.getGroupstatus());
            chb_pendingmember.setChecked(groupmodel.isIsAutoApprovePendingMember());
            chb_pendingalbum.setChecked(groupmodel.isIsAutoApprovePendingAlbums());
            chb_attechment.setChecked(groupmodel.isIsAutoApprovePendingAttachment());
            chb_poll.setChecked(groupmodel.isIsAutoApprovePendingPolls());
            chb_post.setChecked(groupmodel.isIsAutoApprovePendingPost());

            try {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform();

                // The image path is taken from groupModel, the intent's model, with doubled
                // slashes around DataFiles collapsed. For example, "x//DataFiles//a.jpg" becomes
                // "x/DataFiles/a.jpg" before the base address is prepended.
                Picasso.get().
                        load(WebserviceCall.serverUrl("http://erp.schoolportal.example/" +
                                groupModel.getGroupImage()
                                        .replace("//DataFiles//", "/DataFiles/")
                                        .replace("//DataFiles/", "/DataFiles/")))
                        .placeholder(R.drawable.photo)
                        .into(img_profile);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Re-selects the type once the group is known, in case the types finished parsing
            // first.
            selectGroupType();

        } catch (Exception e) {
            Log.v("Error", e.getMessage());

        }
    }


    public void viewGroupMember() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("viewallmember", String.valueOf(selectedSkillList));

        if (selectedSkillList != null && selectedSkillList.size() > 0) {
            // Old rows are removed first, so parsing the cache and then the live reply does not
            // duplicate members.
            ll_groupmember.removeAllViews();
            for (int i = 0; i < selectedSkillList.size(); i++) {
                final View skillpopup = inflater.inflate(R.layout.groupmemberlayout, null);
                final ImageView memberpic = (ImageView) skillpopup.findViewById(R.id.memberprofilepic);
                final TextView membername = (TextView) skillpopup.findViewById(R.id.txtmembername);
                final TextView membertype = (TextView) skillpopup.findViewById(R.id.txtmembertype);
                final Button btnremove = (Button) skillpopup.findViewById(R.id.btn_remove);
                // The tag holds the row index as text; the click handler parses it back and looks
                // up selectedSkillList at click time.
                btnremove.setTag(i + "");

                try {

                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.photo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .dontAnimate()
                            .dontTransform();

                    Glide.with(mContext)
                            .load(WebserviceCall.serverUrl("http://files.schoolportal.example/Files/" + selectedSkillList.get(i).getProfilePicture()))
                            .apply(options)
                            .into(memberpic);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                membername.setText(selectedSkillList.get(i).getMemberName());
                membertype.setText(selectedSkillList.get(i).getMemberRole());

                int getuserteacher_int = 1;
                // Only user type 1 may remove members; for other types the button stays in the
                // layout but is invisible.
                if (getuserteacher_int != new UserSharedPrefrence(mContext).getLoginModel().getUserType()) {
                    btnremove.setVisibility(View.INVISIBLE);
                }
                btnremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag = Integer.valueOf((String) btnremove.getTag());
                        // The request is sent with the member's GropuMemberID; its reply makes
                        // response() reload the group.
                        removeMember(selectedSkillList.get(tag).getGropuMemberID());
                    }
                });

                ll_groupmember.addView(skillpopup);
            }
        } else {

            ll_groupmember.setVisibility(View.GONE);
        }

    }

    /**
     * The parameter is a group-member id. MemberID carries the logged-in member, not the one being
     * removed.
     */
    public void removeMember(String skillpopupVo) {
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        loginPropertyList.add(new PropertyVo("GroupMemberID", skillpopupVo));
        new AsynsTaskClass(mContext, loginPropertyList, true, this).execute("Remove_GroupMembers", "https://erp.schoolportal.example/Services/apk_group.asmx");
    }

    /**
     * Sets isStandard to true before sending, because the reply shares its method name with
     * gradeList and is parsed according to the flag.
     */
    public void StandardList() {
        isStandard = true;
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("GradeID",  null));
        loginPropertyList.add(new PropertyVo("DivisionID",  null));
        loginPropertyList.add(new PropertyVo("TeacherID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("Type", "Grade"));
        loginPropertyList.add(new PropertyVo("SubjectID", null));
        new AsynsTaskClass(mContext, loginPropertyList, false, this).execute("GetGradeDivisionSubject", "https://erp.schoolportal.example/Services/apk_gradedivisionsubject.asmx");
    }

    /**
     * Sets isStandard to false, so the reply under the shared method name is parsed as divisions
     * and opens the division popup.
     */
    public void gradeList(String gradeID) {
        isStandard = false;
        ArrayList<PropertyVo> loginPropertyList = new ArrayList();
        loginPropertyList.add(new PropertyVo("GradeID", gradeID));
        loginPropertyList.add(new PropertyVo("DivisionID",  null));
        loginPropertyList.add(new PropertyVo("TeacherID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        loginPropertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        loginPropertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        loginPropertyList.add(new PropertyVo("Type", "Division"));
        loginPropertyList.add(new PropertyVo("SubjectID", null));
        new AsynsTaskClass(mContext, loginPropertyList, true, this).execute("GetGradeDivisionSubject", "https://erp.schoolportal.example/Services/apk_gradedivisionsubject.asmx");
    }

    /**
     * One popup serves both steps. isStandard decides whether it lists grades or divisions, and
     * the search box, Done and Cancel are hidden, so a tap on an item is the only way to choose.
     */
    public void showStanderdPopup() {
        final Dialog dialogStandard = new Dialog(mContext);
        dialogStandard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStandard.setContentView(R.layout.customelistdialog);
        final TextView title = (TextView) dialogStandard.findViewById(R.id.dialog_title);
        final EditText edtSearch = (EditText) dialogStandard.findViewById(R.id.searchCity);
        edtSearch.setVisibility(View.VISIBLE);
        final ListView listView = (ListView) dialogStandard.findViewById(R.id.custome_Dialog_List);
        final Button done = (Button) dialogStandard.findViewById(R.id.custome_Dialog_DOne_btn);
        Button cancle = (Button) dialogStandard.findViewById(R.id.custome_Dialog_cancle_btn);
        edtSearch.setHint(mContext.getResources().getString(R.string.entergroupmember));
        title.setText(mContext.getResources().getString(R.string.selectgroupmember));
        cancle.setVisibility(View.GONE);
        done.setVisibility(View.GONE);
        edtSearch.setVisibility(View.GONE);
        // With no parsed data the list gets no adapter, and the popup opens empty.
        if (isStandard) {
            title.setText(mContext.getResources().getString(R.string.selectstandard));
            if (Global.StandardModels != null && Global.StandardModels.size() > 0) {
                listView.setAdapter(new StanderdAdapter(mContext, Global.StandardModels, true));
            }
        } else {
            isStandard = false;
            title.setText(mContext.getResources().getString(R.string.selectdivision));
            if (Global.divisionModels != null && Global.divisionModels.size() > 0) {
                listView.setAdapter(new DivisionAdapter(mContext, Global.divisionModels));
            }
        }

        // Positions index the Global lists directly, so the adapters must show items in list
        // order. A grade tap stores gradeIdStr and requests divisions; a division tap stores
        // divisionIdStr and requests the students.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                dialogStandard.dismiss();
                if (isStandard) {
                    gradeIdStr = Global.StandardModels.get(position).getStandrdId();
                    gradeList(Global.StandardModels.get(position).getStandrdId());
                } else {
                    divisionIdStr = Global.divisionModels.get(position).getDivisionId();
                    getWallAllStudentList();
                }

            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = edtSearch.getText().toString().toLowerCase(Locale.getDefault());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStandard.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStandard.dismiss();
            }
        });

        dialogStandard.show();
    }
}
