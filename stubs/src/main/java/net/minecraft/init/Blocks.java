// Stand-in for Minecraft's Blocks: only what BetterGeo uses.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks BetterGeo reads, each registered as minecraft:name. */
public class Blocks {

	public static final Block field_150350_a = register("air", "air", 0.0F, new BlockAir());
	/**
	 * A plain Block here, not the game's BlockStone, so stone has no variant property.
	 */
	public static final Block field_150348_b = register("stone", "stone", 1.5F, new Block(Material.field_151576_e)).func_149752_b(10.0F);
	public static final BlockGrass field_150349_c = register("grass", "grass", 0.6F, new BlockGrass());
	public static final Block field_150346_d = register("dirt", "dirt", 0.5F, new BlockDirt());
	/** The same objects as field_150349_c and field_150346_d, under the names the EntityAIEatGrass coremod looks for. */
	public static final Block GRASS = field_150349_c;
	public static final Block DIRT = field_150346_d;
	public static final Block field_150347_e = register("cobblestone", "stonebrick", 2.0F, new Block(Material.field_151576_e)).func_149752_b(10.0F);
	public static final BlockDynamicLiquid field_150358_i = register("flowing_water", "water", 100.0F, new BlockDynamicLiquid(Material.field_151586_h));
	public static final BlockStaticLiquid field_150355_j = register("water", "water", 100.0F, new BlockStaticLiquid(Material.field_151586_h));
	public static final BlockDynamicLiquid field_150356_k = register("flowing_lava", "lava", 100.0F, new BlockDynamicLiquid(Material.field_151587_i));
	public static final BlockStaticLiquid field_150353_l = register("lava", "lava", 100.0F, new BlockStaticLiquid(Material.field_151587_i));
	public static final BlockSand field_150354_m = register("sand", "sand", 0.5F, new BlockSand());
	public static final Block field_150351_n = register("gravel", "gravel", 0.6F, new BlockFalling()).func_149672_a(SoundType.field_185849_b);
	public static final Block field_150352_o = register("gold_ore", "oreGold", 3.0F, new BlockOre()).func_149752_b(5.0F);
	public static final Block field_150366_p = register("iron_ore", "oreIron", 3.0F, new BlockOre()).func_149752_b(5.0F);
	public static final Block field_150365_q = register("coal_ore", "oreCoal", 3.0F, new BlockOre()).func_149752_b(5.0F);
	public static final Block field_150359_w = register("glass", "glass", 0.3F, new Block(Material.field_151592_s)).func_149672_a(SoundType.field_185853_f);
	public static final Block field_150369_x = register("lapis_ore", "oreLapis", 3.0F, new BlockOre()).func_149752_b(5.0F);
	public static final Block field_150322_A = register("sandstone", "sandStone", 0.8F, new BlockSandStone());
	public static final BlockTallGrass field_150329_H = register("tallgrass", "tallgrass", 0.0F, new BlockTallGrass());
	public static final Block field_150343_Z = register("obsidian", "obsidian", 50.0F, new Block(Material.field_151576_e)).func_149752_b(2000.0F);
	public static final Block field_150482_ag = register("diamond_ore", "oreDiamond", 3.0F, new BlockOre()).func_149752_b(5.0F);
	/**
	 * A plain Block here, without the moisture state and trampling of the game's BlockFarmland.
	 */
	public static final Block field_150458_ak = register("farmland", "farmland", 0.6F, new Block(Material.field_151578_c)).func_149672_a(SoundType.field_185849_b);
	public static final Block field_150431_aC = register("snow_layer", "snow", 0.1F, new BlockSnow());
	public static final Block field_150433_aE = register("snow", "snow", 0.2F, new Block(Material.field_151596_z)).func_149672_a(SoundType.field_185856_i);
	public static final Block field_150418_aU = register("monster_egg", "monsterStoneEgg", 0.75F, new BlockSilverfish());
	/**
	 * Both stems and the lily pad are plain BlockBush objects here, not the game's BlockStem and
	 * BlockLilyPad.
	 */
	public static final Block field_150393_bb = register("pumpkin_stem", "pumpkinStem", 0.0F, new BlockBush());
	public static final Block field_150394_bc = register("melon_stem", "pumpkinStem", 0.0F, new BlockBush());
	public static final Block field_150392_bi = register("waterlily", "waterlily", 0.0F, new BlockBush());
	public static final Block field_150412_bA = register("emerald_ore", "oreEmerald", 3.0F, new BlockOre()).func_149752_b(5.0F);
	public static final Block field_150402_ci = register("coal_block", "blockCoal", 5.0F, new Block(Material.field_151576_e)).func_149752_b(10.0F);
	/**
	 * A plain Block here, not the game's BlockDaylightDetector.
	 */
	public static final Block field_150453_bW = register("daylight_detector", "daylightDetector", 0.2F, new Block(Material.field_151575_d)).func_149672_a(SoundType.field_185848_a);
	/**
	 * A plain Block here, not the game's BlockMagma.
	 */
	public static final Block field_189877_df = register("magma", "magma", 0.5F, new Block(Material.field_151576_e)).func_149715_a(0.2F);

	/**
	 * Each block is made and registered as its field is initialised, whereas the game's Blocks
	 * only looks up blocks registered beforehand.
	 */
	private static <T extends Block> T register(String name, String unlocalizedName, float hardness, T block) {
		block.func_149663_c(unlocalizedName);
		block.func_149711_c(hardness);
		block.setRegistryName("minecraft:" + name);
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
