/*
 * Bean lifetimes: one cached instance, or a new instance per lookup.
 */
package org.jaldevex.skye.annotation;

public enum ScopeType {
	SINGLETON,PROTOTYPE
}
