/*
 * Shows a single note: the "name" extra fills both the header and the author line, "post" fills
 * the body, and "post_img" names an asset that Utility loads as the profile bitmap. Tapping back
 * closes the screen.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.util.Utility;

public class ViewImpNotesDetailActivity extends Activity implements
		View.OnClickListener {
	TextView txtheader, txtPostBy, txtPost;
	Context mContext;
	ImageView img_back, img_profile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewimpnotes);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContext = this;
		img_back = (ImageView) findViewById(R.id.img_back);
		img_profile = (ImageView) findViewById(R.id.img_profile);
		txtheader = (TextView) findViewById(R.id.txt_sub_name);
		txtPostBy = (TextView) findViewById(R.id.txt_techerName);
		txtPost = (TextView) findViewById(R.id.txt_hw_details);
		// All three extras are read without null checks, so a missing one is passed as null to
		// setText or to the asset loader.
		if (getIntent() != null) {
			String name = getIntent().getStringExtra("name");
			String post = getIntent().getStringExtra("post");
			String image = getIntent().getStringExtra("post_img");

			txtheader.setText(name);
			txtPost.setText(post);
			txtPostBy.setText(name);
			img_profile.setImageBitmap(Utility
					.getBitmapFromAsset(mContext, image));
		}

		img_back.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.img_back) {
			finish();
		}

	}
}
