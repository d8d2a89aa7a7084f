/*
 * Sets up a granite rock block on OneTimeChanceDropBlock with texture "sgu:granite". Each break
 * drops one item: cordierite, feldspar or the block itself. Ore generation may replace it, and
 * also Blocks.field_150348_b when the config flag is on.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.item.SGUItems;

public class Granite extends OneTimeChanceDropBlock implements SGUBlock {

    protected Granite(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Granite");
        func_149658_d("sgu:granite");
        func_149752_b(5.0f);
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        // These are independent draws: 5% cordierite, then 20% of the remaining 95% feldspar (19%
        // overall), leaving 76% for the block itself.
        if (random.nextFloat() < 0.05) {
            return SGUItems.cordierite;
        }
        if (random.nextFloat() < 0.2) {
            return SGUItems.feldspar;
        }

        return Item.func_150898_a(this);
    }

    @Override
    public int func_149745_a(Random random) {
        // The count is fixed at one, so these odds are per break.
        return 1;
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

}
