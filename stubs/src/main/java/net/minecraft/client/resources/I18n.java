// Stand-in for Minecraft's I18n: only what BetterGeo uses.
package net.minecraft.client.resources;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Translation in the default language, en_us: the {@code assets/<domain>/lang/en_us.lang} files
 * (key=value lines) of the class path folders, read once. A key with no translation stands for
 * itself. The text is formatted with the arguments.
 */
public class I18n {

	private static Map<String, String> translations;

	/** format */
	public static String func_135052_a(String key, Object... args) {
		String text = translations().containsKey(key) ? translations().get(key) : key;
		try {
			return String.format(text, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + text;
		}
	}

	private static synchronized Map<String, String> translations() {
		if (translations == null) {
			translations = new HashMap<String, String>();
			try {
				for (URL root : new LinkedHashSet<URL>(Collections.list(I18n.class.getClassLoader().getResources("assets")))) {
					File[] domains = "file".equals(root.getProtocol()) ? new File(root.toURI()).listFiles() : null;
					for (int i = 0; domains != null && i < domains.length; i++) {
						File lang = new File(domains[i], "lang/en_us.lang");
						if (lang.isFile()) {
							for (String line : Files.readAllLines(lang.toPath(), StandardCharsets.UTF_8)) {
								int equals = line.indexOf('=');
								if (!line.startsWith("#") && equals > 0) {
									// Unlike Minecraft, %d and %f in values are not turned into
									// %s.
									translations.put(line.substring(0, equals), line.substring(equals + 1));
								}
							}
						}
					}
				}
			} catch (IOException | URISyntaxException e) {
				// the language files that could be read are kept
			}
		}
		return translations;
	}
}
