/*
 * Sends the count to the launcher twice on each call: once keyed by the launcher activity's
 * component and once keyed by the package alone. Clearing the badge sends zero through both.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Badge provider for the HTC launcher, which takes the count as broadcasts.
 */
public class HtcBadgeProvider extends BadgeProvider {

	static final String INTENT_SET_NOTIFICATION = "com.htc.launcher.action.SET_NOTIFICATION";
	static final String INTENT_UPDATE_SHORTCUT = "com.htc.launcher.action.UPDATE_SHORTCUT";

	public HtcBadgeProvider(Context context) {
		super(context);
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		Intent notification = new Intent(INTENT_SET_NOTIFICATION);
		// flattenToShortString writes package/.Class when the class name starts with the package
		// name plus a dot, and package/full.Class otherwise.
		notification.putExtra("com.htc.launcher.extra.COMPONENT",
				new ComponentName(mContext.getPackageName(), getMainActivityClassName()).flattenToShortString());
		notification.putExtra("com.htc.launcher.extra.COUNT", count);
		mContext.sendBroadcast(notification);

		// The second broadcast needs only the package name, not the activity.
		Intent shortcut = new Intent(INTENT_UPDATE_SHORTCUT);
		shortcut.putExtra("packagename", mContext.getPackageName());
		shortcut.putExtra("count", count);
		mContext.sendBroadcast(shortcut);
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}
}
