/*
 * Shows a wall's photos in two tabs, Photos and Album, by swapping one fragment into the photos
 * container and marking the matching tab as selected. Both tab fragments get the same wall name,
 * read from "isFrom" in onCreate, so that value must be set before any tab is shown. The add
 * button opens AddPhotoActivity. It is visible only when the stored login allows posting photos.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddPhotoActivity;
import com.selretra.erp.deendayalian.fragments.AlbumFragment;
import com.selretra.erp.deendayalian.fragments.PhotoFragment;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

/**
 * The wall's photos, from its Photo button (extra "isFrom" = the wall): the Photos and Album tabs,
 * and, for a user who may post photos, the button that adds photos to the wall.
 */
public class PhotosListActivity extends FragmentActivity implements View.OnClickListener {

    private String from;
    private TextView txt_photos, txt_album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_list);
        from = getIntent().getStringExtra("isFrom");
        txt_photos = (TextView) findViewById(R.id.txt_photos);
        txt_album = (TextView) findViewById(R.id.txt_album);
        ImageView img_add = (ImageView) findViewById(R.id.img_add);
        findViewById(R.id.img_back).setOnClickListener(this);
        txt_photos.setOnClickListener(this);
        txt_album.setOnClickListener(this);
        img_add.setOnClickListener(this);
        // The permission arrives as a String, not a boolean. Any value other than "true" in any
        // letter case, null included, hides the add button.
        String allowPhoto = new UserSharedPrefrence(this).getLoginModel().isIsAllowUserToPostPhoto();
        img_add.setVisibility("true".equalsIgnoreCase(allowPhoto) ? View.VISIBLE : View.GONE);
        // After recreation the fragment manager restores the shown fragment, so a PhotoFragment is
        // added only on first creation.
        if (savedInstanceState == null) {
            show(PhotoFragment.newInstance(from), txt_photos);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_photos) {
            show(PhotoFragment.newInstance(from), txt_photos);
        } else if (id == R.id.txt_album) {
            show(AlbumFragment.newInstance(from), txt_album);
        } else if (id == R.id.img_add) {
            startActivity(new Intent(this, AddPhotoActivity.class));
        }
    }

    /**
     * Uses replace, so the container holds at most one tab fragment; tapping the tab already shown
     * still builds a new fragment. Both selection flags are set on each call, so exactly one tab
     * ends up selected.
     */
    private void show(Fragment fragment, TextView tab) {
        txt_photos.setSelected(tab == txt_photos);
        txt_album.setSelected(tab == txt_album);
        getSupportFragmentManager().beginTransaction().replace(R.id.photos_container, fragment).commit();
    }
}
