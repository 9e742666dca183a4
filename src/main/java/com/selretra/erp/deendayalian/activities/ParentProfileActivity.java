/*
 * Fetches the logged-in member's parent profile records from a web service and sorts each one into
 * father, mother or guardian lists held in static Global fields. It then replaces the
 * groupViewContainer with a new ParentProfileFragment. The request starts in onCreate only when
 * the network is available; otherwise an alert is shown and no fragment is added. The lists are
 * rebuilt before the fragment transaction is committed.
 */
package com.selretra.erp.deendayalian.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.ParentProfileFragment;
import com.selretra.erp.deendayalian.model.ParentsProfileModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentProfileActivity extends FragmentActivity implements
		View.OnClickListener, ResponseWebServices {

	private ImageView btn_back;
	
	
	private Context mContext = this;
	public static int type = 0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_parent_profile);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		btn_back = (ImageView) findViewById(R.id.img_back);
		btn_back.setOnClickListener(this);

		// When offline, neither the request nor the fragment is created, so the container stays
		// empty behind the alert.
		if (Utility.isNetworkAvailable(mContext)) {
			ParentProfile();
		}
		else{
			Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
		default:
			break;
		}
	}

	/**
	 * Sends MemberID, ClientID and InstituteID from the stored login model, with BeachID as null,
	 * and always shows progress (true); response() matches the "GetParentProfile" name.
	 */
	public void ParentProfile() {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("MemberID",
				new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		list.add(new PropertyVo("ClientID",
				new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		list.add(new PropertyVo("InstituteID", 
				new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
		list.add(new PropertyVo("BeachID", null));
		AsynsTaskClass asynsTaskClass = new AsynsTaskClass(mContext, list, true, this);
		asynsTaskClass.execute("GetParentProfile", "https://school-portal.example/Services/apk_parentprofile.asmx");
	}

	@Override
	public void response(String result, String methodName) {
		
		if ("GetParentProfile".equalsIgnoreCase(methodName)) {

			try {
				ParentsProfileModel model;
				// The three lists are replaced with new ones on each reply, so rows from an
				// earlier reply never pile up; if parsing fails at once they stay empty.
				Global.fatherProfile = new ArrayList<ParentsProfileModel>();
				Global.motherProfile = new ArrayList<ParentsProfileModel>();
				Global.gardianProfile = new ArrayList<ParentsProfileModel>();

				// A JSONException on any row ends the loop; rows already sorted stay in their
				// lists and later rows are dropped.
				JSONArray jsonarray = new JSONArray(result);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);
					model = new ParentsProfileModel();

					model.setParentProfileID(jsonobject.getString("ParentProfileID"));
					model.setFullName(jsonobject.getString("FullName"));
					model.setRelationTypeTerm(jsonobject.getString("RelationTypeTerm"));
					model.setContactNo(jsonobject.getString("ContactNo"));
					model.setMobileNo(jsonobject.getString("MobileNo"));
					model.setOccupationTerm(jsonobject.getString("OccupationTerm"));
					model.setDesignationOccupationTerm(jsonobject.getString("DesignationOccupationTerm"));
					model.setOfficeAddress(jsonobject.getString("OfficeAddress"));
					model.setIsPickup(jsonobject.getString("IsPickup"));
					model.setFirstName(jsonobject.getString("FirstName"));
					model.setLastName(jsonobject.getString("LastName"));

					String getdob = "";
					String getmarriages = "";

					// An empty value or the text "null" leaves the date blank. Any other value has
					// its "/Date(" and ")/" wrapper stripped and is formatted as MM-dd-yyyy, not
					// the dd-MM-yyyy used for blogs.
					if (!jsonobject.getString("DateOfBirth").equalsIgnoreCase("") && !jsonobject.getString("DateOfBirth").equalsIgnoreCase("null")) {
						String convertdate = jsonobject.getString("DateOfBirth").replace("/Date(", "").replace(")/", "");
						getdob = Utility.getDate(Long.parseLong(convertdate), "MM-dd-yyyy");
					}

					if (!jsonobject.getString("DateOfAnniversary").equalsIgnoreCase("") && !jsonobject.getString("DateOfAnniversary").equalsIgnoreCase("null")) {
						String convertdate = jsonobject.getString("DateOfAnniversary").replace("/Date(", "").replace(")/", "");
						getmarriages = Utility.getDate(Long.parseLong(convertdate), "MM-dd-yyyy");
					}

					model.setTxt_birthday((getdob));
					model.setTxt_anywarsarydate((getmarriages));
					model.setStudy(jsonobject.getString("HighestStudyTerm"));
					model.setEmail(jsonobject.getString("EmailID"));
					model.setOocupationDetail(jsonobject.getString("OccupationDetails"));
					model.setHomeAddress(jsonobject.getString("HomeAddress"));
					model.setIdNo(jsonobject.getString("IDNo"));
					model.setIdType(jsonobject.getString("IDTypeTerm"));

					String getissue = "";
					String getExpiry = "";

					// Issue and expiry dates follow the same blank-or-format rule as birth and
					// anniversary dates.
					if (!jsonobject.getString("DateOfIssue").equalsIgnoreCase("") && !jsonobject.getString("DateOfIssue").equalsIgnoreCase("null")) {
						String convertdate = jsonobject.getString("DateOfIssue").replace("/Date(", "").replace(")/", "");
						getissue = Utility.getDate(Long.parseLong(convertdate), "MM-dd-yyyy");
					}

					if (!jsonobject.getString("DateOfExpiry").equalsIgnoreCase("") && !jsonobject.getString("DateOfExpiry").equalsIgnoreCase("null")) {
						String convertdate = jsonobject.getString("DateOfExpiry").replace("/Date(", "").replace(")/", "");
						getExpiry = Utility.getDate(Long.parseLong(convertdate), "MM-dd-yyyy");
					}

					model.setDateofissue((getissue));
					model.setDateofexpiry((getExpiry));
					model.setAvtar(jsonobject.getString("Avtar"));
					model.setIdproofpath(jsonobject.getString("IDProofAttached"));

					// This is a substring test for father: "ather" matches "Father" and "father".
					// Mother needs the whole term "Mother" in any case. "ather" is checked first.
					if (jsonobject.getString("RelationTypeTerm").contains("ather")) {
						Global.fatherProfile.add(model);
					} else if (jsonobject.getString("RelationTypeTerm").trim().equalsIgnoreCase("Mother")) {
						Global.motherProfile.add(model);
					} else {
						Global.gardianProfile.add(model);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Runs even after a parse error, so the fragment is shown with whatever the lists
			// hold. commitAllowingStateLoss lets the commit go through if the reply arrives after
			// the activity state was saved, though such a transaction can be lost on restore.
			FragmentTransaction fragmentTransaction = getSupportFragmentManager()
					.beginTransaction();
			fragmentTransaction.replace(R.id.groupViewContainer,
					new ParentProfileFragment());
			fragmentTransaction.commitAllowingStateLoss();
		}
			
	}
}
