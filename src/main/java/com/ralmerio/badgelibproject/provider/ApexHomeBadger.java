/*
 * Signals a badge change to the Apex launcher by broadcast, with the app's package name, the count
 * and its main activity class name from getMainActivityClassName.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;

public class ApexHomeBadger extends BadgeProvider {
    Context mContext;
    public  static final String HOME_PACKAGE = "com.anddoes.launcher";
    static final String INTENT_ACTION = "com.anddoes.launcher.COUNTER_CHANGED";
    private static final String PACKAGENAME = "package";
    private static final String CLASS = "class";
    private static final String COUNT = "count";

    public ApexHomeBadger(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void setBadge(int count) throws UnsupportedOperationException {
        Intent intent = new Intent(INTENT_ACTION);
        intent.putExtra(PACKAGENAME, mContext.getPackageName());
        intent.putExtra(COUNT, count);
        intent.putExtra(CLASS, getMainActivityClassName());
        mContext.sendBroadcast(intent);
    }

    @Override
    public void removeBadge() throws UnsupportedOperationException {
        // Clearing is a broadcast with count 0, so it carries the same three extras as setBadge.
        setBadge(0);
    }
}
