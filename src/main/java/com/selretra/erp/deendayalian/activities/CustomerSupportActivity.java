/*
 * Shows a help-desk screen whose back arrow closes the activity and whose spinner offers a prompt
 * plus three request types. The chosen item's label is kept in strType for the rest of the
 * activity, with the prompt meaning no type chosen.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerSupportActivity extends Activity implements AdapterView.OnItemSelectedListener {

	Context mContext = this;
	TextView txtPhone, txtHeader;
	EditText edt_detail;
	Spinner spn_type;
	LinearLayout  ll_send;
	ImageView imgLeftheader, imgRightheader;
	/**
	 * An empty string stands for "no type chosen" and is the value the prompt selection restores.
	 */
	String strType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.customersupport);

		spn_type = (Spinner) findViewById(R.id.spn_type);
		imgLeftheader = (ImageView) findViewById(R.id.img_home);
		imgRightheader = (ImageView) findViewById(R.id.img_menu);
		txtHeader = (TextView) findViewById(R.id.header_text);
		ll_send = (LinearLayout) findViewById(R.id.ll_send);
		txtPhone = (TextView) findViewById(R.id.txtPhone);

		imgLeftheader.setImageResource(R.drawable.back);
		// INVISIBLE hides the menu icon but still reserves its space in the header layout.
		imgRightheader.setVisibility(View.INVISIBLE);
		
		txtHeader.setText(getResources().getString(R.string.Helpdesk));

		imgLeftheader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
	
		List<String> type = new ArrayList<String>();
		// The prompt must stay at index 0, because onItemSelected treats position 0 as "no
		// selection".
		type.add("Please Select Type");
		type.add("Classwork");
		type.add("Homework");
		type.add("Circular");
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, type);
		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		spn_type.setAdapter(dataAdapter);
		// Registering this activity routes every spinner selection into strType.
		spn_type.setOnItemSelectedListener(this);
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int pos = position;
		// For example, picking "Homework" at position 2 sets strType to "Homework", and
		// reselecting the prompt at position 0 resets it to "".
		if (pos == 0) {
			strType = "";
		} else {
			strType = parent.getItemAtPosition(pos).toString();
		}
	}
	/**
	 * Leaves strType at its last value when the selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
