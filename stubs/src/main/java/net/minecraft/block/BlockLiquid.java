// Stand-in for Minecraft's BlockLiquid: only what BetterGeo uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Water or lava. Level 0 is a source. BetterGeo's coremod rewrites checkForMixing (the last static
 * field it reads becomes pumice), so this class keeps its branches plain: no other method here may
 * be named "e", and no join point merges different reference types.
 */
public abstract class BlockLiquid extends Block {

	/** LEVEL */
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	protected BlockLiquid(Material materialIn) {
		super(materialIn);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176367_b, Integer.valueOf(0)));
		this.func_149675_a(true);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176367_b });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176367_b, Integer.valueOf(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176367_b).intValue();
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	/** getCollisionBoundingBox: a liquid has none (the game's NULL_AABB), so entities sink into it. */
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return null;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public int func_149745_a(Random random) {
		return 0;
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		this.checkForMixing(worldIn, pos, state);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		this.checkForMixing(worldIn, pos, state);
	}

	/**
	 * Lava with water beside it or above it hardens: a source into obsidian, flowing lava into
	 * cobblestone. Returns whether it did. The read of cobblestone must stay the last static field
	 * read of this method.
	 */
	public boolean checkForMixing(World worldIn, BlockPos pos, IBlockState state) {
		if (this.field_149764_J != Material.field_151587_i) {
			return false;
		}
		boolean touchesWater = false;
		EnumFacing[] facings = EnumFacing.values();
		for (int i = 0; i < facings.length; ++i) {
			if (facings[i] != EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177972_a(facings[i])).func_185904_a() == Material.field_151586_h) {
				touchesWater = true;
			}
		}
		if (!touchesWater) {
			return false;
		}
		if (state.func_177229_b(field_176367_b).intValue() == 0) {
			// No fizz sound or smoke follows here, unlike Minecraft.
			worldIn.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
			return true;
		}
		// Any flowing level hardens here; Minecraft's leaves lava above level 4 as it is.
		worldIn.func_175656_a(pos, Blocks.field_150347_e.func_176223_P());
		return true;
	}
}
