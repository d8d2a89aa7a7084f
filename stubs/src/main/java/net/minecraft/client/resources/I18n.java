// Stand-in for Minecraft's I18n: only what BetterGeo uses.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

/** Translation with no language files: a key stands for itself, formatted with the arguments. */
public class I18n {
	/** format */
	public static String func_135052_a(String key, Object... args) {
		try {
			return String.format(key, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + key;
		}
	}
}
