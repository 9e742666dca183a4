/*
 * Sends the badge count to the launcher as one broadcast naming the app's package and launcher
 * activity. Clearing the badge sends a count of zero.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;

/**
 * Badge provider for the Asus launcher, which takes the count as a broadcast.
 */
public class AsusHomeLauncher extends BadgeProvider {

	static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

	public AsusHomeLauncher(Context context) {
		super(context);
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		Intent intent = new Intent(INTENT_ACTION);
		intent.putExtra("badge_count", count);
		intent.putExtra("badge_count_package_name", mContext.getPackageName());
		intent.putExtra("badge_count_class_name", getMainActivityClassName());
		// This extra is fixed at zero; only badge_count carries the caller's number.
		intent.putExtra("badge_vip_count", 0);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}
}
