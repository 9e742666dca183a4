/*
 * Acts as a thin launcher that hands image picking to BucketHomeFragmentActivity and passes the
 * chosen items back to its own caller. onCreate reads the selection cap from the "count" extra,
 * stores it in the Application object, registers receivers for two selection actions and starts
 * the picker with request code 1. The picked items come back either as the result for request 1 or
 * as the image-selected broadcast. Both paths turn the "list" string extra into LoadedImage
 * objects that carry only a Uri, return them with RESULT_OK and finish. A grid adapter and a
 * background thumbnail loader also live here; they share the same cap and report selection totals
 * through imageCount.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selretra.erp.deendayalian.FragmentActivity.BucketHomeFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ImageCount;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.ImageModel;
import com.selretra.erp.deendayalian.model.LoadedImage;
import com.selretra.erp.deendayalian.util.Application;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class ImageSelectionActivity extends Activity implements ImageCount{
	GridView grdImage;
	private ImageAdapter imageAdapter;
	private ArrayList<ImageModel> imageModels;
	/**
	 * Starts true and is cleared in onCreate once the receivers and picker are set up; loadImages
	 * only starts the loader while it is still true.
	 */
	boolean isActivityIopen = true;
	private Button btnSelect;
	/**
	 * Selection cap read from the "count" extra, defaulting to 0. The adapter refuses a new
	 * selection once this many items are selected, so with 0 every new selection is refused.
	 */
	int count = 0;

    /**
     * Registered for "lNc_videoSelectedAction" but does nothing with the broadcast; onDestroy
     * unregisters it together with the image receiver.
     */
    BroadcastReceiver videoBroadcastReceiver = new BroadcastReceiver() {
    		@Override
    		public void onReceive(Context context, Intent intent) {

    		}
    	};
    	
    /**
     * Handles "lNc_imageSelectedAction": each string in the "list" extra is parsed as a Uri and
     * wrapped in a LoadedImage, so two URI strings yield two entries. The list is returned with
     * RESULT_OK and the activity finishes without waiting for the picker's own result.
     */
    BroadcastReceiver imageBroadcastReceiver = new BroadcastReceiver() {
    		@Override
    		public void onReceive(Context context, Intent intent) {
    			ArrayList<LoadedImage> dialogitemList = new ArrayList<LoadedImage>();
    			// getStringArrayListExtra returns null when the "list" extra is absent, so a
    			// broadcast without it fails here on size().
    			for(int i = 0 ; i < intent.getStringArrayListExtra("list").size() ; i ++){
    				LoadedImage imgLoad = new LoadedImage();
    				 imgLoad.setUri(Uri.parse(intent.getStringArrayListExtra("list").get(i)));
    				dialogitemList.add(imgLoad);
    			}
    			Intent returnIntent = new Intent();
    			returnIntent.putParcelableArrayListExtra("list", dialogitemList);
    			ImageSelectionActivity.this.setResult(Activity.RESULT_OK, returnIntent);
    			finish();
    		}
    	};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if(getIntent() != null){
        	// A missing "count" extra gives 0, which blocks every selection in the adapter.
        	count = getIntent().getIntExtra("count", 0);
    		}
        if (isActivityIopen) {
        	((Application)getApplication()).setSelectionLimit(count);
			isActivityIopen = false;
			 // Both receivers are registered before the picker launches, so a selection broadcast
			 // sent while the picker is in front still reaches this activity.
			 IntentFilter filter = new IntentFilter("lNc_videoSelectedAction");
		        registerAppReceiver(videoBroadcastReceiver, filter);
		        filter = new IntentFilter("lNc_imageSelectedAction");
		        registerAppReceiver(imageBroadcastReceiver, filter);
		        Intent intent = new Intent(ImageSelectionActivity.this,BucketHomeFragmentActivity.class);
				// Request code 1 must match the check in onActivityResult.
				startActivityForResult(intent, 1);
		}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// resultCode is not checked. A cancelled picker with null data still returns RESULT_OK,
    	// carrying an empty list.
    	if(requestCode == 1){
    		ArrayList<LoadedImage> dialogitemList = new ArrayList<LoadedImage>();
    		if(data != null){
    			for(int i = 0 ; i < data.getStringArrayListExtra("list").size() ; i ++){
					LoadedImage imgLoad = new LoadedImage();
					imgLoad.setUri(Uri.parse(data.getStringArrayListExtra("list").get(i)));
					dialogitemList.add(imgLoad);
				}
    		}
    		Intent returnIntent = new Intent();
			returnIntent.putParcelableArrayListExtra("list", dialogitemList);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
    	}
    }
    
    /**
     * On API 33 (TIRAMISU) and later the receivers are registered as not exported, which stops
     * broadcasts from other apps reaching them; older versions use the two-argument overload.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }
    
    @Override
	protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two registrations made in onCreate.
        unregisterReceiver(imageBroadcastReceiver);
        unregisterReceiver(videoBroadcastReceiver);
    }
    
    /**
     * Reuses the LoadedImage array kept by onRetainNonConfigurationInstance when one exists;
     * otherwise it starts the MediaStore loader. An empty retained array also starts a fresh load,
     * and the loop below then adds nothing.
     */
    private void loadImages() {
        final Object data = getLastNonConfigurationInstance();
        if (data == null) {
        	if(isActivityIopen)
            new LoadImagesFromSDCard().execute();
        } else {
            final LoadedImage[] photos = (LoadedImage[]) data;
            if (photos.length == 0) {
            	if(isActivityIopen)
                new LoadImagesFromSDCard().execute();
            }
            for (LoadedImage photo : photos) {
                addImage(photo);
            }
        }
    }
    
    /**
     * The adapter is notified after each appended item, so the grid grows one thumbnail at a time.
     */
    private void addImage(LoadedImage... value) {
        for (LoadedImage image : value) {
            imageAdapter.addPhoto(image);
            imageAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Queries external images newest first. Each full image is decoded through the content
     * resolver and scaled to a thumbnail. The original bitmap is recycled, the thumbnail is
     * published to the UI thread, and its Uri string is recorded in imageModels.
     */
    class LoadImagesFromSDCard extends AsyncTask<Object, LoadedImage, Object> {

		@Override
        @SuppressWarnings("deprecation")
		protected Object doInBackground(Object... params) {
			
			// Replaced on every run, so imageModels only holds the Uris from the latest load.
			imageModels = new ArrayList<ImageModel>();
			
            Bitmap bitmap = null;
            Bitmap newBitmap = null;
            Uri uri = null;

            String[] projection = { Images.Thumbnails._ID, Images.Media.DATA, Images.Media.BUCKET_DISPLAY_NAME, Images.Media.DATE_TAKEN, Images.Media.MIME_TYPE };
        	String[] thumbColumns = { Images.Media.DATA, Images.Media._ID, Images.Media.ORIENTATION, Images.Media.DATE_TAKEN };
            // Query the external images, newest first.
            Cursor c = managedQuery(Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, Images.Media.DATE_TAKEN + " DESC");

            // The _ID column is the row id used to rebuild each image's content URI.
            int column_index_data = c.getColumnIndexOrThrow(Images.Thumbnails._ID);

            for (int i = 0; i < c.getCount(); i++) {

            	if (c == null || c.isClosed()) { break; }  
            	c.moveToPosition(i);

            	int id = c.getInt(column_index_data);
                // Appends the row id to the media collection URI; id 42 gives the collection URI
                // followed by "/42".
                uri = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, "" + id);

                try {
                    // Any failure to open or decode a row is caught below and skipped, so
                    // unreadable images simply do not appear.
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));

                    if (bitmap != null) {
                        // Scales to exactly 150×150 with filtering, whatever the source aspect
                        // ratio.
                        newBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                        bitmap.recycle();

                        if (newBitmap != null) {
                            // publishProgress delivers the thumbnail to onProgressUpdate on the
                            // main thread, which adds it to the adapter.
                            publishProgress(new LoadedImage(newBitmap, uri, false));
                            
                            ImageModel imgModel = new ImageModel();
                			imgModel.setUri(uri.toString());
                			imageModels.add(imgModel);
                        }
                    }

                } catch (Exception e) {

                }
            }
            
            c.close();
 
            return null;
		}

		@Override
        public void onProgressUpdate(LoadedImage... value) {
            addImage(value);
        }
		
		@Override
        protected void onPostExecute(Object result) {
            // Hides the title-bar indeterminate progress indicator once every row has been
            // processed.
            setProgressBarIndeterminateVisibility(false);
        }
	}

	/**
	 * Holds the LoadedImage list shown in the grid. A fresh row is inflated on every getView call
	 * because convertView is not reused. The activity's count is enforced as the selection cap,
	 * and each new total is reported through the ImageCount callback.
	 */
	class ImageAdapter extends BaseAdapter {
        private ArrayList<LoadedImage> photos = new ArrayList<LoadedImage>();
        private Context mContext;
        ImageCount imgcount;
        public ImageAdapter(Context c, ImageCount imgcount) {
            mContext = c;
            this.imgcount = imgcount;
        }

        public void addPhoto(LoadedImage photo) {
            photos.add(photo);
        }

        public int getCount() {
            return photos.size();
        }

        public Object getItem(int position) {
            return photos.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
		@Override
        public View getView(final int position, View convertView, ViewGroup parent) {
  
        	LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	final View vi = inflater.inflate(R.layout.imageraw, parent, false);
        	
        	final LinearLayout ll_selector = (LinearLayout)vi.findViewById(R.id.ll_selector);
           
            ImageView imageView = (ImageView)vi.findViewById(R.id.imgShell);
            final CheckBox chkImage = (CheckBox)vi.findViewById(R.id.chkImage);
            
            // The row is new each time, so its checked state and background are restored from the
            // model's selected flag.
            if(photos.get(position).isSelected()){
            	chkImage.setChecked(true);
            	ll_selector.setBackgroundColor(R.color.blue);
            }
            else{
            	chkImage.setChecked(false);
            	ll_selector.setBackgroundColor(R.color.grey_list);
            }
            
            // Checking a box is refused once the selected total has reached count; otherwise the
            // model is marked and the new total is reported. Unchecking always clears the flag.
            // With count 3 and 3 already selected, checking a fourth shows the toast and leaves
            // the model unchanged.
            chkImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        		
        		@Override
        		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        			if(isChecked) {
        				ArrayList<LoadedImage> selectedPhotoList = getSelectedImage();
        				if(selectedPhotoList.size() >= count)
        					Utility.toast(mContext,"You already added " +count+" Image");
        				else {
        					photos.get(position).setSelected(isChecked);
        					imgcount.imageCount(getSelectedImage().size());
        				}
        				
        			}else {
        				photos.get(position).setSelected(isChecked);
        				imgcount.imageCount(getSelectedImage().size());
        			}
        		}
        	});
            
            // Tapping the row toggles its selection. At the cap only a deselect is allowed: with
            // count 2 and two selected, tapping a selected row drops the total to 1, while tapping
            // an unselected row shows the toast. Below the cap the tap flips the row either way.
            ll_selector.setOnClickListener(new View.OnClickListener() {
            	
            	public void onClick(View v) {
            		ArrayList<LoadedImage> selectedPhotoList = getSelectedImage();
            		if(selectedPhotoList.size() >= count ) {
            			
            	    	if(photos.get(position).isSelected()){
            	    		chkImage.setSelected(false);
            	    		photos.get(position).setSelected(false);
    	    				ll_selector.setBackgroundColor(R.color.grey_list);
    	    				imgcount.imageCount(getSelectedImage().size());
            	    	}else{
            	    		Utility.toast(mContext,"You already added " +count+" Image");
            	    	}
            		}else {
            			
            			if(!photos.get(position).isSelected()){
            				chkImage.setSelected(true);
	    					photos.get(position).setSelected(true);
	    					ll_selector.setBackgroundColor(R.color.blue);
	    					imgcount.imageCount(getSelectedImage().size());
            			}else{
            				chkImage.setSelected(false);
            	    		photos.get(position).setSelected(false);
    	    				ll_selector.setBackgroundColor(R.color.grey_list);
    	    				imgcount.imageCount(getSelectedImage().size());
            			}
            		}
                    
            		
                }
            });
            
            // The thumbnail comes from the LoadedImage at this position, as published by the
            // loader or the retained array.
            imageView.setImageBitmap(photos.get(position).getBitmap());
                      
            return vi;
        }
        
        /**
         * Builds a new list by a linear scan on each call; the click handlers call it before and
         * after each change to get the current total.
         */
        public ArrayList<LoadedImage> getSelectedImage() {
            ArrayList<LoadedImage> selectedPhotos = new ArrayList<LoadedImage>();
            
            for (int i=0; i < photos.size(); i++) {
                if(photos.get(i).isSelected()){
                	selectedPhotos.add(photos.get(i));
                }
            }
            
            return selectedPhotos;
        }
    }
    
    /**
     * Snapshots the bitmap of each grid child currently on screen into LoadedImage objects with a
     * null Uri, for loadImages to reuse after a configuration change. Only visible children are
     * captured, so the array length equals the child count rather than the number of loaded
     * photos. Each child is cast to an ImageView holding a BitmapDrawable.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {

    	final GridView grid = grdImage;
    	if (grid == null) {
    		return null;
    	}
        final int count = grid.getChildCount();
        final LoadedImage[] list = new LoadedImage[count];

        for (int i = 0; i < count; i++) {
        	final ImageView v = (ImageView) grid.getChildAt(i);
            list[i] = new LoadedImage(((BitmapDrawable) v.getDrawable()).getBitmap(), null, false);
        }

        return list;
	}
    
    /**
     * Shows the add button labelled with the total, so a count of 2 gives "ADD(2)IMAGE"; a total
     * of 0 hides it.
     */
    @Override
    public void imageCount(int count) {
    	if(count > 0 ){
    		btnSelect.setVisibility(View.VISIBLE);
    		btnSelect.setText("ADD("+count+")IMAGE");
    	}else{
    		btnSelect.setVisibility(View.GONE);
    	}
    		
    }
}
