// Stand-in for Minecraft's IBlockState: only what BetterGeo uses.
package net.minecraft.block.state;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {

	/** getPropertyKeys */
	Collection<IProperty<?>> func_177227_a();

	/** getValue; throws IllegalArgumentException when the block has no such property */
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	/** withProperty; throws IllegalArgumentException for a missing property or a value it does not allow */
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	/** getBlock */
	Block func_177230_c();

	/** getMaterial */
	Material func_185904_a();

	/** isNormalCube */
	boolean func_185915_l();

	/** getBoundingBox */
	AxisAlignedBB func_185900_c(IBlockAccess blockAccess, BlockPos pos);

	boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
}
