/*
 * Shows the chat thread of one parent-teacher communication record passed in the launching intent:
 * it loads the history from a web service, marks unread incoming messages as viewed, and posts new
 * messages. onCreate starts a history request, and its reply arrives in response(), which caches
 * the raw JSON under the communication ID, rebuilds the shared list and attaches a new adapter.
 * Sending adds the message to the same list and then calls the write service. response() chooses
 * its branch by the request type string, so each name passed to AsynsTaskClass must match a branch
 * there.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PtCommunicationChatAdapter;
import com.selretra.erp.deendayalian.database.PtCommunicationModel;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.ChatModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PtCommunicationDetailActivity extends Activity implements OnClickListener, ResponseWebServices {

	PtCommunicationModel ptcommunicationModel;
	StdDivSubModel standardModel;
	ImageView imgLeftheader, imgRightheader,sendmessage;
	TextView txtHeader;
	ListView lvptcomunicationchat;
	PtCommunicationChatAdapter adapter;
	ArrayList<ChatModel> list;
	EditText edt_message;
	private Context mContext;
	private Dialog mPoweroffDialog;
	/**
	 * Comma-separated detail IDs of incoming unread messages, with a trailing comma (e.g.
	 * "12,15,"); it is reset to empty on each history reply and sent by
	 * PtcommunicationMessageFlag.
	 */
	String isReadIdStr="";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ptcommunicationchat);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mContext = this;
		// Both extras are cast without a null check, and ptcommunicationModel is used on the next
		// lines, so the intent must carry "model".
		ptcommunicationModel = (PtCommunicationModel)getIntent().getSerializableExtra("model");
		standardModel = (StdDivSubModel) getIntent().getSerializableExtra("standardmodel");
		imgLeftheader = (ImageView) findViewById(R.id.img_home);
		imgRightheader = (ImageView) findViewById(R.id.img_menu);
		txtHeader = (TextView) findViewById(R.id.header_text);
		edt_message = (EditText) findViewById(R.id.edt_message);
		sendmessage = (ImageView) findViewById(R.id.sendmessage);
		
		
		imgLeftheader.setImageResource(R.drawable.back);
		imgRightheader.setVisibility(View.INVISIBLE);
		txtHeader.setText(ptcommunicationModel.getCommunicationDetail());
		lvptcomunicationchat = (ListView) findViewById(R.id.lvptcomunicationchat);
		
		// When the cached content for this communication ID is empty, the history request is made
		// with the dialog flag set; otherwise it is made without it.
		if(Utility.readFromFile(ptcommunicationModel.getCommunicationID(), mContext).equalsIgnoreCase(""))
			PtcommunicationMessageList(true);
		else{
			PtcommunicationMessageList(false);
			
		}
		
		imgLeftheader.setOnClickListener(this);
		sendmessage.setOnClickListener(this);
		
	}

	/**
	 * Replaces list with four fixed sample entries that alternate between self and other sides and
	 * all share one time text.
	 */
	private void addChat() {
		list = new ArrayList<ChatModel>();
		ChatModel model = new ChatModel();
		model.setDetails("hiii");
		model.setSelf(true);
		model.setTime("1.20am");
		list.add(model);
		
		model = new ChatModel();
		model.setDetails("hiii");
		model.setSelf(false);
		model.setTime("1.20am");
		list.add(model);
		
		model = new ChatModel();
		model.setDetails("How R U?");
		model.setSelf(false);
		model.setTime("1.20am");
		list.add(model);
		
		model = new ChatModel();
		model.setDetails("fine What About u?");
		model.setSelf(true);
		model.setTime("1.20am");
		list.add(model);
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_home) {
			finish();
		}
		else if (v.getId() == R.id.sendmessage) {
			// Empty input is ignored. The message is added to list before the server call; if no
			// adapter exists yet, only the list grows and nothing is redrawn.
			if(!edt_message.getText().toString().equalsIgnoreCase("")){
				ChatModel model = new ChatModel();
				model.setDetails(edt_message.getText().toString());
				model.setSelf(true);
				model.setTime(Utility.GetCurrentTime());
				if (list == null) {
					list = new ArrayList<ChatModel>();
				}
				list.add(model);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
					scrollMyListViewToBottom();
				}
				// sendMessage reads edt_message again, so the field must not be cleared before
				// this call; the write reply in response() clears it.
				sendMessage();
			}
		}
		
	}
	

	private void scrollMyListViewToBottom() {
		// post defers the selection until the ListView has laid out the new row; with one row,
		// getCount() - 1 selects index 0.
		lvptcomunicationchat.post(new Runnable() {
			@Override
			public void run() {
				// Select the last row so it will scroll into view...
				lvptcomunicationchat.setSelection(adapter.getCount() - 1);
			}
		});
	}

	
	/**
	 * Each login field is read through a new UserSharedPrefrence instance, and
	 * PTCommunicationDetailsID is sent as null.
	 */
	public void sendMessage() {
		ArrayList<PropertyVo> list1 = new ArrayList<PropertyVo>();
		list1.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		list1.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list1.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		list1.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		list1.add(new PropertyVo("MemberType", new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));
		list1.add(new PropertyVo("PTCommunicationDetailsID", null));
		list1.add(new PropertyVo("Message", edt_message.getText().toString()));
		list1.add(new PropertyVo("PostByType", new UserSharedPrefrence(mContext).getLoginModel().getPostByType()));
		list1.add(new PropertyVo("PTCommunicationID", ptcommunicationModel.getCommunicationID()));
		
		// The request type string must match the "WriteCommentsInPTCommnunication" branch in
		// response(), spelling included.
		new AsynsTaskClass(mContext, list1, true, PtCommunicationDetailActivity.this).execute("WriteCommentsInPTCommnunication", "https://erp.school-services.example/Services/apk_ptcommunication.asmx");
		
	}
	
	
	/**
	 * isdialog is passed straight through as AsynsTaskClass's third argument; the reply is handled
	 * by the PTCommunicationChatHistory branch.
	 */
	public void PtcommunicationMessageList(boolean isdialog) {
		ArrayList<PropertyVo> list1 = new ArrayList<PropertyVo>();
		list1.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		list1.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list1.add(new PropertyVo("PTCommunicationID", ptcommunicationModel.getCommunicationID()));
		new AsynsTaskClass(mContext, list1, isdialog, PtCommunicationDetailActivity.this).execute("PTCommunicationChatHistory", "https://erp.school-services.example/Services/apk_ptcommunication.asmx");
		
	}
	
	/**
	 * Sends isReadIdStr as it stands, so this is only meaningful after a history reply has filled
	 * it.
	 */
	public void PtcommunicationMessageFlag() {
		ArrayList<PropertyVo> list1 = new ArrayList<PropertyVo>();
		list1.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		list1.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list1.add(new PropertyVo("PTCommunicationDetailIDByComma", isReadIdStr));
		list1.add(new PropertyVo("MemberType", new UserSharedPrefrence(mContext).getLoginModel().getMemberType()));
		new AsynsTaskClass(mContext, list1, true, PtCommunicationDetailActivity.this).execute("PTCommunicationChatHistorySetViewFlag", "https://erp.school-services.example/Services/apk_ptcommunication.asmx");
		
	}
	
	
	
	@Override
	public void response(String result, String RequestType) {

		if ("PTCommunicationChatHistory".equalsIgnoreCase(RequestType)) {
			// The raw result is written before parsing, so even a reply that fails to parse
			// replaces the cache and makes the next onCreate take the no-dialog path.
			Utility.writeToFile(result, ptcommunicationModel.getCommunicationID() , mContext);
			try {
				JSONArray jsonarraychat = new JSONArray(result);
				// A new list replaces the old one, so messages added locally by onClick give way
				// to the server's copy of the thread.
				list = new ArrayList<ChatModel>();
				
				for (int i = 0; i < jsonarraychat.length(); i++) {
					JSONObject jsonObject = jsonarraychat.getJSONObject(i);
					ChatModel model = new ChatModel();
					model.setPTCommunicationDetailsID(jsonObject.getString("PTCommunicationDetailsID"));
					// "/Date(1000)/" becomes "1000" after both replacements; the parsed long goes
					// to Utility.getDate with the "dd-MM-yyyy hh:mm a" pattern.
					model.setCreatedOn(Utility.getDate((Long.valueOf(jsonObject.getString("CreatedOn").replace("/Date(", "").replace(")/", ""))), "dd-MM-yyyy hh:mm a"));
					Log.v("Time", model.getCreatedOn());
					model.setDetails(jsonObject.getString("Details"));
					model.setPostUserType(jsonObject.getString("PostUserType"));
					model.setTeacherAcceptance(jsonObject.getString("TeacherAcceptance"));
					model.setParentAcceptance(jsonObject.getString("ParentAcceptance"));
					model.setProfilePicture(jsonObject.getString("ProfilePicture"));
					model.setMemberType(jsonObject.getString("MemberType"));
					model.setMemberID(jsonObject.getString("MemberID"));
					// A message counts as self when its MemberID matches the logged-in member ID,
					// ignoring case.
					if (jsonObject.getString("MemberID").equalsIgnoreCase(new UserSharedPrefrence(mContext).getLoginModel().getMemberID())) {
						model.setSelf(true);
					}else {
						model.setSelf(false);
					}
					// Splitting "<date> 01:20 PM" on spaces gives three parts, and parts 1 and 2
					// rejoined give "01:20 PM"; the check only guards length > 1.
					String[] splitdate = model.getCreatedOn().split(" ");
					if(splitdate!=null && splitdate.length>1)
					model.setTime(splitdate[1]+" "+ splitdate[2]);
					
					model.setIsParentRead(jsonObject.getString("IsParentRead"));
					model.setIsTeacherRead(jsonObject.getString("IsTeacherRead"));
					
					list.add(model);
				}
				
			} catch (JSONException e) {
				// After a JSON error, list keeps the models parsed before the failure, so a
				// partial thread can still be shown and flagged.
				e.printStackTrace();
			}
			
			isReadIdStr = "";
			if(list!=null && list.size()>0)
			for(int i=0;i<list.size();i++){
				if(!list.get(i).isSelf()){
					if(Utility.isTeacher(mContext)){
						if(!list.get(i).getIsTeacherRead()){
							isReadIdStr = isReadIdStr + list.get(i).getPTCommunicationDetailsID()+",";
						}
					}else{
						if(!list.get(i).getIsParentRead()){
							isReadIdStr = isReadIdStr + list.get(i).getPTCommunicationDetailsID()+",";
						}
					}
				}
			}
			// The view-flag request is made only when at least one unread incoming ID was
			// collected.
			if(!isReadIdStr.equalsIgnoreCase("")){
				PtcommunicationMessageFlag();
			}
			
			// When the thread is empty, no adapter is created, so adapter stays null if no earlier
			// reply built one; the send path relies on this.
			if (list != null && list.size() > 0) {
				adapter = new PtCommunicationChatAdapter(mContext, list);
				lvptcomunicationchat.setAdapter(adapter);
			}
		
		
		
		}else if ("WriteCommentsInPTCommnunication".equalsIgnoreCase(RequestType)) {
			// The input is cleared only once the write reply arrives, after sendMessage has read
			// it.
			edt_message.setText("");
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				scrollMyListViewToBottom();
			}else {
				// Without an adapter, the thread had no rows, so a push-notification request is
				// sent; its reply goes to the branch below, which reloads the history and builds
				// the adapter.
				sendPushNotification(mContext);
			}
		}else if ("PTCommunicationChatHistory".equalsIgnoreCase(RequestType)) {
			
		}else if ("SendPushNotification".equalsIgnoreCase(RequestType)) {
			// Reloads without the dialog flag, so the new message appears from the server's copy.
			PtcommunicationMessageList(false);
		}
		
		
	}
	
	 /**
	  * The parameter shadows the field of the same name, and the request carries an empty
	  * parameter list.
	  */
	 public void sendPushNotification(Context mContext) {
			
			ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
			new AsynsTaskClass(mContext, list, true, PtCommunicationDetailActivity.this).execute("SendPushNotification", "https://erp.school-services.example/Services/apk_Notification.asmx");
			
		}

}
