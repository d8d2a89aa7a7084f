/*
 * A limestone subclass that keeps the parent's icon choice by metadata and its ore-generation
 * rule. It always drops exactly one Items.field_151044_h instead of a fossil or itself. Experience
 * comes from MathHelper.func_76136_a with bounds 0 and 2.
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

public class LimestoneCoal extends Limestone {

    /**
     * Used only for experience, separate from the Random passed to the drop methods.
     */
    private Random rand = new Random();

    protected LimestoneCoal(Material material) {
        super(material);
        func_149663_c("LimestoneCoal");
        func_149658_d("sgu:limestone_coal");
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        // Overriding this skips the parent's fossil roll, so FossilDropper is never consulted for
        // this block.
        return Items.field_151044_h;
    }

    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
        return MathHelper.func_76136_a(rand, 0, 2);
    }

    @Override
    public int func_149745_a(Random random) {
        // Fixed at one, so each break yields a single Items.field_151044_h.
        return 1;
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

}
