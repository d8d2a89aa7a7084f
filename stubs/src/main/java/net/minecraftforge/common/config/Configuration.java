// Stand-in for Forge's Configuration: only what BetterGeo uses.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.fml.common.FMLLog;

/**
 * A configuration file in Forge's text format:
 *
 * <pre>
 * general {
 *     # comment
 *     B:worldgen=true
 *     I:worldgen_weight=0
 * }
 * </pre>
 *
 * get(...) answers the value read from the file, or adds the key with its default (a change that
 * save() writes). B boolean, I int, D double, S string.
 */
public class Configuration {

	public static final String CATEGORY_GENERAL = "general";

	private final File file;
	private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
	private boolean changed = false;

	public Configuration(File file) {
		this.file = file;
		load();
	}

	public File getConfigFile() {
		return file;
	}

	/** Reads the file again (a missing file leaves the configuration as it is). */
	public void load() {
		if (file == null || !file.isFile()) {
			return;
		}
		categories.clear();
		changed = false;
		Deque<String> open = new ArrayDeque<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String raw;
			int lineNumber = 0;
			boolean inList = false;
			while ((raw = reader.readLine()) != null) {
				lineNumber++;
				String line = raw.trim();
				if (inList) {
					inList = !line.startsWith(">");
					continue;
				}
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.endsWith("{")) {
					String name = unquote(line.substring(0, line.length() - 1).trim());
					open.push(open.isEmpty() ? name : open.peek() + "." + name);
					loadedCategory(open.peek());
					continue;
				}
				if (line.equals("}")) {
					if (!open.isEmpty()) {
						open.pop();
					}
					continue;
				}
				if (line.length() > 2 && line.charAt(1) == ':' && !open.isEmpty()) {
					Property.Type type = Property.Type.tryParse(line.charAt(0));
					String rest = line.substring(2);
					String key;
					int equals;
					if (rest.startsWith("\"")) {
						int close = rest.indexOf('"', 1);
						key = close > 0 ? rest.substring(1, close) : null;
						equals = close > 0 ? rest.indexOf('=', close) : -1;
					} else {
						equals = rest.indexOf('=');
						key = equals > 0 ? rest.substring(0, equals).trim() : null;
					}
					// Forge reads list values; this skips every line up to the closing >.
					if (rest.endsWith("<") && equals < 0) {
						inList = true;
						FMLLog.log.warn("{}:{}: list values are not supported, skipped", file, lineNumber);
						continue;
					}
					if (type != null && key != null && equals >= 0) {
						loadedCategory(open.peek()).putLoaded(key, new Property(key, rest.substring(equals + 1), type));
						continue;
					}
				}
				FMLLog.log.warn("{}:{}: can't read \"{}\", skipped", file, lineNumber, line);
			}
		} catch (IOException e) {
			throw new RuntimeException("Can't read the configuration file " + file, e);
		}
	}

	/** Writes every category and property to the file. */
	public void save() {
		if (file == null) {
			return;
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		String nl = System.getProperty("line.separator");
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			out.write("# Configuration file" + nl + nl);
			for (ConfigCategory category : categories.values()) {
				// Forge frames each category in a banner of # lines with its name; here only its
				// comment lines are written.
				for (String line : lines(category.getComment())) {
					out.write("# " + line + nl);
				}
				// Forge nests child categories inside their parent; here each is written flat
				// under its dotted name.
				out.write(quote(category.getName()) + " {" + nl);
				boolean first = true;
				for (Property property : category.getOrderedValues()) {
					String[] comment = lines(property.getComment());
					if (comment.length > 0 && !first) {
						out.write(nl);
					}
					for (String line : comment) {
						out.write("    # " + line + nl);
					}
					out.write("    " + property.getType().getID() + ":" + quote(property.getName()) + "=" + property.getString() + nl);
					first = false;
				}
				out.write("}" + nl + nl);
			}
		} catch (IOException e) {
			throw new RuntimeException("Can't write the configuration file " + file, e);
		}
		changed = false;
		for (ConfigCategory category : categories.values()) {
			category.resetChangedState();
		}
	}

	/** True when a key, a category or a value was added or changed since the last load or save. */
	public boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (ConfigCategory category : categories.values()) {
			if (category.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	/** The category of this name, added when it does not exist yet. */
	public ConfigCategory getCategory(String category) {
		ConfigCategory found = categories.get(category);
		if (found == null) {
			found = new ConfigCategory(category);
			categories.put(category, found);
			changed = true;
		}
		return found;
	}

	public Property get(String category, String key, boolean defaultValue, String comment) {
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
	}

	public Property get(String category, String key, int defaultValue, String comment) {
		return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
	}

	/**
	 * The property as the file has it; a missing key, a key of another type or a value that does
	 * not read as the type gets the default (a change).
	 */
	private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null) {
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
		} else if (prop.getType() != type) {
			prop = new Property(key, prop.getString(), type);
			cat.put(key, prop);
		}
		prop.setComment(comment);
		if (!prop.isValidValue()) {
			prop.set(defaultValue);
		}
		return prop;
	}

	private ConfigCategory loadedCategory(String name) {
		ConfigCategory found = categories.get(name);
		if (found == null) {
			found = new ConfigCategory(name);
			categories.put(name, found);
		}
		return found;
	}

	private static String[] lines(String text) {
		if (text == null || text.isEmpty()) {
			return new String[0];
		}
		return text.split("\r?\n");
	}

	private static String quote(String name) {
		return name.matches("[A-Za-z0-9_.\\-]+") ? name : "\"" + name + "\"";
	}

	private static String unquote(String name) {
		return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}
}
