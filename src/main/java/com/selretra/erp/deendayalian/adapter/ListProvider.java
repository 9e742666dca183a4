/*
 * Supplies rows for a home-screen collection widget, one per stored login record. The constructor
 * parses the saved login JSON into the static Global.userdataList and caches its size as the row
 * count, and getViewAt then builds each row from that shared list. Each row carries fill-in
 * intents for three shortcut icons, telling the launched screen which section and which user row
 * were tapped. getThumbnail and its helper decode an image at reduced size by reading its bounds
 * first.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.parse.LoginParse;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListProvider implements RemoteViewsService.RemoteViewsFactory {

	private ArrayList listItemList = new ArrayList();
	 private Context context = null;
	 private int appWidgetId;
	 /**
	  * Row count, set once in the constructor from the parsed list size and returned by getCount.
	  */
	 int count = 0;
	 /**
	  * Target longest side, in pixels, for getThumbnail.
	  */
	 private static final int THUMBNAIL_SIZE = 500;
	 private String result;
	 private LoginModel model;
	 
	 public ListProvider(Context context, Intent intent) {
	  this.context = context;
	  appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
	    AppWidgetManager.INVALID_APPWIDGET_ID);

		 // Order matters: AddUserData must rebuild Global.userdataList before its size is read
		 // into count.
		 AddUserData(context);
			 count=Global.userdataList.size();
	 }
	 
	 @Override
	 public RemoteViews getViewAt(int position) {
	  final RemoteViews remoteView = new RemoteViews(
	                 context.getPackageName(), R.layout.widget_student_row);
	  remoteView.setTextViewText(R.id.tv_std_name,Global.userdataList.get(position).getFullName());
	  remoteView.setTextViewText(R.id.tv_std_standard,Global.userdataList.get(position).getGradeName());
	  remoteView.setTextViewText(R.id.tv_std_division,Global.userdataList.get(position).getDivisionName());
	  remoteView.setTextViewText(R.id.tv_usertype,Global.userdataList.get(position).getRoleName());
	  remoteView.setTextViewText(R.id.tv_schoolname,Global.userdataList.get(position).getInstituteName());
	  

	  ImageView iv=new ImageView(context);
	  // The profile picture is passed as a URI string and loaded by the widget host rather than
	  // decoded here.
	  remoteView.setImageViewUri(R.id.iv_std_icon, Uri.parse(Global.userdataList.get(position).getBtmProfilepic()));
	  
	  // User types 2 and 3 get the standard, division and batch views. Any other type has them set
	  // INVISIBLE, which hides them but keeps their space in the row.
	  if(Global.userdataList.get(position).getUserType()==3||Global.userdataList.get(position).getUserType()==2){
		  remoteView.setViewVisibility(R.id.iv_std, View.VISIBLE);
		  remoteView.setViewVisibility(R.id.tv_std_standard,View.VISIBLE);
		  remoteView.setViewVisibility(R.id.ll_division,View.VISIBLE);
		  remoteView.setViewVisibility(R.id.ll_batches,View.VISIBLE);
		
	  }else{
		  remoteView.setViewVisibility(R.id.iv_std, View.INVISIBLE);
		  remoteView.setViewVisibility(R.id.tv_std_standard,View.INVISIBLE);
		  remoteView.setViewVisibility(R.id.ll_division,View.INVISIBLE);
		  remoteView.setViewVisibility(R.id.ll_batches,View.INVISIBLE);
	  }
	  remoteView.setViewVisibility(R.id.ll_extra, View.VISIBLE);

	  // Each fill-in intent carries a section number ("position" 1, 3 or 4) and the row index
	  // ("userposition"). setOnClickFillInIntent has the widget host merge it into the
	  // collection's click template when that icon is tapped.
	  Intent circularIntent = new Intent();
	  Intent homeworkIntent = new Intent();
	  Intent classworkIntent = new Intent();
	  circularIntent.putExtra("position", 1);
	  homeworkIntent.putExtra("position", 3);
	  classworkIntent.putExtra("position", 4);
	  
	  circularIntent.putExtra("userposition", position);
	  homeworkIntent.putExtra("userposition", position);
	  classworkIntent.putExtra("userposition", position);
	  circularIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	  homeworkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	  classworkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	  PendingIntent circularPendingIntent = PendingIntent.getActivity(context, 0,circularIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	  PendingIntent homeworkPendingIntent = PendingIntent.getActivity(context, 0,homeworkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	  PendingIntent classworkPendingIntent = PendingIntent.getActivity(context, 0,classworkIntent, PendingIntent.FLAG_UPDATE_CURRENT);

	  remoteView.setOnClickFillInIntent(R.id.img_homework, homeworkIntent);
	  remoteView.setOnClickFillInIntent(R.id.img_classwork, classworkIntent);
	  remoteView.setOnClickFillInIntent(R.id.img_circular, circularIntent);

	  return remoteView;
	 }

	 /**
	  * Placeholder row the host shows while getViewAt runs, built from the same layout with the
	  * extra section visible.
	  */
	 @Override
	 public RemoteViews getLoadingView() {
		 final RemoteViews remoteView = new RemoteViews(
	                 context.getPackageName(), R.layout.widget_student_row);
		 remoteView.setViewVisibility(R.id.ll_extra, View.VISIBLE);
	  return remoteView;
	 }

	 @Override
	 public int getViewTypeCount() {
	  return 2;
	 }

	 @Override
	 public long getItemId(int position) {
	  return position;
	 }

	 @Override
	 public boolean hasStableIds() {
	  return false;
	 }

	 @Override
	 public void onCreate() {
	 }

	 @Override
	 public void onDataSetChanged() {
	 }

	 @Override
	 public void onDestroy() {
	 }

	 @Override
	 public int getCount() {
	  return count;
	 }
	 
	 /**
	  * Replaces Global.userdataList with a new list, then fills it only when the stored JSON does
	  * not contain "success":0. In that case the text is parsed as an array and each object
	  * becomes a LoginModel. A JSONException is printed and leaves the list holding whatever
	  * objects were parsed before it.
	  */
	 public void AddUserData(Context context) {
			UserSharedPrefrence userSharedPrefrence = new UserSharedPrefrence(
					context);
			result = userSharedPrefrence.getLOGIN_JSON();
			Log.d("responseuserlogin", result);
			try {

				Global.userdataList = new ArrayList<LoginModel>();

				if (!result.contains("\"success\":" + 0)) {
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						model = new LoginModel();
						model = LoginParse
								.PaserLoginModelFromJSONObject(obj, result);
						Global.userdataList.add(model);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	 
	 /**
	  * Opens the stream twice. The first decode sets inJustDecodeBounds, so only the size is read,
	  * and the method returns null if either side is -1. The second decode reads the pixels with a
	  * sample size taken from the longer side.
	  */
	 public static Bitmap getThumbnail(Uri uri, Context context) throws FileNotFoundException, IOException {
		    InputStream input = context.getContentResolver().openInputStream(uri);

		    BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
		    onlyBoundsOptions.inJustDecodeBounds = true;
		    onlyBoundsOptions.inDither=true;//optional
		    onlyBoundsOptions.inPreferredConfig=Bitmap.Config.ARGB_8888;//optional
		    BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
		    input.close();
		    if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1)){
		        return null;
		    }

		    int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;

		    // For example, a longer side of 1600 gives 1600 / 500 = 3, since both operands are
		    // ints, and a side of 500 or less gives 1.0.
		    double ratio = (originalSize > THUMBNAIL_SIZE) ? (originalSize / THUMBNAIL_SIZE) : 1.0;

		    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		    bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
		    bitmapOptions.inDither=true;//optional
		    bitmapOptions.inPreferredConfig=Bitmap.Config.ARGB_8888;
		    input = context.getContentResolver().openInputStream(uri);
		    Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
		    input.close();
		    return bitmap;
		}

		/**
		 * Rounds the ratio down to a power of two for inSampleSize: 3.0 gives 2, 4.0 gives 4, and
		 * a ratio below 1 floors to 0, which returns 1.
		 */
		private static int getPowerOfTwoForSampleRatio(double ratio){
		    int k = Integer.highestOneBit((int)Math.floor(ratio));
		    if(k==0) return 1;
		    else return k;
		}

		/**
		 * Copies bitmap onto a new ARGB_8888 bitmap of the same size through a Canvas with an
		 * identity Matrix, then sets the copy on view id of rView.
		 */
		private void setBitmap(RemoteViews rView,int id, Bitmap bitmap) {
		         Bitmap rBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		         Canvas canvas = new Canvas(rBitmap);
		         canvas.drawBitmap(bitmap, new Matrix(), null);
		     rView.setImageViewBitmap(id, rBitmap);
		    }

}
