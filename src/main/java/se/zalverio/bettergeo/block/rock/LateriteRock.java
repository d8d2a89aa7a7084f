/*
 * Defines a rock block that needs a pickaxe at the harvest level of Item.ToolMaterial.STONE and
 * drops an ore item instead of itself.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

@MethodsReturnNonnullByDefault
public class LateriteRock extends BetterGeoBlock {
    public LateriteRock(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
        super.setHarvestLevel("pickaxe", Item.ToolMaterial.STONE.func_77996_d());
    }

    /**
     * rand.nextInt(10) < 5 holds for 0..4, so cobalt and nickel each come with even odds; the
     * block's own item is never returned.
     */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        boolean cobaltDrop = rand.nextInt(10) < 5;
        if (cobaltDrop) {
            return BetterGeoItems.cobalt;
        } else
            {
            return BetterGeoItems.nickel;
        }
    }

}
