/*
 * Shows the logged-in member's walls of one kind (group, project, subject, grade or division) and
 * opens the one the user taps. onCreate reads the "isFrom" extra, sets the header and the wallType
 * filter, and asks the server for the member's menu data through AsynsTaskClass. The reply comes
 * back through response, which passes it to parsedaynamic. That method parses the JSON "Table"
 * rows and keeps those whose AssociationType matches wallType. It stores them in the shared static
 * Global.DynamicWallModels list, which both the adapter and itemClick read. A tap records the
 * chosen wall ID in UserSharedPrefrence and static ServiceResource fields, then starts
 * WallActivity.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.DaynamicWallAdapter;
import com.selretra.erp.deendayalian.model.DynamicWallModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListWallActivity extends Activity implements ResponseWebServices {

	Context mContext;
	ListView lvList;
	ImageView imgLeftHeader, imgRightHeader;
	TextView txt_header, txt_nodatafound;
	SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * from holds the "isFrom" extra and picks every branch below. wallType is the AssociationType
	 * value that parsedaynamic keeps. If from matches none of the five keys, wallType stays null,
	 * so equalsIgnoreCase(null) is false for every row and the list comes out empty.
	 */
	String from,wallType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_wall);
		mContext = this;
		imgLeftHeader = (ImageView) findViewById(R.id.img_home);
		imgRightHeader = (ImageView) findViewById(R.id.img_menu);
		txt_header = (TextView) findViewById(R.id.header_text);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);
		lvList = (ListView) findViewById(R.id.lvList);
		if (getIntent() != null) {
			from = getIntent().getStringExtra("isFrom");
		}
		txt_nodatafound = (TextView) findViewById(R.id.txt_nodatafound);

		imgLeftHeader.setImageResource(R.drawable.back);
		imgRightHeader.setVisibility(View.INVISIBLE);

		imgLeftHeader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utility.RedirectToDashboard(ListWallActivity.this);
			}
		});

		// Any exception here is swallowed, including a null from, so the header text and wallType
		// are then left unset.
		try {
			if (from.equalsIgnoreCase("groupwall")) {
				txt_header.setText(getResources().getString(R.string.Group)
						+ " ("
						+ Utility.GetFirstName(mContext)
						+ ")");
				wallType="Group";
			} else if (from.equalsIgnoreCase("projectwall")) {
				txt_header.setText(getResources().getString(R.string.Project)
						+ " ("
						+ Utility.GetFirstName(mContext)
						+ ")");
				wallType="Project";
			} 
			else if (from.equalsIgnoreCase("subjectwall")) {
				txt_header.setText(getResources().getString(R.string.Subjects)
						+ " ("
						+ Utility.GetFirstName(mContext)
						+ ")");
				wallType="Subject";
			} 
			else if (from.equalsIgnoreCase("standardwall")) {
				txt_header.setText(getResources().getString(R.string.Standard)
						+ " ("
						+ Utility.GetFirstName(mContext)
						+ ")");
				// The "standardwall" key maps to the server's AssociationType "Grade", not
				// "Standard".
				wallType="Grade";
			}
			else if (from.equalsIgnoreCase("divisionwall")) {
				txt_header.setText(getResources().getString(R.string.Division)
						+ " ("
						+ Utility.GetFirstName(mContext)
						+ ")");
				wallType="Division";
			} 

		} catch (Exception e) {

		}
		// Without a network the first load is skipped and the list stays empty until a swipe
		// refresh.
		if (Utility.isNetworkAvailable(mContext)) {
			DynamicMenuList();
		} else {
			Utility.showAlertDialog(
					mContext,
					getResources().getString(
							R.string.PleaseCheckyourinternetconnection),
					"Error");
		}

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				try {
					DynamicMenuList();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// This runs as soon as DynamicMenuList returns, not when response delivers the
				// data. The spinner can therefore hide before the list changes.
				mSwipeRefreshLayout.setRefreshing(false);
			}
		});

		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes Global.DynamicWallModels, the same list given to the adapter.
				// Rows line up only while that list is not replaced.
				itemClick(position, false);

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity, and the dashboard is then opened explicitly.
		Utility.RedirectToDashboard(ListWallActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds the request from the stored login model: member, client and institute IDs plus
	 * RoleName from the member type. Teachers send null GradeID and DivisionID, while other
	 * members send their own grade and division. The method name passed to execute is the same key
	 * that response checks.
	 */
	public void DynamicMenuList() {
		ArrayList<PropertyVo> vo = new ArrayList<PropertyVo>();
		vo.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberID()));
		vo.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext)
				.getLoginModel().getClientID()));
		vo.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext)
				.getLoginModel().getInstituteID()));
		if (Utility.isTeacher(mContext)) {
			vo.add(new PropertyVo("GradeID", null));
			vo.add(new PropertyVo("DivisionID", null));
		} else {
			vo.add(new PropertyVo("GradeID", new UserSharedPrefrence(mContext)
					.getLoginModel().getGradeID()));
			vo.add(new PropertyVo("DivisionID", new UserSharedPrefrence(
					mContext).getLoginModel().getDivisionID()));
		}
		vo.add(new PropertyVo("RoleName", new UserSharedPrefrence(mContext)
				.getLoginModel().getMemberType()));
		Log.d("getgroupRequest", vo.toString());
		new AsynsTaskClass(mContext, vo, true, this).execute(
				"GetUserDynamicMenuData", "https://erp.example/Services/apk_login.asmx");
	}

	@Override
	public void response(String xmlString, String methodName) {
		// The ResponseWebServices callback receives a method name with each reply. Replies for any
		// other method are ignored.
		if ("GetUserDynamicMenuData".equalsIgnoreCase(methodName)) {
			Utility.writeToFile(xmlString, "GetUserDynamicMenuData", mContext);
			parsedaynamic(xmlString);
		}
	}

	/**
	 * Does nothing when the global list is null or empty. Every branch passes the wall name as the
	 * "title" extra and sets ServiceResource.WALLTITLE. Only the group and project branches also
	 * set FROM_SELECTED_WALL and SELECTED_WALL_TITLE.
	 */
	public void itemClick(int position, boolean isFrompushmessage) {

		if (Global.DynamicWallModels != null
				&& Global.DynamicWallModels.size() > 0) {

			// The wall ID is stored before the branch on from. An unmatched from value therefore
			// still changes the current wall ID, even though no activity is started.
			new UserSharedPrefrence(mContext)
					.setCURRENTWALLID(Global.DynamicWallModels.get(position)
							.getWallID());

			if (from.equalsIgnoreCase("subjectwall")) {
				Intent in = new Intent(this, WallActivity.class);
				in.putExtra("isFrom", "subjectwall");
				in.putExtra("title", Global.DynamicWallModels.get(position)
						.getWallName());
				ServiceResource.WALLTITLE = Global.DynamicWallModels
						.get(position).getWallName();
				startActivity(in);
			} 
			
			else if (from.equalsIgnoreCase("standardwall")) {
				Intent in = new Intent(this, WallActivity.class);
				in.putExtra("isFrom", "standardwall");
				in.putExtra("title", Global.DynamicWallModels.get(position)
						.getWallName());
				ServiceResource.WALLTITLE = Global.DynamicWallModels
						.get(position).getWallName();
				startActivity(in);
			}
			else if (from.equalsIgnoreCase("divisionwall")) {
				Intent in = new Intent(this, WallActivity.class);
				in.putExtra("isFrom", "divisionwall");
				in.putExtra("title", Global.DynamicWallModels.get(position)
						.getWallName());
				ServiceResource.WALLTITLE = Global.DynamicWallModels
						.get(position).getWallName();
				startActivity(in);
			}

			else if (from.equalsIgnoreCase("groupwall")) {
				ServiceResource.FROM_SELECTED_WALL = "FromGroupList";
				ServiceResource.SELECTED_WALL_TITLE = Global.DynamicWallModels
						.get(position).getWallName();
				Intent in = new Intent(this, WallActivity.class);
				in.putExtra("isFrom", "groupwall");
				in.putExtra("title", Global.DynamicWallModels.get(position)
						.getWallName());

				Log.d("getListWallTitle", Global.DynamicWallModels
						.get(position).getWallName());
				ServiceResource.WALLTITLE = Global.DynamicWallModels
						.get(position).getWallName();
				startActivity(in);
			} else if (from.equalsIgnoreCase("projectwall")) {
				ServiceResource.FROM_SELECTED_WALL = "FromProjectList";
				ServiceResource.SELECTED_WALL_TITLE = Global.DynamicWallModels
						.get(position).getWallName();
				Intent in = new Intent(this, WallActivity.class);
				in.putExtra("isFrom", "projectwall");
				in.putExtra("title", Global.DynamicWallModels.get(position)
						.getWallName());
				ServiceResource.WALLTITLE = Global.DynamicWallModels
						.get(position).getWallName();
				startActivity(in);
			}
		}
	}

	public void parsedaynamic(String xmlString) {
		// The global list is replaced before parsing. A reply that fails at once leaves it empty
		// and leads to the no-data message below.
		Global.DynamicWallModels = new ArrayList<DynamicWallModel>();
		ArrayList<DynamicWallModel> array = new ArrayList<DynamicWallModel>();
		// A parse error ends the loop but keeps the rows already built. For example, if the third
		// row lacks "WallImage", the first two rows still go on to the filter.
		try {
			Log.e("UpdateProfile", xmlString);
			JSONObject jobj = new JSONObject(xmlString);
			JSONArray jarry = jobj.getJSONArray("Table");
			for (int i = 0; i < jarry.length(); i++) {
				JSONObject dataobj = jarry.getJSONObject(i);
				DynamicWallModel model = new DynamicWallModel();
				model.setWallID(dataobj.getString("WallID"));
				model.setWallName(dataobj.getString("WallName"));
				model.setWallImage(dataobj.getString("WallImage"));
				model.setAssociationType(dataobj.getString("AssociationType"));
				array.add(model);
			}
		} catch (Exception e) {

		}
		// Keep only the walls of the type this screen shows
		for (int i = 0; i < array.size(); i++) {
			// The match ignores case. With wallType "Grade", a row whose AssociationType is
			// "grade" is kept and a "Group" row is dropped.
			if(array.get(i).getAssociationType().equalsIgnoreCase(wallType))
			{
				Global.DynamicWallModels.add(array.get(i));
			}
		}

		if (Global.DynamicWallModels != null
				&& Global.DynamicWallModels.size() > 0) {
			DaynamicWallAdapter adapter = new DaynamicWallAdapter(mContext,
					Global.DynamicWallModels);
			lvList.setAdapter(adapter);
			// INVISIBLE hides the message but keeps its space in the layout.
			txt_nodatafound.setVisibility(View.INVISIBLE);
		} else {
			txt_nodatafound.setVisibility(View.VISIBLE);
			// The message is chosen by from. An unmatched from shows the view with whatever text
			// it already had.
			if (from.equalsIgnoreCase("subjectwall")) {
				txt_nodatafound.setText(getResources().getString(
						R.string.NoSubjectAvailable));
			} 
			
			else if (from.equalsIgnoreCase("standardwall")) {
				txt_nodatafound.setText(getResources().getString(
						R.string.NoStandardAvailable));
			}
			
			else if (from.equalsIgnoreCase("divisionwall")) {
				txt_nodatafound.setText(getResources().getString(
						R.string.NoDivisionDataAvailable));
			}

			else if (from.equalsIgnoreCase("groupwall")) {
				txt_nodatafound.setText(getResources().getString(
						R.string.NoGroupAvailable));
			}

			else if (from.equalsIgnoreCase("projectwall")) {
				txt_nodatafound.setText(getResources().getString(
						R.string.NoProjectAvailable));
			}
		}
	}
}
