/*
 * Shows one circular in full from intent extras. Title, text and sender go straight into their
 * text views. An optional picture, given as a drawable resource id, is shown only when that id is
 * non-zero. The back button is the only click handled.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

/**
 * One circular in full: its title ("Crname"), text ("Crdetails_txt"), a picture resource
 * ("Crdetails", 0 for none) and who sent it ("CrTeacher_name").
 */
public class ViewCircularDetailsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_circular_details);
        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.Circular));
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("Crname"));
        ((TextView) findViewById(R.id.txt_details)).setText(getIntent().getStringExtra("Crdetails_txt"));
        ((TextView) findViewById(R.id.txt_teacher_name)).setText(getIntent().getStringExtra("CrTeacher_name"));
        // A missing extra yields 0, the "no picture" value; the image view is then left as the
        // layout defines it, since only this branch makes it visible.
        int picture = getIntent().getIntExtra("Crdetails", 0);
        if (picture != 0) {
            ImageView img_detail = (ImageView) findViewById(R.id.img_detail);
            img_detail.setImageResource(picture);
            img_detail.setVisibility(View.VISIBLE);
        }
        // Only the back view gets this listener, so onClick needs no other branch.
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
