package org.jaldevex.skye.exception;

/**
 * Thrown when a name is undefined or maps to an interface without exactly one implementation.
 */
public class BeanCreationException extends SkyeException {
	private static final long serialVersionUID = 1L;

	public BeanCreationException(String msg) {
		super(msg);
	}
}
