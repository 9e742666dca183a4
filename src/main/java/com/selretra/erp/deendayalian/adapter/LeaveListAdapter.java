/*
 * Builds the rows of a leave-application list and routes taps on them. A row tap opens either an
 * edit screen or a detail screen, and a small per-row action menu offers deletion behind a
 * confirmation dialog. The delete request goes to the web service through AsynsTaskClass, whose
 * reply returns through response(), which then asks the RefreshListner to reload. The list passed
 * to the constructor is shared with the caller and read directly by getCount and getView, and the
 * Context must be an Activity because screens are started for a result.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Activity;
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
import com.selretra.erp.deendayalian.activities.AddLeaveActivity;
import com.selretra.erp.deendayalian.activities.ViewLeaveDetailActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.LeaveListModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class LeaveListAdapter extends BaseAdapter implements ResponseWebServices ,View.OnClickListener{

	private Context context;
	private LayoutInflater layoutInfalater;
	private TextView txt_date,txt_subject,txt_sub_detail,tv_approved,tv_pending,tv_rejected;
	private RefreshListner listner;
	/**
	 * Caller's list, held by reference, so getCount and getView see any change the caller makes to
	 * it; every position used in this class indexes into it.
	 */
	private ArrayList<LeaveListModel> leaveListModels;
	private String memType;
	private TextView homeworkListSubject;
	private LinearLayout ll_date,ll_view,ll_date_img;
	private ImageView list_image;
	/**
	 * Row index that response() reopens after a "CheckIread" reply.
	 */
	private int pos=0;
	private StdDivSubModel stdandardModel;
	/**
	 * Action ids that the QuickAction listener compares with actionId to tell which menu item was
	 * picked.
	 */
	private static final int ID_EDIT     = 5;	
	private static final int ID_DELETE   = 6;
	
	/**
	 * Snapshot of the constructor's list: a new ArrayList receives the same element references, so
	 * later adds or removes on the caller's list leave it unchanged.
	 */
	private ArrayList<LeaveListModel> copyList;		
	public LeaveListAdapter(Context context2, ArrayList<LeaveListModel> leaveListModels2, RefreshListner listner, StdDivSubModel stdandardModel) {
		this.context = context2;
		this.leaveListModels = leaveListModels2;
		this.listner = listner;
		this.stdandardModel = stdandardModel;
		copyList= new ArrayList<LeaveListModel>();
	    copyList.addAll(leaveListModels2);
	}
	
	/**
	 * Two-entry palettes indexed by position modulo 2, so rows alternate; for example, position 3
	 * takes index 1 of each.
	 */
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	 
	@Override
	public int getCount() {
		return leaveListModels.size();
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
	public View getView(final int position, View view, ViewGroup parent) {
		layoutInfalater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = layoutInfalater.inflate(R.layout.leave_listraw, parent, false);
		ll_view = (LinearLayout) vi.findViewById(R.id.ll_view);
		TextView txt_date_new = (TextView) vi.findViewById(R.id.txt_date);
		TextView txt_month = (TextView) vi.findViewById(R.id.txt_month);
		txt_date = (TextView) vi.findViewById(R.id.tv_date);
		txt_subject = (TextView) vi.findViewById(R.id.tv_subject);
		txt_sub_detail = (TextView) vi.findViewById(R.id.tv_sub_detail);
		
		ll_date = (LinearLayout) vi.findViewById(R.id.ll_date);
		ll_date_img = (LinearLayout) vi.findViewById(R.id.ll_editdelete);
		tv_approved = (TextView) vi.findViewById(R.id.tv_approved);
		// The row index stored as a tag is how the menu's click handler learns its row: show(v)
		// anchors the menu to this view, and source.getAnchor().getTag() reads the index back.
		ll_date_img.setTag(position);
		ActionItem addEdit = new ActionItem(ID_EDIT, "Edit", context.getResources().getDrawable(R.drawable.edit_profile));
		ActionItem addDelete = new ActionItem(ID_DELETE, "Delete", context.getResources().getDrawable(R.drawable.delete));
	 
		//create QuickAction
		final QuickAction quickActionForEditOrDelete = new QuickAction(context, QuickAction.VERTICAL);
	 
		//add action items into QuickAction
		quickActionForEditOrDelete.addActionItem(addDelete);
	 
		//Set listener for action item clicked
		quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {				
				ActionItem actionItem = quickActionForEditOrDelete.getActionItem(pos);
			 
				//here we can filter which action item was clicked with pos or actionId parameter
				if (actionId == ID_EDIT) {
					int cpos = Integer.valueOf(source.getAnchor().getTag().toString());
					btnClick(cpos,1);
				} else if (actionId == ID_DELETE) { 
					final int deletepos = Integer.valueOf(source.getAnchor().getTag().toString());
					// Deletion proceeds only from deleteYes; deleteNo does nothing and the list
					// stays as it is.
					Utility.deleteDialog(context, context.getResources().getString(R.string.leave),"", new Popup(){
						@Override
						public void deleteYes() {
							// Reads the id at click time from the shared list, so the index must
							// still match the row the menu was shown on.
							deleteLeave(leaveListModels.get(deletepos).getSchoolLeaveNoteID());
						}
						@Override
						public void deleteNo() {							
						}					
					});
				}
			}
		});
	 
		//set listnener for on dismiss event, this listener will be called only if QuickAction dialog was dismissed
		//by clicking the area outside the dialog.
		quickActionForEditOrDelete.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {				
			   
			}
		});
		
		vi.setBackgroundColor(colors[position % colors.length]);
		ll_view.setBackgroundColor(colors_list[position % colors_list.length]);	
		
		// Shows the date header block only for models flagged by isVisibleMonth.
		if(leaveListModels.get(position).isVisibleMonth()){
			ll_date.setVisibility(View.VISIBLE);
		}else{
			ll_date.setVisibility(View.GONE);
		}
		
		ll_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		// Teachers never get the edit/delete handle; everyone else gets it only while the status
		// equals "Pending", ignoring case.
		if(Utility.isTeacher(context)){
			ll_date_img.setVisibility(View.GONE);
		}else{
			if(leaveListModels.get(position).getApplicationStatus_Term().equalsIgnoreCase("Pending")){
				ll_date_img.setVisibility(View.VISIBLE);
			}else{
				ll_date_img.setVisibility(View.GONE);
			}
		}
		
		tv_approved.setText(""+leaveListModels.get(position).getApplicationStatus_Term());
		
		// Status text colour: "Pending" is blue, "Approved" is a fixed colour, and every other
		// value is red. Both checks ignore case.
		if(leaveListModels.get(position).getApplicationStatus_Term().equalsIgnoreCase("Pending")){
			tv_approved.setTextColor(Color.BLUE);
		}else if(leaveListModels.get(position).getApplicationStatus_Term().equalsIgnoreCase("Approved")){
			tv_approved.setTextColor(Color.parseColor("#008000"));
		}else{
			tv_approved.setTextColor(Color.RED);
		}
		txt_date.setText(leaveListModels.get(position).getCr_date());
		txt_subject.setText(leaveListModels.get(position).getApplicationBY());
		txt_sub_detail.setText(leaveListModels.get(position).getReasonForLeave());
		txt_month.setText(leaveListModels.get(position).getCr_month());
			
		// The header's txt_date view shows getYear, while getCr_date fills tv_date.
		txt_date_new.setText(leaveListModels.get(position).getYear());

		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(position,0);
			}
		});
		
		ll_date_img.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				quickActionForEditOrDelete.show(v);
			}
		});

		return vi;
	}
	
	/**
	 * Sends one property, SchoolLeaveNoteID, under the request name "DeleteLeave" with this
	 * adapter as the callback, so the result arrives in response() and triggers listner.refresh.
	 */
	public void deleteLeave(String schoolLeaveNoteID){
		ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
		propertyVos.add(new PropertyVo("SchoolLeaveNoteID",schoolLeaveNoteID));		
		new AsynsTaskClass(context, propertyVos, true, this).execute("DeleteLeave","https://erp.example/Services/apk_leave.asmx");
	}
	
	
	
	/**
	 * Chooses the screen by the stored login's user type. Any type other than 1 opens
	 * AddLeaveActivity in edit mode with the row model; type 1 opens ViewLeaveDetailActivity with
	 * the row model and stdandardModel. Both use request code 1, the cast requires context to be
	 * an Activity, and isvalue does not affect the choice.
	 */
	public void btnClick(int position, int isvalue) {
		
		if (new UserSharedPrefrence(context).getLoginModel().getUserType() != 1) {
			Intent goAddLeave = new Intent(context, AddLeaveActivity.class);
			goAddLeave.putExtra("model", leaveListModels.get(position));
			goAddLeave.putExtra("isEdit", true);
			((Activity) context).startActivityForResult(goAddLeave, 1);

		} else {
			Intent objViewDetail = new Intent(context, ViewLeaveDetailActivity.class);
			objViewDetail.putExtra("model", leaveListModels.get(position));
			objViewDetail.putExtra("stdmodel", stdandardModel);
			((Activity) context).startActivityForResult(objViewDetail, 1);

		}
	}
	
	@Override
	public void response(String result, String requestName) {
        if("CheckIread".equalsIgnoreCase(requestName)){
				
			btnClick(pos,0);
						
		}else if("DeleteLeave".equalsIgnoreCase(requestName)){
			listner.refresh(requestName);
		}else if("AssociationDelete".equalsIgnoreCase(requestName)){
			listner.refresh(requestName);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	
	}

}
