/*
 * Shows a list of classwork entries as Android list rows and sends the row actions to a web
 * service. getView builds each row and wires its taps, popup and checkbox to three request
 * builders (mark read, approve, delete), each run through AsynsTaskClass with this adapter as the
 * callback. The adapter shares the row index `pos`, the static `isFinish` flag and `DELETE_ID`
 * between the request and its later response, so these must be set before a request is sent.
 * response() then updates the row, opens the details screen, or removes the item from the local
 * database and asks the listener to reload. filter() rebuilds the shown list from a snapshot taken
 * in the constructor.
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
import com.selretra.erp.deendayalian.activities.ViewHomWorkDetailsActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.ClassWorkListModel;
import com.selretra.erp.deendayalian.database.ClassworkListDataDao;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.GenerallWallDataDao;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as both the list adapter and the ResponseWebServices callback, so every async request
 * started here reports back to response() on this same instance.
 */
public class ClassworkAdapter extends BaseAdapter implements ResponseWebServices {

    /**
     * Action ids given to the popup items; onItemClick compares the actionId it receives against
     * these to pick edit, delete or checked.
     */
    private static final int ID_EDIT = 5;
    private static final int ID_DELETE = 6;
    private static final int ID_CHECKED = 7;
    /**
     * Static, so it is shared by all adapter instances; it holds the approve state chosen on the
     * checkbox until the CheckIsApprove response copies it into the row.
     */
    public static boolean isFinish;
    ClassworkListDataDao classworkListDataDao;
    GenerallWallDataDao generallWallDataDao;
    private LinearLayout ll_subname;
    private TextView txt_month, txt_date, txtEnddate, txtSubname;
    private LinearLayout ll_view, ll_date, ll_date_img;
    private TextView tv_date, tv_subject, tv_sub_detail, txt_teacher_name;
    private LayoutInflater layoutInfalater;
    private Context mContext;
    /**
     * The same list object the caller passed in; filter() clears and refills it in place, so the
     * caller's list changes too.
     */
    private List<ClassWorkListModel> homeWorkModels;
    /**
     * Row backgrounds alternate by position through `position % colors.length`, for example row 3
     * takes index 1.
     */
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2")};
    /**
     * Set in the delete confirmation before the request is sent, because the AssociationDelete
     * response reads it to know which local rows to remove.
     */
    public String DELETE_ID = "";
    private int[] colors_list = new int[]{Color.parseColor("#323B66"),
            Color.parseColor("#21294E")};


    /**
     * Snapshot of the items at construction; filter() always searches this copy, so items added to
     * homeWorkModels later are not part of later filtering.
     */
    private List<ClassWorkListModel> copyList;

    /**
     * Called after a successful delete with the method name so the owner can reload its data.
     */
    private RefreshListner listner;

    /**
     * The snapshot is taken here, so an empty or later-changed input list gives filter() an empty
     * or stale base.
     */
    public ClassworkAdapter(Context mContext, List<ClassWorkListModel> homeWorkModels, RefreshListner listner) {
        this.mContext = mContext;
        this.homeWorkModels = homeWorkModels;
        this.listner = listner;
        this.copyList = new ArrayList<>();
        this.copyList.addAll(homeWorkModels);
    }

