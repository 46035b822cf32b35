/*
 * Collects package names through chained setters, then build scans them and returns the resulting
 * Context; with no package set, build skips scanning and returns null. setDebugLevel switches the
 * level shared by every Logger.
 */
package org.jaldevex.skye;

import java.util.HashSet;
import java.util.Set;

import org.jaldevex.skye.context.Context;
import org.jaldevex.skye.logger.LoggerFactory;
import org.jaldevex.skye.logger.LoggerLevel;
import org.jaldevex.skye.scanner.Scanner;

public class Skye {
	private Scanner scanner = new Scanner();
	private Context context;
	Set<String> packages = new HashSet<>();
	
	public Skye setPackage(String pack){
		if(pack != null){
			packages.add(pack);
		}
		return this;
	}
	
	public Context build() throws ClassNotFoundException {
		if(! packages.isEmpty()){
			scanner.scan(packages);
			context = scanner.getContext();
		}
		return context;
	}
	
	public Skye setDebugLevel(){
		LoggerFactory.setLevel(LoggerLevel.DEBUG);
		return this;
	}
}
