// Stand-in for Forge's CoreModManager: sets up the coremod named by a manifest's FMLCorePlugin
// entry before any game class is loaded.
package net.minecraftforge.fml.relauncher;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.jar.Manifest;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.launchwrapper.LaunchClassLoader;

public class CoreModManager {

	private static final Logger LOG = LogManager.getLogger("FML");

	/**
	 * Creates each FMLCorePlugin found in a META-INF/MANIFEST.MF of the class path through the
	 * loader, hands it its data and registers its transformers, in the order it names them.
	 */
	public static synchronized void setup(LaunchClassLoader loader, String side, File gameDir) throws Exception {
		if (System.getProperty("log4j2.configurationFile") == null && System.getProperty("log4j.configurationFile") == null) {
			// the game logs at INFO (without a log4j configuration log4j would show errors only)
			Configurator.setRootLevel(Level.INFO);
		}
		Map<String, URL> found = new LinkedHashMap<String, URL>();
		// Only manifests on the class path are scanned, and plugins run in manifest order; Forge
		// also searches the mods folder and orders coremods by sorting index.
		Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			URL url = manifests.nextElement();
			try (InputStream in = url.openStream()) {
				String plugin = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
				if (plugin != null && !plugin.trim().isEmpty() && !found.containsKey(plugin.trim())) {
					found.put(plugin.trim(), url);
				}
			}
		}
		List<String> names = new ArrayList<String>(found.keySet());
		for (Map.Entry<String, URL> entry : found.entrySet()) {
			String name = entry.getKey();
			Class<?> pluginClass;
			try {
				pluginClass = Class.forName(name, true, loader);
			} catch (ClassNotFoundException | LinkageError e) {
				throw new IllegalStateException("The coremod " + name + " (FMLCorePlugin in " + entry.getValue() + ") can't be loaded: " + e, e);
			}
			if (!IFMLLoadingPlugin.class.isAssignableFrom(pluginClass)) {
				throw new IllegalStateException("The coremod " + name + " does not implement IFMLLoadingPlugin");
			}
			IFMLLoadingPlugin.TransformerExclusions exclusions = pluginClass.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
			if (exclusions != null) {
				for (String prefix : exclusions.value()) {
					if (!prefix.isEmpty()) {
						loader.addTransformerExclusion(prefix);
					}
				}
			}
			IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) pluginClass.getDeclaredConstructor().newInstance();
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("mcLocation", gameDir);
			data.put("coremodList", names);
			data.put("runtimeDeobfuscationEnabled", Boolean.FALSE);
			data.put("coremodLocation", source(entry.getValue()));
			plugin.injectData(data);
			String[] transformers = plugin.getASMTransformerClass();
			if (transformers != null) {
				for (String transformer : transformers) {
					if (transformer != null) {
						loader.registerTransformer(transformer);
					}
				}
			}
			if (plugin.getAccessTransformerClass() != null) {
				loader.registerTransformer(plugin.getAccessTransformerClass());
			}
			String setup = plugin.getSetupClass();
			if (setup != null) {
				// The setup object gets no data and is skipped unless it is a Callable; Forge
				// injects data into this call hook before calling it.
				Object hook = Class.forName(setup, true, loader).getDeclaredConstructor().newInstance();
				if (hook instanceof Callable) {
					((Callable<?>) hook).call();
				}
			}
			LOG.info("Coremod {}: transformers {}", name, transformers == null ? "[]" : java.util.Arrays.toString(transformers));
		}
	}

	/** The class path entry (folder or jar) the manifest belongs to. */
	private static File source(URL manifest) {
		try {
			String text = manifest.toString();
			if (text.startsWith("jar:")) {
				return new File(new URL(text.substring(4, text.indexOf("!/"))).toURI());
			}
			return new File(manifest.toURI()).getParentFile().getParentFile();
		} catch (Exception e) {
			return null;
		}
	}
}
