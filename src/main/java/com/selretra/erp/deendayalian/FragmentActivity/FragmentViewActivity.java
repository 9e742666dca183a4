/*
 * Hosts one content fragment chosen by the "isFrom" intent extra, sets a matching header and
 * closes on the back button. onCreate reads the extras and looks up the views. A single
 * transaction then fills the container with one of three fragments: a photo, video or file list; a
 * receipt list built from the parcelled model; or an album. Most headers append the user's first
 * name from Utility.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.fragments.AlbumFragment;
import com.selretra.erp.deendayalian.fragments.PhotoVideoOnlyFragment;
import com.selretra.erp.deendayalian.fragments.ReciptListFragment;
import com.selretra.erp.deendayalian.model.FeesReciptModel;
import com.selretra.erp.deendayalian.util.Utility;

public class FragmentViewActivity extends FragmentActivity {
    ImageView img_back, img_menu;
    FeesReciptModel.Table reciptModel;
    String isFrom = "";
    TextView header_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_view);
        // Compared case-insensitively below, so "photo" and "PHOTO" pick the same branch. A
        // missing extra gives null, so no branch matches and the container and header stay
        // untouched.
        isFrom = getIntent().getStringExtra("isFrom");
        // Only the receipt-detail branch uses this, and it is null when the intent has no "model"
        // parcelable.
        reciptModel = getIntent().getParcelableExtra("model");
        img_back = (ImageView) findViewById(R.id.img_back);
        img_menu = (ImageView) findViewById(R.id.img_menu);
        header_text = (TextView) findViewById(R.id.header_text);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (isFrom != null && isFrom.equalsIgnoreCase("Photo")) {
            header_text.setText(getResources().getString(R.string.photo) + " (" + Utility.GetFirstName(this) + ")");
            // The photo branch asks the shared fragment for "IMAGE" media, while video and file
            // pass their own tag strings.
            ft.replace(R.id.homeworkActivity_containair, PhotoVideoOnlyFragment.newInstance("IMAGE"));
        } else if (isFrom != null && isFrom.equalsIgnoreCase("video")) {
            header_text.setText(getResources().getString(R.string.Video) + " (" + Utility.GetFirstName(this) + ")");
            ft.replace(R.id.homeworkActivity_containair, PhotoVideoOnlyFragment.newInstance("video"));
        } else if (isFrom != null && isFrom.equalsIgnoreCase("File")) {
            header_text.setText(getResources().getString(R.string.File) + " (" + Utility.GetFirstName(this) + ")");
            ft.replace(R.id.homeworkActivity_containair, PhotoVideoOnlyFragment.newInstance("File"));
        } else if (isFrom != null && isFrom.equalsIgnoreCase("REciptDetail")) {
            header_text.setText(getResources().getString(R.string.reciptdetail) + " (" + Utility.GetFirstName(this) + ")");
            ft.replace(R.id.homeworkActivity_containair, ReciptListFragment.newInstance("", "REciptDetail", reciptModel));
        } else if (isFrom != null && isFrom.equalsIgnoreCase("profilewall")) {
            // The plain album title is set first, so it stays shown if building the name-suffixed
            // title throws, since that exception is only printed.
            header_text.setText(getResources().getString(R.string.Album));
            try {
                header_text.setText(getResources().getString(R.string.PhotosAlbum) + " (" + Utility.GetFirstName(this) + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ft.replace(R.id.homeworkActivity_containair, AlbumFragment.newInstance("profilewall"));
        }
        // Commits on every path, even when no branch added a fragment.
        ft.commit();

        // Back ends this activity and returns to whatever screen launched it.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
