/*
 * Asks the package manager which activity handles the home intent by default and returns that
 * activity's package name, or an empty string when nothing resolves.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Finds the package of the default launcher (the home screen).
 */
public class HomePackageIdentify {

	public String getHomePackage(Context context) {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		// MATCH_DEFAULT_ONLY restricts the match to activities that carry the default category.
		ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
		return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
	}
}
