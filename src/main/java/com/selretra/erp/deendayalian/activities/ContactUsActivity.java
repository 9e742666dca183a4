/*
 * Shows the contact-us layout under the shared header, whose left icon becomes a back button that
 * finishes the activity.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

public class ContactUsActivity extends Activity {
	ImageView imgLeftheader, imgRightheader;
	TextView txtHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus_activity);
		imgLeftheader = (ImageView) findViewById(R.id.img_home);
		imgRightheader = (ImageView) findViewById(R.id.img_menu);
		txtHeader = (TextView) findViewById(R.id.header_text);
		imgLeftheader.setImageResource(R.drawable.back);
		// INVISIBLE hides the menu icon but, unlike GONE, keeps its space in the header layout.
		imgRightheader.setVisibility(View.INVISIBLE);
		txtHeader.setText(getResources().getString(R.string.ContactUs));
		imgLeftheader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}

}
