/*
 * Defines a rock block whose natural form may drop apatite, with a second variant marking blocks a
 * player placed. The metadata is the EnumType id. func_180633_a rewrites a NORMAL block placed by
 * an EntityPlayer into PLAYER_PLACED, and func_180660_a rolls for apatite only on NORMAL, so a
 * placed block gives back only itself when broken.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class Phosphorite extends BetterGeoBlock implements IMetaBlockName {

	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("type", EnumType.class);

	public Phosphorite(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	/*
	 * METADATA STUFF
	 */
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(VARIANT, Phosphorite.EnumType.byMetadata(meta));
	}

	public int func_176201_c(IBlockState state) {
		Phosphorite.EnumType variant = (Phosphorite.EnumType) state.func_177229_b(VARIANT);
		return variant.getId();
	}

	public int func_180651_a(IBlockState state) {
		// Always 0 for both variants.
		return 0;
	}

	public void func_149666_a(CreativeTabs creativeTabs, NonNullList<ItemStack> items) {
		for (Phosphorite.EnumType type : Phosphorite.EnumType.values()) {
			// PLAYER_PLACED is left out, so the tab lists only NORMAL at metadata 0.
			if (type != EnumType.PLAYER_PLACED) {
				items.add(new ItemStack(this, 1, type.getId()));
			}
		}
	}

	/*
	 * END METADATA STUFF
	 */

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		super.func_180633_a(worldIn, pos, state, placer, stack);

		// Only a NORMAL block placed by an EntityPlayer is converted; blocks from other placers
		// stay NORMAL and can still yield apatite.
		if (placer instanceof EntityPlayer && this.func_176201_c(state) == Phosphorite.EnumType.NORMAL.getId()) {
			worldIn.func_180501_a(pos, this.func_176203_a(Phosphorite.EnumType.PLAYER_PLACED.getId()), 1);
		}
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		Phosphorite.EnumType type = Phosphorite.EnumType.byMetadata(this.func_176201_c(state));

		if (type == EnumType.NORMAL) {
			// nextInt(10) gives 0..9, and 0..4 pass, so apatite comes on exactly half the rolls.
			boolean apatiteDrop = rand.nextInt(10) < 5;

			if (apatiteDrop) {
				return BetterGeoItems.apatite;
			}
		}

		// PLAYER_PLACED, and NORMAL after a failed roll, return the block's own item.
		return Item.func_150898_a(this);

	}

    @Override
    public String getSpecialName(ItemStack stack) {
        // Damage 1 gives player; any out-of-range damage gives normal.
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }

	public static enum EnumType implements IStringSerializable {
		NORMAL(0, "normal"),
		PLAYER_PLACED(1, "player");

		private int id;
		private String name;

		/**
		 * This table is indexed by id, so the ids must stay 0 and 1.
		 */
		private static final Phosphorite.EnumType[] META_LOOKUP = new Phosphorite.EnumType[values().length];

		static {
			for (Phosphorite.EnumType type : values()) {
				META_LOOKUP[type.getId()] = type;
			}
		}

		private EnumType(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public String func_176610_l() {
			return name;
		}

		public int getId() {
			return id;
		}

		public String toString() {
			return this.func_176610_l();
		}

		public static Phosphorite.EnumType byMetadata(int meta) {
			// Bad metadata reads as NORMAL, which is the variant that can drop apatite.
			if (meta < 0 || meta >= META_LOOKUP.length) {
				meta = 0;
			}
			return META_LOOKUP[meta];
		}
	}

}
