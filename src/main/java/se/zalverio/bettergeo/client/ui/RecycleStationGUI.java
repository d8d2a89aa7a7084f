/*
 * Draws the recycle station screen on the client, building its own RecycleStationContainer over
 * the given tile entity so that synced values land in that tile entity. The background texture is
 * centred on screen. While the station burns, it overlays one flame per fuel slot, sized by that
 * slot's remaining burn time, plus a progress arrow. The foreground adds the station name and a
 * missing-inputs counter.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;

public class RecycleStationGUI extends GuiContainer {
    public static final ResourceLocation gui = new ResourceLocation("bettergeo:textures/gui/container/recycling_station.png");
    private RecycleStationTileEntity tileEntity;

    public RecycleStationGUI(EntityPlayer player, RecycleStationTileEntity tileEntity) {
        super(new RecycleStationContainer(player, tileEntity));
        this.tileEntity = tileEntity;

        // Screen size in pixels, 176 wide and 200 tall; the label positions and centring below
        // depend on these values.
        field_146999_f = 176;
        field_147000_g = 200;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        try {
            // Shows a count such as 3/9 only while some but not all inputs are missing, drawn at x
            // 36 and y 200-176+2 = 26.
            if (this.tileEntity.func_70301_a(RecycleStationTileEntity.inputSlot) != null &&
                    tileEntity.getInputsMissing() > 0 &&
                    tileEntity.getInputsMissing() < tileEntity.getInputsRequired()) {
                field_146289_q.func_78276_b(tileEntity.getInputsMissing() + "/" + tileEntity.getInputsRequired(), 36, field_147000_g - 176 + 2, 4210752);
            }
            // A custom name is shown as it is; otherwise the name is used as a translation key.
            // The text is centred at x = 176/2 minus half its width. Any exception here silently
            // skips both labels.
            String s = this.tileEntity.func_145818_k_() ? this.tileEntity.func_70005_c_() : I18n.func_135052_a(this.tileEntity.func_70005_c_(), new Object[0]);
            field_146289_q.func_78276_b(s, field_146999_f / 2 - field_146289_q.func_78256_a(s) / 2, 6, 4210752);
        } catch (Exception e) { }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.field_146297_k.func_110434_K().func_110577_a(gui);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
        int burnHeight;

        if (tileEntity.isBurning()) {
            // Flame height is scaled to 0-13; 0 becomes -1 so that the drawn height, burnHeight+1,
            // is zero and no flame shows. With a value of 6, the flame's top sits at y+72 and 7
            // rows are drawn from texture row 6.
            burnHeight = tileEntity.getBurnTimeRemainingScaled(13, RecycleStationTileEntity.fuelSlot1);

            if (burnHeight == 0) burnHeight = -1;
            int furnaceBurnTimeSlot2 = tileEntity.getFurnaceBurnTime(RecycleStationTileEntity.fuelSlot2);
            int furnaceBurnTimeSlot3 = tileEntity.getFurnaceBurnTime(RecycleStationTileEntity.fuelSlot3);

            // All three flames share one texture column: 176 by default, 190 once slot 2 burns and
            // 204 once slot 3 burns, with slot 3 taking precedence.
            int flameTextureX = 176;
            if (furnaceBurnTimeSlot2 > 0) {
                flameTextureX = 190;
            }

            if (furnaceBurnTimeSlot3 > 0) {
                flameTextureX = 204;
            }

            // Input 1.
            this.func_73729_b(x + 18, y + 78 - burnHeight, flameTextureX, 12 - burnHeight, 14, burnHeight + 1);

            // Input 2.
            burnHeight = tileEntity.getBurnTimeRemainingScaled(13, RecycleStationTileEntity.fuelSlot2);
            if (burnHeight == 0) burnHeight = -1;

            this.func_73729_b(x + 36, y + 78 - burnHeight, flameTextureX, 12 - burnHeight, 14, burnHeight + 1);

            // Input 3.
            burnHeight = tileEntity.getBurnTimeRemainingScaled(13, RecycleStationTileEntity.fuelSlot3);

            if (burnHeight == 0) burnHeight = -1;
            this.func_73729_b(x + 54, y + 78 - burnHeight, flameTextureX, 12 - burnHeight, 14, burnHeight + 1);

            // The arrow grows to the right, drawn burnHeight+1 pixels wide for a progress value of
            // 0-24, starting from texture position (176, 14).
            burnHeight = tileEntity.getCookProgressScaled(24);
            this.func_73729_b(x + 68, y + 37, 176, 14, burnHeight + 1, 16);
        }
    }
}
