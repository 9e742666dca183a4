/*
 * Shows a parents' page entry's whole note in the shared detail layout, under the Pages header,
 * with the recipient's name as its title. The home icon closes the screen, and the menu icon is
 * hidden.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;

/**
 * The whole note of one parents' page entry: extras "Pr_note" and "Pr_Teacher_name" (who it is
 * to).
 */
public class ViewParentsPageDetailsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        findViewById(R.id.img_home).setOnClickListener(this);
        // INVISIBLE keeps the header layout's spacing while hiding the unused menu.
        findViewById(R.id.img_menu).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.Pages));
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("Pr_Teacher_name"));
        ((TextView) findViewById(R.id.txt_detail)).setText(getIntent().getStringExtra("Pr_note"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_home) {
            finish();
        }
    }
}
