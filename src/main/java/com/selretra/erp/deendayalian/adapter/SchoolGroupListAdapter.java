/*
 * Binds a list of groups to rows, each showing the group's name, status, counts and icon, with
 * actions to open the group's wall, open it for editing, or delete it. The adapter shows the
 * caller's list as groupList and keeps a copy taken at construction, which filter uses to rebuild
 * groupList. Deletion sets DELETE_ID and then calls RemoveGroup, which starts an async request
 * with this adapter as callback. When response sees the Remove_Group method name, it deletes that
 * same id from the local database and asks the RefreshListner to reload.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.Create_Group_Activity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.GroupListDataDao;
import com.selretra.erp.deendayalian.database.GroupListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.RoundedImageView;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the group list screen; it implements ResponseWebServices so that it can receive the
 * result of its own removal request.
 */
public class SchoolGroupListAdapter extends BaseAdapter implements ResponseWebServices {


    /**
     * Set only when a new row is inflated, then reused on later inflations.
     */
    private LayoutInflater layoutInfalater;
    /**
     * Row backgrounds that alternate by position in getView.
     */
    private int[] colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
    private int[] colors_list = new int[]{Color.parseColor("#323B66"), Color.parseColor("#21294E")};
    private Context mContext;
    /**
     * The same list object the caller passed in, not a copy, so filter's clear and add calls
     * change the caller's list too.
     */
    private List<GroupListModel> groupList = new ArrayList<>();
    /**
     * Snapshot of the items present at construction; filter searches only these, so items added to
     * the caller's list later are not found by a search.
     */
    private ArrayList<GroupListModel> copyList = new ArrayList<>();
    private RefreshListner listner;

    GroupListDataDao groupListDataDao;

    /**
     * The list passed in must not be null, because its items are copied into copyList right away.
     */
    public SchoolGroupListAdapter(Context context, List<GroupListModel> classStructureModels, RefreshListner listner) {
        this.mContext = context;
        this.groupList = classStructureModels;
        this.copyList.addAll(groupList);
        this.listner = listner;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so the row count drops while a search is active.
        return groupList.size();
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
        View view = convertView;
        final ViewHolderItem viewholder;
        // Inflates and looks up child views only for a new row; recycled rows get their holder
        // back from the view tag instead.
        if (view == null) {
            viewholder = new ViewHolderItem();
            layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInfalater.inflate(R.layout.group_list_item, parent, false);

            viewholder.ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            viewholder.txt_group_name = (TextView) view.findViewById(R.id.txt_groupname);
            viewholder.group_icon = (RoundedImageView) view.findViewById(R.id.img_group_icon);
            viewholder.txt_group_status = (TextView) view.findViewById(R.id.txt_grp_status);
            viewholder.txt_no_of_student = (TextView) view.findViewById(R.id.txt_No_of_student);
            viewholder.txt_no_of_teacher = (TextView) view.findViewById(R.id.txt_No_of_teacher);
            viewholder.txt_no_of_discussion = (TextView) view.findViewById(R.id.txt_No_of_discussion);
            viewholder.txt_no_of_share = (TextView) view.findViewById(R.id.txt_No_of_share);
            viewholder.txt_no_of_view = (TextView) view.findViewById(R.id.txt_No_of_view);
            viewholder.ll_editDelete = (LinearLayout) view.findViewById(R.id.ll_editdelete);

            // The position is stored as a string tag on the edit and delete container so the quick
            // action popup can read it back from its anchor view.
            viewholder.ll_editDelete.setTag("" + position);
            viewholder.imgEditDelete = (ImageView) view.findViewById(R.id.imgEditDelete);
            viewholder.img_wall = (TextView) view.findViewById(R.id.img_wall);
            Log.e("Position1", "" + position);


            view.setTag(viewholder);

        } else {
            viewholder = (SchoolGroupListAdapter.ViewHolderItem) view.getTag();
            // A recycled view now shows a different position, so the tag must be rewritten here or
            // it would point at the row the view showed before.
            viewholder.ll_editDelete.setTag("" + position);


        }
        // For teachers, shows or hides the container by view permission and shows a toast on each
        // bind when it is denied; the user type check further down runs later and sets the final
        // visibility.
        if (Utility.isTeacher(mContext)) {
            if (Utility.ReadWriteSetting("Group").getIsView()) {
                viewholder.ll_editDelete.setVisibility(View.VISIBLE);
            } else {
                viewholder.ll_editDelete.setVisibility(View.INVISIBLE);
                Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
            }
        }

        // Builds new Edit and Delete action items and a new popup on each bind; all rows share one
        // popup field, so it ends up holding the popup from the last bound row.
        actionEdit = new ActionItem(ID_EDIT, mContext.getResources().getString(R.string.Edit), mContext.getResources().getDrawable(R.drawable.edit_profile));
        actionDelete = new ActionItem(ID_DELETE, mContext.getResources().getString(R.string.Delete), mContext.getResources().getDrawable(R.drawable.delete));

        quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);
        quickActionForEditOrDelete.addActionItem(actionEdit);
        quickActionForEditOrDelete.addActionItem(actionDelete);
        quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickActionForEditOrDelete.getActionItem(pos);

