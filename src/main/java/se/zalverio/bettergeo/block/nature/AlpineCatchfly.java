package se.zalverio.bettergeo.block.nature;

import net.minecraft.block.BlockBush;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * The alpine catchfly. (Silene suecica). A species of flowering plant in the pink family Caryophyllaceae.
 * The species is native to Scandinavia and the Alps. The whitish pink flowers, found between Juni and August turns into small
 * capsules in which the black-brown seed rest. The flower does also have sticky hairs to catch insects.
 */
public class AlpineCatchfly extends BlockBush {

    /**
     * Uses the no-argument BlockBush constructor, so material and hardness come from the parent
     * defaults.
     */
    public AlpineCatchfly(String unlocalizedName) {
        // The name must be set here, before registration reads it.
        func_149663_c(unlocalizedName);
        func_149647_a(BetterGeoCreativeTabs.miscTab);
    }
}
