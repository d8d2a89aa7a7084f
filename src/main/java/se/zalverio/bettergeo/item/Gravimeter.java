/*
 * A block detector whose state changes swap the stack for another gravimeter item, with one item
 * each for scanning, alerting and every other state.
 */
package se.zalverio.bettergeo.item;

import java.util.List;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

@MethodsReturnNonnullByDefault
public class Gravimeter extends BlockDetector {
    protected Gravimeter(final String unlocalizedName,
                         final CreativeTabs tab,
                         final List<Material> detectableMaterials)
    {
        super(unlocalizedName, tab, detectableMaterials, "gravimeter.nocharge");
    }

    public ItemStack setMeterState(ItemStack itemStack, BlockDetector.State state) {
        // The state id goes into the tag of the stack passed in, after validateTagCompound; the
        // assert expects the tag to exist by then.
        validateTagCompound(itemStack);
        assert itemStack.func_77978_p() != null;
        itemStack.func_77978_p().func_74768_a(BlockDetector.getKeyMeterStateid(), state.getStateId());
        // The result is a new stack built from the item alone, and any state other than SCANNING
        // or ALERTING gives the plain gravimeter.
        switch (state) {
            case SCANNING:
                return new ItemStack(BetterGeoItems.gravimeter_scanning);
            case ALERTING:
                return new ItemStack(BetterGeoItems.gravimeter_detection);
            default:
                return new ItemStack(BetterGeoItems.gravimeter);
        }
    }
}
