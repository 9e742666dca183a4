/*
 * Shows a list of notes as list-view rows and lets users act on them through the ERP notes web
 * service. getView builds each row from one NoticeListModel and wires its clicks. Teachers get an
 * edit/delete/checked popup, other users a finish check box, and tapping an unread row first
 * reports it read. Read and approve replies reach response() through a per-note listener that
 * finds the row by ID, while delete replies come straight to response(). That method updates the
 * models, the local database tables and the list. filter() narrows the visible list from a
 * snapshot taken at construction.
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
import com.selretra.erp.deendayalian.activities.AddNotesActivity;
import com.selretra.erp.deendayalian.activities.CheckedStudentListActivity;
import com.selretra.erp.deendayalian.activities.ViewNoticeDetailsActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.GenerallWallDataDao;
import com.selretra.erp.deendayalian.database.NoticeListDataDao;
import com.selretra.erp.deendayalian.database.NoticeListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the list's adapter and as the callback for delete requests, which pass this instance to
 * AsynsTaskClass directly.
 */
public class NotesListAdapter extends BaseAdapter implements ResponseWebServices {

    /**
     * Holds the list passed to the constructor itself, not a copy, so filter() clearing and
     * refilling it also changes the caller's list.
     */
    private List<NoticeListModel> noticeModels = new ArrayList<NoticeListModel>();
    private LayoutInflater layoutInfalater;
    private TextView txt_date, txt_month, txt_nt_subject, txt_nt_date,
            homeworkListSubject, txt_nt_note, txt_nt_title, txt_teacher_name;
    /**
     * Snapshot of every note at construction, which filter() draws from. Notes added to the
     * caller's list later are not in it.
     */
    private ArrayList<NoticeListModel> copyList = new ArrayList<NoticeListModel>();
    private Context mContext;
    private ImageView list_image;
    private LinearLayout ll_date, ll_date_img;
    private LinearLayout ll_view;
    /*!*************Colors******************/
    private int[] colors = new int[]{
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2"),};
    /**
     * Row and inner panel backgrounds alternate by position parity. Row 3 gives 3 % 2 = 1, so it
     * gets #F2F2F2 with #21294E.
     */
    private int[] colors_list = new int[]{
            Color.parseColor("#323B66"),
            Color.parseColor("#21294E"),};

    private RefreshListner listner;
    /**
     * The ID of the note whose deletion was confirmed last. response() reads it when the
     * AssociationDelete reply arrives, because that reply does not say which note it was for.
     */
    public String DELETE_ID = "";
    /**
     * Assigned in getView, so response() depends on at least one row having been drawn before a
     * read or delete reply arrives.
     */
    NoticeListDataDao noticeListDataDao;
    GenerallWallDataDao generallWallDataDao;

    public NotesListAdapter(Context mContext, List<NoticeListModel> noticeModels, RefreshListner listner) {
        this.mContext = mContext;
        this.noticeModels = noticeModels;
        this.listner = listner;
        copyList = new ArrayList<>();
        copyList.addAll(noticeModels);
    }

    @Override
    public int getCount() {
        return noticeModels.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Action IDs given to the popup items and compared in onItemClick to pick the branch.
     */
    private static final int ID_EDIT = 5;
    private static final int ID_DELETE = 6;
    private static final int ID_CHECKED = 7;
    /**
     * pos must be a valid index into noticeModels whenever response() handles a read or approve
     * reply.
     */
    public static int pos = 0;
    public static boolean isFinish = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        layoutInfalater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call, so every listener below captures this call's
        // position and its own views.
        final View rowView = layoutInfalater
                .inflate(R.layout.notice_listraw, parent, false);
        /*!**********Initialize*********************/
        LinearLayout ll_finish = (LinearLayout) rowView.findViewById(R.id.ll_finish);
        CheckBox chb_finish = (CheckBox) rowView.findViewById(R.id.chb_finish);
        final TextView txtisfinish = (TextView) rowView.findViewById(R.id.txtisfinish);
        txtisfinish.setText(mContext.getResources().getString(R.string.Checked));
        /*!*************For Teacher side don't show Finish Check Box******/
        if (Utility.isTeacher(mContext)) {
            // Teachers mark notes through the popup's Checked item, which lists students, so the
            // per-row finish box is for other users only.
            ll_finish.setVisibility(View.GONE);
        } else {
            ll_finish.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_editdelete = (LinearLayout) rowView.findViewById(R.id.ll_editdelete);
        // Stores the row position as a string. The edit and delete branches parse it back from the
        // popup's anchor view.
        ll_editdelete.setTag("" + position);
        if (Utility.isTeacher(mContext)) {
            // The popup appears if the Note setting allows either edit or delete. INVISIBLE keeps
            // the space it would take so teacher rows line up, while GONE removes it for other
            // users.
            if (Utility.ReadWriteSetting("Note").getIsDelete() || Utility.ReadWriteSetting("Note").getIsEdit()) {
                ll_editdelete.setVisibility(View.VISIBLE);
            } else {
                ll_editdelete.setVisibility(View.INVISIBLE);
            }
        } else {
            ll_editdelete.setVisibility(View.GONE);
        }
        ll_view = (LinearLayout) rowView.findViewById(R.id.ll_view);
        list_image = (ImageView) rowView.findViewById(R.id.list_image);
        txt_month = (TextView) rowView.findViewById(R.id.txt_month);
        txt_date = (TextView) rowView.findViewById(R.id.txt_date);
        txt_nt_subject = (TextView) rowView.findViewById(R.id.txt_nt_subject);
        txt_nt_date = (TextView) rowView.findViewById(R.id.txt_nt_date);
        txt_nt_note = (TextView) rowView.findViewById(R.id.txt_nt_note);
        txt_nt_title = (TextView) rowView.findViewById(R.id.txt_nt_title);
        ll_date = (LinearLayout) rowView.findViewById(R.id.ll_date);
        ll_date_img = (LinearLayout) rowView.findViewById(R.id.ll_date_img);
        txt_teacher_name = (TextView) rowView.findViewById(R.id.txt_teacher_name);
        // User type 1 hides the author name. Every other type shows it.
        if (new UserSharedPrefrence(mContext).getLoginModel().getUserType() == 1) {
            txt_teacher_name.setVisibility(View.GONE);
        }
        rowView.setBackgroundColor(colors[position % colors.length]);
        ll_view.setBackgroundColor(colors_list[position % colors_list.length]);
        txt_date.setText(noticeModels.get(position).getYear());
        txt_nt_subject.setText(noticeModels.get(position).getSubjectName());
        txt_nt_title.setText(noticeModels.get(position).getNoteTitle());
        txt_teacher_name.setText(noticeModels.get(position).getUserName());
        // ll_date is only ever made visible here, never hidden, so rows where isVisible() is false
        // keep whatever visibility the layout gives it.
        if (noticeModels.get(position).isVisible()) {
            ll_date.setVisibility(View.VISIBLE);
        }


        // Fetched again on each getView call. response() uses the last value for the read and
        // delete updates.
        noticeListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).noticeListDataDao();

        final ActionItem idItem = new ActionItem(ID_EDIT, "Edit", mContext.getResources().getDrawable(R.drawable.edit_profile));
        final ActionItem modItem = new ActionItem(ID_DELETE, "Delete", mContext.getResources().getDrawable(R.drawable.delete));
        final ActionItem checkedItem = new ActionItem(ID_CHECKED, "Checked", mContext.getResources().getDrawable(R.drawable.check_icon));
        // One popup per row, holding Edit, Delete and Checked in that order.
        final QuickAction quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);
        quickActionForEditOrDelete.addActionItem(idItem);
        quickActionForEditOrDelete.addActionItem(modItem);
        quickActionForEditOrDelete.addActionItem(checkedItem);
        //setup the action item click listener
        quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction quickAction, int pos, int actionId) {
                quickActionForEditOrDelete.getActionItem(pos);
                if (actionId == ID_EDIT) {
                    // The anchor's tag is the position string set on ll_editdelete, so this opens
                    // AddNotesActivity in edit mode for that row's model.
                    int StrPosition = Integer.valueOf(quickAction.getAnchor().getTag().toString());
                    Intent pa = new Intent(mContext, AddNotesActivity.class);
                    pa.putExtra("isFrom", "Noteteacher");
                    pa.putExtra("isEdit", true);
                    pa.putExtra("model", noticeModels.get(StrPosition));
                    mContext.startActivity(pa);
                } else if (actionId == ID_DELETE) {
                    // Confirmation comes first: only deleteYes() records DELETE_ID and sends the
                    // request, and deleteNo() does nothing.
                    final int deletepos = Integer.valueOf(quickActionForEditOrDelete.getAnchor().getTag().toString());
                    Utility.deleteDialog(mContext, mContext.getResources().getString(R.string.Note), noticeModels.get(deletepos).getNoteTitle(), new Popup() {
                        @Override
                        public void deleteYes() {
                            DELETE_ID = noticeModels.get(deletepos).getNotesID();
                            deleteNote(noticeModels.get(deletepos).getNotesID());
                        }

                        @Override
                        public void deleteNo() {
                        }
                    });
                } else if (actionId == ID_CHECKED) {
                    // Unlike edit and delete, this branch uses the position captured by getView
                    // rather than the anchor tag.
                    Intent intent = new Intent(mContext, CheckedStudentListActivity.class);
                    intent.putExtra("FROMSSTR", "Note");
                    intent.putExtra("AssociationID", noticeModels.get(position).getNotesID());

                    // A missing grade, or one stored as the literal text "null" in any case, is
                    // sent as an empty string. The same rule applies to the division below.
                    if (noticeModels.get(position).getGradeID() != null && !noticeModels.get(position).getGradeID().equalsIgnoreCase("null")) {
                        intent.putExtra("GradeID", noticeModels.get(position).getGradeID());
                    } else {
                        intent.putExtra("GradeID", "");
                    }
                    if (noticeModels.get(position).getDivisionID() != null && !noticeModels.get(position).getDivisionID().equalsIgnoreCase("null")) {
                        intent.putExtra("DivisionID", noticeModels.get(position).getDivisionID());
                    } else {
                        intent.putExtra("DivisionID", "");
                    }

                    intent.putExtra("AssociationType", "Note");
                    mContext.startActivity(intent);
                }
            }
        });
        //setup on dismiss listener
        quickActionForEditOrDelete.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        ll_editdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickActionForEditOrDelete.show(v);
            }
        });
        // The initial state is set before the listener is attached, so rendering a row does not
        // send an approve request. Only a user toggle does.
        if (noticeModels.get(position).isCheck()) {
            chb_finish.setChecked(true);
        } else {
            chb_finish.setChecked(false);
        }
        // Each toggle sends one CheckIsApprove request with the new state. The model's check flag
        // changes only when the reply arrives, in response().
        chb_finish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // pos and isFinish are static, shared by every row and every instance of this
                // adapter; the request's listener sets them from its own note just before
                // response() runs.
                noteListIsApprove(noticeModels.get(position).getNotesID(), isChecked);
            }
        });

        txt_nt_date.setText(noticeModels.get(position).getNoteDate());
        // Empty note details leave txt_nt_note as the layout sets it.
        if (Utility.hasValue(noticeModels.get(position).getNoteDetails())) {
            if (noticeModels.get(position).getNoteDetails().length() > Constants.CONTINUEREADINGSIZE) {
                String strContinue = Constants.CONTINUEREADINGSTR;
                // The preview keeps the first CONTINUEREADINGSIZE characters and appends the
                // marker. With a size of 100, a 150-character note shows characters 0 to 99
                // followed by the marker text.
                String strText = noticeModels.get(position).getNoteDetails().substring(0, Constants.CONTINUEREADINGSIZE) + strContinue;
                SpannableString ss = new SpannableString(strText);
                // The colour span and the clickable span below both cover exactly the appended
                // marker, from CONTINUEREADINGSIZE to its end.
                ss.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + strContinue.length(), 0);
                MyClickableSpan spanRange = new MyClickableSpan(strText.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(mContext, ViewNoticeDetailsActivity.class);
                        intent.putExtra("NotesModel", noticeModels.get(position));
                        mContext.startActivity(intent);
                    }
                };
                ss.setSpan(spanRange, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + strContinue.length(), 0);
                // LinkMovementMethod is what lets a tap on the clickable span reach its onClick.
                txt_nt_note.setMovementMethod(LinkMovementMethod.getInstance());
                txt_nt_note.setText(ss, TextView.BufferType.SPANNABLE);
            } else {
                txt_nt_note.setText(noticeModels.get(position).getNoteDetails());
            }
        }
        // The double tick is set only for read notes. Unread rows keep the layout's default image.
        if (noticeModels.get(position).isRead()) {
            list_image.setImageResource(R.drawable.double_tick_sky_blue);
        }
        txt_nt_note.setText(noticeModels.get(position).getNoteDetails());
        // A null month leaves txt_month unset. Otherwise it is shown upper-cased in the default
        // locale.
        if (noticeModels.get(position).getMonth() != null) {
            Log.d("getMonth", noticeModels.get(position).getMonth());
            txt_month.setText(noticeModels.get(position).getMonth().toUpperCase());
        }


        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txt_nt_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewNoticeDetailsActivity.class);
                intent.putExtra("NotesModel", noticeModels.get(position));
                mContext.startActivity(intent);
            }
        });
        // An unread note is first reported read, and the details screen opens from response() once
        // the reply comes back. A read note opens straight away. Offline, only an alert is shown
        // and the note stays unread.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!noticeModels.get(position).isRead()) {
                    if (Utility.isNetworkAvailable(mContext)) {
                        NotesListIsRead(noticeModels.get(position).getNotesID());
                    } else {
                        Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                    }
                } else {
                    Intent intent = new Intent(mContext, ViewNoticeDetailsActivity.class);
                    intent.putExtra("NotesModel", noticeModels.get(position));
                    mContext.startActivity(intent);
                }
            }
        });

        return rowView;
    }

    /**
     * Matches IDs ignoring case. If no row matches, nothing changes and the list is not refreshed.
     */
    public void NotifyNotesSingleItem(String notesID, boolean check) {
        for (int i = 0; i < noticeModels.size(); i++) {
            if (noticeModels.get(i).getNotesID().equalsIgnoreCase(notesID)) {
                // Row i, whose ID matched, is updated. When several rows share that ID, each is
                // updated and the list refreshed once per match.
                noticeModels.get(i).setCheck(check);
                noticeModels.set(i, noticeModels.get(i));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The listener for one note's request: its reply is applied to that note's row, wherever the
     * row now is, with finish as the value a CheckIsApprove reply marks (a read reply ignores it).
     */
    private ResponseWebServices forNote(final String notesID, final boolean finish) {
        return new ResponseWebServices() {
            @Override
            public void response(String result, String methodName) {
                // The row is looked up when the reply arrives rather than when the request is
                // sent, so a filter that moved the row still hits the right model. If the note is
                // no longer in the list, the reply is dropped.
                for (int i = 0; i < noticeModels.size(); i++) {
                    if (noticeModels.get(i).getNotesID().equalsIgnoreCase(notesID)) {
                        // The shared pos and isFinish are set immediately before delegating, so
                        // response() reads this note's values rather than another request's.
                        pos = i;
                        isFinish = finish;
                        NotesListAdapter.this.response(result, methodName);
                        return;
                    }
                }
            }
        };
    }

    /**
     * Sends the user's client, institute, user and member IDs with the note as a Note association
     * and IsRead true.
     */
    private void NotesListIsRead(String NotesID) {
        ArrayList<PropertyVo> listVo = new ArrayList<PropertyVo>();
        listVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        listVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        listVo.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        listVo.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        listVo.add(new PropertyVo("AssociationID", NotesID));
        listVo.add(new PropertyVo("AssociationType", "Note"));
        listVo.add(new PropertyVo("IsRead", true));
        Log.d("getapprveRequest", listVo.toString());
        // The first array element names the service method, and response() branches on that same
        // name. false is passed because a read reply ignores the finish value.
        new AsynsTaskClass(mContext, listVo, true, forNote(NotesID, false)).execute(new String[]{"CheckIread", "https://erp.example/Services/apk_notes.asmx"});
    }

    /**
     * The parameter isFinish shadows the static field of the same name. The field is set only by
     * the listener from forNote.
     */
    public void noteListIsApprove(String NoticeID, boolean isFinish) {
        ArrayList<PropertyVo> listVo = new ArrayList<PropertyVo>();
        listVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        listVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        listVo.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        listVo.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        listVo.add(new PropertyVo("AssociationID", NoticeID));
        listVo.add(new PropertyVo("AssociationType", "Note"));
        // Sends the check box's new state. The same value is given to forNote so the reply marks
        // the row with it.
        listVo.add(new PropertyVo("IsApprove", isFinish));
        new AsynsTaskClass(mContext, listVo, true, forNote(NoticeID, isFinish)).execute(new String[]{"CheckIsApprove", "https://erp.example/Services/apk_notes.asmx"});
    }

    /**
     * The note goes as PrimaryID here rather than AssociationID. The row is located again
     * afterwards through DELETE_ID.
     */
    public void deleteNote(String NoticeID) {
        ArrayList<PropertyVo> listVo = new ArrayList<PropertyVo>();
        listVo.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        listVo.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        listVo.add(new PropertyVo("PrimaryID", NoticeID));
        listVo.add(new PropertyVo("AssociationType", "Note"));
        listVo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        listVo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));

        // Passes this adapter as the callback, so pos is not involved. Removal from the list is
        // left to listner.refresh().
        new AsynsTaskClass(mContext, listVo, true, this).execute(new String[]{"AssociationDelete", "https://erp.example/Services/apk_notes.asmx"});
    }

    // Filter
    public void filter(String charText) {
        // Lower-casing both the query and the fields in the default locale makes the match
        // case-insensitive. For example, "math" matches a title "Maths Test".
        charText = charText.toLowerCase(Locale.getDefault());
        noticeModels.clear();
        // An empty query restores every note from the snapshot in its original order.
        if (charText.length() == 0) {
            noticeModels.addAll(copyList);
        } else {
            // A note is kept if the query appears anywhere in its title, details, start date or
            // author name. Kept notes stay in snapshot order.
            for (NoticeListModel wp : copyList) {
                if (wp.getNoteTitle().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getNoteDetails().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getStrActionStartDate().toLowerCase(Locale.getDefault()).contains(charText)
                        || wp.getUserName().toLowerCase(Locale.getDefault()).contains(charText)
                    ) {
                    noticeModels.add(wp);
                }
            }
        }
        // Refreshes even when nothing matched, so an empty result shows an empty list.
        notifyDataSetChanged();
    }

    @Override
    public void response(String result, String methodName) {
        // The server reply text is not read; a callback named CheckIsApprove marks the row at
        // pos with isFinish, which the request's listener sets from its own note just before.
        if ("CheckIsApprove".equalsIgnoreCase(methodName)) {
            // Sets the row's check flag to the value that was sent, then redraws the list.
            noticeModels.get(pos).setCheck(isFinish);
            noticeModels.set(pos, noticeModels.get(pos));
            notifyDataSetChanged();
        } else if ("CheckIread".equalsIgnoreCase(methodName)) {
            // Marks the row read in memory, redraws it with the double tick, and persists the flag
            // to the notes table by note ID.
            noticeModels.get(pos).setRead(true);
            noticeModels.set(pos, noticeModels.get(pos));
            notifyDataSetChanged();
            noticeListDataDao.updateIsReadyByNoticeID(noticeModels.get(pos).getNotesID(), true);
            // Opens the details screen only after the read mark has been applied, carrying the
            // updated model.
            Intent intent = new Intent(mContext, ViewNoticeDetailsActivity.class);
            intent.putExtra("NotesModel", noticeModels.get(pos));
            mContext.startActivity(intent);
        } else if ("AssociationDelete".equalsIgnoreCase(methodName)) {
            // Removes the note from both local tables by DELETE_ID: the notes list and the general
            // wall entry associated with it.
            noticeListDataDao.deleteNotesItemByNoticeID(DELETE_ID);
            generallWallDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).generawallDataDao();
            generallWallDataDao.deleteWallItemByAssID(DELETE_ID);
            // The listener is given the method name and is responsible for reloading the list.
            // This adapter does not remove the row itself.
            listner.refresh(methodName);
            Utility.showToast(mContext.getResources().getString(R.string.notedelete), mContext);
        }
    }

}