    public int getCount() {
        return homeWorkModels.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * Index of the row whose request is in flight; response() uses whatever value it holds when
     * the reply arrives.
     */
    private int pos = 0;
    private ImageView list_image;

    /**
     * Inflates a fresh row on every call without reusing `view`, then fills it from
     * homeWorkModels.get(position) and attaches the popup, row click and checkbox listeners for
     * that position.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        layoutInfalater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInfalater.inflate(R.layout.homework_listraw, viewGroup, false);

        LinearLayout ll_finish = view.findViewById(R.id.ll_finish);
        CheckBox chb_finish = view.findViewById(R.id.chb_finish);
        TextView txtisfinish = view.findViewById(R.id.txtisfinish);
        TextView txt_show_upload_homework = view.findViewById(R.id.txt_show_upload_homework);
        txt_show_upload_homework.setVisibility(View.GONE);
        txtisfinish.setText(mContext.getResources().getString(R.string.isChecked));

        // Row position is kept in the tag so the popup knows which item was chosen
        final LinearLayout ll_editdelete = view.findViewById(R.id.ll_editdelete);
        // The tag is stored as a string, for example "3", and turned back into 3 with
        // Integer.valueOf when a popup action fires.
        ll_editdelete.setTag("" + position);

        // The edit/delete handle shows only for a teacher whose "Class Work" setting allows delete
        // or edit; every other user gets it hidden.
        if (Utility.isTeacher(mContext)) {
            if (Utility.ReadWriteSetting("Class Work").getIsDelete() || Utility.ReadWriteSetting("Class Work").getIsEdit()) {
                ll_editdelete.setVisibility(View.VISIBLE);
            } else {
                ll_editdelete.setVisibility(View.GONE);
            }
        } else {
            ll_editdelete.setVisibility(View.GONE);
        }

        list_image = view.findViewById(R.id.list_image);

        ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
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

        // The teacher name is shown for any user type other than 1; otherwise it keeps the
        // layout's own visibility.
        if (new UserSharedPrefrence(mContext).getLoginModel().getUserType() != 1) {
            txt_teacher_name.setVisibility(View.VISIBLE);
        }
        TextView txtdivstd = view.findViewById(R.id.txtdivstd);
        txtdivstd.setVisibility(View.VISIBLE);

        // All three actions are added for every row; the popup only opens from ll_editdelete,
        // which is hidden for non-teachers.
        ActionItem ed = new ActionItem(ID_EDIT, "Edit", mContext.getResources().getDrawable(R.drawable.edit_profile));
        ActionItem check = new ActionItem(ID_DELETE, "Delete", mContext.getResources().getDrawable(R.drawable.delete));
        ActionItem checked = new ActionItem(ID_CHECKED, "Checked", mContext.getResources().getDrawable(R.drawable.check_icon));

        final QuickAction popup = new QuickAction(mContext, QuickAction.VERTICAL);
        popup.addActionItem(ed);
        popup.addActionItem(check);
        popup.addActionItem(checked);

        // `source.getAnchor()` is the view passed to popup.show, which is ll_editdelete, so its
        // tag gives the row index.
        popup.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                popup.getActionItem(pos);

                if (actionId == ID_EDIT) {
                    // btnClick with type 1 opens the edit screen, and only when the user is a
                    // teacher.
                    int tag = Integer.valueOf(source.getAnchor().getTag().toString());
                    btnClick(tag, 1);
                } else if (actionId == ID_DELETE) {
                    // Declared final so the Popup callbacks below can read the index after the
                    // dialog closes.
                    final int deletepos = Integer.valueOf(source.getAnchor().getTag().toString());
                    Utility.deleteDialog(mContext, mContext.getResources().getString(R.string.Classwork), homeWorkModels.get(deletepos).getClassWorkTitle(),
                            new Popup() {
                                @Override
                                public void deleteYes() {
                                    // DELETE_ID must be assigned before deleteClassWork runs,
                                    // since the response handler deletes local rows by this value.
                                    DELETE_ID = homeWorkModels.get(deletepos).getClassWorkID();
                                    deleteClassWork(homeWorkModels.get(deletepos).getClassWorkID());
                                }

                                @Override
                                public void deleteNo() {
                                }
                            }
                    );
                } else if (actionId == ID_CHECKED) {
                    // This branch uses the captured `position` instead of the anchor tag; both are
                    // the same row because each row builds its own popup.
                    Intent intent = new Intent(mContext, CheckedStudentListActivity.class);
                    intent.putExtra("AssociationID", homeWorkModels.get(position).getClassWorkID());
                    // A missing grade or division, whether null or the literal text "null", is
                    // sent as an empty string extra.
                    if (homeWorkModels.get(position).getGradeID() != null
                            && !homeWorkModels.get(position).getGradeID().equalsIgnoreCase("null")) {
                        intent.putExtra("GradeID", homeWorkModels.get(position).getGradeID());
                    } else {
                        intent.putExtra("GradeID", "");
                    }

                    if (homeWorkModels.get(position).getDivisionID() != null && !homeWorkModels.get(position).getDivisionID().equalsIgnoreCase("null")) {
                        intent.putExtra("DivisionID", homeWorkModels.get(position).getDivisionID());
                    } else {
                        intent.putExtra("DivisionID", "");
                    }
                    intent.putExtra("AssociationType", "Classwork");
                    mContext.startActivity(intent);
                }
            }
        });

        popup.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Shows the popup anchored at the tapped handle, which makes that handle the anchor read
        // in onItemClick.
        ll_editdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.show(view);
            }
        });

        txt_date.setText(homeWorkModels.get(position).getYear());
        ll_subname.setVisibility(View.VISIBLE);
        txtEnddate.setVisibility(View.GONE);
        if (Utility.hasValue(homeWorkModels.get(position).getSubjectName())) {
            txtSubname.setText(homeWorkModels.get(position).getSubjectName());
        } else {
            txtSubname.setVisibility(View.GONE);
        }
        // The row and its inner block each alternate between two colors with the same `% length`
        // rule.
        view.setBackgroundColor(colors[position % colors.length]);
        ll_view.setBackgroundColor(colors_list[position % colors_list.length]);
        // Teachers don't get the finish checkbox; all other users do.
        if (Utility.isTeacher(mContext)) {
            ll_finish.setVisibility(View.GONE);
        } else {
            ll_finish.setVisibility(View.VISIBLE);
        }
        // The checkbox state is set before its listener is attached further down, so binding a row
        // never sends an approve request.
        if (!homeWorkModels.get(position).isCheck()) {
            chb_finish.setChecked(false);
        } else {
            chb_finish.setChecked(true);
        }

        // Hides the month/date block when the model says so.
        if (homeWorkModels.get(position).isVisibleMonth()) {
            ll_date.setVisibility(View.VISIBLE);
        } else {
            ll_date.setVisibility(View.GONE);
        }
        // Read items show a double tick and unread ones a single tick; btnClick flips the model to
        // read, and the next redraw shows it.
        if (homeWorkModels.get(position).isRead()) {
            list_image.setImageResource(R.drawable.double_tick_sky_blue);
        } else {
            list_image.setImageResource(R.drawable.tick_sky_blue);
        }
        // Joins grade and division with a space, so a missing value prints as "null" through
        // string concatenation.
        txtdivstd.setText(homeWorkModels.get(position).getGradeName() + " " + homeWorkModels.get(position).getDivisionName());

        tv_date.setText(homeWorkModels.get(position).getDay());
        tv_subject.setText(homeWorkModels.get(position).getClassWorkTitle());
        txt_teacher_name.setText(homeWorkModels.get(position).getTechearName());
        if (Utility.hasValue(homeWorkModels.get(position).getClassWorkDetails())) {
            // Long details are cut to CONTINUEREADINGSIZE characters with CONTINUEREADINGSTR
            // appended; for example, with a limit of 100, a 120-character text keeps characters 0
            // to 99 and the suffix starts at index 100.
            if (homeWorkModels.get(position).getClassWorkDetails().length() > Constants.CONTINUEREADINGSIZE) {

                String subTextReadMore = Constants.CONTINUEREADINGSTR;
                String subText = homeWorkModels.get(position).getClassWorkDetails().substring(0, Constants.CONTINUEREADINGSIZE) + subTextReadMore;

                SpannableString spannable = new SpannableString(subText);

                // Colors only the appended suffix, from the cut point to the cut point plus the
                // suffix length.
                spannable.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE,
                        Constants.CONTINUEREADINGSIZE + subTextReadMore.length(), 0);

                // The clickable span covers the same range as the color span, and its click
                // follows the same read-then-open path as the row click below.
                spannable.setSpan(new MyClickableSpan(subText.substring(Constants.CONTINUEREADINGSIZE
                        , Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View textView) {
                        // An unread item is first reported as read to the server, and the details
                        // screen opens from response(). An item already read opens at once.
                        if (!homeWorkModels.get(position).isRead()) {
                            if (Utility.isNetworkAvailable(mContext)) {
                                pos = position;
                                classworkIsRead(homeWorkModels.get(position).getClassWorkID());
                            } else {
                                Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                            }
                        } else {
                            btnClick(position, 0);
                        }
                    }
                }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + subTextReadMore.length(), 0);

                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                tv_sub_detail.setMovementMethod(LinkMovementMethod.getInstance());
                tv_sub_detail.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                tv_sub_detail.setText(homeWorkModels.get(position).getClassWorkDetails());
            }
        }

        tv_sub_detail.setText(homeWorkModels.get(position).getClassWorkDetails());

        txt_month.setText(homeWorkModels.get(position).getMonth().toUpperCase());

        // `pos` is set before the request so response() can open the right row once CheckIread
        // returns.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!homeWorkModels.get(position).isRead()) {
                    if (Utility.isNetworkAvailable(mContext)) {
                        pos = position;
                        classworkIsRead(homeWorkModels.get(position).getClassWorkID());
                    } else {
                        Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                    }
                } else {
                    btnClick(position, 0);
                }
            }
        });

        // Any change made by the user sends the new state to the server. `pos` and `isFinish` are
        // set first because the CheckIsApprove response copies `isFinish` into the row at `pos`.
        chb_finish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pos = position;
                    ClassworkAdapter.isFinish = true;
                    classworkListIsApprove(homeWorkModels.get(position).getClassWorkID(), true);
                } else {
                    pos = position;
                    ClassworkAdapter.isFinish = false;
                    classworkListIsApprove(homeWorkModels.get(position).getClassWorkID(), false);
                }
            }
        });
        return view;
    }

    /**
     * Lowercases the query with the default locale and keeps a snapshot item when the query occurs
     * in its title, details, date text, subject, grade or teacher name. For example, "MATH"
     * becomes "math" and matches the title "Maths test". The fields are checked in that order and
     * stop at the first match, and each field checked must be non-null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The shown list is cleared first, so the result holds only items from copyList.
        homeWorkModels.clear();
        // An empty query restores every item from the snapshot.
        if (charText.length() == 0) {
            homeWorkModels.addAll(copyList);
        } else {
            for (ClassWorkListModel bn : copyList) {
                if (bn.getClassWorkTitle().toLowerCase(Locale.getDefault()).contains(charText) ||
                        bn.getClassWorkDetails().toLowerCase(Locale.getDefault()).contains(charText) ||
                        bn.getStrDateOfClasswork().toLowerCase(Locale.getDefault()).contains(charText) ||
                        bn.getSubjectName().toLowerCase(Locale.getDefault()).contains(charText) ||
                        bn.getGradeName().toLowerCase(Locale.getDefault()).contains(charText) ||
                        bn.getTechearName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    homeWorkModels.add(bn);
                }
            }
        }
        // Redraws the list from the refilled homeWorkModels.
        notifyDataSetChanged();
    }


    /**
     * Builds the CheckIread request from the logged-in user's ids plus the classwork ID. It is
     * asynchronous, and its reply comes back to response(), which opens the details for `pos`.
     */
    public void classworkIsRead(String classworkID) {
        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        request.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        request.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        request.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        request.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        request.add(new PropertyVo("AssociationID", classworkID));
        request.add(new PropertyVo("AssociationType", "ClassWork"));
        // Sends true as the read flag, so this call only marks an item read.
        request.add(new PropertyVo("IsRead", true));

        // The adapter passes itself as the callback, so the reply is handled by this instance's
        // response().
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, request, true, ClassworkAdapter.this);
        taskClass.execute(new String[]{"CheckIread", "https://school-service.example/Services/apk_notes.asmx"});
    }


