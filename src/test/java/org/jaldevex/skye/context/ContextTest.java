/*
 * Checks bean lookup on one context built once from the test beans package. It covers singleton
 * and prototype scope, naming rules, how interfaces resolve, field injection and PostConstruct
 * order.
 */
package org.jaldevex.skye.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.jaldevex.skye.Skye;
import org.jaldevex.skye.beans.Car;
import org.jaldevex.skye.beans.Clock;
import org.jaldevex.skye.beans.EnglishGreeter;
import org.jaldevex.skye.beans.sub.Square;
import org.jaldevex.skye.exception.BeanCreationException;
import org.junit.BeforeClass;
import org.junit.Test;

public class ContextTest {
	/**
	 * Shared by all tests, so a singleton created in one test is the same instance in another.
	 */
	private static Context context;
	
	@BeforeClass
	public static void build() throws Exception {
		context = new Skye().setPackage("org.jaldevex.skye.beans").build();
	}
	
	@Test
	public void singletonByNameOrServiceValue() throws Exception {
		assertSame(context.getBean("car"), context.getBean("car"));
		assertSame(context.getBean("Square"), context.getBean("Square"));
		// A @Service value replaces the simple name.
		fails("Car", "Car undefined");
	}
	
	@Test
	public void prototypeIsNewOnEachCall() throws Exception {
		Clock clock = context.getBean("Clock");
		assertNotSame(clock, context.getBean("Clock"));
	}
	
	@Test
	public void interfaceNeedsExactlyOneImplementation() throws Exception {
		assertTrue(context.getBean("Greeter") instanceof EnglishGreeter);
		// Part has two implementations and Nothing has none; both give the same kind of failure.
		fails("Part", "Part creation fail");
		fails("Nothing", "Nothing creation fail");
	}
	
	@Test
	public void autowiresByTypeQualifierAndSuperclass() throws Exception {
		Car car = context.getBean("car");
		assertSame(context.getBean("english"), car.greeter);
		assertSame(context.getBean("Square"), car.part);
		// Injected through the Autowired field inherited from Base.
		assertNotNull(car.clock);
		assertNull(car.nothing);
		fails("Broken", "Nothing creation fail");
	}
	
	@Test
	public void postConstructRunsAfterInjectionSuperclassFirst() throws Exception {
		Car car = context.getBean("car");
		// Base's init sees clock set and runs before Car's, which sees greeter set.
		assertEquals(Arrays.asList("base true", "car true"), car.calls);
	}
	
	/**
	 * fail throws AssertionError, which the catch does not take, so a lookup that succeeds fails
	 * the test; any BeanCreationException must carry exactly the given message.
	 */
	private void fails(String name, String message){
		try{
			context.getBean(name);
			fail(name);
		}catch(BeanCreationException e){
			assertEquals(message, e.getMessage());
		}
	}
}
