/*
 * Binds circular rows for a ListView and handles their read and delete requests. circularModels is
 * the list shown and is changed in place, while copyList keeps every circular given at
 * construction so filter can rebuild the shown list. Tapping an unread row stores its position in
 * pos and sends CheckIread; deleting stores the position and id and sends AssociationDelete. Both
 * replies come back through response, which uses pos to find the row, so pos refers to whichever
 * request was sent last. A successful delete also removes the row from the local database and
 * calls the listener.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.ViewCircularDetailsActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.CircularListModel;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Circular rows (date block with month headers, title, text, sender, read tick). A tap marks an
 * unread circular read on the server first, then opens it. A teacher with the delete right on
 * "Circular" can delete one from the row's menu; the list is then reloaded through the listener.
 */
public class CircularListAdapter extends BaseAdapter implements ResponseWebServices {

    /**
     * Action id given to the menu's delete item and matched in its click handler.
     */
    private static final int ID_DELETE = 6;
    private final Context mContext;
    /**
     * The caller's list, not a copy: filter clears and refills it, and a delete removes from it.
     */
    private final List<CircularListModel> circularModels;
    /**
     * Full set for filtering; filter only reads it, and a successful delete is the only change
     * after construction.
     */
    private final ArrayList<CircularListModel> copyList = new ArrayList<>();
    private final RefreshListner listner;
    /**
     * Row backgrounds alternate by position parity, e.g. position 3 uses index 1, so #F2F2F2
     * behind a #21294E panel.
     */
    private final int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    private final int[] colors_list = new int[]{Color.parseColor("#323B66"), Color.parseColor("#21294E")};
    /**
     * Row of the last read or delete request; response reads it when the reply arrives.
     */
    private int pos;
    /**
     * Id of the circular being deleted, kept for removing it from the local database once the
     * server agrees.
     */
    private String DELETE_ID = "";

    public CircularListAdapter(Context mContext, List<CircularListModel> circularModels, RefreshListner listner) {
        this.mContext = mContext;
        this.circularModels = circularModels;
        this.listner = listner;
        copyList.addAll(circularModels);
    }

    @Override
    public int getCount() {
        return circularModels.size();
    }

