// Stand-in for Minecraft's BlockSandStone: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockSandStone extends Block {

	/** TYPE */
	public static final PropertyEnum<BlockSandStone.EnumType> field_176297_a = PropertyEnum.func_177709_a("type", BlockSandStone.EnumType.class);

	public BlockSandStone() {
		// Keeps stone's map color, while the game's sandstone reports sand color on maps.
		super(Material.field_151576_e);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176297_a, BlockSandStone.EnumType.DEFAULT));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176297_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176297_a, BlockSandStone.EnumType.byMetadata(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176297_a).func_176675_a();
	}

	@Override
	public int func_180651_a(IBlockState state) {
		return state.func_177229_b(field_176297_a).func_176675_a();
	}

	/**
	 * Unlike the game's types, these hold no translation key, only a meta and a name.
	 */
	public static enum EnumType implements IStringSerializable {
		DEFAULT(0, "sandstone"),
		CHISELED(1, "chiseled_sandstone"),
		SMOOTH(2, "smooth_sandstone");

		private final int meta;
		private final String name;

		private EnumType(int meta, String name) {
			this.meta = meta;
			this.name = name;
		}

		/** getMetadata */
		public int func_176675_a() {
			return meta;
		}

		@Override
		public String func_176610_l() {
			return name;
		}

		private static EnumType byMetadata(int meta) {
			EnumType[] values = values();
			return meta >= 0 && meta < values.length ? values[meta] : DEFAULT;
		}
	}
}
