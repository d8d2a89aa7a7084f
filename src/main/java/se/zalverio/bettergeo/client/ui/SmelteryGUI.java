/*
 * Draws the smeltery screen over a SmelteryContainer: a 176 by 200 background, the title and
 * inventory labels, three fuel flames and a progress arrow. The timers it reads from the tile
 * entity are the values the container's func_75137_b fills in from server updates.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

public class SmelteryGUI extends GuiContainer {
    public static final ResourceLocation gui = new ResourceLocation(
            "bettergeo:textures/gui/container/smeltery.png");
    private final SmelteryTileEntity tileEntity;

    public SmelteryGUI(EntityPlayer player, SmelteryTileEntity te) {
        super(new SmelteryContainer(player, te));
        tileEntity = te;

        field_146999_f = 176;
        field_147000_g = 200;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Draws the hovered slot's tooltip after everything else, so that it sits on top.
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // A custom name is shown as it is; otherwise the name is looked up as a translation key.
        String name = tileEntity.func_145818_k_() ? tileEntity.func_70005_c_()
                : I18n.func_135052_a(tileEntity.func_70005_c_(),
                        new Object[0]);
        // Centred on the panel: a 60-pixel-wide name starts at 88 - 30 = 58.
        this.field_146289_q.func_78276_b(name,
                this.field_146999_f / 2
                        - this.field_146289_q.func_78256_a(name) / 2,
                6, 4210752);
        // y = 200 - 96 + 2 = 106, just above the main inventory rows that start at 118.
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("container.inventory",
                        new Object[0]),
                8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(gui);
        // Centres the panel in the window; for a 480-wide window, x = (480 - 176) / 2 = 152.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
        int burnScale;

        // Nothing beyond the background is drawn unless the tile entity reports burning, so the
        // progress arrow is also hidden when it is not burning.
        if (tileEntity.isBurning()) {
            // First burn slot
            burnScale = tileEntity.getBurnTimeRemainingScaled(13,
                    SmelteryTileEntity.fuelSlot1);

            // A scale of 0 becomes -1, which makes the height burnScale + 1 equal to 0, so no
            // flame is drawn. The bottom edge stays at y + 79 for any scale; for example, a scale
            // of 5 draws 6 pixels starting at y + 73.
            if (burnScale == 0)
                burnScale = -1;

            int pixelStart = 12;
            int flameTextureX = 176;

            int burnTimeSlot2 = tileEntity
                    .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2);
            int burnTimeSlot3 = tileEntity
                    .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3);
            // All three flames share one texture column, which is 176 by default, 190 when slot 2
            // burns and 204 when slot 3 burns; slot 3 wins when both burn.
            if (burnTimeSlot2 > 0) {
                flameTextureX = 190;
            }
            if (burnTimeSlot3 > 0) {
                flameTextureX = 204;
            }

            this.func_73729_b(x + 18, y + 78 - burnScale, flameTextureX,
                    pixelStart - burnScale, 14, burnScale + 1);

            // Second burn slot
            burnScale = tileEntity.getBurnTimeRemainingScaled(13,
                    SmelteryTileEntity.fuelSlot2);

            if (burnScale == 0)
                burnScale = -1;

            this.func_73729_b(x + 36, y + 78 - burnScale, flameTextureX,
                    pixelStart - burnScale, 14, burnScale + 1);

            // Third burn slot
            burnScale = tileEntity.getBurnTimeRemainingScaled(13,
                    SmelteryTileEntity.fuelSlot3);
            if (burnScale == 0)
                burnScale = -1;
            this.func_73729_b(x + 54, y + 78 - burnScale, flameTextureX,
                    pixelStart - burnScale, 14, burnScale + 1);

            // Draw the cooking progress arrow
            burnScale = tileEntity.getCookProgressScaled(24);
            // The arrow's width is the progress scaled to 24, plus one; a scaled value of 12 draws
            // 13 pixels from texture position (176, 14).
            this.func_73729_b(x + 85, y + 21, 176, 14, burnScale + 1, 16);
        }
    }
}
