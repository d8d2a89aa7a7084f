/*
 * A plain rock block with no behaviour of its own; its constructor passes its arguments to
 * BetterGeoBlock along with the rock creative tab.
 */
package se.zalverio.bettergeo.block.rock;

import net.minecraft.block.material.Material;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class Diabase extends BetterGeoBlock {

    public Diabase(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

}
