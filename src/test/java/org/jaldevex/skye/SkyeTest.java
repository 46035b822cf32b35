/*
 * Tests Skye's builder against real classpath scanning. A package that does not exist is reported
 * on standard output and skipped. A real package gives beans from itself and its subpackages. A
 * builder with no package builds null, and a classpath root whose path contains a space can still
 * be scanned.
 */
package org.jaldevex.skye;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jaldevex.skye.beans.Clock;
import org.jaldevex.skye.beans.sub.Square;
import org.jaldevex.skye.context.Context;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SkyeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void buildScansPackageAndSubpackagesAndSkipsMissingOnes() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Captures standard output so the message about the missing package can be checked; the
		// finally block restores it even if build throws.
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
	
	@Test
	public void buildScansAClasspathFolderWithASpaceInItsName() throws Exception {
		File dir = tmp.newFolder("with space");
		// Copies the compiled test classes under org into the spaced folder; Files.walk lists each
		// directory before its contents, so each copy finds its parent already made.
		Path from = new File(Clock.class.getResource("/").toURI()).toPath();
		for(Path p : (Iterable<Path>) Files.walk(from.resolve("org"))::iterator){
			Files.copy(p, dir.toPath().resolve(from.relativize(p).toString()));
		}
		URL main = Skye.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent keeps the application class loader out, so Skye and the beans load from
		// these URLs and must be called by reflection.
		ClassLoader loader = new URLClassLoader(new URL[]{dir.toURI().toURL(), main}, null);
		Class<?> skye = loader.loadClass(Skye.class.getName());
		Object builder = skye.getMethod("setPackage", String.class).invoke(skye.newInstance(), "org.jaldevex.skye.beans.sub");
		Object context = skye.getMethod("build").invoke(builder);
		assertNotNull(context.getClass().getMethod("getBean", String.class).invoke(context, "Square"));
	}
}
