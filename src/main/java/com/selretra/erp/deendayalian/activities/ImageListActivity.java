/*
 * Lists the images of one wall post in a grid. The post's comma-separated file names come from
 * PostUrls when "isAlredy" is set and that field is non-empty, otherwise from Photo. Each name is
 * stripped of any scheme-and-host prefix and a leading DataFiles folder, then appended to the
 * fixed files base address before PhotoAdapter (mode 1) displays it.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.PhotoAdapter;
import com.selretra.erp.deendayalian.database.GenerallWallData;
import com.selretra.erp.deendayalian.model.PhotoListModel;

import java.util.ArrayList;

/**
 * The images of one wall post (extra "model"): all of its PostUrls when "isAlredy" (the post's
 * several-images block was tapped), else its Photo. Tapping one opens it zoomed.
 */
public class ImageListActivity extends Activity {

    private static final String FILES_URL = "http://wall-data.example/DataFiles/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        GenerallWallData post = (GenerallWallData) getIntent().getSerializableExtra("model");
        boolean several = getIntent().getBooleanExtra("isAlredy", false);
        ((TextView) findViewById(R.id.header_text)).setText(post.getFullName());
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to Photo when PostUrls is null or empty, even if the several-images flag was
        // passed.
        String names = several && post.getPostUrls() != null && !post.getPostUrls().isEmpty() ? post.getPostUrls() : post.getPhoto();
        ArrayList<PhotoListModel> photos = new ArrayList<PhotoListModel>();
        // A null name string gives an empty grid. Blank entries, as in "a.jpg,,b.jpg", are
        // skipped.
        for (String name : names == null ? new String[0] : names.split(",")) {
            if (!name.trim().isEmpty()) {
                PhotoListModel photo = new PhotoListModel();
                String file = name.trim().replaceFirst("^https?://[^/]+/+", "").replaceFirst("^DataFiles/+", "");
                photo.setPhoto(FILES_URL + file);
                photos.add(photo);
            }
        }
        ((GridView) findViewById(R.id.gv_images)).setAdapter(new PhotoAdapter(this, photos, 1));
    }
}
