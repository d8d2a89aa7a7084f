/*
 * Defines the Basalt block: each drop picks Items.field_151137_ax or the block's own item with
 * equal odds, experience comes from MathHelper.func_76136_a over the block's own Random, and ore
 * generation may replace this block or, when the mod config allows, Blocks.field_150348_b.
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
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * A Basalt block, SGUBlock
 */
public class Basalt extends OneTimeChanceDropBlock implements SGUBlock {

	private Random rand = new Random();
	
    protected Basalt(Material material) {
		super(material);
		this.func_149647_a(SGUCreativeTab.instance);
		this.func_149663_c("Basalt");
		this.func_149658_d("sgu:basalt");
		this.func_149752_b(5.0F);
	}

	@Override
	public Item func_149650_a(int metadata, Random random, int fortune) {
		// nextInt(2) yields only 0 or 1, so the default branch is never reached and no null drop
		// occurs.
		int rand = random.nextInt(2);
		
		switch (rand) {
		case 0:
			return Items.field_151137_ax;
		case 1:
			return Item.func_150898_a(this);
		default:
			return null;
		}
	}
	
	@Override
	public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
		return MathHelper.func_76136_a(rand, 0, 2);
	}

	@Override
	public int func_149745_a(Random rand) {
		return 1;
	}
	
    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block blockAt) {
    	return blockAt == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && blockAt == Blocks.field_150348_b);
    }

}