    /**
     * Sends the chosen approve state for one classwork as CheckIsApprove. The row itself is
     * updated only when response() runs, using `isFinish`.
     */
    public void classworkListIsApprove(String classworkID, boolean isapp) {
        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        request.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        request.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        request.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        request.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        request.add(new PropertyVo("AssociationID", classworkID));
        request.add(new PropertyVo("AssociationType", "ClassWork"));
        request.add(new PropertyVo("IsApprove", isapp));
        Log.d("getRequestisapprove123", request.toString());
        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, request, true, ClassworkAdapter.this);
        taskClass.execute(new String[]{"CheckIsApprove", "https://school-service.example/Services/apk_notes.asmx"});
    }

    /**
     * Sends AssociationDelete with the classwork ID as PrimaryID. Local database rows are removed
     * only after the reply, in response(), keyed by DELETE_ID.
     */
    public void deleteClassWork(String id) {
        ArrayList<PropertyVo> request = new ArrayList<PropertyVo>();
        request.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        request.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        request.add(new PropertyVo("PrimaryID", id));
        request.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        request.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        request.add(new PropertyVo("AssociationType", "ClassWork"));

        AsynsTaskClass taskClass = new AsynsTaskClass(mContext, request, true, ClassworkAdapter.this);
        taskClass.execute(new String[]{"AssociationDelete", "https://school-service.example/Services/apk_notes.asmx"});
    }

    /**
     * Loops over the rows looking for an ID match, ignoring case, and on each match sets the check
     * state on the row at `pos` and redraws.
     */
    public void NotifyClassworkData(String homeWorApproveID, boolean isapro) {
        for (int i = 0; i < homeWorkModels.size(); i++) {
            if (homeWorkModels.get(i).getClassWorkID().equalsIgnoreCase(homeWorApproveID)) {
                homeWorkModels.get(pos).setCheck(isapro);
                homeWorkModels.set(pos, homeWorkModels.get(pos));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Type 1 opens the teacher edit screen with the whole model. Any other type marks the row
     * read, redraws it, and opens the details screen.
     */
    public void btnClick(int pos, int type) {
        // Non-teachers get no action for type 1.
        if (type == 1) {
            if (Utility.isTeacher(mContext)) {
                Intent intent = new Intent(mContext, AddDataByTeacherActivity.class);
                intent.putExtra("gradeId", homeWorkModels.get(pos).getGradeID());
                intent.putExtra("divisionId", homeWorkModels.get(pos).getDivisionID());
                intent.putExtra("subjectId", homeWorkModels.get(pos).getSubjectID());
                intent.putExtra("isFrom", "classwork");
                intent.putExtra("isEdit", true);
                intent.putExtra("ClassworkModel", homeWorkModels.get(pos));
                mContext.startActivity(intent);
            }
        } else {
            // The model is updated locally before the screen opens, so the list shows the double
            // tick on return.
            homeWorkModels.get(pos).setRead(true);
            homeWorkModels.set(pos, homeWorkModels.get(pos));
            notifyDataSetChanged();

            // Copies the row's fields into extras for the details screen; `isApprove` carries the
            // current checkbox state.
            Intent intent = new Intent(mContext, ViewHomWorkDetailsActivity.class);
            intent.putExtra("id", homeWorkModels.get(pos).getClassWorkID());
            intent.putExtra("isApprove", homeWorkModels.get(pos).isCheck());
            intent.putExtra("imgUrl", homeWorkModels.get(pos).getImgUrl());
            intent.putExtra("gradeName", homeWorkModels.get(pos).getGradeName());
            intent.putExtra("divisionName", homeWorkModels.get(pos).getDivisionName());
            intent.putExtra("Subname", homeWorkModels.get(pos).getSubjectName());
            intent.putExtra("Sub_details", homeWorkModels.get(pos).getClassWorkDetails());
            intent.putExtra("referencelink", homeWorkModels.get(pos).getReferenceLink());
            intent.putExtra("endtime", homeWorkModels.get(pos).getEndTime());
            intent.putExtra("starttime", homeWorkModels.get(pos).getStartTime());
            intent.putExtra("Teacher_name", homeWorkModels.get(pos).getTechearName());
            intent.putExtra("Teacher_img", homeWorkModels.get(pos).getTeacherImg());
            intent.putExtra("lastdate", homeWorkModels.get(pos).getDateOfClassWork());
            intent.putExtra("isFrom", "Classwork");
            intent.putExtra("Title", homeWorkModels.get(pos).getClassWorkTitle());
            intent.putExtra("ReadStatus", mContext.getResources().getString(R.string.isChecked));
            mContext.startActivity(intent);
        }
    }

    /**
     * Chooses what to do only by `methodName` and does not read `Result`; each branch relies on
     * the shared `pos`, `isFinish` or `DELETE_ID` set before the matching request.
     */
    @Override
    public void response(String Result, String methodName) {
        // Completes the read flow by opening the details of the row that was tapped.
        if ("CheckIread".equalsIgnoreCase(methodName)) {
            btnClick(pos, 0);
        } else if ("CheckIsApprove".equalsIgnoreCase(methodName)) {
            // Copies the checkbox state saved in `isFinish` into the row and redraws.
            homeWorkModels.get(pos).setCheck(isFinish);
            homeWorkModels.set(pos, homeWorkModels.get(pos));
            notifyDataSetChanged();
        } else if ("AssociationDelete".equalsIgnoreCase(methodName)) {
            // Removes the deleted classwork from the local classwork table by DELETE_ID.
            classworkListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).classworkListDataDao();
            classworkListDataDao.deleteclassworkItemByClassworkID(DELETE_ID);

            // The same ID is also removed from the general wall table, so that list does not keep
            // the deleted item.
            generallWallDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).generawallDataDao();
            generallWallDataDao.deleteWallItemByAssID(DELETE_ID);

            // Lets the owning screen reload after both local deletes are done, then shows a
            // confirmation toast.
            listner.refresh(methodName);

            Utility.showToast(mContext.getResources().getString(R.string.classworkdelete), mContext);

        }
    }
}
