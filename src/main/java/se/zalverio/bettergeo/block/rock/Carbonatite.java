package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * Carbonatite, a igneous rock formed from a magma that is at least 50% primary carbonate minerals (from the definition 'occasional accessory'
 * mafic silicate minerals may be present). A source of rare earth.
 */
@MethodsReturnNonnullByDefault
public class Carbonatite extends BetterGeoBlock {


    public Carbonatite(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {


        // About a 12 percent rare-earth chance; every other break drops zircon, so this block
        // never drops itself.
        boolean rareEarthElementInBlock = rand.nextFloat() < 0.12;

        Item itemDropped;
        if (rareEarthElementInBlock) {
            itemDropped = BetterGeoItems.ree;
        } else {
            itemDropped = BetterGeoItems.zircon; //TODO: This needs to be replaced to something else later.
        }

        return itemDropped;
    }
}
