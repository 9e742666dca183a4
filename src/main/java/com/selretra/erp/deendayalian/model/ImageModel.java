/*
 * Pairs an image URI string with a selection flag that starts false and changes only through
 * setSelected.
 */
package com.selretra.erp.deendayalian.model;

public class ImageModel {

	private String Uri;
	private boolean selected = false;
	
	public String getUri() {
		return Uri;
	}
	public void setUri(String uri) {
		Uri = uri;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
