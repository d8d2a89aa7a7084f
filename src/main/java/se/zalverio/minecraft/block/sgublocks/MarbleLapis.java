/*
 * Defines a marble variant that drops Items.field_151100_aR, with a count from
 * MathHelper.func_76136_a bounded by 1 and 3 and experience bounded by 2 and 5. It can replace
 * itself, or Blocks.field_150348_b while the config switch is on, during ore generation.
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
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class MarbleLapis extends BetterGeoBlock implements SGUBlock {

	/**
	 * Used only by getExpDrop, whose signature supplies no Random of its own.
	 */
	private Random rand = new Random();
	
	protected MarbleLapis(Material material) {
		super(material);
		this.func_149647_a(SGUCreativeTab.instance);
		this.func_149663_c("MarbleLapis");
		this.func_149658_d("sgu:marble_lapis");
		this.func_149752_b(5.0f);
	}
	
	@Override
	public Item func_149650_a(int id, Random random, int data) {
		return Items.field_151100_aR;
	}
	
	@Override
	public int quantityDropped(int metadata, int fortune, Random random) {
		return MathHelper.func_76136_a(random, 1, 3);
	}
	
	@Override
	public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
		return MathHelper.func_76136_a(rand, 2, 5);
	}
	
	@Override
	public int func_149692_a(int metadata) {
		// Ignores the metadata argument, so every block of this kind gives 4.
		return 4;
	}

	@Override
	public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
		return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && (target == Blocks.field_150348_b));
	}
	
}
