/*
 * Levels for the shared logger switch; only DEBUG enables debug output.
 */
package org.jaldevex.skye.logger;

public enum LoggerLevel {
	DEBUG,PRODUCE
}
