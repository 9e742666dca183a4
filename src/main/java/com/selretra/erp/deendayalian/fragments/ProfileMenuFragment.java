/*
 * Builds the profile menu screen and routes each user action to a screen, a logout or a
 * profile-photo upload. When the view is created, the teacher check picks the menu's icon and
 * label arrays; initializeUI then binds them to the list and fills in the header, name, version
 * and photo. Taps on the list go through onItemClick to one of two position switches, and taps on
 * the header views go through onClick. Logout and photo upload send requests through
 * AsynsTaskClass with this fragment as the callback, and both results come back to response(),
 * matched by method name. The photo flow also uses the byteArray and filePath fields, which
 * onActivityResult fills before UploadProfilePic reads them.
 */
package com.selretra.erp.deendayalian.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.FragmentViewActivity;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.Information_prayerActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.HealthRecordActivity;
import com.selretra.erp.deendayalian.activities.ImagePreviewActivity;
import com.selretra.erp.deendayalian.activities.ImageSelectionActivity;
import com.selretra.erp.deendayalian.activities.ListLeaveActivity;
import com.selretra.erp.deendayalian.activities.ListWallActivity;
import com.selretra.erp.deendayalian.activities.MyPhoneChainActivity;
import com.selretra.erp.deendayalian.activities.ParentProfileActivity;
import com.selretra.erp.deendayalian.activities.RegisterActivity;
import com.selretra.erp.deendayalian.activities.SchoolGroupActivity;
import com.selretra.erp.deendayalian.adapter.MenuAdapter;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.ralmerio.badgelibproject.provider.Badges;
import com.ralmerio.badgelibproject.provider.BadgesNotSupportedException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header views, the item listener for the menu list and the
 * ResponseWebServices callback for its own logout and photo-upload requests.
 */
public class ProfileMenuFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseWebServices {

