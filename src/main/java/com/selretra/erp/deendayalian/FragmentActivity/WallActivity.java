package com.selretra.erp.deendayalian.FragmentActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.FacebookWallFragment;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

/**
 * Shows one wall other than the home wall: the member's own wall ("profilewall"), the institute's
 * ("institutewall"), or the standard, division, subject, group or project wall last picked
 * ("standardwall", …), as the String extra "isFrom" says. The header shows the extra "title", or
 * the wall title last set; the wall fragment writes its header through the home host's static header
 * views, so they point at this screen's while it lives. With "isGotoWall" true, back opens the home
 * wall.
 */
public class WallActivity extends AppCompatActivity {

    /**
     * When true, back starts the home host on its Wall page instead of returning to the previous
     * screen.
     */
    private boolean isGotoWall;
    /**
     * The home host's static header views as they were before this screen took them over, put back
     * in onDestroy.
     */
    private TextView previousHeader;
    private ImageView previousArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);
        String from = getIntent().getStringExtra("isFrom");
        String title = getIntent().getStringExtra("title");
        isGotoWall = getIntent().getBooleanExtra("isGotoWall", false);
        ImageView imgHome = (ImageView) findViewById(R.id.img_home);
        TextView headerText = (TextView) findViewById(R.id.header_text);
        // A missing "title" falls back to the wall title last stored in ServiceResource.
        headerText.setText(title != null ? title : ServiceResource.WALLTITLE);
        // These two statics must be saved before they are overwritten, or onDestroy could not hand
        // them back to the home screen.
        previousHeader = HomeWorkFragmentActivity.txt_header;
        previousArrow = HomeWorkFragmentActivity.img_wallarrow;
        // The wall fragment writes its title and arrow through these statics, so they must point
        // at this screen's views before the fragment is added.
        HomeWorkFragmentActivity.txt_header = headerText;
        HomeWorkFragmentActivity.img_wallarrow = (ImageView) findViewById(R.id.img_wallarrow);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon acts as back, so it also honours "isGotoWall".
                onBackPressed();
            }
        });
        // Without "isFrom" no wall is shown; after recreation the fragment manager restores the
        // wall itself.
        if (savedInstanceState == null && from != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    FacebookWallFragment.newInstance(wallIdFor(this, from), from)).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Restores the home host's header views so its own wall writes to its own header again.
        super.onDestroy();
        HomeWorkFragmentActivity.txt_header = previousHeader;
        HomeWorkFragmentActivity.img_wallarrow = previousArrow;
    }

    @Override
    public void onBackPressed() {
        if (isGotoWall) {
            // The "position" extra is the localized Wall label, so it follows the app's language.
            Intent intent = new Intent(this, HomeWorkFragmentActivity.class);
            intent.putExtra("position", getString(R.string.Wall));
            startActivity(intent);
            // Finished so that back from the home wall does not return here.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The wall a wall name stands for: the member's own wall for "wall" and "profilewall", the
     * institute's for "institutewall", else the wall picked last.
     */
    public static String wallIdFor(Context context, String from) {
        UserSharedPrefrence prefs = new UserSharedPrefrence(context);
        // Matching ignores case; "wall" and "profilewall" both mean the member's own wall.
        if ("wall".equalsIgnoreCase(from) || "profilewall".equalsIgnoreCase(from)) {
            return prefs.getLOGIN_WALLID();
        }
        if ("institutewall".equalsIgnoreCase(from)) {
            return prefs.getLOGIN_INSTITUTIONWALLID();
        }
        // Any other name, including null, uses the wall picked last, so the caller must have
        // stored it first.
        return prefs.getCURRENTWALLID();
    }
}
