/*
 * Shows the flue gas cleaner's screen over a container built from the player and the tile entity.
 * The container supplies the slots. This class draws only the background texture, the two labels
 * and the hovered item's tooltip, with no progress display.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.bettergeo.tileentity.FlueGasCleanerTileEntity;

public class FlueGasCleanerGUI extends GuiContainer {
    public static final ResourceLocation gui = new ResourceLocation(
            "bettergeo:textures/gui/container/flue_gas_cleaner.png");

    public FlueGasCleanerGUI(EntityPlayer player, FlueGasCleanerTileEntity te) {
        // The standard 176 by 166 panel: one ash slot and the player inventory.
        super(new FlueGasCleanerContainer(player, te));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Drawn after the screen so the hovered slot's tooltip lies on top.
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The tile entity's name is null, so the title uses its own key.
        String name = I18n.func_135052_a("container.fluegascleaner", new Object[0]);
        this.field_146289_q.func_78276_b(name,
                this.field_146999_f / 2 - this.field_146289_q.func_78256_a(name) / 2, 6, 4210752);
        // At the default panel height of 166, the inventory label sits at y 166 - 96 + 2 = 72,
        // just above the inventory rows.
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]),
                8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(gui);
        // Centres the panel: on a screen 427 wide, it starts at (427 - 176) / 2 = 125.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
