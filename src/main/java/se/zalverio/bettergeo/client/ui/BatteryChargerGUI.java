/*
 * A client screen for the battery charger, drawn over BatteryChargerContainer at 176 by 200
 * pixels. The foreground pass writes the title and the inventory label. The background pass draws
 * the panel, an icon for an empty armor slot, a can-charge icon and a row of 20 LEDs for the
 * charge of the item in the charge slot. While charging, an orange band grows rightward from the
 * red LEDs by one step per second. lastOrangeTick and numberOfOrangeLeds are kept between frames
 * to drive it.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.bettergeo.item.ChargeableItem;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;

public class BatteryChargerGUI extends GuiContainer {
	private BatteryChargerTileEntity tileEntity;
	/**
	 * Wall-clock time of the last orange step; because it starts at 0, the first frame that shows
	 * a chargeable item takes a step at once.
	 */
	long lastOrangeTick;
    /**
     * The index just past the last orange LED, kept between frames so the band advances over time.
     */
    int numberOfOrangeLeds;

    public final static ResourceLocation gui = new ResourceLocation("bettergeo:textures/gui/container/battery_charger.png");

	public BatteryChargerGUI(EntityPlayer player, BatteryChargerTileEntity tileEntity) {
		super(new BatteryChargerContainer(player, tileEntity));
		this.tileEntity = tileEntity;
		this.field_146999_f = 176;
		this.field_147000_g = 200;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Draws the tooltip for the hovered slot after the screen itself.
		func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// A custom name is shown as typed; otherwise the name is treated as a translation key.
		String text = this.tileEntity.func_145818_k_() ? this.tileEntity.func_70005_c_() : I18n.func_135052_a(this.tileEntity.func_70005_c_());

		// Centres the title: x is half the panel width minus half the text width.
		this.field_146289_q.func_78276_b(text, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(text) / 2, 6, 4210752);
		// The label's y is 200 - 96 + 2 = 106.
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);

	}

	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		this.field_146297_k.func_110434_K().func_110577_a(gui);

		// Draw background
		int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
		// Top-left corner that centres the panel; for example, a screen 400 wide gives guiLeft =
		// (400 - 176) / 2 = 112.
		int guiTop = (this.field_146295_m - this.field_147000_g) / 2;


		this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);

		// Container slot 37 is the armor slot at (26, 73); while it is empty, a placeholder icon
		// from texture (218, 0) is drawn over it.
		if (!this.field_147002_h.func_75139_a(37).func_75216_d()) {
			this.func_73729_b(guiLeft+26, guiTop+73, 218, 0, 16, 16);
        }

        // Draw charging icon
        if (tileEntity.canCharge()) {
			// Same position in both branches; only the texture x changes, 176 when the tile can
			// charge and 192 otherwise.
			this.func_73729_b(guiLeft + 80, guiTop + 33, 176, 31, 16, 16);
		} else {
			this.func_73729_b(guiLeft + 80, guiTop + 33, 192, 31, 16, 16);
		}

        // Draw battery level if any
        ItemStack stackInSlot = this.tileEntity.func_70301_a(BatteryChargerTileEntity.chargeSlot);
        // Only a ChargeableItem gets a level display; any other content leaves the LED row
        // undrawn.
        if (stackInSlot != null && stackInSlot.func_77973_b() != null && stackInSlot.func_77973_b() instanceof ChargeableItem) {
            ChargeableItem chargeableItem = (ChargeableItem) stackInSlot.func_77973_b();
            // The red LEDs count the empty share from the left: a charge of 0.75 gives floor(20 -
            // 15) = 5 red, and a charge of 1 gives none.
            double chargeforDisplay = chargeableItem.getController().getChargeforDisplay(stackInSlot);
            // How many red
            int numberOfRedLeds = (int) Math.floor(20 - chargeforDisplay * 20);
            // How many orange
            long currentTime = System.currentTimeMillis();

            // Lets shift an orange led each 1000 ms
            if ((currentTime - this.lastOrangeTick) > 1000) {
                // Each step adds one orange LED. Past 20 the count wraps back to the red count,
                // and it is raised to the red count when below it. With 5 red it runs 5, 6, ...
                // 20, then 21 wraps to 5.
                this.numberOfOrangeLeds++;
                if (this.numberOfOrangeLeds > 20) {
                    this.numberOfOrangeLeds = numberOfRedLeds;
                } else if (numberOfOrangeLeds < numberOfRedLeds) {
                    this.numberOfOrangeLeds = numberOfRedLeds;
                }
                this.lastOrangeTick = currentTime;
            }

            // How many of rest is green
            for (int i = 0; i < 20; i++) {

                int textureX, textureY;

                // Red LEDs come first. An LED after them is orange only while charging and below
                // numberOfOrangeLeds; otherwise it uses the texture at (192, 4).
                if (i < numberOfRedLeds) {
                    textureX = 178;
                    textureY = 4;

                } else {

                    if (this.numberOfOrangeLeds > 0) {
                        int orangeToShow = this.numberOfOrangeLeds;
                        if (tileEntity.isCharging()) {
                            if (i < orangeToShow) {
                                textureX = 206;
                                textureY = 4;
                            } else  {
                                textureX = 192;
                                textureY = 4;
                            }
                        } else {
                            textureX = 192;
                            textureY = 4;
                        }

                    } else {
                        textureX = 192;
                        textureY = 4;
                    }
                }

                // LED i is 8 px wide at x offset 8 * (i + 1), so the row spans offsets 8 to 160.
                this.func_73729_b(guiLeft + (8 * (i + 1)), guiTop + 16, textureX, textureY, 8, 8);
            }
        }
	}
}
