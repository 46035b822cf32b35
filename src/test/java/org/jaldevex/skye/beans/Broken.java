/*
 * Bean whose required dependency has no implementation, so creating it fails.
 */
package org.jaldevex.skye.beans;

import org.jaldevex.skye.annotation.Autowired;

public class Broken {
	@Autowired
	Nothing nothing;
}
