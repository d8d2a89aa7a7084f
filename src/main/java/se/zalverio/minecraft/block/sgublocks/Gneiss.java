/*
 * Sets up a gneiss rock block on OneTimeChanceDropBlock that, when broken, drops one item chosen
 * at random: a mineral or the block itself. Ore generation may replace it, and also
 * Blocks.field_150348_b when the config allows.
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

public class Gneiss extends OneTimeChanceDropBlock implements SGUBlock {

    private Random rand = new Random();

    protected Gneiss(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Gneiss");
        func_149658_d("sgu:gneiss");
        func_149752_b(5.0f);
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        // There are two separate draws. 5% give cordierite, and 20% of the remaining 95% give
        // feldspar, which is 19% overall. The other 76% drop the block's own item.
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
        // Exactly one item drops whichever kind was picked, and fortune is not applied here.
        return 1;
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

}
