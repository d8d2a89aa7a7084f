// Stand-in for Minecraft's TextFormatting: only what BetterGeo uses.
package net.minecraft.util.text;

/**
 * A formatting code; as a string it is the section sign followed by the code character.
 */
public enum TextFormatting {
	AQUA('b'),
	LIGHT_PURPLE('d');

	private final String controlString;

	TextFormatting(char code) {
		this.controlString = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return controlString;
	}
}
