/*
 * Broadcasts the count as a text message plus a show flag, along with the package and launcher
 * activity name. Clearing sends zero, and a zero count also hides the badge.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;

/**
 * Badge provider for the Sony launcher, which takes the count as a broadcast and hides it at 0.
 */
public class SonyBadgeProvider extends BadgeProvider {

	static final String INTENT_ACTION = "com.sonyericsson.home.action.UPDATE_BADGE";

	public SonyBadgeProvider(Context context) {
		super(context);
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		Intent intent = new Intent(INTENT_ACTION);
		intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", mContext.getPackageName());
		intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", getMainActivityClassName());
		// The count goes out as a String; for example, 5 is sent as "5".
		intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
		// True only for counts above zero. For example, 0 or -1 sends false, which hides the
		// badge.
		intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}
}
