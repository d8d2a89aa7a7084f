/*
 * Coal ore set in schist, built on Schist with its own name and texture. It drops one
 * Items.field_151044_h and gives a random 0 to 2 experience. Ore generation may replace it, or
 * plain stone when the mod config allows.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;

public class SchistCoal extends Schist {

    private Random rand = new Random();

    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected SchistCoal(Material material) {
        super(material);
        this.func_149663_c("SchistCoal");
        this.func_149658_d("sgu:schist_coal");
    }

    public Item func_149650_a(int metadata, Random random, int fortune) {
        return Items.field_151044_h;
    }

    /**
     * Experience is drawn from this block's own Random, inclusive of both 0 and 2.
     */
    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
        return MathHelper.func_76136_a(rand, 0, 2);
    }

    public int func_149745_a(Random random) {
        return 1;
    }
    
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);

    }
}
