/*
 * Shows the member's videos by hosting PhotoVideoOnlyFragment in "video" mode. The header is the
 * Video label followed by the user's first name in brackets, and the back button closes the
 * screen.
 */
package com.selretra.erp.deendayalian.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.PhotoVideoOnlyFragment;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * The member's videos, from the wall's Video button; a video opens in VideoViewActivity.
 */
public class VideoListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_view);
        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.Video) + " (" + Utility.GetFirstName(this) + ")");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding only on first creation avoids a second fragment copy, because the manager
        // restores the first one after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.homeworkActivity_containair, PhotoVideoOnlyFragment.newInstance("video")).commit();
        }
    }
}