                if (actionId == ID_EDIT) {
                    int selectedPosition = Integer.valueOf(source.getAnchor().getTag().toString());
                } else if (actionId == ID_DELETE) {
                    if (Utility.isTeacher(mContext)) {
                        if (Utility.ReadWriteSetting("Group").getIsDelete()) {
                            // Recovers the row from the anchor's tag, for example tag "3" gives
                            // groupList index 3.
                            int selectedPosition = Integer.valueOf(source.getAnchor().getTag().toString());
                            if (Utility.isNetworkAvailable(mContext)) {
                                // DELETE_ID must be set before RemoveGroup, because response reads
                                // it to know which local record to remove.
                                DELETE_ID = groupList.get(selectedPosition).getGroupId();
                                RemoveGroup(groupList.get(selectedPosition).getGroupId());
                            } else {
                                Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                            }
                        } else {
                            Utility.toast(mContext, "Sorry , You do not have permission to visit this section.");
                        }
                    }
                }


            }
        });

        viewholder.ll_editDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only deleteYes starts the removal, and deleteNo
                // does nothing.
                Utility.deleteDialog(mContext, " Group", "", new Popup() {
                    @Override
                    public void deleteYes() {
                        DELETE_ID = groupList.get(position).getGroupId();
                        RemoveGroup(groupList.get(position).getGroupId());
                    }

                    @Override
                    public void deleteNo() {

                    }
                });
            }
        });

        viewholder.img_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These static fields and the stored current wall id must be set before
                // WallActivity starts, since the intent extras carry only the source and the
                // title.
                ServiceResource.FROM_SELECTED_WALL = "FromGroupList";
                ServiceResource.SELECTED_WALL_TITLE = groupList.get(position).getGroupName();
                ServiceResource.SELECTED_DYNAMIC_WALL_ID =groupList.get(position).getWallID();
                new UserSharedPrefrence(mContext).setCURRENTWALLID(groupList.get(position).getWallID());                  Intent intent = new Intent(mContext, WallActivity.class);
                intent.putExtra("isFrom", "groupwall");
                intent.putExtra("title", groupList.get(position).getGroupName());
                ServiceResource.WALLTITLE = groupList.get(position).getGroupName();
                mContext.startActivity(intent);
            }
        });

        // Only user type 1 may see the edit and delete container, and only with edit or delete
        // permission for Group; every other user type has it hidden and collapsed.
        if (new UserSharedPrefrence(mContext).getLoginModel().getUserType() != 1) {
            viewholder.ll_editDelete.setVisibility(View.GONE);
        } else {
            if (Utility.ReadWriteSetting("Group").getIsEdit() ||
                    Utility.ReadWriteSetting("Group").getIsDelete()) {
                viewholder.ll_editDelete.setVisibility(View.VISIBLE);
            } else {
                viewholder.ll_editDelete.setVisibility(View.GONE);
            }
        }


        // Each text field is set only when Utility.hasValue accepts the value, so a rejected value
        // leaves the text from the layout or from an earlier bind.
        if (Utility.hasValue(groupList.get(position).getGroupName()))
            viewholder.txt_group_name.setText(groupList.get(position).getGroupName());

        if (Utility.hasValue(groupList.get(position).getGroupstatus()))
            viewholder.txt_group_status.setText(groupList.get(position).getGroupstatus());

        if (Utility.hasValue(groupList.get(position).getStudentCount()))
            viewholder.txt_no_of_student.setText(groupList.get(position).getStudentCount());

        if (Utility.hasValue(groupList.get(position).getTeacherCount()))
            viewholder.txt_no_of_teacher.setText(groupList.get(position).getTeacherCount());


        if (Utility.hasValue(groupList.get(position).getView()))
            viewholder.txt_no_of_view.setText(groupList.get(position).getView());

        if (Utility.hasValue(groupList.get(position).getShare()))
            viewholder.txt_no_of_share.setText(groupList.get(position).getShare());

        if (Utility.hasValue(groupList.get(position).getDisscusion()))
            viewholder.txt_no_of_discussion.setText(groupList.get(position).getDisscusion());

        // Any exception while building the image path or starting the load, such as a null image
        // path, is caught and printed so the rest of the row still binds.
        try {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform();
            // The two replace calls turn doubled slashes around DataFiles into single ones, and
            // their order matters: "//DataFiles//a.png" becomes "/DataFiles/a.png", while running
            // the second replace first would leave "/DataFiles//a.png".
            Picasso.get().
                    load(WebserviceCall.serverUrl("http://erp.school.example/" + groupList.get(position).getGroupImage()
                            .replace("//DataFiles//", "/DataFiles/")
                            .replace("//DataFiles/", "/DataFiles/")))
                    .placeholder(R.drawable.photo)
                    .into(viewholder.group_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With two colors, even positions get the first background and odd positions get the
        // second.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, Create_Group_Activity.class);
                intent.putExtra("isEdit", true);
                // The cast needs GroupListModel to implement Serializable, or it throws
                // ClassCastException when the row is clicked.
                intent.putExtra("model", (Serializable) groupList.get(position));
                mContext.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * Matching ignores case using the default locale; for example, "sci" matches "Science Club".
     * Every group name must be non-null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        groupList.clear();
        // An empty query restores every item from the snapshot.
        if (charText.length() == 0) {
            groupList.addAll(copyList);
        } else {
            for (GroupListModel model : copyList) {
                if (model.getGroupName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    groupList.add(model);
                }
            }
        }
        // Tells the list view to redraw, since groupList was changed in place.
        notifyDataSetChanged();
    }

    /*
    Data Holder
    */
    public static class ViewHolderItem {
        /**
         * Holds the row's child views so that recycled rows skip the findViewById lookups.
         */
        LinearLayout ll_view;
        LinearLayout ll_editDelete;
        TextView txt_group_name, txt_group_status, txt_no_of_student, txt_no_of_teacher, txt_no_of_discussion, txt_no_of_share, txt_no_of_view;
        RoundedImageView group_icon;
        ImageView imgEditDelete;
        TextView img_wall;
    }

    private ActionItem actionEdit, actionDelete;
    /**
     * Group id of the removal in progress; it is written just before RemoveGroup and read in
     * response, so a second delete that starts before the first reply arrives replaces it.
     */
    public String DELETE_ID = "";
    /**
     * Action ids that onItemClick compares against to tell Edit from Delete.
     */
    private static final int ID_EDIT = 5;
    private static final int ID_DELETE = 6;
    private QuickAction quickActionForEditOrDelete;

    /**
     * Sends the logged-in user's, client's and institute's ids along with the group id as named
     * parameters to the Remove_Group service method; the result comes back through response.
     */
    public void RemoveGroup(String groupID) {

        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyVos.add(new PropertyVo("GroupID", groupID));
        // The first argument is the method name that response later receives and compares, and
        // this adapter is passed as the callback.
        new AsynsTaskClass(mContext, propertyVos, true, this).execute("Remove_Group", "https://erp.school.example/Services/apk_group.asmx");
    }

    @Override
    public void response(String str, String methodName) {
        // Any other method name is ignored; on a match, the reply text is not read before the
        // local delete.
        if ("Remove_Group".equalsIgnoreCase(methodName)) {
            // Removes the group from the local Room store by the saved DELETE_ID, then calls
            // refresh with the method name so the listener can reload the list.
            groupListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).groupListDataDao();
            groupListDataDao.deleteGroupByGroupID(DELETE_ID);
            listner.refresh(methodName);
        }
    }
}
