/*
 * Sets up a back button and the header, then adds PageDetailFragment with either the prayer or the
 * information page id taken from the saved login. The header adds the user's first name in
 * brackets after the page title. The fragment is added only on first creation, so a re-created
 * screen keeps its restored fragment.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.PageDetailFragment;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * Shows one of the school's own pages in PageDetailFragment: "isFrom" "schoolPrayer" the prayer
 * page, anything else the information page; the login names each page's id (Prayer, Information).
 */
public class Information_prayerActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        ImageView imgLeftheader = (ImageView) findViewById(R.id.img_home);
        imgLeftheader.setImageResource(R.drawable.back);
        imgLeftheader.setOnClickListener(this);
        findViewById(R.id.img_menu).setVisibility(View.INVISIBLE);
        TextView txtHeader = (TextView) findViewById(R.id.header_text);

        LoginModel login = new UserSharedPrefrence(this).getLoginModel();
        // Case is ignored, and a missing extra counts as the information page because
        // equalsIgnoreCase(null) returns false.
        boolean prayer = "schoolPrayer".equalsIgnoreCase(getIntent().getStringExtra("isFrom"));
        txtHeader.setText(getString(prayer ? R.string.SchoolPrayer : R.string.Information) + " (" + Utility.GetFirstName(this) + ")");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.homeworkActivity_containair,
                    prayer ? PageDetailFragment.newInstance("Prayer", login.getPrayer())
                            : PageDetailFragment.newInstance("Information", login.getInformation())).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is set only on the back image, and the id check ensures that no other view
        // can close the screen through it.
        if (v.getId() == R.id.img_home) {
            finish();
        }
    }
}
