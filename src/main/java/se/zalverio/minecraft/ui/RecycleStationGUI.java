/*
 * Draws the recycle station screen: a 176 by 200 panel from one texture, then, while the station
 * burns, three fuel flames and a progress arrow, plus the station name and an input counter. The
 * constructor builds a RecycleStationContainer for the slots, and both draw methods only read the
 * tile entity each frame.
 */
package se.zalverio.minecraft.ui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.block.sgublocks.RecycleStationTileEntity;

public class RecycleStationGUI extends GuiContainer {

	public static final ResourceLocation gui = new ResourceLocation(
			"sgu:textures/gui/container/recycling_station.png");
	private RecycleStationTileEntity tileEntity;

	public RecycleStationGUI(EntityPlayer player,
			RecycleStationTileEntity tileEntity) {
		super(new RecycleStationContainer(player, tileEntity));
		this.tileEntity = tileEntity;
		this.field_146999_f = 176;
		this.field_147000_g = 200;
	}

	@Override
	protected void func_146979_b(int par1, int par2) {
		// The counter shows only with a stack in the input slot and missing strictly between zero
		// and required; with 4 required and 3 missing it prints "3/4" at x 36, y 200 - 176 + 2 =
		// 26.
		if (tileEntity.func_70301_a(RecycleStationTileEntity.inputSlot) != null) {
			if (tileEntity.getInputsMissing() > 0
					&& tileEntity.getInputsMissing() < tileEntity
							.getInputsRequired()) {
				this.field_146289_q.func_78276_b(""
						+ tileEntity.getInputsMissing() + "/"
						+ tileEntity.getInputsRequired(), 36,
						this.field_147000_g - 176 + 2, 4210752);
			}
		}
		// A custom name is shown as is, otherwise the name is used as a translation key; centring
		// a 60-pixel name gives x = 88 - 30 = 58.
		String name = this.tileEntity.func_145818_k_() ? this.tileEntity
				.func_145825_b() : I18n.func_135052_a( this.tileEntity
				.func_145825_b() , new Object[0]);
		this.field_146289_q.func_78276_b(name, this.field_146999_f / 2
				- this.field_146289_q.func_78256_a(name) / 2, 6, 4210752);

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
					RecycleStationTileEntity.fuelSlot1);
			// Zero becomes -1 so the height scale + 1 is 0 and nothing is drawn; for any scale the
			// flame's bottom stays at top + 79 and its texture bottom at v 13, e.g. scale 5 draws
			// 6 rows from y top + 73, v 7.
			if (scale == 0) {
				scale = -1;
			}
			int fuelSlot2Burn = tileEntity
					.getFurnaceBurnTime(RecycleStationTileEntity.fuelSlot2);
			int fuelSlot3Burn = tileEntity
					.getFurnaceBurnTime(RecycleStationTileEntity.fuelSlot3);

			// Pick the flame texture based on how many fuel slots are
			// burning
			int burnTextureIndex = 176;
			if (fuelSlot2Burn > 0) {
				burnTextureIndex = 190;
			}
			if (fuelSlot3Burn > 0) {
				burnTextureIndex = 204;
			}

			this.func_73729_b(left + 18, top + 78 - scale, burnTextureIndex, 12
					- scale, 14, scale + 1);

			scale = tileEntity.getBurnTimeRemainingScaled(13,
					RecycleStationTileEntity.fuelSlot2);
			if (scale == 0) {
				scale = -1;
			}
			this.func_73729_b(left + 36, top + 78 - scale, burnTextureIndex, 12
					- scale, 14, scale + 1);

			scale = tileEntity.getBurnTimeRemainingScaled(13,
					RecycleStationTileEntity.fuelSlot3);
			if (scale == 0) {
				scale = -1;
			}
			this.func_73729_b(left + 54, top + 78 - scale, burnTextureIndex, 12
					- scale, 14, scale + 1);

			// The arrow is scale + 1 pixels wide, so even zero progress draws one column.
			scale = tileEntity.getCookProgressScaled(24);
			this.func_73729_b(left + 68, top + 37, 176, 14, scale + 1, 16);
		}

	}
}
