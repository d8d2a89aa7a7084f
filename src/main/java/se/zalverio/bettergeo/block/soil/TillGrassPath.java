/*
 * A lowered path block with one variant property saved in metadata, covering the same till
 * variants as till grass. getStateFromMeta and getMetaFromState convert between metadata and
 * variant through TillType.byMetadata and getId. Damage dropped, creative listing and the item's
 * special name all follow the same id. Breaking it gives till back, and its shorter box and
 * non-opaque, non-full shape keep neighbouring faces drawn.
 */
package se.zalverio.bettergeo.block.soil;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Path a shovel makes in till grass, in the same till variants (metadata 0 to 5). Like the vanilla
 * grass path it is one pixel lower than a full block, and it drops till.
 */
public class TillGrassPath extends BetterGeoBlock implements IMetaBlockName {

	/**
	 * The property is named "type", so blockstate keys read type=<variant name>.
	 */
	public static final PropertyEnum<TillType> VARIANT = PropertyEnum.func_177709_a("type", TillType.class);

	/**
	 * 0.9375 is 15/16, one sixteenth of a block below full height.
	 */
	protected static final AxisAlignedBB PATH_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D);

	public TillGrassPath(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
		func_149672_a(SoundType.field_185849_b);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// This must stay the inverse of func_176201_c, or a saved path reloads as another variant.
		return func_176223_P().func_177226_a(VARIANT, TillType.byMetadata(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		TillType variant = (TillType) state.func_177229_b(VARIANT);
		// The id is the stored metadata, so it must be the same number byMetadata maps back to
		// this variant.
		return variant.getId();
	}

	/**
	 * The dropped till keeps this block's meta, as till grass does.
	 */
	@Override
	public int func_180651_a(IBlockState state) {
		// The till item dropped takes this id as its damage, so a path with id 2 drops till with
		// damage 2.
		return func_176201_c(state);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// The item comes from the till block, not the path, so breaking a path gives till.
		return Item.func_150898_a(BetterGeoBlocks.till);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// One box serves every state and position, whatever the variant.
		return PATH_AABB;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		// Not opaque, so faces of neighbours next to the lowered top are still rendered.
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		// Not a full cube either, matching its 15/16-high box.
		return false;
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
		// Only the three base variants are listed, as for till grass.
		items.add(new ItemStack(this, 1, TillType.NORMAL.getId()));
		items.add(new ItemStack(this, 1, TillType.BLOCKY.getId()));
		items.add(new ItemStack(this, 1, TillType.CLAY.getId()));
	}

	@Override
	public boolean isToolEffective(String type, IBlockState state) {
		// A substring match, so any tool class name holding "shovel" or "spade" digs it faster.
		return type.contains("shovel") || type.contains("spade");
	}

	@Override
	public String getSpecialName(ItemStack stack) {
		// The stack's damage picks the variant, and its serialized name becomes the item's special
		// name.
		return TillType.byMetadata(stack.func_77952_i()).func_176610_l();
	}
}
