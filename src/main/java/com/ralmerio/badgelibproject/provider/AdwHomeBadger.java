/*
 * Sends an ADW launcher counter broadcast whose extras carry the calling app's package name and
 * the badge count, and removeBadge reuses setBadge with a count of 0. mContext is not declared
 * here, so it is the field inherited from BadgeProvider.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;

public class AdwHomeBadger extends BadgeProvider {

	Context context;
	public static final String HOME_PACKAGE = "org.adw.launcher";
	public static final String HOME_PACKAGE2 = "org.adwfreak.launcher";
	public static final String INTENT_ACTION = "org.adw.launcher.counter.SEND";
	public static final String PACKAGENAME = "PNAME";
	public static final String COUNT = "COUNT";
	
	public AdwHomeBadger(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		Intent intent = new Intent(INTENT_ACTION);
		intent.putExtra(PACKAGENAME, mContext.getPackageName());
		intent.putExtra(COUNT, count);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}

}
