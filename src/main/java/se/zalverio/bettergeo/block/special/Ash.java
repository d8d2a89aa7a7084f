package se.zalverio.bettergeo.block.special;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Poisonous ash that a smeltery without a flue gas cleaner lays around it, in layers like snow.
 * The metadata 0 to 7 is the number of layers minus one, so 7 is a full block. Each layer is one
 * ash item.
 */
public class Ash extends BetterGeoBlock {
	/**
	 * The value is the metadata itself, with no offset.
	 */
	public static final PropertyInteger LAYERS = PropertyInteger.func_177719_a("layers", 0, 7);

	/**
	 * One box per metadata, one eighth of a block higher for each layer.
	 */
	protected static final AxisAlignedBB[] ASH_AABB = new AxisAlignedBB[] {
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.625D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.875D, 1.0D),
			new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D) };

	public Ash(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.oreMaterialTab);
		// New ash starts as a single layer.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(LAYERS, 0));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { LAYERS });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only the low three bits are layers, so metadata above 7 wraps.
		return this.func_176223_P().func_177226_a(LAYERS, meta & 7);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((Integer) state.func_177229_b(LAYERS)).intValue();
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// The index is the metadata, which LAYERS keeps within 0 to 7, so it never runs past the
		// eight boxes.
		return ASH_AABB[func_176201_c(state)];
	}

	/**
	 * Both return false even at eight layers, as every metadata shares the same answer.
	 */
	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	/**
	 * One ash item per layer.
	 */
	@Override
	public int quantityDropped(IBlockState state, int fortune, Random random) {
		// Metadata 3 is four layers and drops 4 items; fortune is ignored.
		return func_176201_c(state) + 1;
	}
}
