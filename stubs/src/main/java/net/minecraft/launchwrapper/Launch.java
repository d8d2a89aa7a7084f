// Stand-in for LaunchWrapper's Launch: the program's start. It plays Forge's loader and nothing
// more (the loading itself is net.minecraftforge.fml.common.Loader, run inside the LaunchClassLoader).
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * {@code java -cp <class path> net.minecraft.launchwrapper.Launch <client|server> <gameDir>}:
 * creates the LaunchClassLoader over the class path, registers the coremod's transformers (the
 * manifest's FMLCorePlugin), loads the @Mod class through pre-init, init and post-init, prints one
 * summary of what it registered and exits 0 (1 when the mod can't load).
 *
 * Tests use {@link #load(String, File)} (once per JVM; later calls answer the same mod) and
 * {@link #classLoader()} to load their classes through the same loader.
 */
public class Launch {

	/** Shared values, as LaunchWrapper keeps them ("side", "gameDir", "modInstance"...). */
	public static final Map<String, Object> blackboard = new HashMap<String, Object>();

	public static LaunchClassLoader classLoader;

	private static String loadedSide;
	private static Object modInstance;
	private static String summary;

	/**
	 * LaunchWrapper's main reads options such as --gameDir and --tweakClass and starts the game;
	 * this stub takes two plain arguments and only loads the mod.
	 */
	public static void main(String[] args) {
		String side = args.length > 0 ? args[0] : "client";
		File gameDir = new File(args.length > 1 ? args[1] : ".");
		try {
			load(side, gameDir);
		} catch (Throwable e) {
			Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
			System.out.flush();
			System.err.println("The mod can't be loaded: " + cause);
			for (Throwable c = cause.getCause(); c != null; c = c.getCause()) {
				System.err.println("  caused by: " + c);
			}
			if (Boolean.getBoolean("launch.trace")) {
				cause.printStackTrace();
			} else {
				System.err.println("(run with -Dlaunch.trace=true for the stack trace)");
			}
			System.exit(1);
			return;
		}
		System.out.println(summary);
		System.out.flush();
		System.exit(0);
	}

	/**
	 * Loads the mod on this side ("client" or "server") with this game folder, once per JVM, and
	 * answers the mod's instance (an object of the LaunchClassLoader). A second call with the same
	 * side answers the same instance; another side is refused.
	 */
	public static synchronized Object load(String side, File gameDir) throws Exception {
		side = side.toLowerCase();
		if (!side.equals("client") && !side.equals("server")) {
			throw new IllegalArgumentException("The side must be client or server, not " + side);
		}
		if (loadedSide != null) {
			if (!loadedSide.equals(side)) {
				throw new IllegalStateException("The mod is already loaded on the " + loadedSide + " side");
			}
			return modInstance;
		}
		LaunchClassLoader loader = classLoader();
		Thread.currentThread().setContextClassLoader(loader);
		blackboard.put("side", side);
		blackboard.put("gameDir", gameDir);
		try {
			// the coremod first, in a class of its own, so no game class is loaded before its transformers exist
			Class<?> coreMods = Class.forName("net.minecraftforge.fml.relauncher.CoreModManager", true, loader);
			coreMods.getMethod("setup", LaunchClassLoader.class, String.class, File.class).invoke(null, loader, side, gameDir);
			Class<?> modLoader = Class.forName("net.minecraftforge.fml.common.Loader", true, loader);
			Object instance = modLoader.getMethod("instance").invoke(null);
			modInstance = modLoader.getMethod("loadMods", String.class, File.class).invoke(instance, side, gameDir);
			summary = (String) modLoader.getMethod("getSummary").invoke(instance);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof Exception) {
				throw (Exception) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw e;
		}
		loadedSide = side;
		blackboard.put("modInstance", modInstance);
		return modInstance;
	}

	/** The one LaunchClassLoader (made on first call) over this JVM's class path. */
	public static synchronized LaunchClassLoader classLoader() {
		if (classLoader == null) {
			classLoader = new LaunchClassLoader(classPath(), Launch.class.getClassLoader());
		}
		return classLoader;
	}

	/** Loads a class (e.g. a test class) through the LaunchClassLoader. */
	public static Class<?> loadClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, classLoader());
	}

	/** The summary of the last load, or null. */
	public static synchronized String summary() {
		return summary;
	}

	/**
	 * The entries of java.class.path, with the Class-Path of any jar that has one (a test runner
	 * may start the JVM with a single manifest-only jar).
	 */
	private static URL[] classPath() {
		Set<URL> urls = new LinkedHashSet<URL>();
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
			if (!entry.isEmpty()) {
				addEntry(urls, new File(entry));
			}
		}
		return urls.toArray(new URL[urls.size()]);
	}

	private static void addEntry(Set<URL> urls, File file) {
		URL url;
		try {
			url = file.getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			return;
		}
		if (!urls.add(url) || !file.isFile()) {
			return;
		}
		try (JarFile jar = new JarFile(file)) {
			Manifest manifest = jar.getManifest();
			String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
			if (classPath == null) {
				return;
			}
			List<String> entries = new ArrayList<String>();
			for (String part : classPath.trim().split("\\s+")) {
				if (!part.isEmpty()) {
					entries.add(part);
				}
			}
			for (String part : entries) {
				try {
					URL resolved = new URL(url, part);
					if ("file".equals(resolved.getProtocol())) {
						addEntry(urls, new File(resolved.toURI()));
					} else {
						urls.add(resolved);
					}
				} catch (Exception e) {
					// an entry that is no URL is skipped
				}
			}
		} catch (IOException e) {
			// not a jar
		}
	}
}
