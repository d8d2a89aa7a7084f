/*
 * Draws the smeltery screen: a 176 by 200 panel from one texture, the centred smeltery name and
 * the inventory label, and, while the smeltery burns, three fuel flames and a progress arrow. The
 * SmelteryContainer built in the constructor supplies the slots; both draw methods only read the
 * tile entity.
 */
package se.zalverio.minecraft.ui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.block.sgublocks.SmelteryTileEntity;

public class SmelteryGUI extends GuiContainer {

	public static final ResourceLocation gui = new ResourceLocation(
			"sgu:textures/gui/container/smeltery.png");
	private final SmelteryTileEntity tileEntity;

	public SmelteryGUI(EntityPlayer player, SmelteryTileEntity tileEntity) {
		super(new SmelteryContainer(player, tileEntity));
		this.tileEntity = tileEntity;
		this.field_146999_f = 176;
		this.field_147000_g = 200;
	}

	@Override
	protected void func_146979_b(int par1, int par2) {
		String name = this.tileEntity.func_145818_k_() ? this.tileEntity
				.func_145825_b() :
			I18n.func_135052_a(this.tileEntity.func_145825_b(),
				new Object[0]);
		this.field_146289_q.func_78276_b(name, this.field_146999_f / 2
				- this.field_146289_q.func_78256_a(name) / 2, 6, 4210752);
		// The inventory label sits at x 8, y 200 - 96 + 2 = 106, above the main inventory rows
		// that start at y 118.
		this.field_146289_q.func_78276_b(
				 I18n.func_135052_a( "container.inventory", new Object[0]),
				8, this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(gui);

		int left = (this.field_146294_l - this.field_146999_f) / 2;
		int top = (this.field_146295_m - this.field_147000_g) / 2;

		this.func_73729_b(left, top, 0, 0, this.field_146999_f,
				this.field_147000_g);

		if (tileEntity.isBurning()) {
			int scale = tileEntity.getBurnTimeRemainingScaled(13,
					SmelteryTileEntity.fuelSlot1);
			// Zero becomes -1 so the flame's height is 0; every flame grows upward from a fixed
			// bottom at top + 79.
			if (scale == 0) {
				scale = -1;
			}
			int fuelSlot2Burn = tileEntity
					.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2);
			int fuelSlot3Burn = tileEntity
					.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3);

			// Pick the flame texture based on how many fuel slots are
			// burning
			int burnTextureIndex = 176;
			// Slot 3 burning overrides slot 2, so the column is 204 whenever slot 3 burns; the
			// columns are 14 apart, the flame width, and all three flames use the chosen one.
			if (fuelSlot2Burn > 0) {
				burnTextureIndex = 190;
			}
			if (fuelSlot3Burn > 0) {
				burnTextureIndex = 204;
			}

			this.func_73729_b(left + 18, top + 78 - scale, burnTextureIndex, 12
					- scale, 14, scale + 1);

			scale = tileEntity.getBurnTimeRemainingScaled(13,
					SmelteryTileEntity.fuelSlot2);
			if (scale == 0) {
				scale = -1;
			}
			this.func_73729_b(left + 36, top + 78 - scale, burnTextureIndex, 12
					- scale, 14, scale + 1);

			scale = tileEntity.getBurnTimeRemainingScaled(13,
					SmelteryTileEntity.fuelSlot3);
			if (scale == 0) {
				scale = -1;
			}
			this.func_73729_b(left + 54, top + 78 - scale, burnTextureIndex, 12
					- scale, 14, scale + 1);

			// The arrow is scale + 1 pixels wide, so it shows one column even at zero progress.
			scale = tileEntity.getCookProgressScaled(24);
			this.func_73729_b(left + 85, top + 21, 176, 14, scale + 1, 16);
		}

	}
}
