// Stand-in for Minecraft's GuiContainer: only what BetterGeo uses.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

/**
 * A screen over a container: initGui centres the panel (guiLeft/guiTop), drawScreen calls the
 * background layer, the buttons and the foreground layer, and closing the screen closes the
 * container for the client player.
 */
public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen {
	/** xSize */
	protected int field_146999_f = 176;
	/** ySize */
	protected int field_147000_g = 166;
	/** inventorySlots */
	public Container field_147002_h;

	public GuiContainer(Container container) {
		this.field_147002_h = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146976_a(partialTicks, mouseX, mouseY);
		// Minecraft also draws the slots and held stack here; this stub does not.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_146979_b(mouseX, mouseY);
	}

	/** drawGuiContainerForegroundLayer */
	protected void func_146979_b(int mouseX, int mouseY) {
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	/** renderHoveredToolTip: draws nothing. */
	protected void func_191948_b(int mouseX, int mouseY) {
	}

	@Override
	public void func_146281_b() {
		if (this.field_146297_k != null && this.field_146297_k.field_71439_g != null) {
			this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
		}
	}
}
