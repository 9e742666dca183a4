/*
 * Renders each homework record as a list row and drives the row actions: opening details, editing,
 * deleting, marking finished, and the upload screens. getView builds every row from the static
 * homeWorkModels list and wires click, checkbox and pop-up menu handlers that either start
 * activities or send web-service requests through AsynsTaskClass with this adapter as callback.
 * Before each request the handlers store the row index in the static pos, and the wanted finish
 * state or the id to delete in isFinish or DELETE_ID. response later reads that shared state by
 * service name to update the model, the local database or the list. filter narrows homeWorkModels
 * in place from the copyList snapshot taken at construction.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddDataByTeacherActivity;
import com.selretra.erp.deendayalian.activities.CheckedStudentListActivity;
import com.selretra.erp.deendayalian.activities.ShowUploadedHomeworkActivity;
import com.selretra.erp.deendayalian.activities.UploadHomeworkActivity;
import com.selretra.erp.deendayalian.activities.ViewHomWorkDetailsActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.GenerallWallDataDao;
import com.selretra.erp.deendayalian.database.HomeWorkListModel;
import com.selretra.erp.deendayalian.database.HomeworkListDataDao;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeWorkListAdapter extends BaseAdapter implements ResponseWebServices {
    private Context context;
    /**
     * The constructor stores the caller's list here, not a copy, so clear and add in filter and
     * the set calls below change the caller's list too. Being static, it is shared by every
     * instance, and the latest constructor call wins.
     */
    public static List<HomeWorkListModel> homeWorkModels;
    /**
     * Snapshot of all records at construction time. filter rebuilds homeWorkModels from it, so
     * records added to the live list later are not searched.
     */
    public static List<HomeWorkListModel> copyList;
    public HomeWorkListModel homeWorkListModel;
    private LayoutInflater layoutInfalater;
    /**
     * Row background colours picked by position % 2. For example, row 3 gives 3 % 2 = 1, the
     * second entry.
     */
    private int[] colors = new int[]{
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2"),};
    /**
     * Header strip colours, picked by the same position % 2 rule as colors.
     */
    private int[] colors_list = new int[]{
            Color.parseColor("#323B66"),
            Color.parseColor("#21294E"),};

    TextView tv_sub_detail, tv_date, txt_date, txt_month, tv_subject;
    private LinearLayout ll_view;
    private LinearLayout ll_date;
    private ImageView list_image;
    private LinearLayout ll_date_img;
    private TextView txtSubname, txtEnddate;
    private TextView txt_teacher_name;
    /**
     * Index of the row whose read or finish request is in flight. It is written just before
     * HomeworkListIsRead or HomeworkListIsApprove and read back in response. A second request sent
     * before the first answer arrives replaces it.
     */
    public static int pos;
    /**
     * Finish state requested by the last checkbox toggle, applied to the model in response when
     * CheckIsApprove returns.
     */
    public static boolean isFinish;
    /**
     * Action ids for the pop-up menu, compared against actionId in onItemClick.
     */
    private static final int ID_EDIT = 5, ID_DELETE = 6, ID_CHECKED = 7;
    /**
     * Id of the homework being deleted. It is set in deleteYes before the request is sent, so the
     * AssociationDelete response knows which local rows to remove.
     */
    public String DELETE_ID = "";
    HomeworkListDataDao homeworkListDataDao;
    GenerallWallDataDao generallWallDataDao;
    public boolean isFinishChecked = false;
    private RefreshListner refresh;
    private TextView txt_upload_homework, txt_show_upload_homework;

    private LinearLayout ll_subname;

    /**
     * The constructor must receive a non-null list, because copyList.addAll reads it at once and
     * getCount later calls size on it.
     */
    public HomeWorkListAdapter(Context context, List<HomeWorkListModel> homeWorkModels, RefreshListner refresh) {
        this.context = context;
        this.homeWorkModels = homeWorkModels;
        this.refresh = refresh;
        copyList = new ArrayList<>();
        copyList.addAll(homeWorkModels);
    }

    /**
     * Returns null whatever the position, so callers get row data from homeWorkModels and not from
     * getItem.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return homeWorkModels.size();
    }

    /**
     * convertView is ignored, so a fresh row is inflated and every listener is rebound on each
     * call. Each handler captures position, which stays valid only while homeWorkModels keeps the
     * same order.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInfalater.inflate(R.layout.homework_listraw, parent, false);
        final LinearLayout ll_finish = view.findViewById(R.id.ll_finish);
        CheckBox checkBox = view.findViewById(R.id.chb_finish);
        TextView txtisfinish = view.findViewById(R.id.txtisfinish);
        txtisfinish.setText(context.getResources().getString(R.string.Finished));

        // homeworkListDataDao is assigned here, so a row must have been rendered before response
        // handles AssociationDelete and uses it.
        homeworkListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(context).homeworkListDataDao();
        final LinearLayout ll_editDelete = view.findViewById(R.id.ll_editdelete);
        // The row index is stored as a string tag. The edit and delete menu actions read it back
        // from the anchor view the menu was shown on, to find the record.
        ll_editDelete.setTag(position + "");

        UserSharedPrefrence preference = new UserSharedPrefrence(context);
        // The edit/delete anchor appears only for user type 1, and only when the "Home Work"
        // setting grants delete or edit rights.
        if (preference.getLoginModel().getUserType() == 1) {
            if (Utility.ReadWriteSetting("Home Work").getIsDelete() || Utility.ReadWriteSetting("Home Work").getIsEdit()) {
                ll_editDelete.setVisibility(View.VISIBLE);
            } else {
                ll_editDelete.setVisibility(View.GONE);
            }
        } else {
            ll_editDelete.setVisibility(View.GONE);
        }
        preference = new UserSharedPrefrence(context);
        // The finish checkbox is hidden for user type 1 and shown for every other user type.
        if (preference.getLoginModel().getUserType() == 1) {
            ll_finish.setVisibility(View.GONE);
        } else {
            ll_finish.setVisibility(View.VISIBLE);
        }
        // The checked state is set before the change listener is attached further down, so filling
        // a row does not send a CheckIsApprove request.
        if (homeWorkModels.get(position).isFinish()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        list_image = view.findViewById(R.id.list_image);
        ll_view = view.findViewById(R.id.ll_view);
        txt_month = view.findViewById(R.id.txt_month);
        txt_date = view.findViewById(R.id.txt_date);
        ll_date = view.findViewById(R.id.ll_date);
        ll_date_img = view.findViewById(R.id.ll_date_img);
        tv_date = view.findViewById(R.id.tv_date);
        tv_subject = view.findViewById(R.id.tv_subject);
        tv_sub_detail = view.findViewById(R.id.tv_sub_detail);
        ll_subname = view.findViewById(R.id.ll_subname);
        txtSubname = view.findViewById(R.id.txtSubname);
        txtEnddate = view.findViewById(R.id.txtEnddate);
        txt_teacher_name = view.findViewById(R.id.txt_teacher_name);
        txt_upload_homework = view.findViewById(R.id.txt_upload_homework);
        txt_show_upload_homework = view.findViewById(R.id.txt_show_upload_homework);
        // The upload button is turned on only when Utility.isTeacher is false. Otherwise its
        // visibility is left as the layout defines it.
        if (!Utility.isTeacher(context)) {
            txt_upload_homework.setVisibility(View.VISIBLE);
        }
        txt_upload_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assignment id is passed under the key AssociationID to both upload screens.
                Intent intent = new Intent(context, UploadHomeworkActivity.class);
                intent.putExtra("AssociationID", homeWorkModels.get(position).getAssignmentID());
                context.startActivity(intent);
            }
        });

        txt_show_upload_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowUploadedHomeworkActivity.class);
                intent.putExtra("AssociationID", homeWorkModels.get(position).getAssignmentID());
                context.startActivity(intent);
            }
        });
        if (new UserSharedPrefrence(context).getLoginModel().getUserType() != 1) {
            txt_teacher_name.setVisibility(View.VISIBLE);
        }
        final TextView tv_gradeName = (TextView) view.findViewById(R.id.txtdivstd);
        tv_gradeName.setVisibility(View.VISIBLE);
        // Two alternating colour sets: the whole row gets a light background and ll_view a dark
        // one, both indexed by position.
        view.setBackgroundColor(colors[position % colors.length]);
        ll_view.setBackgroundColor(colors_list[position % colors_list.length]);
        ll_subname.setVisibility(View.VISIBLE);

        // Each row builds its own QuickAction with Edit, Delete and Checked items. Its listener
        // reacts only to these three ids.
        final ActionItem editItem = new ActionItem(ID_EDIT, "Edit", context.getResources().getDrawable(R.drawable.edit_profile));
        final ActionItem deleteItem = new ActionItem(ID_DELETE, "Delete", context.getResources().getDrawable(R.drawable.delete));
        final ActionItem isCheked = new ActionItem(ID_CHECKED, "Checked", context.getResources().getDrawable(R.drawable.check_icon));
        final QuickAction quickActionForEditOrDelete = new QuickAction(context, QuickAction.VERTICAL);
        quickActionForEditOrDelete.addActionItem(editItem);
        quickActionForEditOrDelete.addActionItem(deleteItem);
        quickActionForEditOrDelete.addActionItem(isCheked);
        quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickActionForEditOrDelete.getActionItem(pos);

                if (actionId == ID_EDIT) {
                    // Edit reads the row from the anchor's tag and calls btnClick with type 1.
                    // btnClick opens the editor only for user type 1.
                    int getPos = Integer.valueOf(source.getAnchor().getTag().toString());
                    btnClick(getPos, 1);
                } else if (actionId == ID_DELETE) {
                    final int deletePosition = Integer.valueOf(source.getAnchor().getTag().toString());
                    // Delete asks for confirmation first. Only deleteYes records DELETE_ID and
                    // sends the request, and deleteNo leaves everything as it is.
                    Utility.deleteDialog(context, context.getResources().getString(R.string.Homework), homeWorkModels.get(deletePosition).getTitle(), new Popup() {
                        @Override
                        public void deleteYes() {
                            DELETE_ID = homeWorkModels.get(deletePosition).getAssignmentID();
                            deleteHomework(homeWorkModels.get(deletePosition).getAssignmentID());
                        }

                        @Override
                        public void deleteNo() {

                        }
                    });
                } else if (actionId == ID_CHECKED) {
                    // Checked uses the captured position, not the anchor tag. It opens the list of
                    // students for this assignment, grade and division.
                    Intent intent = new Intent(context, CheckedStudentListActivity.class);
                    intent.putExtra("FROMSSTR", "Homework");
                    intent.putExtra("AssociationID", homeWorkModels.get(position).getAssignmentID());
                    intent.putExtra("GradeID", homeWorkModels.get(position).getGradeID());
                    intent.putExtra("DivisionID", homeWorkModels.get(position).getDivisionID());
                    intent.putExtra("AssociationType", "Homework");
                    context.startActivity(intent);
                }
            }
        });
        quickActionForEditOrDelete.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        ll_editDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quickActionForEditOrDelete.show(view);
            }
        });
        // Repeats the checkbox state assignment from above. It still runs before the listener is
        // attached, so it sends no request.
        if (homeWorkModels.get(position).isFinish()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // The month header is shown only on rows whose model has isVisibleMonth set. This lets
        // consecutive rows share one header.
        if (homeWorkModels.get(position).isVisibleMonth())
            ll_date.setVisibility(View.VISIBLE);
        else
            ll_date.setVisibility(View.GONE);

        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        txt_date.setText(homeWorkModels.get(position).getYear());
        // A double tick marks a read record and a single tick an unread one.
        if (homeWorkModels.get(position).isIsRead()) {
            list_image.setImageResource(R.drawable.double_tick_sky_blue);
        } else {
            list_image.setImageResource(R.drawable.tick_sky_blue);
        }

        tv_gradeName.setText(homeWorkModels.get(position).getGradeName() + " " + homeWorkModels.get(position).getDivisionName());
        tv_date.setText(homeWorkModels.get(position).getDay());
        tv_subject.setText(homeWorkModels.get(position).getTitle());
        txt_teacher_name.setText(homeWorkModels.get(position).getTecherName());
        if (new UserSharedPrefrence(context).getLoginModel().getUserType() != 1) {
            txt_teacher_name.setVisibility(View.VISIBLE);
        }
        // Long details are cut to CONTINUEREADINGSIZE characters and followed by
        // CONTINUEREADINGSTR. The colour span and the clickable span both cover the characters
        // from CONTINUEREADINGSIZE up to CONTINUEREADINGSIZE plus the length of that suffix.
        if (Utility.hasValue(homeWorkModels.get(position).getHomeWorksDetails())) {
            if (homeWorkModels.get(position).getHomeWorksDetails().length() > Constants.CONTINUEREADINGSIZE) {
                String sourceString = Constants.CONTINUEREADINGSTR;
                String str = homeWorkModels.get(position).getHomeWorksDetails().substring(0, Constants.CONTINUEREADINGSIZE) + sourceString;
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + sourceString.length(), 0);
                // Tapping the suffix works like tapping the row. An unread record is first
                // reported as read, and details open from response, while a read record opens
                // details at once.
                spannableString.setSpan(new MyClickableSpan(str.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    public void onClick(View view) {
                        if (!homeWorkModels.get(position).isIsRead()) {
                            if (Utility.isNetworkAvailable(context)) {
                                pos = position;
                                HomeworkListIsRead(homeWorkModels.get(position).getAssignmentID());
                            } else {
                                Utility.showAlertDialog(context, context.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");

                            }
                        } else {
                            btnClick(position, 0);
                        }
                    }
                }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + sourceString.length(), 0);
                // LinkMovementMethod is needed so the TextView passes taps to the clickable span.
                tv_sub_detail.setMovementMethod(LinkMovementMethod.getInstance());
                tv_sub_detail.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                tv_sub_detail.setText(homeWorkModels.get(position).getHomeWorksDetails());
            }
        }
        txtSubname.setText(homeWorkModels.get(position).getSubjectName());
        // The stored finish date goes through Utility.dateFormate with the two patterns shown
        // before it is displayed after the localized End Date label.
        txtEnddate.setText(context.getResources().getString(R.string.EndDate) + ":" + Utility.dateFormate(homeWorkModels.get(position).getDateOfFinish(), "dd/MM/yyyy", "MM/dd/yyyy"));
        tv_sub_detail.setText(homeWorkModels.get(position).getHomeWorksDetails());
        txt_month.setText(homeWorkModels.get(position).getMonth().toUpperCase());
        // Tapping an unread row needs a network connection. The code stores pos, sends CheckIread,
        // and the details screen opens only when response handles that service. Without a
        // connection it shows an alert and nothing is sent.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!homeWorkModels.get(position).isIsRead()) {
                    if (Utility.isNetworkAvailable(context)) {
                        pos = position;
                        HomeworkListIsRead(homeWorkModels.get(position).getAssignmentID());
                    } else {
                        Utility.showAlertDialog(context, context.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");

                    }
                } else {
                    btnClick(position, 0);
                }
            }
        });

        // Each toggle stores pos and the new state in isFinish, then sends CheckIsApprove. The
        // model's finish flag changes only when response arrives.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isFinishChecked = true;
                if (isChecked) {
                    pos = position;
                    isFinish = true;
                    HomeworkListIsApprove(homeWorkModels.get(position).getAssignmentID(), true);
                } else {
                    pos = position;
                    isFinish = false;
                    HomeworkListIsApprove(homeWorkModels.get(position).getAssignmentID(), false);
                }

            }
        });
        return view;

    }

    /**
     * An empty query restores every record from copyList. Any other text keeps a record when the
     * lower-cased query appears in its title, details, homework date, subject, division, finish
     * date or teacher name. For example, "mat" keeps a record whose subject is "Maths".
     * Lower-casing uses the default locale on both sides.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        homeWorkModels.clear();
        if (charText.length() == 0) {
            homeWorkModels.addAll(copyList);

        } else {
            for (HomeWorkListModel wp : copyList) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getHomeWorksDetails().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getStrDateOfHomeWork().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getSubjectName().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getDivisionName().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getDateOfFinish().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getTecherName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    homeWorkModels.add(wp);

                }
            }
        }
        // The list is refreshed once, after homeWorkModels has been rebuilt.
        notifyDataSetChanged();
    }

    /**
     * Builds the login identity fields plus the assignment id and IsRead=true, then sends them as
     * the CheckIread method. The answer reaches response under the same service name.
     */
    public void HomeworkListIsRead(String AssociationID) {
        ArrayList<PropertyVo> propertyVoArrayList = new ArrayList<>();
        propertyVoArrayList.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        propertyVoArrayList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        propertyVoArrayList.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        propertyVoArrayList.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        propertyVoArrayList.add(new PropertyVo("AssociationID", AssociationID));
        propertyVoArrayList.add(new PropertyVo("AssociationType", "HomeWork"));
        propertyVoArrayList.add(new PropertyVo("IsRead", true));
        Log.d("getapprveRequest", propertyVoArrayList.toString());
        new AsynsTaskClass(context, propertyVoArrayList, true, this).execute("CheckIread", "https://erp.example/Services/apk_notes.asmx");
    }

    /**
     * Same request shape as HomeworkListIsRead, but it carries IsApprove with the given flag and
     * uses the CheckIsApprove method.
     */
    public void HomeworkListIsApprove(final String AssociationID, boolean approve) {
        ArrayList<PropertyVo> propertyVoArrayList = new ArrayList<>();
        propertyVoArrayList.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        propertyVoArrayList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        propertyVoArrayList.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        propertyVoArrayList.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        propertyVoArrayList.add(new PropertyVo("AssociationID", AssociationID));
        propertyVoArrayList.add(new PropertyVo("AssociationType", "HomeWork"));
        propertyVoArrayList.add(new PropertyVo("IsApprove", approve));
        new AsynsTaskClass(context, propertyVoArrayList, true, this).execute("CheckIsApprove", "https://erp.example/Services/apk_notes.asmx");
    }

    /**
     * Sends the assignment id as PrimaryID for the AssociationDelete method. The local rows are
     * removed only when response handles that service name.
     */
    public void deleteHomework(String AssignmentID) {
        ArrayList<PropertyVo> propertyVoArrayList = new ArrayList<>();
        propertyVoArrayList.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        propertyVoArrayList.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        propertyVoArrayList.add(new PropertyVo("PrimaryID", AssignmentID));
        propertyVoArrayList.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        propertyVoArrayList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        propertyVoArrayList.add(new PropertyVo("AssociationType", "HomeWork"));
        new AsynsTaskClass(context, propertyVoArrayList, true, this).execute("AssociationDelete", "https://erp.example/Services/apk_notes.asmx");
    }

    /**
     * Sets the finish flag on every record whose id matches, ignoring case. The list is refreshed
     * once for each match, and with no match nothing changes.
     */
    public void UpdateData(String assinmentId, boolean isfinish) {
        for (int i = 0; i < homeWorkModels.size(); i++) {
            if (homeWorkModels.get(i).getAssignmentID().equalsIgnoreCase(assinmentId)) {
                HomeWorkListAdapter.homeWorkModels.get(i).setFinish(isfinish);
                homeWorkModels.set(i, homeWorkModels.get(i));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Type 1 opens the edit screen with the record, and only for user type 1. Any other type marks
     * the record read in memory, refreshes the list and opens the details screen with the record's
     * fields.
     */
    public void btnClick(int pos, int type) {
        if (type == 1) {
            if (new UserSharedPrefrence(context).getLoginModel().getUserType() == 1) {
                Intent intent = new Intent(context, AddDataByTeacherActivity.class);
                intent.putExtra("gradeId", homeWorkModels.get(pos).getGradeID());
                intent.putExtra("divisionId", homeWorkModels.get(pos).getDivisionID());
                intent.putExtra("subjectId", homeWorkModels.get(pos).getSubjectID());
                intent.putExtra("isFrom", "homework");
                intent.putExtra("subjectName", homeWorkModels.get(pos).getSubjectName());
                intent.putExtra("isEdit", true);
                Log.d("homrwork", homeWorkModels.get(pos).toString());
                intent.putExtra("HomeworkModel", homeWorkModels.get(pos));
                context.startActivity(intent);
            }
        } else {
            // The read flag is set locally before the details screen opens, so the row shows the
            // double tick on return without reloading.
            HomeWorkListAdapter.homeWorkModels.get(pos).setIsRead(true);
            homeWorkModels.set(pos, homeWorkModels.get(pos));
            notifyDataSetChanged();
            Intent intent = new Intent(context, ViewHomWorkDetailsActivity.class);
            Log.d("getHomeworkimgurl", homeWorkModels.get(pos).getImgUrl());
            intent.putExtra("Title", homeWorkModels.get(pos).getTitle());
            intent.putExtra("lastdate", homeWorkModels.get(pos).getDateOfFinish());
            intent.putExtra("imgUrl", homeWorkModels.get(pos).getImgUrl());
            intent.putExtra("gradeName", homeWorkModels.get(pos).getGradeName());
            intent.putExtra("divisionName", homeWorkModels.get(pos).getDivisionName());
            intent.putExtra("Subname", homeWorkModels.get(pos).getSubjectName());
            intent.putExtra("Sub_details", homeWorkModels.get(pos).getHomeWorksDetails());
            intent.putExtra("Teacher_name", homeWorkModels.get(pos).getTecherName());
            intent.putExtra("Teacher_img", homeWorkModels.get(pos).getTeacherProfilePicture());
            intent.putExtra("referencelink", homeWorkModels.get(pos).getReferenceLink());
            intent.putExtra("id", homeWorkModels.get(pos).getAssignmentID());
            intent.putExtra("isApprove", homeWorkModels.get(pos).isFinish());
            intent.putExtra("ReadStatus", "Finished");
            intent.putExtra("isFrom", "Homework");
            context.startActivity(intent);
        }
    }

    /**
     * Dispatches on the service name alone, not on the content of respond. Each branch uses the
     * pos, isFinish or DELETE_ID value stored before its request was sent.
     */
    @Override
    public void response(String respond, String servicename) {
        if ("CheckIread".equalsIgnoreCase(servicename)) {
            // The read request has returned, so btnClick with type 0 opens the details for the
            // stored row.
            btnClick(pos, 0);
        } else if ("CheckIsApprove".equalsIgnoreCase(servicename)) {
            HomeWorkListAdapter.homeWorkModels.get(pos).setFinish(isFinish);
            homeWorkModels.set(pos, homeWorkModels.get(pos));
            notifyDataSetChanged();
        } else if ("AssociationDelete".equalsIgnoreCase(servicename)) {
            // The deleted assignment is removed from both the homework table and the general wall
            // table. Then the listener is asked to reload the list, because this adapter does not
            // remove the row itself.
            homeworkListDataDao.deleteHomeworkItemByAssignmentID(DELETE_ID);
            generallWallDataDao = ERPOrataroDatabase.getERPOrataroDatabase(context).generawallDataDao();
            generallWallDataDao.deleteWallItemByAssID(DELETE_ID);
            refresh.refresh(servicename);
            Utility.showToast(context.getResources().getString(R.string.homeworkdelete), context);
        }
    }
}
