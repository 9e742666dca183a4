/*
 * Shows fee receipts in one of two modes chosen by the isFrom argument: a list of the logged-in
 * user's receipts, or the collection detail for one fee structure schedule passed in as a
 * parcelable model. newInstance packs the arguments, and onCreateView reads them, sets up the
 * header and column labels, then starts one web request. The request's callback parses the JSON
 * reply with Gson into a model and binds its table to lst_recipt through a mode-specific adapter.
 * Both modes call the same fee-collection service with different method names.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FeesReciptAdapter;
import com.selretra.erp.deendayalian.adapter.ReciptDetailAdapter;
import com.selretra.erp.deendayalian.model.FeesReciptModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReciptDetailModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReciptListFragment extends Fragment {

	/**
	 * Keys for the argument bundle that newInstance writes and onCreateView reads.
	 */
	private static final String ISFROM = "isFrom";
	private static final String MODEL = "model";
	private static final String WALLIDDIFF = "id";

	private View headerview;
	private ImageView img_home, img_menu;
	private TextView header_text;
	private ListView lst_recipt;
	
	private String id, isFrom;
	/**
	 * Set only in detail mode, and read by reciptDetail for the fee structure and schedule IDs.
	 */
	private com.selretra.erp.deendayalian.model.FeesReciptModel.Table reciptModel;
	private ArrayList<FeesReciptModel> recieptModel;
	private Context mContext;

	/**
	 * The Bundle constructor argument is only an initial size; all three entries are stored.
	 */
	public static final ReciptListFragment newInstance(String walid, String isfrom, FeesReciptModel.Table result) {
		ReciptListFragment activity = new ReciptListFragment();
		Bundle bdl = new Bundle(2);
		bdl.putString(WALLIDDIFF, walid);
		bdl.putString(ISFROM, isfrom);
		bdl.putParcelable(MODEL, result);
		activity.setArguments(bdl);
		return activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.activity_recipt_list, null);
		mContext = this.getActivity();
		// Needs arguments from newInstance, and isFrom must be non-null because equalsIgnoreCase
		// is called on it below.
		id = getArguments().getString(WALLIDDIFF);
		isFrom = getArguments().getString(ISFROM);
		// The test ignores case, so "recipt" also selects list mode, in which the model argument
		// is never read.
		if (!isFrom.equalsIgnoreCase("Recipt")) {
			reciptModel = getArguments().getParcelable(MODEL);
		}

		headerview = (View) v.findViewById(R.id.headerview);
		img_home = (ImageView) v.findViewById(R.id.img_home);
		img_menu = (ImageView) v.findViewById(R.id.img_menu);
		header_text = (TextView) v.findViewById(R.id.header_text);
		lst_recipt = (ListView) v.findViewById(R.id.lst_recipt);

		img_menu.setVisibility(View.INVISIBLE);
		img_home.setImageResource(R.drawable.back);
		img_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back closes the whole host activity.
				getActivity().finish();
			}
		});

		if (isFrom.equalsIgnoreCase("Recipt")) {
			header_text.setText(getActivity().getResources().getString(R.string.Receipt));
			try {
				// Updates the activity's static header when it exists, for example
				// "Receipt(Asha)". Any exception is only printed.
				if (HomeWorkFragmentActivity.txt_header != null) {
					HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Receipt) + "(" + Utility.GetFirstName(mContext) + ")");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Detail mode hides the in-fragment header bar.
			headerview.setVisibility(View.GONE);
			header_text.setText(getActivity().getResources().getString(R.string.reciptdetail));
		}

		TextView txtfees = (TextView)v. findViewById(R.id.txtfees);
		TextView txtammount = (TextView)v. findViewById(R.id.txtammount);
		TextView txtdue = (TextView)v. findViewById(R.id.txtdue);
		TextView txtaction = (TextView)v. findViewById(R.id.txtaction);
		ImageView imgremove = (ImageView)v. findViewById(R.id.imgremove);
		LinearLayout ll_remove = (LinearLayout)v. findViewById(R.id.ll_remove);
		LinearLayout ll_bottom = (LinearLayout)v. findViewById(R.id.ll_bottom);
		ListView lv_structure = (ListView)v. findViewById(R.id.lv_structure);
		// Both branches set the same column labels and differ only in which request they start.
		if (isFrom.equalsIgnoreCase("Recipt")) {
			txtfees.setText("FeesName");
			txtammount.setText("Total Amount");
			txtdue.setText("Recipt Amount");
			txtaction.setText("Action");
			reciptList();
		} else {
			txtfees.setText("FeesName");
			txtammount.setText("Total Amount");
			txtdue.setText("Recipt Amount");
			txtaction.setText("Action");
			reciptDetail();
		}

		return v;
	}

	/**
	 * Sends UserID, BatchID and ClientID from the stored login model as the
	 * StudentFeesCollectionList call and lists the returned receipts.
	 */
	public void reciptList() {
		ArrayList<PropertyVo> propertyVO = new ArrayList<PropertyVo>();
		propertyVO.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
		propertyVO.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
		propertyVO.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		new AsynsTaskClass(mContext, propertyVO, true, new ResponseWebServices() {

			@Override
			public void response(String result, String methodName) {
				try {
					Type type = new TypeToken<FeesReciptModel>() {
					}.getType();
					// If the reply fails to parse or has no table, the exception is printed and
					// the list keeps its earlier adapter, or none.
					FeesReciptModel reciptModel = new Gson().fromJson(result.toString(), type);
					FeesReciptAdapter adapter = new FeesReciptAdapter(mContext, reciptModel.getTable());
					lst_recipt.setAdapter(adapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).execute("StudentFeesCollectionList", "https://fees.schoolportal.example/Services/ORATARO/apk_feeCollection.asmx");
	}

	/**
	 * Sends the member's ERPMemberID as StudentID, plus the structure and schedule IDs from
	 * reciptModel. It is only called in detail mode, where reciptModel was read from the
	 * arguments.
	 */
	public void reciptDetail() {
		ArrayList<PropertyVo> propertyVO = new ArrayList<PropertyVo>();
		propertyVO.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getERPMemberID()));
		propertyVO.add(new PropertyVo("FeesStructureID", reciptModel.getFeesStructureID()));
		propertyVO.add(new PropertyVo("FeesStructureScheduleID", reciptModel.getFeesStructureScheduleID()));
		propertyVO.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
		new AsynsTaskClass(mContext, propertyVO, true, new ResponseWebServices() {

			@Override
			public void response(String result, String methodName) {
				try {
					Type type = new TypeToken<ReciptDetailModel>() {
					}.getType();
					ReciptDetailModel receiptDetail = new Gson().fromJson(result.toString(), type);
					ReciptDetailAdapter reciptDetailAdapter = new ReciptDetailAdapter(mContext, receiptDetail.getTable());
					// Uses the same list view as list mode, with a detail adapter in place of the
					// receipt adapter.
					lst_recipt.setAdapter(reciptDetailAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).execute("GetFeeStructureWiseStudentFeeCollectionDetail", "https://fees.schoolportal.example/Services/ORATARO/apk_feeCollection.asmx");
	}
}
