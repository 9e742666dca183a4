/*
 * Shows the fee breakdown for one fee structure of the logged-in student, along with the total
 * payable. The activity reads a FeesModel from the launching intent and fills the student header
 * from stored login preferences. It then calls the "getstudentfeestructureinfo" web method with
 * StudentID and FeeStructureID. The response callback parses "Table" into fee rows and "Table1"
 * into payment types, fills in each row's due amount, binds the rows to the list and shows their
 * sum. onActivityResult reuses the `model` and `listFeesstructure` fields to assemble a
 * FeesSuccessResponseSend from a gateway result, so it depends on that response having already
 * arrived.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FeesStructureAdapter;
import com.selretra.erp.deendayalian.model.FeesAtomResponse;
import com.selretra.erp.deendayalian.model.FeesModel;
import com.selretra.erp.deendayalian.model.FeesPaymentType;
import com.selretra.erp.deendayalian.model.FeesStructureModel;
import com.selretra.erp.deendayalian.model.FeesSuccessResponseSend;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeesDetailActivity extends Activity {

	Context mContext;
	ImageView img_menu, img_home;
	TextView header_text;
	Button btnPay;
	ListView lv_feesstructure;
	TextView txtamounttext;
	/**
	 * Stays null until the web response is parsed; onActivityResult iterates it to build the
	 * detail payload, and the total shown in txtamounttext is summed from its TotalDue values.
	 */
	ArrayList<FeesStructureModel> listFeesstructure;
	ArrayList<FeesPaymentType> listFeespaymenttype;
	public static final String KEY_ATOM2REQUEST = "Atom2Request";
	/**
	 * Written into the payload as both AmountToBePaid and PaidAmounts when a payment result comes
	 * back.
	 */
	String DoubleAmountStr = "";
	FeesModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fees_detail);
		mContext = this;
		// Precondition: the launching intent must carry a FeesModel parcelable under "model",
		// because its FeeStructureID is read unguarded when the request is built below.
		model = getIntent().getParcelableExtra("model");

		img_home = (ImageView) findViewById(R.id.img_home);
		img_menu = (ImageView) findViewById(R.id.img_menu);
		header_text = (TextView) findViewById(R.id.header_text);
		btnPay = (Button) findViewById(R.id.btnPay);

		TextView txtfees = (TextView) findViewById(R.id.txtfees);
		TextView txtammount = (TextView) findViewById(R.id.txtammount);
		TextView txtdue = (TextView) findViewById(R.id.txtdue);
		TextView txtaction = (TextView) findViewById(R.id.txtaction);
		txtamounttext = (TextView) findViewById(R.id.txtamounttext);

		lv_feesstructure = (ListView) findViewById(R.id.lv_feesstructure);

		ImageView iv_std_icon = (ImageView) findViewById(R.id.iv_std_icon);
		TextView tv_std_name = (TextView) findViewById(R.id.tv_std_name);
		TextView tv_schoolname = (TextView) findViewById(R.id.tv_schoolname);
		TextView tv_std_standard = (TextView) findViewById(R.id.tv_std_standard);
		TextView tv_std_division = (TextView) findViewById(R.id.tv_std_division);

		// The header is null-checked, so a layout without it still loads; the title combines the
		// string resource with the user's first name.
		if (header_text != null)
			header_text.setText(getResources().getString(R.string.feesdetail) + " (" + Utility.GetFirstName(mContext) + ")");

		// The picture is only loaded when Utility returns a non-null name built from the stored
		// picture and user ID.
		String ProfilePicture = Utility.GetProfilePicture(new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture(), new UserSharedPrefrence(mContext).getLoginModel().getUserID());
		if (ProfilePicture != null) {
			try {
				RequestOptions requestOptions = new RequestOptions();
				// Centre-cropped with a placeholder, full disk caching, high priority and no
				// animation or transform.
				requestOptions = requestOptions.centerCrop().placeholder(R.drawable.photo).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).dontAnimate().dontTransform();
				// Two replace passes are needed because one pass only halves a run of slashes; for
				// example "a////b" becomes "a//b" and then "a/b".
				Glide.with(mContext)
						.load(WebserviceCall.serverUrl("http://erp.portal.example/Files/" + ProfilePicture.replace("//", "/").replace("//", "/")))
						.apply(requestOptions)
						.into(iv_std_icon);
			} catch (Exception e) {
				// A failure while setting up Glide is only logged, so the rest of the screen still
				// loads without the picture.
				e.printStackTrace();
			}
		}

		tv_std_name.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_FULLNAME()));
		tv_schoolname.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getINSTITUTENAME()));
		tv_std_standard.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_GRADENAME()));
		tv_std_division.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_DIVISIONNAME()));

		txtfees.setText("Fees");
		txtammount.setText("Amount");
		txtdue.setText("Payable Amount");
		txtaction.setText("Pay");

		btnPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});


		// The menu icon is hidden and the home icon is reused as a back button that closes the
		// screen.
		img_menu.setVisibility(View.INVISIBLE);
		img_home.setImageResource(R.drawable.back);
		img_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// The request carries the logged-in member as StudentID and the fee structure from the
		// intent's model.
		ArrayList<PropertyVo> propertyVos = new ArrayList<>();
		propertyVos.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
		propertyVos.add(new PropertyVo("FeeStructureID", model.getFeesStructuteID()));
		Log.d("feesdetailrequest", propertyVos.toString());
		// The response reaches the callback below; the first execute argument is the web method
		// name, the second the service endpoint.
		new AsynsTaskClass(mContext, propertyVos, true, new ResponseWebServices() {
			@Override
			public void response(String response, String action) {
				try {
					JSONObject jsonObject = new JSONObject(response + "}");
					// A response without both "Table" and "Table1" arrays throws here; the catch
					// below then leaves the list and total unchanged.
					JSONArray StructureArray = jsonObject.getJSONArray("Table");
					JSONArray PaymentType = jsonObject.getJSONArray("Table1");

					Type StructureType = new TypeToken<ArrayList<FeesStructureModel>>() {
					}.getType();
					Type PaymentTypeType = new TypeToken<ArrayList<FeesPaymentType>>() {
					}.getType();

					listFeesstructure = new Gson().fromJson(StructureArray.toString(), StructureType);
					listFeespaymenttype = new Gson().fromJson(PaymentType.toString(), PaymentTypeType);

					// With a non-empty collection ID, exemptions are not applied; only rows whose
					// TotalDue is null, empty or the text "null" fall back to the original head
					// amount.
					if (model.getStudentFeesCollectionID() != null && !model.getStudentFeesCollectionID().equalsIgnoreCase("")) {

						for (int i = 0; i < listFeesstructure.size(); i++) {
							if (listFeesstructure.get(i).getTotalDue() == null || listFeesstructure.get(i).getTotalDue().equalsIgnoreCase("") || listFeesstructure.get(i).getTotalDue().equalsIgnoreCase("null")) {
								listFeesstructure.get(i).setTotalDue(listFeesstructure.get(i).getOriginalStructureHeadAmount());
							}
						}

					} else {

						for (int i = 0; i < listFeesstructure.size(); i++) {
							// Exempt rows always have their due amount recomputed, which overrides
							// any TotalDue the server sent.
							if (listFeesstructure.get(i).getIsFeeExemptional().equalsIgnoreCase("true")) {
								// Due amount is the head amount minus the exempted percentage
								double value = (Double.valueOf(listFeesstructure.get(i).getOriginalStructureHeadAmount()) * (Double.valueOf(listFeesstructure.get(i).getExemptionInPercentage()))) / 100;
								double AmountLast = Double.valueOf(listFeesstructure.get(i).getOriginalStructureHeadAmount()) - value;
								// Example: a head amount of 1000 with a 25 percent exemption gives
								// value 250 and stores "750.0" as TotalDue.
								listFeesstructure.get(i).setTotalDue(String.valueOf(AmountLast));
							} else {
								// Non-exempt rows keep the server's TotalDue unless it is blank or
								// "null", in which case the head amount is used.
								if (listFeesstructure.get(i).getTotalDue() == null || listFeesstructure.get(i).getTotalDue().equalsIgnoreCase("") || listFeesstructure.get(i).getTotalDue().equalsIgnoreCase("null")) {
									listFeesstructure.get(i).setTotalDue(listFeesstructure.get(i).getOriginalStructureHeadAmount());
								}
							}
						}


					}

					FeesStructureAdapter feesStructureAdapter = new FeesStructureAdapter(mContext, listFeesstructure);
					lv_feesstructure.setAdapter(feesStructureAdapter);
					// Each due amount goes through StringToDouble, so an unparseable value counts
					// as 0; "750.0" and "500" sum to 1250.0, shown as "1250.0".
					double sum = 0;
					for (int i = 0; i < listFeesstructure.size(); i++) {
						double amt = StringToDouble(listFeesstructure.get(i).getTotalDue());
						sum += amt;
					}
					txtamounttext.setText("" + sum);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).execute("getstudentfeestructureinfo", "https://erp.portal.example/Services/PORTAL/apk_feeCollection.asmx");

	}

	/**
	 * Returns the parsed value, or 0 when Double.valueOf throws for null or non-numeric text, so
	 * callers never see an exception.
	 */
	public double StringToDouble(String strValue) {
		double dbParsedValue;
		try {
			dbParsedValue = Double.valueOf(strValue);
		} catch (Exception ex) {
			dbParsedValue = 0;
			ex.printStackTrace();
		}
		return dbParsedValue;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 3 builds the payload, from the JSON string in the "Result" extra;
		// other codes skip straight to finish.
		if (requestCode == 3) {
			if (data != null) {
				String  strResultFinal= data.getStringExtra("Result");

				Type feesAtomResponseType1 = new TypeToken<FeesAtomResponse>() {
				}.getType();
				FeesAtomResponse feesAtomResponse = new Gson().fromJson(strResultFinal, feesAtomResponseType1);

				// Table holds the single collection header and Table1 holds the fee-head detail,
				// each wrapped in a one-item list below.
				FeesSuccessResponseSend feesSuccessResponseSend = new FeesSuccessResponseSend();
				FeesSuccessResponseSend.Table table = new FeesSuccessResponseSend.Table();
				FeesSuccessResponseSend.Table1 table1 = new FeesSuccessResponseSend.Table1();

				// Empty collection and book IDs, with TotalDue "0" and IsPaid "true", mark the
				// whole collection as settled.
				table.setStudentFeesCollectionID("");
				table.setBatchID(new UserSharedPrefrence(mContext).getBATCHID());
				table.setStudentID(new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
				table.setFeesStructureID(model.getFeesStructuteID());
				table.setStandardID(new UserSharedPrefrence(mContext).getLOGIN_GRADEID());
				table.setDateOfFees(feesAtomResponse.getDate());
				table.setAmountToBePaid(DoubleAmountStr);
				table.setTotalDue("0");
				table.setIsPaid("true");
				table.setClientID(new UserSharedPrefrence(mContext).getLOGIN_CLIENTID());
				table.setInstituteID(new UserSharedPrefrence(mContext).getLOGIN_INSTITUTEID());
				table.setIsActive("true");
				table.setPaidAmounts(DoubleAmountStr);
				table.setUserID(new UserSharedPrefrence(mContext).getLOGIN_USERID());
				table.setBookID("");
				// The new collection references the existing collection ID carried in the intent's
				// model.
				table.setRefStudentFeesCollectionID(model.getStudentFeesCollectionID());
				// Gateway fields are mapped as follows: discriminator becomes MOPTypeTerm, bank
				// name becomes BankName and mmpTxn becomes ReferenceNo.
				table.setMOPTypeTerm(feesAtomResponse.getDiscriminator());
				table.setBankName(feesAtomResponse.getBankName());
				table.setReferenceNo(feesAtomResponse.getMmpTxn());


				for (int i = 0; i < listFeesstructure.size(); i++) {
					table1.setStudentFeesCollectionDetailID("");
					table1.setStudentFeesCollectionID("");
					table1.setFeesStructureID(listFeesstructure.get(i).getFeesStructuteID());
					table1.setFeesHeadID(listFeesstructure.get(i).getFeesHeadID());
					// Original and received amounts both take the row's computed TotalDue, while
					// the detail's own TotalDue is set to "0".
					table1.setOriginalAmount(listFeesstructure.get(i).getTotalDue());
					table1.setReceivedAmount(listFeesstructure.get(i).getTotalDue());
					table1.setBookID("");
					table1.setClientID(new UserSharedPrefrence(mContext).getLOGIN_CLIENTID());
					table1.setInstituteID(new UserSharedPrefrence(mContext).getLOGIN_INSTITUTEID());
					table1.setIsActive("true");
					table1.setIsPaid("true");
					table1.setTotalDue("0");
					table1.setIsOptionalFeeHead("false");
				}

				ArrayList<FeesSuccessResponseSend.Table> tables = new ArrayList<>();
				ArrayList<FeesSuccessResponseSend.Table1> table1s = new ArrayList<>();

				tables.add(table);
				table1s.add(table1);

				feesSuccessResponseSend.setTable(tables);
				feesSuccessResponseSend.setTable1(table1s);

				new Gson().toJson(feesSuccessResponseSend);

			}
		}
		// The activity closes after any result, whatever the request code and even when data is
		// null.
		finish();
	}
}
