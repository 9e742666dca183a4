/*
 * Shows projects in a list, one row per project, and lets the user delete a project both on the
 * server and in the local database. getView builds a fresh row each time with the title, the
 * uploader name, profile images loaded through Glide and a detail text that may be cut short with
 * a "continue reading" link. Taps on a row open the project editor or the project's wall. Deleting
 * sets DELETE_ID, then deleteProject sends the web request, and the response callback removes the
 * same id from the Room table before asking the listener to refresh.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.CreateProjectActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.ProjectListDataDao;
import com.selretra.erp.deendayalian.database.ProjectListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProjectListAdapter extends BaseAdapter implements ResponseWebServices {

    /**
     * The caller's list is kept, not copied, so filter's clear and add also change the list the
     * caller passed in.
     */
    private List<ProjectListModel> projectList = new ArrayList<ProjectListModel>();
    private LayoutInflater layoutInfalater;
    private Context mContext;
    private TextView txtProjectTitle, txtProjectDetail, txtProjectUpdate;
    private int[] colors;
    /**
     * Snapshot of every project taken at construction; filter always rebuilds projectList from it,
     * so items shown after a filter come only from this copy.
     */
    private ArrayList<ProjectListModel> copyList = new ArrayList<ProjectListModel>();
    private LinearLayout ll_profilePic;
    ProjectListDataDao projectListDataDao;
    /**
     * Id of the project whose delete request is running; response() reads it to delete the local
     * row, so it must be set before deleteProject is called.
     */
    public String DELETE_ID = "";
    private RefreshListner listner ;
    private TextView img_grp;

    public ProjectListAdapter(Context context, List<ProjectListModel> list, RefreshListner listner ) {
        super();
        this.mContext = context;
        this.projectList = list;
        copyList = new ArrayList<ProjectListModel>();
        copyList.addAll(list);
        // Two row backgrounds that alternate by position parity.
        colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")};
        this.listner = listner ;
    }

    @Override
    public int getCount() {
        return projectList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private QuickAction quickActionForEditOrDelete;
    private ActionItem actionEdit, actionDelete;
    /**
     * Action ids checked by the quick action listener to tell edit from delete.
     */
    private static final int ID_EDIT = 5;
    private static final int ID_DELETE = 6;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a new row and rebinds all views and
        // listeners.
        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInfalater.inflate(R.layout.project_list_raw, parent, false);
        // Even positions get the first color and odd ones the second, e.g. position 3 gives 3 % 2
        // = 1.
        convertView.setBackgroundColor(colors[position % colors.length]);
        LinearLayout ll_editdelete = (LinearLayout) convertView.findViewById(R.id.ll_editdelete);
        // The row position is stored as a string tag so the quick action listener can turn it back
        // into an index with Integer.valueOf.
        ll_editdelete.setTag(position + "");
        txtProjectTitle = (TextView) convertView.findViewById(R.id.txt_prjct_title);
        txtProjectDetail = (TextView) convertView.findViewById(R.id.txt_prjct_description);
        txtProjectUpdate = (TextView) convertView.findViewById(R.id.txt_prjct_bfrtymuploaded);
        ll_profilePic = (LinearLayout) convertView.findViewById(R.id.ll_profilePic);
        img_grp = (TextView) convertView.findViewById(R.id.img_grp) ;

        if (Utility.hasValue(projectList.get(position).getProjectTitle()))
            txtProjectTitle.setText(projectList.get(position).getProjectTitle());
        if (Utility.hasValue(projectList.get(position).getProjectTitle()))
            txtProjectDetail.setText(projectList.get(position).getProjectTitle());
        if(Utility.hasValue(projectList.get(position).getUserName()))
            txtProjectUpdate.setText(projectList.get(position).getUserName());

        // The edit/delete area shows only when the stored login's user type is 1 and the "Project"
        // setting allows delete or edit; every other case hides it.
        if (1 != new UserSharedPrefrence(mContext).getLoginModel().getUserType()) {
            ll_editdelete.setVisibility(View.GONE);
        } else {
            if (Utility.ReadWriteSetting("Project").getIsDelete() || Utility.ReadWriteSetting("Project").getIsEdit()) {
                ll_editdelete.setVisibility(View.VISIBLE);
            } else ll_editdelete.setVisibility(View.GONE);
        }

        actionEdit = new ActionItem(ID_EDIT, mContext.getResources().getString(R.string.Edit), mContext.getResources().getDrawable(R.drawable.edit_profile));
        actionDelete = new ActionItem(ID_DELETE, mContext.getResources().getString(R.string.Delete), mContext.getResources().getDrawable(R.drawable.delete));
        // Menu with edit and delete items; its listener finds the row through the tag on the
        // anchor view.
        quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);
        quickActionForEditOrDelete.addActionItem(actionEdit);
        quickActionForEditOrDelete.addActionItem(actionDelete);
        quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickActionForEditOrDelete.getActionItem(pos);
                if (actionId == ID_EDIT) {
                    int id = Integer.valueOf(source.getAnchor().getTag().toString());
                } else if (actionId == ID_DELETE) {
                    // Same order as the dialog path: DELETE_ID first, then the request.
                    int id = Integer.valueOf(source.getAnchor().getTag().toString());
                    DELETE_ID = projectList.get(id).getProjectID();
                    deleteProject(projectList.get(id).getProjectID());

                }
            }
        });

        ll_editdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation; only deleteYes sends the request, and deleteNo does
                // nothing.
                Utility.deleteDialog(mContext, " Project", "", new Popup() {
                    @Override
                    public void deleteYes() {
                        // position is the final value captured when this row was bound.
                        DELETE_ID = projectList.get(position).getProjectID();
                        deleteProject(projectList.get(position).getProjectID());
                    }

                    @Override
                    public void deleteNo() {

                    }
                });
            }
        });
        // If the picture string is null, isEmpty throws and this outer catch leaves the row with
        // no images.
        try {
            if (!projectList.get(position).getProfilePicture().isEmpty()
                    && !projectList.get(position).getProfilePicture().equalsIgnoreCase("null")
                    && !projectList.get(position).getProfilePicture().equalsIgnoreCase(null)) {
                // The picture field holds comma-separated file names; each one gets its own
                // inflated image view added to ll_profilePic.
                String[] array = projectList.get(position).getProfilePicture().split(",");
                if (array != null && array.length > 0) {
                    for (int i = 0; i < array.length; i++) {
                        View view = layoutInfalater.inflate(R.layout.projectimageview, null);

                        ImageView profile_img = (ImageView) view.findViewById(R.id.imgprofile);
                        String url = "http://erp.school.example/Files/"+ array[i];
                        Log.d("GetBaseURl",url);
                        if (url != null && !url.equalsIgnoreCase("")) {
                            // All spaces are removed from the whole URL, including any inside the
                            // file name.
                            url = url.replace(" ", "");
                        }
                        try {
                            // Each image is center-cropped, shows a placeholder until loaded, and
                            // is cached on disk in both original and decoded forms.
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.photo)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH)
                                    .dontAnimate()
                                    .dontTransform();
                            Glide.with(mContext).load(url).apply(options).into(profile_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ll_profilePic.addView(view);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Detail text longer than CONTINUEREADINGSIZE is cut to that length and a clickable marker
        // is added; shorter text is shown whole, and null detail leaves the view as it was.
        if (projectList.get(position).getProjectdetail() != null)
            if (projectList.get(position).getProjectdetail().length() > Constants.CONTINUEREADINGSIZE) {
                String readstr = Constants.CONTINUEREADINGSTR;
                String normal = projectList.get(position).getProjectdetail();
                // If the size were 5, "abcdefgh" would become "abcde" plus the marker, with both
                // spans covering index 5 up to 5 plus the marker length.
                normal = normal.substring(0, Constants.CONTINUEREADINGSIZE);
                normal += readstr;
                SpannableString word = new SpannableString(normal);
                word.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + readstr.length(), 0);
                // This substring needs CONTINUEREADINGSIZEWITHCONTUNUEREADING to be no larger than
                // the cut text plus the marker, or it throws.
                word.setSpan(new MyClickableSpan(normal.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View widget) {
                        // Cancels the pending click on the TextView so its own click listener does
                        // not also open the editor after the span handles the tap.
                        widget.cancelPendingInputEvents();
                        Intent intent = new Intent(mContext, CreateProjectActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("model", (Serializable) projectList.get(position));
                        mContext.startActivity(intent);
                    }
                }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + readstr.length(), 0);
                // LinkMovementMethod is what lets the clickable span receive taps.
                txtProjectDetail.setMovementMethod(LinkMovementMethod.getInstance());
                txtProjectDetail.setText(word, TextView.BufferType.SPANNABLE);
            } else {
                txtProjectDetail.setText(projectList.get(position).getProjectdetail());
            }

        img_grp.setVisibility(View.VISIBLE);
        img_grp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before WallActivity starts, the selected wall's source, title and id are stored
                // in static fields, and the wall id in preferences.
                ServiceResource.FROM_SELECTED_WALL = "FromProjectList";
                ServiceResource.SELECTED_WALL_TITLE = projectList.get(position).getProjectTitle();
                ServiceResource.SELECTED_DYNAMIC_WALL_ID = projectList.get(position).getWallID();
                new UserSharedPrefrence(mContext).setCURRENTWALLID(projectList.get(position).getWallID());
                Intent mIntent = new Intent(mContext, WallActivity.class);
                mIntent.putExtra("isFrom", "projectwall");
                mIntent.putExtra("title", projectList.get(position).getProjectTitle());
                ServiceResource.WALLTITLE = projectList.get(position).getProjectTitle() ;
                mContext.startActivity(mIntent);


            }
        });
        // Tapping the detail text or the whole row opens CreateProjectActivity in edit mode, with
        // the project passed as a Serializable extra.
        txtProjectDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CreateProjectActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("model", (Serializable) projectList.get(position));
                mContext.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CreateProjectActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("model", (Serializable) projectList.get(position));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Matching is a case-insensitive substring test on the project name using the default locale;
     * an empty query restores every project from copyList.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        projectList.clear();
        if (charText.length() == 0) {
            projectList.addAll(copyList);
        } else {
            for (ProjectListModel vo : copyList) {
                if (vo.getProjectName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    projectList.add(vo);
                }
            }
        }
        // Tells the attached list view to redraw from the rebuilt list.
        notifyDataSetChanged();
    }

    /**
     * Builds the request parameters from the project id and the stored login's institute, client
     * and user ids, then runs the call in the background with this adapter as the callback.
     */
    public void deleteProject(String pid) {
        ArrayList<PropertyVo> param = new ArrayList<>();
        param.add(new PropertyVo("ProjectID", pid));
        param.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        param.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        param.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        // BeachID is always sent as null.
        param.add(new PropertyVo("BeachID", null));
        AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, param, true, this);
        asynsTaskClass.execute("DeleteProjects", "https://services.school.example/Services/apk_projects.asmx");

    }

    @Override
    public void response(String response, String methodName) {

        projectListDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).projectListDataDao();
        // The local row is removed by DELETE_ID whatever the response text says, and then the
        // listener is told which method finished.
        projectListDataDao.deleteProjectByProjectID(DELETE_ID);
            listner.refresh(methodName);
    }
}
