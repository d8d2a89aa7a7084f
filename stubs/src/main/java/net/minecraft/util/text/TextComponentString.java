// Stand-in for Minecraft's TextComponentString: only what BetterGeo uses.
package net.minecraft.util.text;

/**
 * A literal text.
 */
public class TextComponentString extends TextComponentBase {

	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	@Override
	public String func_150261_e() {
		return text;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TextComponentString)) {
			return false;
		}
		TextComponentString o = (TextComponentString) other;
		// Compares the text alone; Minecraft's version also compares style and siblings, which
		// this stub does not keep.
		return text.equals(o.text);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}
}
