/*
 * Sets a MIUI launcher badge. setBadge first creates android.app.MiuiNotification by reflection
 * and writes the count text into its messageCount field. Any exception on that path switches to a
 * broadcast carrying the package/main-activity component name and the count as text. removeBadge
 * sends 0 through the same route.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

public class XiaomiHomeBadger extends BadgeProvider {

	Context mContext;
	public static final String HOME_PACKAGE = "com.miui.miuilite";
	public static final String HOME_PACKAGE2 = "com.miui.home";
	public static final String HOME_PACKAGE3 = "com.miui.miuihome";
	public static final String HOME_PACKAGE4 = "com.miui.miuihome2";
	public static final String HOME_PACKAGE5 = "com.miui.mihome";
	public static final String HOME_PACKAGE6 = "com.miui.mihome2";
	public static final String INTENT_ACTION = "android.intent.action.APPLICATION_MESSAGE_UPDATE";
	public static final String EXTRA_UPDATE_APP_COMPONENT_NAME = "android.intent.extra.update_application_component_name";
	public static final String EXTRA_UPDATE_APP_MSG_TEXT = "android.intent.extra.update_application_message_text";
	
	public XiaomiHomeBadger(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		try {
			Object miuiNotification = Class.forName("android.app.MiuiNotification").newInstance();
			Field field = miuiNotification.getClass().getDeclaredField("messageCount");
			field.setAccessible(true);
			// Zero is written as empty text and any other count as its decimal string, so 12
			// becomes "12".
			field.set(miuiNotification, count == 0 ? "" : String.valueOf(count));
		}
		catch (Exception ex) {
			// Fall back to the broadcast when the MIUI notification class is unavailable
			Intent i = new Intent(INTENT_ACTION);
			i.putExtra(EXTRA_UPDATE_APP_COMPONENT_NAME,mContext.getPackageName() + "/" + getMainActivityClassName());
            // The ternary mixes an int and a String, so it yields a boxed Object. String.valueOf
            // then turns 7 into "7" and 0 into empty text.
            i.putExtra(EXTRA_UPDATE_APP_MSG_TEXT, (String.valueOf(count != 0 ? count : "")));
            mContext.sendBroadcast(i);
		}
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		setBadge(0);
	}
}
