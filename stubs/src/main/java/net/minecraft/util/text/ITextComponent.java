// Stand-in for Minecraft's ITextComponent: only what BetterGeo uses.
package net.minecraft.util.text;

/**
 * A chat or display text.
 */
public interface ITextComponent {

	/** getUnformattedComponentText: this component's own text. */
	String func_150261_e();

	/** getUnformattedText: the whole text (the stand-in keeps no siblings, so the same as above). */
	String func_150260_c();
}
