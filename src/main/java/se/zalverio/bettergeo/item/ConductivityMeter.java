/*
 * Concrete detector whose no-charge message is the conductivitymeter key; the materials list comes
 * from its caller. setMeterState records the state id on the passed stack, then picks one of three
 * registered meter items by state, with NOCHARGE and TURNEDOFF sharing the plain meter.
 */
package se.zalverio.bettergeo.item;

import java.util.List;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

@MethodsReturnNonnullByDefault
public class ConductivityMeter extends BlockDetector {

    protected ConductivityMeter(String unlocalizedName, CreativeTabs tab, List<Material> detectableMaterials) {
        super(unlocalizedName, tab, detectableMaterials, "conductivitymeter.nocharge");

    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.BlockDetector#setMeterState(net.minecraft.item.ItemStack, se.zalverio.bettergeo.item.BlockDetector.State)
     */
    @Override
    public ItemStack setMeterState(ItemStack itemStack, State state) {

        validateTagCompound(itemStack);
        assert itemStack.func_77978_p() != null;
        // This tag write is the only effect BlockDetector relies on. The returned stack is new and
        // carries none of this stack's tag.
        itemStack.func_77978_p().func_74768_a(BlockDetector.getKeyMeterStateid(), state.getStateId());

        switch (state) {
            case NOCHARGE:
            case TURNEDOFF:
                return new ItemStack(BetterGeoItems.conductivityMeter);

            case SCANNING:
                return new ItemStack(BetterGeoItems.conductivityMeter_scanning);

            case ALERTING:
                return new ItemStack(BetterGeoItems.conductivityMeter_detection);

            default:

        }

        return itemStack;
    }

}
