// Stand-in for Minecraft's BlockSand: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockSand extends BlockFalling {

	/** VARIANT */
	public static final PropertyEnum<BlockSand.EnumType> field_176378_a = PropertyEnum.func_177709_a("variant", BlockSand.EnumType.class);

	public BlockSand() {
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176378_a, BlockSand.EnumType.SAND));
		this.func_149672_a(SoundType.field_185855_h);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176378_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176378_a, BlockSand.EnumType.byMetadata(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176378_a).func_176688_a();
	}

	@Override
	public int func_180651_a(IBlockState state) {
		return state.func_177229_b(field_176378_a).func_176688_a();
	}

	/**
	 * Unlike the game's sand types, these carry no map color or translation key, so the block
	 * never reports a color for each variant.
	 */
	public static enum EnumType implements IStringSerializable {
		SAND(0, "sand"),
		RED_SAND(1, "red_sand");

		private final int meta;
		private final String name;

		private EnumType(int meta, String name) {
			this.meta = meta;
			this.name = name;
		}

		/** getMetadata */
		public int func_176688_a() {
			return meta;
		}

		@Override
		public String func_176610_l() {
			return name;
		}

		private static EnumType byMetadata(int meta) {
			return meta == 1 ? RED_SAND : SAND;
		}
	}
}
