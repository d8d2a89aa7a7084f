// Stand-in for Minecraft's Items: only what BetterGeo uses.
package net.minecraft.init;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockSlab;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSeedFood;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The vanilla items BetterGeo reads, each registered in ForgeRegistries.ITEMS as minecraft:name,
 * plus an ItemBlock for every block in Blocks that has an item form (not air, liquids or double
 * slabs), so Item.func_150898_a and new ItemStack(Blocks.X) work.
 */
public class Items {

	/** Registry names taken so far, so a block does not get an ItemBlock under an item's name. */
	private static final Set<String> NAMES = new HashSet<String>();

	public static final Item field_190931_a = register("air", new Item().func_77655_b("air"));
	public static final Item field_151032_g = register("arrow", new Item().func_77655_b("arrow"));
	public static final Item field_151042_j = register("iron_ingot", new Item().func_77655_b("ingotIron"));
	public static final Item field_151043_k = register("gold_ingot", new Item().func_77655_b("ingotGold"));
	/** Coal (damage 0) and charcoal (damage 1). */
	public static final Item field_151044_h = register("coal", new Item().func_77627_a(true).func_77656_e(0).func_77655_b("coal"));
	public static final Item field_151045_i = register("diamond", new Item().func_77655_b("diamond"));
	public static final Item field_151074_bl = register("gold_nugget", new Item().func_77655_b("goldNugget"));
	/**
	 * The game's rotten flesh also carries a chance of hunger; no effect is set here.
	 */
	public static final Item field_151078_bh = register("rotten_flesh", new ItemFood(4, 0.1F, true).func_77655_b("rottenFlesh"));
	/** Dyes by damage value; 15 is bone meal. */
	public static final Item field_151100_aR = register("dye", new ItemDye().func_77655_b("dyePowder"));
	public static final Item field_151103_aS = register("bone", new Item().func_77655_b("bone"));
	public static final Item field_151105_aU = register("cake", new Item().func_77625_d(1).func_77655_b("cake"));
	/** Left behind when a lava bucket is used up as fuel. */
	public static final Item field_151133_ar = register("bucket", new Item().func_77625_d(16).func_77655_b("bucket"));
	public static final Item field_151129_at = register("lava_bucket", new Item().func_77625_d(1).func_77642_a(field_151133_ar).func_77655_b("bucketLava"));
	public static final Item field_151137_ax = register("redstone", new Item().func_77655_b("redstone"));
	/** Skulls by damage value; in no creative tab the stand-in has, so it lists no sub items. */
	public static final Item field_151144_bL = register("skull", new Item().func_77627_a(true).func_77656_e(0).func_77655_b("skull"));
	public static final Item field_151145_ak = register("flint", new Item().func_77655_b("flint"));
	public static final Item field_151166_bC = register("emerald", new Item().func_77655_b("emerald"));
	/**
	 * The crop block is null here, where the game passes its carrot crop.
	 */
	public static final Item field_151172_bF = register("carrot", new ItemSeedFood(3, 0.6F, null, Blocks.field_150458_ak).func_77655_b("carrots"));
	/** The plain book, named by BetterGeo's book recipes (assets/bettergeo/recipes). */
	public static final Item field_151122_aG = register("book", new Item().func_77655_b("book"));

	static {
		registerItemBlocks();
	}

	private static Item register(String name, Item item) {
		item.setRegistryName("minecraft:" + name);
		ForgeRegistries.ITEMS.register(item);
		NAMES.add("minecraft:" + name);
		return item;
	}

	private static void registerItemBlocks() {
		Set<Block> done = Collections.newSetFromMap(new IdentityHashMap<Block, Boolean>());
		for (Field field : Blocks.class.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) || !Block.class.isAssignableFrom(field.getType())) {
				continue;
			}
			Block block;
			try {
				block = (Block) field.get(null);
			} catch (IllegalAccessException e) {
				continue;
			}
			if (block == null || !done.add(block) || block == Blocks.field_150350_a || block instanceof BlockLiquid
					|| (block instanceof BlockSlab && ((BlockSlab) block).func_176552_j())) {
				continue;
			}
			String name = block.getRegistryName() == null ? null : block.getRegistryName().toString();
			if (name != null && NAMES.contains(name)) {
				continue;
			}
			ItemBlock item = new ItemBlock(block);
			if (name != null) {
				item.setRegistryName(name);
				ForgeRegistries.ITEMS.register(item);
				NAMES.add(name);
			}
		}
	}
}
