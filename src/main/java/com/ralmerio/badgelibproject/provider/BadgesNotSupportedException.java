package com.ralmerio.badgelibproject.provider;

/**
 * Thrown when the current launcher cannot show a badge. It carries a message: callers log
 * getMessage(), and Android's Log refuses a null message.
 */
public class BadgesNotSupportedException extends Exception {

	/**
	 * The only constructor, so every instance carries the same fixed message.
	 */
	public BadgesNotSupportedException() {
		super("Badges are not supported by the home launcher");
	}
}
