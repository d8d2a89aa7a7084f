// Stand-in for Minecraft's TextComponentTranslation: only what BetterGeo uses.
package net.minecraft.util.text;

import java.util.Arrays;

/**
 * A text given by a translation key and its arguments. The stand-in has no language files, so its
 * own text is the key itself; a test reads the key and the arguments.
 */
public class TextComponentTranslation extends TextComponentBase {

	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String translationKey, Object... args) {
		this.key = translationKey;
		this.formatArgs = args;
	}

	/** getKey */
	public String func_150268_i() {
		return key;
	}

	@Override
	public String func_150261_e() {
		return key;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TextComponentTranslation)) {
			return false;
		}
		TextComponentTranslation o = (TextComponentTranslation) other;
		return key.equals(o.key) && Arrays.equals(formatArgs, o.formatArgs);
	}

	@Override
	public int hashCode() {
		return 31 * key.hashCode() + Arrays.hashCode(formatArgs);
	}

	@Override
	public String toString() {
		return "TextComponentTranslation{key='" + key + "', args=" + Arrays.toString(formatArgs) + "}";
	}
}
