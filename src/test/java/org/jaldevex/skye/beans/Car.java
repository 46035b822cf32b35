/*
 * Bean named car that adds to Base a Greeter found by type, a Part chosen by the Square qualifier,
 * an optional missing dependency, and its own init record.
 */
package org.jaldevex.skye.beans;

import javax.annotation.PostConstruct;

import org.jaldevex.skye.annotation.Autowired;
import org.jaldevex.skye.annotation.Qualifier;
import org.jaldevex.skye.annotation.Service;

@Service("car")
public class Car extends Base {
	@Autowired
	public Greeter greeter;
	@Autowired
	@Qualifier("Square")
	public Part part;
	@Autowired(required = false)
	public Nothing nothing;
	
	@PostConstruct
	void init(){
		calls.add("car " + (greeter != null));
	}
}
