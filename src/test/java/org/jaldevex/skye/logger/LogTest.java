/*
 * Captures standard output and error around each test. It checks the logger's line format and that
 * debug messages appear only after the debug level is set. After each test it puts back both
 * streams and the PRODUCE level.
 */
package org.jaldevex.skye.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jaldevex.skye.Skye;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogTest {
	/**
	 * Matches a bracketed date and time, then the calling file name and its line number.
	 */
	private static final String HEAD = "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d LogTest\\.java:\\d+\\] ";
	private PrintStream out = System.out;
	private PrintStream err = System.err;
	private ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
	private ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
	private Logger logger = LoggerFactory.getLogger(LogTest.class);
	
	@Before
	public void capture(){
		System.setOut(new PrintStream(outBytes, true));
		System.setErr(new PrintStream(errBytes, true));
	}
	
	@After
	public void restore(){
		System.setOut(out);
		System.setErr(err);
		// Resetting the level keeps setDebugLevel from leaking into later tests.
		LoggerFactory.setLevel(LoggerLevel.PRODUCE);
	}
	
	@Test
	public void infoAndErrorShowTimeAndCallerLine(){
		logger.info("hello");
		logger.error("oops");
		assertTrue(outBytes.toString(), outBytes.toString().matches(HEAD + "hello\\R"));
		assertTrue(errBytes.toString(), errBytes.toString().matches(HEAD + "oops\\R"));
	}
	
	@Test
	public void debugShowsOnlyAfterSetDebugLevel(){
		logger.debug("hidden");
		assertEquals("", outBytes.toString());
		new Skye().setDebugLevel();
		logger.debug("shown");
		assertTrue(outBytes.toString(), outBytes.toString().matches(HEAD + "shown\\R"));
	}
}
