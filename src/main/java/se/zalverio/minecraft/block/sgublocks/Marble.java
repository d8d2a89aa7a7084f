/*
 * Defines a marble block whose func_149650_a picks either SGUItems.zincBlende or the block's own
 * item with equal odds. Ore generation may place it over itself or, when the config allows, over
 * Blocks.field_150348_b.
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

public class Marble extends OneTimeChanceDropBlock implements SGUBlock{

	protected Marble(Material material) {
		super(material);
		this.func_149647_a(SGUCreativeTab.instance);
		this.func_149663_c("Marble");
		this.func_149658_d("sgu:marble");
		this.func_149752_b(5.0f);
		
	}

	@Override
	public Item func_149650_a(int id, Random random, int data) {
		// nextFloat returns values from 0 up to but not including 1, so half of that range selects
		// zincBlende.
		if (random.nextFloat() < 0.5) {
			return SGUItems.zincBlende;
		}
		return Item.func_150898_a(this);
	}

	@Override
	public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
		return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && (target == Blocks.field_150348_b));
	}
}
