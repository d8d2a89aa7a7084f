/*
 * Forge event handler that draws two status bars across the top of the screen while the player
 * wears a jetpack. A black strip covers rows 0 to 5; rows 1 and 2 show the item's display
 * durability and rows 3 and 4 its battery charge, each shorter as the value rises and coloured by
 * how high it is. It draws only on the non-cancelable experience overlay event, so it runs once
 * per frame after the experience bar.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import se.zalverio.bettergeo.item.ChargeableItem;
import se.zalverio.bettergeo.item.Jetpack;

public class JetpackGUI extends Gui
{
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void renderJetpackOverlay(RenderGameOverlayEvent event) {
        if (event.isCancelable() || event.getType() != RenderGameOverlayEvent.ElementType.EXPERIENCE) {
            return;
        }

        if(Minecraft.func_71410_x().field_71439_g == null || Minecraft.func_71410_x().field_71439_g.field_71071_by == null ||Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b == null ) {
            return;
        }

        // Armor slot 2 is the chest slot, where the jetpack is checked for.
        ItemStack itemStack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70440_f(2);
        if(itemStack == null || itemStack.func_77973_b() == null ) {
            return;
        }
        if (itemStack.func_77973_b() instanceof Jetpack) {

            double durabilityForDisplay = itemStack.func_77973_b().getDurabilityForDisplay(itemStack);

            // Stays 0 for jetpacks that are not chargeable, which draws a full-width charge bar.
            double batteryLife = 0;

            if(itemStack.func_77973_b() instanceof ChargeableItem) {
                batteryLife = ((ChargeableItem)itemStack.func_77973_b()).getController().getChargeforDisplay(itemStack);
            }

            // The bar covers screen width times (1 - value); with a width of 320 and a value of
            // 0.25, it is 240 px long.
            int lineLengthBurst = (int) Math.floor(event.getResolution().func_78327_c() - durabilityForDisplay * event.getResolution().func_78327_c());
            int lineLengthCharge = (int) Math.floor(event.getResolution().func_78327_c() - batteryLife * event.getResolution().func_78327_c());


            for (int i = 0;i < 6;i++){
                // The line is drawn from the right edge to x 0, covering the full width of rows 0
                // to 5.
                this.func_73730_a(event.getResolution().func_78326_a(), 0, i,  0xFF000000);
            }

            this.func_73730_a(0 + (lineLengthBurst), 0, 1, getColorFromPercentage(durabilityForDisplay));
            this.func_73730_a(0 + (lineLengthBurst), 0, 2,  getColorFromPercentage(durabilityForDisplay));
            this.func_73730_a(0 + (lineLengthCharge), 0, 3, getColorFromPercentage(batteryLife));
            this.func_73730_a(0 + (lineLengthCharge), 0, 4,  getColorFromPercentage(batteryLife));
        }
    }

    /**
     * Below 0.2 gives green, below 0.4 yellow, below 0.8 orange, and anything from 0.8 upward red;
     * 0.25 therefore gives yellow.
     */
    public int getColorFromPercentage(double percentage) {
        int color = 0xFFFF0000;

        if(percentage < 0.2)
            color = 0xFF00FF00;
        else if (percentage < 0.4)
            color = 0xFFFFFF00;
        else if (percentage < 0.8)
            color = 0xFFFFa500;

        return color;
    }
}
