// Stand-in for Minecraft's GuiScreen: only what BetterGeo uses.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

/**
 * A screen, driven by calls with no display: {@code Minecraft.func_147108_a(screen)} opens it
 * (setWorldAndResolution, then initGui); drawScreen draws its buttons (nothing is drawn);
 * mouseClicked on an enabled visible button calls actionPerformed; keyTyped with Esc (1) closes it.
 */
public class GuiScreen extends Gui {
	/** mc */
	public Minecraft field_146297_k;
	/** itemRender */
	protected RenderItem field_146296_j;
	/** width */
	public int field_146294_l;
	/** height */
	public int field_146295_m;
	/** buttonList */
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	/** fontRenderer */
	protected FontRenderer field_146289_q;

	/** drawScreen: draws the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Minecraft also draws the screen's labels; this stub has none.
		for (int i = 0; i < this.field_146292_n.size(); i++) {
			this.field_146292_n.get(i).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	/** keyTyped: Esc (key code 1) closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) {
			this.field_146297_k.func_147108_a((GuiScreen) null);
			if (this.field_146297_k.field_71462_r == null) {
				this.field_146297_k.func_71381_h();
			}
		}
	}

	/** mouseClicked: a left click on an enabled, visible button performs its action. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (int i = 0; i < this.field_146292_n.size(); i++) {
				GuiButton button = this.field_146292_n.get(i);
				if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
					// Minecraft plays the button's click sound before the action; this stub plays
					// nothing.
					this.func_146284_a(button);
				}
			}
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/** setWorldAndResolution: keeps the client and size, clears the buttons and calls initGui. */
	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146296_j = mc.func_175599_af();
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_() {
	}

	/** handleKeyboardInput: there is no keyboard to read. */
	public void func_146282_l() throws IOException {
	}

	/** updateScreen */
	public void func_73876_c() {
	}

	/** onGuiClosed */
	public void func_146281_b() {
	}

	/** drawDefaultBackground */
	public void func_146276_q_() {
		this.func_146270_b(0);
	}

	/** drawWorldBackground */
	public void func_146270_b(int tint) {
		if (this.field_146297_k != null && this.field_146297_k.field_71441_e != null) {
			this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -804253680);
		} else {
			this.func_146278_c(tint);
		}
	}

	/** drawBackground */
	public void func_146278_c(int tint) {
	}
}
