package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Sets the count shown on the app's launcher icon, in the way one launcher understands.
 */
public abstract class BadgeProvider {

	/**
	 * Used for the package name, the package manager and sending the badge, on every call.
	 */
	protected Context mContext;

	public BadgeProvider(Context context) {
		mContext = context;
	}

	public abstract void setBadge(int count) throws UnsupportedOperationException;

	public abstract void removeBadge() throws UnsupportedOperationException;

	/** The class name of the app's launcher activity, which launchers key their icons by. */
	protected String getMainActivityClassName() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(mContext.getPackageName());
		for (ResolveInfo info : mContext.getPackageManager().queryIntentActivities(launcher, 0)) {
			// Returns the first launcher activity found. When there are several, the package
			// manager's order decides which one.
			return info.activityInfo.name;
		}
		// Empty when the package has no launcher activity. Providers still send the badge, with an
		// empty class name.
		return "";
	}
}
