/*
 * Used when no launcher matches. Both operations throw UnsupportedOperationException, which Badges
 * turns into BadgesNotSupportedException.
 */
package com.ralmerio.badgelibproject.provider;

class NullBadgeProvider extends BadgeProvider {

	public NullBadgeProvider() {
		super(null);
	}

	@Override
	public void setBadge(int count) throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeBadge() throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}

}
