/*
 * Chooses the badge provider that matches the device's current home launcher. The constructor
 * builds one provider for each known launcher package, so each ADW and Xiaomi package variant gets
 * its own instance of the same class. On every call, getBadgeProvider asks HomePackageIdentify for
 * the home package and looks it up in that map. If there is no match, it returns a new
 * NullBadgeProvider, whose operations throw.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;

import java.util.HashMap;

public class BadgeProviderFactory {

	private HashMap<String, BadgeProvider> providers;
	private Context context;
	
	public BadgeProviderFactory(Context context) {
		this.context = context;
		providers = new HashMap<String, BadgeProvider>();
		providers.put("com.sec.android.app.launcher", new SamsungBadgeProvider(context));
		providers.put("com.lge.launcher2", new LGBadgeProvider(context));
	    providers.put("com.sonyericsson.home", new SonyBadgeProvider(context));
	    providers.put("com.htc.launcher", new HtcBadgeProvider(context));
	    providers.put(AdwHomeBadger.HOME_PACKAGE, new AdwHomeBadger(context));
	    providers.put(AdwHomeBadger.HOME_PACKAGE2,new AdwHomeBadger(context));
	    providers.put(ApexHomeBadger.HOME_PACKAGE,new ApexHomeBadger(context));
	    providers.put("com.asus.launcher",new AsusHomeLauncher(context));
	    providers.put(NovaHomeBadger.HOME_PACKAGE,new NovaHomeBadger(context));
	    providers.put("com.majeur.launcher",new SolidHomeBadger(context));
	    providers.put(XiaomiHomeBadger.HOME_PACKAGE,new XiaomiHomeBadger(context));
	    providers.put(XiaomiHomeBadger.HOME_PACKAGE2,new XiaomiHomeBadger(context));
	    providers.put(XiaomiHomeBadger.HOME_PACKAGE3,new XiaomiHomeBadger(context));
	    providers.put(XiaomiHomeBadger.HOME_PACKAGE4,new XiaomiHomeBadger(context));
	    providers.put(XiaomiHomeBadger.HOME_PACKAGE5,new XiaomiHomeBadger(context));
	    providers.put(XiaomiHomeBadger.HOME_PACKAGE6,new XiaomiHomeBadger(context));
	}
	
	public BadgeProvider getBadgeProvider() {
		String homePackage = getHomePackage(context);
		// The map is never given a null key, so a null package gives false here and an
		// unidentified launcher also gets the null provider.
		if(providers.containsKey(homePackage)) {
			return providers.get(homePackage);
		}
		return new NullBadgeProvider();
	}

	private String getHomePackage(Context context) {
		return new HomePackageIdentify().getHomePackage(context);
	}
	
}
