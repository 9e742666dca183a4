/*
 * Broadcasts the count with the package and launcher activity name in the launcher's own extra
 * keys. Clearing the badge sends zero.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;

/**
 * Badge provider for the Solid launcher, which takes the count as a broadcast.
 */
public class SolidHomeBadger extends BadgeProvider {

	static final String INTENT_ACTION = "com.majeur.launcher.intent.action.UPDATE_BADGE";

	public SolidHomeBadger(Context context) {
		super(context);
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		Intent intent = new Intent(INTENT_ACTION);
		intent.putExtra("com.majeur.launcher.intent.extra.BADGE_PACKAGE", mContext.getPackageName());
		intent.putExtra("com.majeur.launcher.intent.extra.BADGE_COUNT", count);
		intent.putExtra("com.majeur.launcher.intent.extra.BADGE_CLASS", getMainActivityClassName());
		// sendBroadcast returns at once and reports nothing back, so this method cannot tell
		// whether any launcher received the count.
		mContext.sendBroadcast(intent);
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}
}
