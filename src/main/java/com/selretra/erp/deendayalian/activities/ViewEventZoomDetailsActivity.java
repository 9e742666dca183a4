/*
 * Shows one event in full from intent extras. The event name fills both the header and the
 * heading, and the description goes below. The reference link is shown only when Utility.hasValue
 * accepts it. The picture, a drawable id, is shown only when non-zero. The header's home icon is
 * reused as a back button, and the menu icon is hidden.
 */
package com.selretra.erp.deendayalian.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * One event in full: its title in the header and as a heading, the whole description, the
 * reference link when it has one, and the picture (a drawable id in "Evdetails") when given.
 */
public class ViewEventZoomDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_event_zoom_details);

        ImageView img_home = (ImageView) findViewById(R.id.img_home);
        ImageView img_menu = (ImageView) findViewById(R.id.img_menu);
        TextView header_text = (TextView) findViewById(R.id.header_text);
        TextView txt_event_name = (TextView) findViewById(R.id.txt_event_name);
        TextView txt_event_details = (TextView) findViewById(R.id.txt_event_details);
        TextView txt_reference_link = (TextView) findViewById(R.id.txt_reference_link);
        ImageView img_event = (ImageView) findViewById(R.id.img_event);

        // INVISIBLE rather than GONE keeps the header's spacing, so the title stays where the
        // layout places it.
        img_menu.setVisibility(View.INVISIBLE);
        // The home slot gets the back drawable and finishes the screen instead of going home.
        img_home.setImageResource(R.drawable.back);
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String name = getIntent().getStringExtra("Evname");
        header_text.setText(name);
        txt_event_name.setText(name);
        txt_event_details.setText(getIntent().getStringExtra("Evdetails_txt"));

        String link = getIntent().getStringExtra("referencelink");
        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if (Utility.hasValue(link)) {
            txt_reference_link.setText(link);
            txt_reference_link.setVisibility(View.VISIBLE);
        } else {
            txt_reference_link.setVisibility(View.GONE);
        }

        // A missing extra gives 0, which hides the image view entirely.
        int image = getIntent().getIntExtra("Evdetails", 0);
        if (image != 0) {
            img_event.setImageResource(image);
            img_event.setVisibility(View.VISIBLE);
        } else {
            img_event.setVisibility(View.GONE);
        }
    }
}
