/*
 * Launches the server start as a child JVM twice on one game directory and asserts on its console
 * text. start reuses this JVM's Java home and class path, merges stderr into stdout, and reads the
 * stream to its end before waiting, so a full pipe cannot stall the child. It fails on a nonzero
 * exit. Between the runs the test sets hightechItems to false in the written file and expects the
 * jetpack id to be gone from the second output.
 */
package se.zalverio.bettergeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The start command on the dedicated-server side, run as its own process twice: the first start
 * writes bettergeo.cfg with its defaults, and a value edited there changes what the next start
 * registers.
 */
public class ServerStartTest {

	@Test
	public void serverStartsAndReadsTheEditedConfig() throws Exception {
		File gameDir = new File("target/test-run/ServerStartTest");
		File config = new File(gameDir, "config/bettergeo.cfg");
		// Removing any earlier file makes the first run the one that writes it; delete just
		// returns false when there is none.
		config.delete();

		String first = start(gameDir);
		assertTrue(first, first.contains("loaded on the server side"));
		assertTrue(first, first.contains("bettergeo:jetpack"));
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written, written.contains("B:hightechItems=true"));

		Files.write(config.toPath(), written.replace("B:hightechItems=true", "B:hightechItems=false").getBytes(StandardCharsets.UTF_8));
		String second = start(gameDir);
		assertTrue(second, second.contains("loaded on the server side"));
		assertFalse(second, second.contains("bettergeo:jetpack"));
	}

	private static String start(File gameDir) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"net.minecraft.launchwrapper.Launch", "server", gameDir.getPath()).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		String text = out.toString("UTF-8");
		assertEquals(text, 0, process.waitFor());
		return text;
	}
}
