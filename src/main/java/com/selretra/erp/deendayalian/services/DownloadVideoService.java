/*
 * Downloads one file per intent from the address in the URL extra and saves it under the name
 * Utility.getVideoFilename builds from the last path segment. Progress is shown in a notification.
 * IntentService hands intents to onHandleIntent one at a time on a worker thread. Each intent
 * takes a new id from NotificationId and rebuilds the builder and manager fields, which
 * publishProgress then reads, so every download has its own notification. On any exception the
 * partly written file is deleted and the notification reports the failure.
 */
package com.selretra.erp.deendayalian.services;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.selretra.erp.deendayalian.NotificationId;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadVideoService extends IntentService {
	private int result = Activity.RESULT_CANCELED;
	/**
	 * Intent extra keys. URL is the one onHandleIntent reads.
	 */
	public static final String URL = "urlpath";
	public static final String FILENAME = "filename";
	public static final String FILEPATH = "filepath";
	public static final String RESULT = "examresult";
	public static final String NOTIFICATION = "service receiver";
	private Notification.Builder mBuilder;
	private NotificationManager mNotifyManager;
	int id = 1;
	boolean isFinish = false;

	public DownloadVideoService() {
		super("DownloadVideoService");

	}

	// will be called asynchronously by Android
	@Override
	protected void onHandleIntent(Intent intent) {

		// Must run before the first notify, because publishProgress and the completion updates all
		// reuse this id to replace the same notification.
		id = NotificationId.getID();

		String urlpath = intent.getStringExtra(URL);
		mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = new Notification.Builder(this);
		mBuilder.setContentTitle("Download").setContentText("Download in progress")
				.setSmallIcon(R.drawable.notification_icon);

		mBuilder.setProgress(100, 0, false);

		mNotifyManager.notify(id, mBuilder.build());

		String partialPath = null;
		try {
			// The timestamp name is a fallback that is replaced by the last path segment, so
			// ".../media/clip.mp4" saves as "clip.mp4". String.split drops trailing empty pieces,
			// so "a/b/" gives "b". A null address throws here and goes to the failure branch.
			String name = System.currentTimeMillis() + ".mp4";
			String[] pathUrl = null;
			pathUrl = urlpath.split("/");
			if (pathUrl != null && pathUrl.length > 0) {

				name = pathUrl[pathUrl.length - 1];
			}
			URL url = new URL(urlpath);

			URLConnection conection = url.openConnection();
			conection.connect();

			// this will be useful so that you can show a tipical 0-100%
			// progress bar
			int lenghtOfFile = conection.getContentLength();

			// download the file
			InputStream input = new BufferedInputStream(url.openStream(), 8192);
			OutputStream output = new FileOutputStream(Utility.getVideoFilename(name));
			// Recorded only after the output stream opens, so if opening fails the path stays null
			// and there is nothing for the catch block to delete.
			partialPath = String.valueOf(Utility.getVideoFilename(name));

			byte data[] = new byte[1024];

			long total = 0;
			int count = 0;
			// Reads up to 1024 bytes per pass and writes only count bytes, because the last read
			// usually fills the buffer partly.
			while ((count = input.read(data)) != -1) {
				total += count;
				// publishing the progress....
				int progress = (int) ((total * 100) / lenghtOfFile);
				publishProgress("" + (int) ((total * 100) / lenghtOfFile));
				if (progress == 100) {
					isFinish = true;
				}

				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			// On any failure the partly written file is removed and the download is reported as failed.
			if (partialPath != null) {
				new File(partialPath).delete();
			}
			mBuilder.setContentText("Download failed");
			mBuilder.setProgress(0, 0, false);
			mNotifyManager.notify(id, mBuilder.build());
			Log.e("Error: ", e.getMessage());
			return;
		}
		mBuilder.setContentText("Download complete");
		// Removes the progress bar
		mBuilder.setProgress(0, 0, false);
		mNotifyManager.notify(id, mBuilder.build());

	}

	/**
	 * Re-posts under the shared id, so each call replaces the previous progress notification
	 * instead of adding a new one.
	 */
	private void publishProgress(String percent) {

		mBuilder.setContentTitle("Download").setContentText("Download in progress " + Integer.parseInt(percent)+' '+"%")
				.setSmallIcon(R.drawable.notification_icon);
		mBuilder.setProgress(100, Integer.parseInt(percent), false);
		mNotifyManager.notify(id, mBuilder.build());
	}

	public void threadrun(boolean finish) {
		if (finish) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
				}
			}, 3000);
		}
	}

	/**
	 * AsyncTask form of the same download. It shares the service's builder, manager and id, so
	 * mBuilder and mNotifyManager must already be set before onPreExecute. It saves to a fixed
	 * path and updates the notification from onProgressUpdate and onPostExecute.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mBuilder.setProgress(100, 0, false);
			mNotifyManager.notify(id, mBuilder.build());

		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();
				// getting file length
				int lenghtOfFile = conection.getContentLength();

				// input stream to read file - with 8k buffer
				InputStream input = new BufferedInputStream(url.openStream(), 8192);

				// Output stream to write file
				OutputStream output = new FileOutputStream("/sdcard/demo.mp4");

				byte data[] = new byte[1024];

				long total = 0;

				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));

					// writing data to file
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();

			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {

			mBuilder.setContentTitle("Download")
					.setContentText("Download in progress " + Integer.parseInt(progress[0]) + " %")
					.setSmallIcon(R.drawable.notification_icon);

			mBuilder.setProgress(100, Integer.parseInt(progress[0]), false);
			// Displays the progress bar for the first time.
			mNotifyManager.notify(id, mBuilder.build());
		}

		@Override
		protected void onPostExecute(String file_url) {

			mBuilder.setContentText("Download complete");
			// Removes the progress bar
			mBuilder.setProgress(0, 0, false);
			mNotifyManager.notify(id, mBuilder.build());
			Environment.getExternalStorageDirectory().toString();
		}

	}

}