    private MenuAdapter adpter;
    private ListView menuList;
    LinearLayout ll_lefticon, ll_madel, ll_profile;
    Context mContext;
    CircleImageView img_profilepic;
    TextView tv_name;
    /**
     * Menu labels, kept parallel to iconlist by index; onItemClick compares these labels with the
     * logout string, so the order of entries decides which position logs out.
     */
    String[] actionlist;
    ImageView imgPhoneChain, imgHealthRecord, imgParentProfile;
    TextView txt_version;
    /**
     * Held as a field so that response() can dismiss the logout dialog when the server confirms
     * the logout.
     */
    private Dialog mPoweroffDialog;
    /**
     * Per-row arrow flags handed to MenuAdapter; it has 17 entries, more than either label array
     * built in onCreateView.
     */
    boolean[] showArrow = {true, true, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false};
    /**
     * Default icon set; onCreateView replaces it before the adapter is built, so only the teacher
     * and non-teacher arrays reach the list.
     */
    int[] iconlist = {R.drawable.institutepages, R.drawable.blogs, R.drawable.photo, R.drawable.schoolgroups, R.drawable.myhappygram, R.drawable.dash_school_prayer,
            R.drawable.dash_institute, R.drawable.standard, R.drawable.dash_division, R.drawable.dash_subject, R.drawable.project,
            R.drawable.leave, R.drawable.power_off};
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the camera
     * preview result (1) from the gallery selection result (2).
     */
    protected int REQUEST_CAMERA = 1;
    protected int SELECT_FILE = 2;
    /**
     * Shared between onActivityResult and UploadProfilePic: the former stores the image bytes and
     * source path, and the latter reads them when it builds the upload request.
     */
    private byte[] byteArray;
    private String filePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // mContext is set before the branch because the label lookups below resolve their strings
        // through it.
        View view = inflater.inflate(R.layout.profile_menu, container, false);
        mContext = getActivity();
        // Teachers get five entries without logout; everyone else gets the same five plus logout
        // at index 5, which onItemClick turns into code 15.
        if (Utility.isTeacher(getActivity())) {
            iconlist = new int[]{R.drawable.photo_blue, R.drawable.video, R.drawable.album_blue, R.drawable.attched_file, R.drawable.dash_school_prayer};
            actionlist = new String[]{mContext.getResources().getString(R.string.allphoto), mContext.getResources().getString(R.string.Video), mContext.getResources().getString(R.string.Album),
                    mContext.getResources().getString(R.string.File), mContext.getResources().getString(R.string.SchoolPrayer)};
        } else {
            iconlist = new int[]{R.drawable.photo_blue, R.drawable.video, R.drawable.album_blue, R.drawable.attched_file, R.drawable.dash_school_prayer, R.drawable.power_off};
            actionlist = new String[]{mContext.getResources().getString(R.string.allphoto), mContext.getResources().getString(R.string.Video),
                    mContext.getResources().getString(R.string.Album),
                    mContext.getResources().getString(R.string.File),
                    mContext.getResources().getString(R.string.SchoolPrayer), mContext.getResources().getString(R.string.logout)};
        }
        // Must run before the next line, because menuList is only assigned inside initializeUI.
        initializeUI(view);
        menuList.setOnItemClickListener(this);
        ll_profile = view.findViewById(R.id.ll_profile);
        ll_profile.setOnClickListener(this);
        // Each time the view is built, the current wall id is reset to the wall id from the stored
        // login model.
        new UserSharedPrefrence(mContext).setCURRENTWALLID(new UserSharedPrefrence(mContext).getLoginModel().getWallID());
        return view;
    }

    private void initializeUI(View v) {
        txt_version = v.findViewById(R.id.txt_version);
        // These views are static fields of HomeWorkFragmentActivity, so this fragment hides the
        // host's menu button and wall arrow while it is shown.
        HomeWorkFragmentActivity.btn_menu.setVisibility(View.GONE);
        HomeWorkFragmentActivity.img_wallarrow.setVisibility(View.INVISIBLE);
        menuList = v.findViewById(R.id.menu_list);
        imgPhoneChain = v.findViewById(R.id.imgPhoneChain);
        imgHealthRecord = v.findViewById(R.id.imghealthrecord);
        imgParentProfile = v.findViewById(R.id.imgParentProfile);
        ll_lefticon = v.findViewById(R.id.ll_lefticon);
        tv_name = v.findViewById(R.id.tv_name);
        img_profilepic = v.findViewById(R.id.img_profilepic);
        ll_madel = v.findViewById(R.id.ll_madel);

        // The adapter gets the application context, and it receives the role-specific icon and
        // label arrays chosen in onCreateView.
        adpter = new MenuAdapter(getActivity().getApplicationContext(), iconlist, actionlist, true, showArrow, false);
        adpter.setcolor(true);

        menuList.setAdapter(adpter);
        try {
            // Shows the installed package's versionName; if the package lookup fails, the trace is
            // printed and the label stays as laid out.
            String version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            txt_version.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // The header reads "MyProfile (first name)"; any exception while setting it is printed
            // rather than allowed to break view creation.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getResources().getString(R.string.MyProfile) + " (" + Utility.GetFirstName(mContext) + ")");
                HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 40, 0);
                HomeWorkFragmentActivity.btn_menu.setVisibility(View.GONE);
                HomeWorkFragmentActivity.img_wallarrow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The display name is shown only when the login model exists and Utility.hasValue accepts
        // the name; otherwise tv_name keeps its layout text.
        if (new UserSharedPrefrence(mContext).getLoginModel() != null) {
            if (Utility.hasValue(new UserSharedPrefrence(mContext).getLoginModel().getDisplayName())) {
                tv_name.setText(new UserSharedPrefrence(mContext).getLoginModel().getDisplayName());
            }
            // For teachers, the left icon row is removed and the medal row is hidden but still
            // takes up its space.
            if (Utility.isTeacher(mContext)) {
                ll_lefticon.setVisibility(View.GONE);
                ll_madel.setVisibility(View.INVISIBLE);
            }
        }

        imgPhoneChain.setOnClickListener(this);
        imgHealthRecord.setOnClickListener(this);
        imgParentProfile.setOnClickListener(this);
        img_profilepic.setOnClickListener(this);

        // The photo is loaded only when the stored login model has a picture name; that name is
        // appended to the Files path and passed through WebserviceCall.serverUrl.
        if (new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture() != null) {
            try {
                // Glide caches both source and transformed images, shows the photo drawable while
                // loading, and skips the fade and any transformation of the result.
                RequestOptions profileOptions = new RequestOptions().centerCrop().placeholder(R.drawable.photo).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).dontAnimate().dontTransform();
                Glide.with(mContext).load(WebserviceCall.serverUrl("http://erp.school.example/Files/" + new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture())).apply(profileOptions).into(img_profilepic);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids that none of the cases match do nothing.
        switch (v.getId()) {
            case R.id.imgPhoneChain:
                startActivity(new Intent(mContext, MyPhoneChainActivity.class));
                break;
            case R.id.imghealthrecord:
                startActivity(new Intent(mContext, HealthRecordActivity.class));
                break;
            case R.id.imgParentProfile:
                startActivity(new Intent(mContext, ParentProfileActivity.class));
                break;
            case R.id.ll_profile:
                Intent i = new Intent(mContext, WallActivity.class);
                i.putExtra("isFrom", "profilewall");
                // The static wall title is set before WallActivity starts, so whatever reads
                // ServiceResource.WALLTITLE sees "My Wall" together with the isFrom extra
                // "profilewall".
                ServiceResource.WALLTITLE = "My Wall";
                startActivity(i);
                break;
            case R.id.img_profilepic:
                final String[] items = {getString(R.string.takephoto), getString(R.string.ChoosefromLibrary)};
                // The dialog item index picks both target and request code: 0 opens
                // ImagePreviewActivity with FromIntent "true" under REQUEST_CAMERA, and 1 opens
                // ImageSelectionActivity with count 1 under SELECT_FILE.
                new AlertDialog.Builder(mContext).setItems(items, (dialog, item) -> startActivityForResult(item == 0
                        ? new Intent(mContext, ImagePreviewActivity.class).putExtra("FromIntent", "true")
                        : new Intent(mContext, ImageSelectionActivity.class).putExtra("count", 1), item == 0 ? REQUEST_CAMERA : SELECT_FILE)).show();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
        // Teacher taps pass the raw position; for others, the row whose label equals the logout
        // string becomes 15 and other rows keep their index. For example, a non-teacher tap at
        // position 5 (logout) becomes 15, and position 2 stays 2, which opens the album.
        if (Utility.isTeacher(getActivity())) {onClickTeacher(position);
        }else {onclick(actionlist[position].equals(getString(R.string.logout)) ? 15 : position);}
    }

    /**
     * Routes a teacher menu position to a screen; the teacher list built in onCreateView has five
     * rows, so taps from it arrive as positions 0 to 4.
     */
    public void onClickTeacher(int position) {
        switch (position) {
            case 0:
                Intent photointent = new Intent(mContext, FragmentViewActivity.class);
                photointent.putExtra("isFrom", "Photo");
                startActivity(photointent);
                break;
            case 1:
                Intent videointent = new Intent(mContext, FragmentViewActivity.class);
                videointent.putExtra("isFrom", "video");
                startActivity(videointent);
                break;
            case 2: //Album
                Intent allbumintent = new Intent(mContext, FragmentViewActivity.class);
                allbumintent.putExtra("isFrom", "profilewall");
                startActivity(allbumintent);
                break;
            case 3: //File
                Intent Fileintent = new Intent(mContext, FragmentViewActivity.class);
                Fileintent.putExtra("isFrom", "File");
                startActivity(Fileintent);
                break;
            case 4: //School Prayer
                Intent Prayerintent = new Intent(mContext, Information_prayerActivity.class);
                Prayerintent.putExtra("isFrom", "schoolPrayer");
                startActivity(Prayerintent);
                break;
            // Opens the same FragmentViewActivity "File" view as case 3.
            case 5:
                Intent intent2 = new Intent(mContext, FragmentViewActivity.class);
                intent2.putExtra("isFrom", "File");
                startActivity(intent2);

                break;
            case 6:
                // Teachers pass through the "Group" read/write setting; without view rights they
                // get a toast instead of the screen.
                if (Utility.isTeacher(mContext)) {
                    //group
                    if (Utility.ReadWriteSetting("Group").getIsView()) {
                        Intent schoolgroup = new Intent(mContext, SchoolGroupActivity.class);
                        schoolgroup.putExtra("isFrom", "schoolgroup");
                        startActivity(schoolgroup);

                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }

                } else {
                    Intent groupwall = new Intent(mContext, ListWallActivity.class);
                    groupwall.putExtra("isFrom", "groupwall");
                    startActivity(groupwall);
                }

                break;
            case 7:
                if (Utility.isTeacher(mContext)) {
                    //happygram
                    if (Utility.ReadWriteSetting("Happy Gram").getIsView()) {
                        Intent mHappyGram = new Intent(mContext, ListSelectionActivity.class);
                        mHappyGram.putExtra("isFrom", "myhappygram");
                        startActivity(mHappyGram);
                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }
                } else {
                    startActivity(new Intent(mContext, HappygramFragment.class));
                }
                break;
            case 8:
                Intent Prayerintent1 = new Intent(mContext, Information_prayerActivity.class);
                Prayerintent1.putExtra("isFrom", "schoolPrayer");
                startActivity(Prayerintent1);
                break;
            case 9:
                // In this teacher switch, FROMACTIVITY is set to "FromProfile" and the title is
                // "institutewall"; the non-teacher onclick sets only the title, to "Institute
                // wall".
                ServiceResource.FROMACTIVITY = "FromProfile";
                Intent instituteIntent = new Intent(mContext, WallActivity.class);
                instituteIntent.putExtra("isFrom", "institutewall");
                ServiceResource.WALLTITLE = "institutewall";
                startActivity(instituteIntent);
                break;
            case 10:
                Intent standardIntent = new Intent(mContext, ListWallActivity.class);
                standardIntent.putExtra("isFrom", "standardwall");
                startActivity(standardIntent);
                break;
            case 11:
                Intent divisionIntent = new Intent(mContext, ListWallActivity.class);
                divisionIntent.putExtra("isFrom", "divisionwall");
                startActivity(divisionIntent);
                break;
            case 12:
                Intent subjectIntent = new Intent(mContext, ListWallActivity.class);
                subjectIntent.putExtra("isFrom", "subjectwall");
                startActivity(subjectIntent);
                break;
            case 13:
                if (Utility.isTeacher(mContext)) {
                    //Project
                    if (Utility.ReadWriteSetting("Project").getIsView()) {
                        Intent groupwall = new Intent(mContext, SchoolGroupActivity.class);
                        groupwall.putExtra("isFrom", "project");
                        startActivity(groupwall);

                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }
                } else {
                    Intent intent8 = new Intent(mContext, ListWallActivity.class);
                    intent8.putExtra("isFrom", "projectwall");
                    startActivity(intent8);
                }
                break;
            case 14:
                // Teachers pick a target in ListSelectionActivity in "leave" mode, with the
                // iswithoutsubject flag set; other users go straight to ListLeaveActivity.
                if (Utility.isTeacher(mContext)) {
                    Intent leaveIntent = new Intent(mContext, ListSelectionActivity.class);
                    leaveIntent.putExtra("isFrom", "leave");
                    leaveIntent.putExtra("iswithoutsubject", true);
                    startActivity(leaveIntent);
                } else {
                    startActivity(new Intent(mContext, ListLeaveActivity.class));
                }
                break;
            // The only case this switch has that onclick lacks; it has no case 15, so a teacher
            // tap never reaches userLogout through this switch.
            case 16:
                Intent StudentInformationIntent = new Intent(mContext, ListSelectionActivity.class);
                StudentInformationIntent.putExtra("isFrom", "studentInformation");
                StudentInformationIntent.putExtra("iswithoutsubject", true);
                startActivity(StudentInformationIntent);
                break;
        }
    }

    /**
     * Routes non-teacher menu positions; onItemClick passes 15 for the logout row and the raw
     * position for the rest, so cases 0 to 4 and 15 are the ones the six-row list reaches.
     */
    public void onclick(int position) {

        switch (position) {
            case 0:
                Intent photointent = new Intent(mContext, FragmentViewActivity.class);
                photointent.putExtra("isFrom", "Photo");
                startActivity(photointent);
                break;
            case 1:
                Intent videointent = new Intent(mContext, FragmentViewActivity.class);
                videointent.putExtra("isFrom", "video");
                startActivity(videointent);
                break;
            case 2: //Album
                Intent allbumintent = new Intent(mContext, FragmentViewActivity.class);
                allbumintent.putExtra("isFrom", "profilewall");
                startActivity(allbumintent);
                break;
            case 3: //File
                Intent Fileintent = new Intent(mContext, FragmentViewActivity.class);
                Fileintent.putExtra("isFrom", "File");
                startActivity(Fileintent);
                break;
            case 4: //School Prayer
                Intent Prayerintent = new Intent(mContext, Information_prayerActivity.class);
                Prayerintent.putExtra("isFrom", "schoolPrayer");
                startActivity(Prayerintent);
                break;
            case 5:
                Intent intent2 = new Intent(mContext, FragmentViewActivity.class);
                intent2.putExtra("isFrom", "File");
                startActivity(intent2);
                break;
            case 6:
                if (Utility.isTeacher(mContext)) {
                    //group
                    if (Utility.ReadWriteSetting("Group").getIsView()) {
                        Intent schoolgroup = new Intent(mContext, SchoolGroupActivity.class);
                        schoolgroup.putExtra("isFrom", "schoolgroup");
                        startActivity(schoolgroup);
                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }

                } else {
                    Intent groupwall = new Intent(mContext, ListWallActivity.class);
                    groupwall.putExtra("isFrom", "groupwall");
                    startActivity(groupwall);
                }
                break;
            case 7:
                if (Utility.isTeacher(mContext)) {
                    //happygram
                    if (Utility.ReadWriteSetting("Happy Gram").getIsView()) {
                        Intent mHappyGram = new Intent(mContext, ListSelectionActivity.class);
                        mHappyGram.putExtra("isFrom", "myhappygram");
                        startActivity(mHappyGram);
                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }
                } else {
                    startActivity(new Intent(mContext, HappygramFragment.class));
                }
                break;
            case 8:
                Intent Prayerintent1 = new Intent(mContext, Information_prayerActivity.class);
                Prayerintent1.putExtra("isFrom", "schoolPrayer");
                startActivity(Prayerintent1);
                break;
            case 9:
                Intent institeIntetn = new Intent(mContext, WallActivity.class);
                institeIntetn.putExtra("isFrom", "institutewall");
                // Non-teacher path: only the wall title is set here, to "Institute wall";
                // FROMACTIVITY is left as it was.
                ServiceResource.WALLTITLE = "Institute wall";
                startActivity(institeIntetn);
                break;
            case 10:
                Intent standardIntent = new Intent(mContext, ListWallActivity.class);
                standardIntent.putExtra("isFrom", "standardwall");
                startActivity(standardIntent);
                break;
            case 11:
                Intent divisionIntent = new Intent(mContext, ListWallActivity.class);
                divisionIntent.putExtra("isFrom", "divisionwall");
                startActivity(divisionIntent);
                break;
            case 12:
                Intent subjectIntent = new Intent(mContext, ListWallActivity.class);
                subjectIntent.putExtra("isFrom", "subjectwall");
                startActivity(subjectIntent);
                break;
            case 13:
                if (Utility.isTeacher(mContext)) {
                    //Project
                    if (Utility.ReadWriteSetting("Project").getIsView()) {
                        Intent groupwall = new Intent(mContext, SchoolGroupActivity.class);
                        groupwall.putExtra("isFrom", "project");
                        startActivity(groupwall);
                    } else {
                        Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                    }
                } else {
                    Intent intent8 = new Intent(mContext, ListWallActivity.class);
                    intent8.putExtra("isFrom", "projectwall");
                    startActivity(intent8);
                }
                break;
            case 14:
                if (Utility.isTeacher(mContext)) {
                    Intent leaveIntent = new Intent(mContext, ListSelectionActivity.class);
                    leaveIntent.putExtra("isFrom", "leave");
                    leaveIntent.putExtra("iswithoutsubject", true);
                    startActivity(leaveIntent);
                } else {
                    startActivity(new Intent(mContext, ListLeaveActivity.class));
                }
                break;
            case 15:
                // Shows the logout confirmation dialog; the server request is sent only when the
                // user confirms.
                userLogout();
                break;
        }
    }

    //call the logout dialog
    private void userLogout() {
        // Set before the dialog is built, so the shared dialog style value reads "Logout" while
        // this dialog is created.
        Constants.ForDialogStyle = "Logout";

        // Both listeners below look up their views inside this dialog layout, so it must contain
        // ll_submit and img_close.
        mPoweroffDialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_logout_password, true);
        LinearLayout mconfirm = mPoweroffDialog.findViewById(R.id.ll_submit);
        mconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logout() only queues the async server call; the steps after it run right away
                // without waiting for the response.
                logout();
                // The mobile number and password are copied into UUIDSharedPrefrance before
                // clearPrefrence wipes UserSharedPrefrence; run in the other order, the copies
                // would read the cleared store.
                new UUIDSharedPrefrance(mContext).setMOBILE_NUMNBER(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER());
                new UUIDSharedPrefrance(mContext).setPASSWORD(new UserSharedPrefrence(mContext).getLOGIN_PASSWORD());
                Intent i = new Intent(mContext, RegisterActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Cleared before RegisterActivity starts, so the new screen opens with no stored
                // login in UserSharedPrefrence.
                new UserSharedPrefrence(mContext).clearPrefrence();
                startActivity(i);
                getActivity().finish();
                // Passing 0 for both animations finishes the host activity without a transition.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        ImageView closedialog = mPoweroffDialog.findViewById(R.id.img_close);
        closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; no request is sent and no preference changes.
                mPoweroffDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        try {

            // The header is rebuilt on every resume so it shows this screen's title again after
            // returning from another screen; failures are printed and skipped.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.MyProfile) + " (" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    public void logout() {
        try {
            // The launcher badge is removed and then set to zero; launchers without badge support
            // throw BadgesNotSupportedException, which is only logged.
            Badges.removeBadge(mContext);
            Badges.setBadge(mContext, Integer.valueOf("0"));
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            Log.d("Badge provider", badgesNotSupportedException.getMessage());
        }

        ArrayList<PropertyVo> propertyVoArrayList = new ArrayList<>();
        // The Logout request carries a single property, GCMID, holding the token from
        // PreferenceData.
        PropertyVo prpmodal = new PropertyVo("GCMID", PreferenceData.getToken());
        propertyVoArrayList.add(prpmodal);
        // This fragment is passed as the callback, so the server reply arrives in response() with
        // method name "Logout".
        new AsynsTaskClass(mContext, propertyVoArrayList, true, this).execute("Logout", "https://services.school.example/Services/apk_login.asmx");
    }

    @Override
    public void response(String result, String methodName) {
        // Method names are compared without regard to case, so the reply is routed by the name
        // given to execute().
        if ("Logout".equalsIgnoreCase(methodName)) {
            // The logout counts as confirmed only when the reply text contains "removed"; any
            // other reply leaves the screen and preferences as they are.
            if (result.contains("removed")) {
                // mPoweroffDialog is set only by userLogout, so the null check covers a reply that
                // arrives without that dialog ever being shown.
                if (mPoweroffDialog != null) {
                    mPoweroffDialog.dismiss();
                }
                new UserSharedPrefrence(mContext).clearPrefrence();
                Intent i = new Intent(mContext, RegisterActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(i);
                getActivity().finish();
            }
        } else  if ("ChnageProfilePhotos".equalsIgnoreCase(methodName)) {
            try {
                // The upload reply is read as a JSON array; only the first object's "message"
                // field is used, and a parse failure is printed and leaves the stored picture
                // unchanged.
                JSONArray jsonarr = new JSONArray(result);
                JSONObject jobj = jsonarr.getJSONObject(0);
                // The message may hold several comma-separated names; only the first is kept, so
                // "a.jpg,b.jpg" stores "a.jpg".
                String[] imgname = jobj.getString("message").split(",");
                if (imgname != null && imgname.length > 0) {
                    // The new name is written both to the login preference and to the login model,
                    // so the photo loader in initializeUI reads it from
                    // getLoginModel().getProfilePicture().
                    new UserSharedPrefrence(mContext).setLOGIN_PROFILEPIC(imgname[0]);
                    new UserSharedPrefrence(mContext).getLoginModel().setProfilePicture(imgname[0]);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so the photo and preferences stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                try {
                    // The source path comes from the "imageData_uri" extra; a missing intent or
                    // extras throws, which is printed, and filePath keeps its earlier value.
                    this.filePath = data.getExtras().getString("imageData_uri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The camera flow carries its image as raw bytes under "imageData_byte"; when they
                // are absent, no preview or upload happens.
                byteArray = data != null && data.getExtras() != null ? data.getExtras().getByteArray("imageData_byte") : null;
                if (byteArray != null) {
                    // The decoded bytes are shown right away, before the server confirms the
                    // upload.
                    img_profilepic.setImageBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
                    UploadProfilePic();
                }
            } else if (requestCode == SELECT_FILE) {
                if (data != null) {
                    // The gallery flow returns LoadedImage items under "list"; each one is
                    // converted to bytes and uploaded in turn.
                    ArrayList<LoadedImage> mLoadedImages = data.getParcelableArrayListExtra("list");
                    String[] taskName = new String[mLoadedImages.size()];
                    for (int i = 0; i < mLoadedImages.size(); i++) {
                        // filePath is set for every item, so UploadProfilePic sends each item's
                        // own URI string as its name.
                        taskName[i] = filePath = mLoadedImages.get(i).getUri().toString();
                        Uri mUri = (mLoadedImages.get(i).getUri());
                        Bitmap photo = Utility.getBitmap(mUri.toString(), mContext);
                        ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
                        // The format follows the path text: a path containing ".png" or ".PNG" is
                        // re-encoded as PNG, and anything else as JPEG, both at quality 100;
                        // "photo.Png" goes to JPEG.
                        if (filePath.contains(".png") || filePath.contains(".PNG")) {
                            photo.compress(Bitmap.CompressFormat.PNG, 100, bytearroutstream);
                        } else {
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytearroutstream);
                        }
                        // Each item's bytes replace the previous ones, so an upload never carries
                        // bytes left from an earlier item.
                        byteArray = null;
                        byteArray = bytearroutstream.toByteArray();
                        img_profilepic.setImageBitmap(photo);
                        if (byteArray != null) {
                            UploadProfilePic();
                        }
                    }
                }
            }
        }
    }
    /**
     * Builds the ChnageProfilePhotos request from the filePath and byteArray fields, so callers
     * must set both first; the reply is handled in response().
     */
    private void UploadProfilePic() {
        ArrayList<PropertyVo> arrProp = new ArrayList<>();
        // filePath is trimmed as the photo name, so it must be non-null by the time this runs.
        PropertyVo PropObj5 = new PropertyVo("NamePhoto", filePath.trim());
        arrProp.add(PropObj5);
        // The PhotoFile property is added only when bytes exist; the other properties are sent
        // either way.
        if (byteArray != null) {
            PropertyVo PhotoFile = new PropertyVo("PhotoFile", byteArray);
            arrProp.add(PhotoFile);
        }
        // Member, client and institute ids all come from the stored login model, read again for
        // each property.
        PropertyVo MemberIDObj1 = new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
        arrProp.add(MemberIDObj1);
        PropertyVo ClientIDObj = new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
        arrProp.add(ClientIDObj);
        PropertyVo InstituteIDObj = new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
        arrProp.add(InstituteIDObj);
        // Sent to the parent-profile service with this fragment as the callback; a successful
        // reply updates the stored picture name.
        new AsynsTaskClass(mContext, arrProp, true, this).execute("ChnageProfilePhotos", "https://services.school.example/Services/apk_parentprofile.asmx");
    }
}
