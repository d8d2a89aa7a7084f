// Stand-in for Minecraft's FontRenderer: only what BetterGeo uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text measuring with a fixed glyph width of {@link #CHAR_WIDTH} pixels per character; drawing
 * draws nothing.
 */
public class FontRenderer {
	/** Width of every character, spacing included. */
	public static final int CHAR_WIDTH = 6;

	/** getStringWidth */
	public int func_78256_a(String text) {
		// Formatting codes (§ and a letter) count as two characters here; Minecraft gives them no
		// width.
		return text == null ? 0 : text.length() * CHAR_WIDTH;
	}

	/** drawString: draws nothing and returns the x where the text ends. */
	public int func_78276_b(String text, int x, int y, int color) {
		return x + this.func_78256_a(text);
	}

	/** drawSplitString: draws nothing. */
	public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {
	}

	/**
	 * listFormattedStringToWidth: the text's lines, each wrapped at spaces so that it is at most
	 * wrapWidth wide (a word wider than that is cut); empty lines are kept except at the end.
	 */
	public List<String> func_78271_c(String text, int wrapWidth) {
		int maxChars = Math.max(1, wrapWidth / CHAR_WIDTH);
		StringBuilder wrapped = new StringBuilder();
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			if (p > 0) {
				wrapped.append('\n');
			}
			String rest = paragraphs[p];
			while (rest.length() > maxChars) {
				int cut = rest.lastIndexOf(' ', maxChars);
				if (cut <= 0) {
					wrapped.append(rest, 0, maxChars).append('\n');
					rest = rest.substring(maxChars);
				} else {
					wrapped.append(rest, 0, cut).append('\n');
					rest = rest.substring(cut + 1);
				}
			}
			wrapped.append(rest);
		}
		return new ArrayList<String>(Arrays.asList(wrapped.toString().split("\n")));
	}
}
