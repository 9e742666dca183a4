package com.ralmerio.badgelibproject.provider;

/**
 * Thrown when the current launcher cannot show a badge.
 */
public class BadgesNotSupportedException extends Exception {
}
