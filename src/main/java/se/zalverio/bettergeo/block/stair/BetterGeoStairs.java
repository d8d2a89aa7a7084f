/*
 * A stair block built on the look of another block's state, with fixed block settings and placed
 * in the rock creative tab.
 */
package se.zalverio.bettergeo.block.stair;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class BetterGeoStairs extends BlockStairs {
	public BetterGeoStairs(IBlockState modelState) {
		super(modelState);
		// The default state is built from the base state of field_176227_L with facing NORTH, half
		// BOTTOM and shape STRAIGHT, so all three stair properties have a set value.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176309_a,EnumFacing.NORTH).func_177226_a(field_176308_b,BlockStairs.EnumHalf.BOTTOM).func_177226_a(field_176310_M,BlockStairs.EnumShape.STRAIGHT));
		func_149711_c(3f);
		func_149752_b(20f);
		func_149672_a(SoundType.field_185851_d);
		func_149647_a(BetterGeoCreativeTabs.rockTab);
		func_149713_g(0);
	}
}
