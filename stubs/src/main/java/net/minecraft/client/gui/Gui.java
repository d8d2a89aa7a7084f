// Stand-in for Minecraft's Gui: only what BetterGeo uses.
package net.minecraft.client.gui;

/** Drawing helpers; there is no display, so each draws nothing. */
public class Gui {
	/** zLevel */
	protected float field_73735_i;

	/** drawHorizontalLine */
	protected void func_73730_a(int startX, int endX, int y, int color) {
	}

	/** drawGradientRect */
	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
	}

	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
	}

	/** drawString */
	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
	}

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
	}
}
