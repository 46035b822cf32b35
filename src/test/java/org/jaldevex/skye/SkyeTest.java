package org.jaldevex.skye;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jaldevex.skye.beans.Clock;
import org.jaldevex.skye.beans.sub.Square;
import org.jaldevex.skye.context.Context;
import org.junit.Test;

public class SkyeTest {
	@Test
	public void buildScansPackageAndSubpackagesAndSkipsMissingOnes() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		Context context;
		try{
			context = new Skye().setPackage("no.such.pack").setPackage("org.jaldevex.skye.beans").build();
		}finally{
			System.setOut(out);
		}
		assertTrue(bytes.toString().contains("no.such.pack is not directory"));
		assertTrue(context.getBean("Clock") instanceof Clock);
		assertTrue(context.getBean("Square") instanceof Square);
	}
	
	@Test
	public void buildWithoutPackageReturnsNull() throws Exception {
		assertNull(new Skye().build());
		assertNull(new Skye().setPackage(null).build());
	}
}
