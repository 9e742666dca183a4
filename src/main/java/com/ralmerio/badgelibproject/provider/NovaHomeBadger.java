/*
 * Updates the Nova launcher badge by inserting a row into its unread_count content provider
 * instead of broadcasting. The row's tag joins the package name and main activity class with a
 * slash, so pkg and Main give "pkg/Main", and the count goes alongside it. Removing inserts count
 * 0.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class NovaHomeBadger extends BadgeProvider {

    Context mContext;
    public static final String HOME_PACKAGE = "com.teslacoilsw.launcher";
    static final String CONTENT_URI = "content://com.teslacoilsw.notifier/unread_count";
    private static final String TAG = "tag";
    private static final String COUNT = "count";

    public NovaHomeBadger(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void setBadge(int count) throws UnsupportedOperationException {
        ContentValues cv = new ContentValues();
        cv.put(TAG, mContext.getPackageName() + "/" + getMainActivityClassName());
        cv.put(COUNT, count);
        mContext.getContentResolver().insert(Uri.parse(CONTENT_URI), cv);
    }

    @Override
    public void removeBadge() throws UnsupportedOperationException {
        setBadge(0);
    }
}
