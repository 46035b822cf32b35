/*
 * Holds the process-wide level every Logger checks, and creates loggers named by class simple
 * name.
 */
package org.jaldevex.skye.logger;

public class LoggerFactory {
	static LoggerLevel level = LoggerLevel.PRODUCE;
	
	public static void setLevel(LoggerLevel level){
		LoggerFactory.level = level;
	}
	
	public static Logger getLogger(Class<?> clazz){
		return new Logger(clazz.getSimpleName());
	}
}
