/*
 * Stores the count as a row in the launcher's badge content provider. If a row for this package
 * already exists it is updated; otherwise a new row is inserted. Clearing the badge stores zero.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Badge provider for the Samsung launcher, which keeps counts in its badge content provider.
 */
public class SamsungBadgeProvider extends BadgeProvider {

	private static final Uri CONTENT_URI = Uri.parse("content://com.sec.badge/apps");

	public SamsungBadgeProvider(Context context) {
		super(context);
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		ContentValues cv = new ContentValues();
		cv.put("package", mContext.getPackageName());
		cv.put("class", getMainActivityClassName());
		cv.put("badgecount", count);
		String where = "package=?";
		String[] args = {mContext.getPackageName()};
		// Only _id is fetched, because the query just tests whether this package already has a
		// row.
		Cursor cursor = mContext.getContentResolver().query(CONTENT_URI, new String[]{"_id"}, where, args, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				mContext.getContentResolver().update(CONTENT_URI, cv, where, args);
			} else {
				mContext.getContentResolver().insert(CONTENT_URI, cv);
			}
		} finally {
			// Runs even when update or insert throws, so the cursor is closed on every path that
			// opened it.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}
}
