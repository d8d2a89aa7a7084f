package se.zalverio.bettergeo.block.slab;

import java.util.Random;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Shared base of the second stone slab family, six stones in one block. The low three metadata
 * bits hold the stone; a half slab keeps its top half in bit 8.
 */
public abstract class BetterGeoStoneSlab2 extends BlockSlab {

	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	/**
	 * Bit 8 lies above stone bits 0 to 2, so stone and half never overlap. Example: a top
	 * sandstone half slab is 3 | 8 = 11.
	 */
	private static final int HALF_META_BIT = 8;

	public BetterGeoStoneSlab2() {
		super(Material.field_151576_e);
		IBlockState blockState = this.field_176227_L.func_177621_b();
		// The constructor calls func_176552_j before the subclass is set up, so overrides must
		// return a constant.
		if (!this.func_176552_j()) {
			blockState = blockState.func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM);
			// Only the half slab gets a creative tab, so the double slab has no creative entry.
			this.func_149647_a(BetterGeoCreativeTabs.rockTab);
		}
		// SCHIST, meta 0, is the default stone, the same as the fallback in byMetadata.
		this.func_180632_j(blockState.func_177226_a(VARIANT, EnumType.SCHIST));
		// Only half slabs are counted as using neighbour brightness.
		this.field_149783_u = !this.func_176552_j();
		this.func_149711_c(2.0F);
		this.func_149752_b(10.0F);
	}

	/**
	 * The item name gets the stone's name after a dot, so each stone has its own translation key.
	 */
	@Override
	public String func_150002_b(int meta) {
		// Example: meta 3 adds ".sandstone" to the base name.
		return super.func_149739_a() + "." + EnumType.byMetadata(meta).func_176610_l();
	}

	@Override
	public IProperty<?> func_176551_l() {
		return VARIANT;
	}

	@Override
	public Comparable<?> func_185674_a(ItemStack stack) {
		// Masked with 7 so only the stone bits choose the type. Values 6 and 7 fall back to
		// SCHIST.
		return EnumType.byMetadata(stack.func_77960_j() & 7);
	}

	/**
	 * Half and double slabs both drop the half slab item; a double slab drops two.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(BetterGeoBlocks.betterGeoHalfStoneSlab2);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		// The stone's metadata without the half bit, so top and bottom halves drop the same item.
		return ((EnumType) state.func_177229_b(VARIANT)).getMetadata();
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		for (EnumType type : EnumType.values()) {
			// One stack per stone, damage 0 to 5.
			items.add(new ItemStack(this, 1, type.getMetadata()));
		}
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Bits 0 to 2 choose the stone. Bit 8 is read only for half slabs.
		IBlockState blockState = this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta & 7));
		if (!this.func_176552_j()) {
			// Example: 11 is 8 + 3, a top sandstone half slab.
			blockState = blockState.func_177226_a(field_176554_a, (meta & HALF_META_BIT) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
		}
		return blockState;
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int meta = ((EnumType) state.func_177229_b(VARIANT)).getMetadata();
		// A double slab has no half property, and reading one it lacks would throw. Its meta is
		// the stone alone.
		if (!this.func_176552_j() && state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP) {
			meta |= HALF_META_BIT;
		}
		return meta;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		// A double slab has no half property.
		if (this.func_176552_j()) {
			return new BlockStateContainer(this, new IProperty[] { VARIANT });
		}
		return new BlockStateContainer(this, new IProperty[] { field_176554_a, VARIANT });
	}

	/**
	 * The stones of this family. The position of each name must match its metadata.
	 */
	public static enum EnumType implements IStringSerializable {
		SCHIST(0, "schist"),
		SHALE(1, "shale"),
		QUARTZ(2, "quartz"),
		SANDSTONE(3, "sandstone"),
		ANDESITE(4, "andesite"),
		DIORITE(5, "diorite");

		private int meta;
		private String name;
		/**
		 * Indexed by metadata, so it must run 0 to length-1 with no gaps.
		 */
		private static final EnumType[] META_LOOKUP = new EnumType[values().length];

		static {
			for (EnumType type : values()) {
				// A duplicate metadata would overwrite an entry and leave a null slot. A value of
				// 6 or more would throw while the enum loads.
				META_LOOKUP[type.getMetadata()] = type;
			}
		}

		private EnumType(int meta, String name) {
			this.meta = meta;
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}

		public int getMetadata() {
			return this.meta;
		}

		@Override
		public String toString() {
			return this.func_176610_l();
		}

		public static EnumType byMetadata(int meta) {
			// Out-of-range meta falls back to SCHIST.
			if (meta < 0 || meta >= META_LOOKUP.length) {
				meta = 0;
			}
			return META_LOOKUP[meta];
		}
	}
}
