/*
 * Defines a block with one enum property, VARIANT, whose seven mineral values map one to one onto
 * metadata 0 to 6. func_176203_a turns a metadata number into a state through EnumType.byMetadata,
 * and func_176201_c turns a state back into that number through getId. The drop value, the
 * creative list and the item name all reuse this same numbering. EnumType holds each id and
 * serialized name, plus a static lookup array indexed by id.
 */
package se.zalverio.bettergeo.block.special;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Storage block of nine mineral items, one variant per mineral.
 */
public class MineralBlock extends BetterGeoBlock implements IMetaBlockName {
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

	public MineralBlock(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.oreMaterialTab);
		this.func_149713_g(90);
		this.func_149672_a(SoundType.field_185852_e);
		// Every new block starts as AQUAMARINE. That is the variant with id 0, which is also what
		// byMetadata returns for invalid metadata.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumType.AQUAMARINE));
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		// VARIANT is the container's only property, so it is the only state that func_176203_a and
		// func_176201_c have to carry.
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Round trip example: meta 3 gives TOPAZ, and func_176201_c returns 3 again. Meta 9 is out
		// of range, gives AQUAMARINE, and writes back as 0.
		return this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		EnumType variant = (EnumType) state.func_177229_b(VARIANT);
		return variant.getId();
	}

	/**
	 * Each block drops itself, keeping its mineral.
	 */
	@Override
	public int func_180651_a(IBlockState state) {
		// Reuses the metadata mapping, so the value is the variant id.
		return this.func_176201_c(state);
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		for (EnumType type : EnumType.values()) {
			// One stack per variant, in declaration order, with the variant id as the value that
			// getSpecialName later reads back.
			items.add(new ItemStack(this, 1, type.getId()));
		}
	}

	@Override
	public String getSpecialName(ItemStack stack) {
		// Values outside 0 to 6 name the stack "aquamarine", because byMetadata falls back to
		// index 0.
		return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
	}

	public static enum EnumType implements IStringSerializable {
		AQUAMARINE(0, "aquamarine"),
		GARNET(1, "garnet"),
		TANTALUM(2, "tantalum"),
		TOPAZ(3, "topaz"),
		FELDSPAR(4, "feldspar"),
		TOURMALINE(5, "tourmaline"),
		CORDIERITE(6, "cordierite");

		private int id;
		private String name;
		/**
		 * Indexed by id, so ids must run 0 to length-1 with no gaps.
		 */
		private static final EnumType[] META_LOOKUP = new EnumType[values().length];

		static {
			// Enum constants are created before this static block runs, so values() is complete
			// here. A duplicate id would overwrite an earlier entry and leave another slot null.
			for (EnumType type : values()) {
				META_LOOKUP[type.getId()] = type;
			}
		}

		private EnumType(int id, String name) {
			this.id = id;
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}

		public int getId() {
			return this.id;
		}

		@Override
		public String toString() {
			return this.func_176610_l();
		}

		public static EnumType byMetadata(int meta) {
			// Out-of-range meta falls back to AQUAMARINE.
			if (meta < 0 || meta >= META_LOOKUP.length) {
				meta = 0;
			}
			return META_LOOKUP[meta];
		}
	}
}