    @Override
    public Object getItem(int position) {
        return circularModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view gets a holder stored as its tag, a reused one hands its
        // holder back. Every field is set again below so nothing from the previous row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.homework_listraw, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CircularListModel circular = circularModels.get(position);
        convertView.setBackgroundColor(colors[position % colors.length]);
        holder.ll_view.setBackgroundColor(colors_list[position % colors_list.length]);
        // isVisibleMonth decides whether this row carries the month and year block, so the block
        // shows only where the model marks it.
        holder.ll_date.setVisibility(circular.isVisibleMonth() ? View.VISIBLE : View.GONE);
        holder.txt_month.setText(circular.getCr_month() == null ? "" : circular.getCr_month().toUpperCase());
        holder.txt_date.setText(circular.getYear());
        holder.tv_date.setText(circular.getCr_date());
        holder.list_image.setImageResource(circular.isRead() ? R.drawable.double_tick_sky_blue : R.drawable.tick_sky_blue);
        holder.tv_subject.setText(circular.getCr_subject());
        holder.tv_sub_detail.setText(circular.getCr_detail_txt());
        holder.txt_teacher_name.setText(circular.getTeacher_name());
        // The sender's name is hidden for teachers.
        holder.txt_teacher_name.setVisibility(Utility.isTeacher(mContext) ? View.GONE : View.VISIBLE);

        // The position is stored as text on the menu anchor on every bind, so a recycled view
        // always carries its current row; showMenu reads it back from there.
        holder.ll_editdelete.setTag("" + position);
        // The menu shows only for a teacher whose Circular setting allows deleting.
        if (Utility.isTeacher(mContext) && Utility.ReadWriteSetting("Circular").getIsDelete()) {
            holder.ll_editdelete.setVisibility(View.VISIBLE);
            holder.ll_editdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(v);
                }
            });
        } else {
            holder.ll_editdelete.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures this row's model and position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A read circular opens at once; an unread one opens only after the server's reply
                // to the read mark arrives in response.
                if (circular.isRead()) {
                    open(circular);
                } else if (Utility.isNetworkAvailable(mContext)) {
                    pos = position;
                    circularIsRead(circular.getCircularID());
                } else {
                    Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                }
            }
        });
        return convertView;
    }

    private void showMenu(View anchor) {
        QuickAction quickAction = new QuickAction(mContext, QuickAction.VERTICAL);
        quickAction.addActionItem(new ActionItem(ID_DELETE, mContext.getResources().getString(R.string.Delete),
                mContext.getResources().getDrawable(R.drawable.delete)));
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int itemPos, int actionId) {
                if (actionId == ID_DELETE) {
                    // The anchor is the clicked ll_editdelete view, whose tag holds the row
                    // position set in getView.
                    final int deletePos = Integer.parseInt(source.getAnchor().getTag().toString());
                    Utility.deleteDialog(mContext, mContext.getResources().getString(R.string.Circular),
                            circularModels.get(deletePos).getCr_subject(), new Popup() {
                                @Override
                                public void deleteYes() {
                                    // pos and DELETE_ID are set only when the user confirms;
                                    // cancelling leaves them unchanged.
                                    pos = deletePos;
                                    DELETE_ID = circularModels.get(deletePos).getCircularID();
                                    deleteCircular(DELETE_ID);
                                }

                                @Override
                                public void deleteNo() {
                                }
                            });
                }
            }
        });
        quickAction.show(anchor);
    }

    private void open(CircularListModel circular) {
        Intent intent = new Intent(mContext, ViewCircularDetailsActivity.class);
        intent.putExtra("Crname", circular.getCr_subject());
        intent.putExtra("Crdetails", circular.getCr_detail());
        intent.putExtra("Crdetails_txt", circular.getCr_detail_txt());
        intent.putExtra("CrTeacher_name", circular.getTeacher_name());
        intent.putExtra("CrTeacher_img", circular.getTeacher_img());
        mContext.startActivity(intent);
    }

    /**
     * Builds the four identity properties both requests start with, from the logged-in user.
     */
    private ArrayList<PropertyVo> member() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        list.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        return list;
    }

    private void circularIsRead(String circularId) {
        ArrayList<PropertyVo> list = member();
        list.add(new PropertyVo("AssociationID", circularId));
        list.add(new PropertyVo("AssociationType", "Circular"));
        list.add(new PropertyVo("IsRead", true));
        new AsynsTaskClass(mContext, list, true, this).execute("CheckIread", "https://erp.example/Services/apk_notes.asmx");
    }

    private void deleteCircular(String circularId) {
        ArrayList<PropertyVo> list = member();
        list.add(new PropertyVo("PrimaryID", circularId));
        list.add(new PropertyVo("AssociationType", "Circular"));
        new AsynsTaskClass(mContext, list, true, this).execute("AssociationDelete", "https://erp.example/Services/apk_notes.asmx");
    }

    public void filter(String charText) {
        // Matching is case-insensitive under the default locale and an empty text keeps every
        // circular, e.g. "exam" keeps one whose subject is "Exam Timetable".
        charText = charText.toLowerCase(Locale.getDefault());
        circularModels.clear();
        // Filtering reads copyList, so clearing the search brings back every circular.
        for (CircularListModel circular : copyList) {
            if (charText.length() == 0
                    || Utility.isValidStr(circular.getCr_subject()).toLowerCase(Locale.getDefault()).contains(charText)
                    || Utility.isValidStr(circular.getCr_detail_txt()).toLowerCase(Locale.getDefault()).contains(charText)
                    || Utility.isValidStr(circular.getStr_dateofcircular()).toLowerCase(Locale.getDefault()).contains(charText)
                    || Utility.isValidStr(circular.getTeacher_name()).toLowerCase(Locale.getDefault()).contains(charText)) {
                circularModels.add(circular);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void response(String result, String methodName) {
        if ("CheckIread".equalsIgnoreCase(methodName)) {
            // Any CheckIread reply marks the row read locally and opens it; the reply itself is
            // not checked.
            circularModels.get(pos).setRead(true);
            notifyDataSetChanged();
            open(circularModels.get(pos));
        } else if ("AssociationDelete".equalsIgnoreCase(methodName)) {
            try {
                // The server's message from the first array element is toasted; an unparsable
                // reply is only logged, and the success check below still runs.
                Utility.showToast(new JSONArray(result).getJSONObject(0).getString("message"), mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result.contains("\"success\":1")) {
                ERPOrataroDatabase.getERPOrataroDatabase(mContext).circularListDataDao().deletecircularItemByCircularID(DELETE_ID);
                // remove(pos) returns the model, and removing that same object from copyList keeps
                // later filtering from bringing it back.
                copyList.remove(circularModels.remove(pos));
                notifyDataSetChanged();
                // The listener gets the method name, so the owner knows the reload follows a
                // delete.
                listner.refresh(methodName);
            }
        }
    }

    static class ViewHolder {
        final LinearLayout ll_view, ll_date, ll_editdelete;
        final TextView txt_month, txt_date, tv_date, tv_subject, tv_sub_detail, txt_teacher_name;
        final ImageView list_image;

        ViewHolder(View view) {
            ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            ll_date = (LinearLayout) view.findViewById(R.id.ll_date);
            ll_editdelete = (LinearLayout) view.findViewById(R.id.ll_editdelete);
            txt_month = (TextView) view.findViewById(R.id.txt_month);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            tv_sub_detail = (TextView) view.findViewById(R.id.tv_sub_detail);
            txt_teacher_name = (TextView) view.findViewById(R.id.txt_teacher_name);
            list_image = (ImageView) view.findViewById(R.id.list_image);
            // The shared homework row layout's upload and end-date views do not apply to circulars
            // and are hidden once per new view.
            view.findViewById(R.id.txt_show_upload_homework).setVisibility(View.GONE);
            view.findViewById(R.id.txtEnddate).setVisibility(View.GONE);
        }
    }
}
