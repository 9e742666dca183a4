/*
 * Each call builds a new factory and resolves a provider. A null context, or a provider that
 * throws UnsupportedOperationException, becomes BadgesNotSupportedException.
 */
package com.ralmerio.badgelibproject.provider;

import android.content.Context;

public class Badges {

	public static void setBadge(Context context, int badgeCount) throws BadgesNotSupportedException {
		if(context == null) {
			throw new BadgesNotSupportedException();
		}
		
		BadgeProvider provider = new BadgeProviderFactory(context).getBadgeProvider();
		try {
			provider.setBadge(badgeCount);
		} catch (UnsupportedOperationException ex) {
			throw new BadgesNotSupportedException();
		}
	}
	
	public static void removeBadge(Context context) throws BadgesNotSupportedException {
		// Clearing calls the provider's setBadge with 0, not its removeBadge.
		setBadge(context, 0);
	}
}
