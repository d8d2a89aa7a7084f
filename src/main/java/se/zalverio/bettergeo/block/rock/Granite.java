/*
 * Defines a rock block with the same drop rolls as Gneiss, using the inherited random field, but
 * it keeps the inherited func_149745_a.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import se.zalverio.bettergeo.block.OneTimeChanceDropBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class Granite extends OneTimeChanceDropBlock {
    public Granite(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    /**
     * Cordierite on a first roll under 0.05, else feldspar on a second roll under 0.2, else the
     * block itself; overall 5%, 19% and 76%.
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
}
