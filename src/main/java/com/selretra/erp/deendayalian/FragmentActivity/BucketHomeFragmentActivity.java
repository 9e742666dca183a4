/*
 * Queries the device's images newest first, keeps one entry per folder by skipping rows whose
 * entry the list already contains, and shows the folders in a grid. Tapping a folder starts
 * HomeFragmentActivity with that folder's name under a request code. When the result comes back OK
 * with data, this screen passes the same Intent up as its own result and closes.
 */
package com.selretra.erp.deendayalian.FragmentActivity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.BucketGridAdapter;
import com.selretra.erp.deendayalian.gallery.BucketEntry;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

/**
 * The gallery picker's first screen: the device's image folders. Tapping one opens its images
 * (HomeFragmentActivity); the paths picked there come back as the String list "list", which this
 * screen returns to its caller.
 */
public class BucketHomeFragmentActivity extends FragmentActivity {

    /**
     * The request for a folder's images; BucketVideoFragment uses 2000 for a video folder.
     */
    private static final int REQUEST_IMAGES = 1000;
    private static final int REQUEST_VIDEOS = 2000;

    /**
     * The columns are read by index below: 0 is the folder id, 1 the folder name and 2 the file
     * path.
     */
    private static final String[] PROJECTION_BUCKET = {
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bucket_home);
        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.ChoosefromLibrary));
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.gridViewBuckets);
        ArrayList<BucketEntry> buckets = new ArrayList<BucketEntry>();
        // Newest first, so each folder keeps the path of its newest image as its thumbnail.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION_BUCKET, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // A null cursor leaves the list empty, which triggers the toast below.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    BucketEntry entry = new BucketEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                    // This check relies on BucketEntry.equals. Because rows arrive newest first,
                    // the first row seen for a folder is kept and its later rows are dropped.
                    if (!buckets.contains(entry)) {
                        buckets.add(entry);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // The grid is still set up when the list is empty, so the user sees an empty grid along
        // with the message.
        if (buckets.isEmpty()) {
            Utility.toast(this, getString(R.string.no_media_file_available));
        }
        gridView.setAdapter(new BucketGridAdapter(this, 0, buckets, false));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BucketEntry entry = (BucketEntry) parent.getItemAtPosition(position);
                Intent intent = new Intent(BucketHomeFragmentActivity.this, HomeFragmentActivity.class);
                // Only the display name is sent; the child screen selects images whose folder
                // display name equals it.
                intent.putExtra("name", entry.bucketName);
                intent.putExtra("isFromBucket", true);
                startActivityForResult(intent, REQUEST_IMAGES);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves this screen open, so the user can choose
        // another folder.
        if ((requestCode == REQUEST_IMAGES || requestCode == REQUEST_VIDEOS) && resultCode == RESULT_OK && data != null) {
            // The child's Intent is forwarded as it is, so the caller reads the same "list" extra.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
