/*
 * Defines a rock block whose drop is picked by two independent rolls of the inherited random
 * field, with func_149745_a fixing the count at one.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import se.zalverio.bettergeo.block.OneTimeChanceDropBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class Gneiss extends OneTimeChanceDropBlock {
    public Gneiss(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    /**
     * A first roll under 0.05 gives cordierite; otherwise a second roll under 0.2 gives feldspar.
     * Overall odds are 5% cordierite, 19% feldspar (0.95 × 0.2) and 76% the block itself.
     */
    @Override
    public Item func_180660_a(final IBlockState state, final Random rand, final int fortune) {
        if (this.random.nextFloat() < 0.05) {
            return BetterGeoItems.cordierite;
        }
        if (this.random.nextFloat() < 0.2) {
            return BetterGeoItems.feldspar;
        }
        return Item.func_150898_a(this);
    }

    @Override
    public int func_149745_a(final Random r) {
        return 1;
    }
}
