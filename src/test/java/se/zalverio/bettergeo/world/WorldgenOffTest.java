/*
 * Writes a bettergeo.cfg with worldgen set to false into a fresh game folder, launches a server
 * through net.minecraft.launchwrapper.Launch as a separate process on the same class path, and
 * checks its exit code, its console text and the file afterwards. The config must exist before the
 * launch because the process reads it as it starts. Output and errors share one stream that is
 * read to its end before waitFor, so the child process never stalls on a full pipe.
 */
package se.zalverio.bettergeo.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A start with "worldgen=false" in bettergeo.cfg, run as its own process (the option is read at
 * the start): the mod registers no world generator, so no chunk is reworked.
 */
public class WorldgenOffTest {

	@Test
	public void startWithWorldgenOffRegistersNoWorldGenerator() throws Exception {
		File gameDir = new File("target/test-run/WorldgenOffTest");
		File config = new File(gameDir, "config/bettergeo.cfg");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "general {\n    B:worldgen=false\n}\n".getBytes(StandardCharsets.UTF_8));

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
		assertTrue(text, text.contains("loaded on the server side"));
		assertTrue(text, text.contains("world generators (0)"));
		// The file must still hold worldgen=false after the run, so the start-up left the setting
		// as written.
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("B:worldgen=false"));
	}
}
