/*
 * Shows the device's video buckets as a grid and opens a bucket's contents when one is tapped. The
 * fragment is retained, so the MediaStore query runs only on the first view creation. That query's
 * per-video rows are collapsed into one BucketEntry per bucket id and passed to BucketGridAdapter.
 * Later view creations return the same cached view.
 */
package com.selretra.erp.deendayalian.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeFragmentActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.BucketGridAdapter;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class BucketVideoFragment extends Fragment{
	
	private Cursor mCursor;
	private BucketGridAdapter mBucketAdapter;
	
	private View mView;
	private GridView mGridView;
	
	/**
	 * The column order here must match the INDEX_ constants below.
	 */
	private static final String[] PROJECTION_BUCKET = {
		MediaStore.Video.VideoColumns.BUCKET_ID,
        MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Video.VideoColumns.DATA }; 
	
	   private final int INDEX_BUCKET_ID = 0;
	    private final int INDEX_BUCKET_NAME = 1;
	    private final int INDEX_BUCKET_URL = 2;

	public BucketVideoFragment() {
		super();
		// Retention keeps mView and the adapter alive across activity recreation, which the
		// cached-view branch in onCreateView relies on.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(mView==null){
			mView=inflater.inflate(R.layout.view_grid_layout_media_chooser, container,false);
			mGridView=(GridView) mView.findViewById(R.id.gridViewFromMediaChooser);
			init();
		}else{
			((ViewGroup)mView.getParent()).removeView(mView);
			// Repeats the no-media toast each time the cached view is reused without any buckets.
			if(mBucketAdapter == null || mBucketAdapter.getCount()==0){
				Utility.toast(getActivity(),getActivity().getString(R.string.no_media_file_available));
			}
		}
	return mView;
	}
	
	private void init(){
		// Returns one row per video, not per bucket, sorted newest first by the date_taken column.
		mCursor=getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				PROJECTION_BUCKET,null, null, MediaStore.Images.ImageColumns.DATE_TAKEN
                + " DESC");
		ArrayList<BucketEntry> buckets = new ArrayList<BucketEntry>();
		try {
            while (mCursor.moveToNext()) {
                BucketEntry entry = new BucketEntry(
                        mCursor.getInt(INDEX_BUCKET_ID),
                        mCursor.getString(INDEX_BUCKET_NAME),
                		mCursor.getString(INDEX_BUCKET_URL)
                		);
                // contains() compares bucket ids, so the first row of each bucket, its newest
                // video, supplies the entry's name and path.
                if (!buckets.contains(entry)) {
                	buckets.add(entry);
                }
            }
            // Tests the raw row count; any row yields at least one bucket, so this matches buckets
            // being non-empty.
            if(mCursor.getCount()>0){
				mBucketAdapter = new BucketGridAdapter(getActivity(), 0, buckets,true);
				mBucketAdapter.bucketVideoFragment = this;
				mGridView.setAdapter(mBucketAdapter);
            }else{
				Utility.toast(getActivity(),getActivity().getString(R.string.no_media_file_available));
			}
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					BucketEntry entry = (BucketEntry)parent.getItemAtPosition(position);
					
					Intent intent = new Intent(getActivity(),HomeFragmentActivity.class);
					intent.putExtra("name",entry.bucketName);
					intent.putExtra("isFromBucket", true);
					
					// Started from the activity, so the result goes to the activity's
					// onActivityResult with request code 2000, not to this fragment.
					getActivity().startActivityForResult(intent,2000);
				}
			});
            } 
		finally {
			// The cursor is closed once its rows have been read into BucketEntry objects, whether
			// or not an exception was thrown.
			mCursor.close();
		}
	}
	
	/**
	 * Gives null until init has found at least one video row.
	 */
	public BucketGridAdapter getAdapter() {
		if (mBucketAdapter !=null) {
			return mBucketAdapter;
		} else {
			return null;
		}
	}

}
