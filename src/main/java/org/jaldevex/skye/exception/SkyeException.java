/*
 * Checked base exception for this library's errors, carrying only a message.
 */
package org.jaldevex.skye.exception;

public class SkyeException extends Exception {
	private static final long serialVersionUID = 1L;

	public SkyeException(String msg) {
		super(msg);
	}
}
