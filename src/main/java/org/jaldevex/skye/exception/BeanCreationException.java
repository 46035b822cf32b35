package org.jaldevex.skye.exception;

/**
 * Thrown when a name is undefined, maps to an interface without exactly one implementation, or
 * its class cannot be created.
 */
public class BeanCreationException extends SkyeException {
	private static final long serialVersionUID = 1L;

	public BeanCreationException(String msg) {
		super(msg);
	}
}
