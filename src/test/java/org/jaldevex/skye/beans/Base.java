/*
 * Superclass bean that autowires a Clock and, in its PostConstruct method, records whether that
 * field was already set.
 */
package org.jaldevex.skye.beans;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.jaldevex.skye.annotation.Autowired;

public class Base {
	public List<String> calls = new ArrayList<>();
	@Autowired
	public Clock clock;
	
	@PostConstruct
	void baseInit(){
		calls.add("base " + (clock != null));
	}
}
