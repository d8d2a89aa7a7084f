/*
 * Defines a rock block with two variants kept in VARIANT and in its metadata: NORMAL and
 * PLAYER_PLACED. When an EntityPlayer whose field_71075_bZ.field_75098_d flag is false places a
 * NORMAL block, func_180633_a rewrites it as PLAYER_PLACED. Only NORMAL gets the one-in-ten
 * graphite roll in func_180660_a, so blocks placed that way never yield graphite. The nested
 * EnumType maps metadata ids to variants for state conversion, item names and the creative list,
 * which leaves out PLAYER_PLACED.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import mcp.MethodsReturnNonnullByDefault;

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

@MethodsReturnNonnullByDefault
public class Diorite extends BetterGeoBlock implements IMetaBlockName {
    /**
     * Shared key under which each state stores its EnumType; func_180661_e registers it, and the
     * metadata methods read and write it.
     */
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Diorite(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    /**
     * Builds a state by setting VARIANT on the default state; byMetadata turns any id outside 0..1
     * into NORMAL, so func_176203_a(7) gives the NORMAL state.
     */
    @Override
    public IBlockState func_176203_a(final int meta) {
        return func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    /**
     * Inverse of func_176203_a: returns the variant's id, 0 or 1, so the two methods round-trip
     * for every state.
     */
    @Override
    public int func_176201_c(final IBlockState state) {
        final EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Returns 0 for both variants, whereas Gabbro returns the variant id here.
     */
    @Override
    public int func_180651_a(final IBlockState state) {
        return 0;
    }

    /**
     * Lists one stack per variant except PLAYER_PLACED, so only the meta-0 NORMAL stack is
     * offered.
     */
    @Override
    public void func_149666_a(final CreativeTabs creativeTabs, final NonNullList<ItemStack> items) {
        for (EnumType type : EnumType.values()) {
            if(type != EnumType.PLAYER_PLACED){
                items.add(new ItemStack(this, 1, type.getId()));
            }
        }
    }

    @Override
    public void func_180633_a(final World worldIn, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        // The rewrite with flag 1 happens after super has run and only for a NORMAL state; a
        // PLAYER_PLACED state, or a placer that is not an EntityPlayer, is left as placed.
        if (placer instanceof EntityPlayer) {
            final EntityPlayer entityPlayer = (EntityPlayer) placer;
            if(entityPlayer.field_71075_bZ.field_75098_d == false && this.func_176201_c(state) == EnumType.NORMAL.getId()) {
                worldIn.func_180501_a(pos, this.func_176203_a(EnumType.PLAYER_PLACED.getId()), 1);
            }
        }
    }

    /**
     * NORMAL rolls rand.nextInt(10), and only 0 out of 0..9 gives graphite, a one-in-ten chance;
     * otherwise, and always for PLAYER_PLACED, the block's own item is returned.
     */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        EnumType type = EnumType.byMetadata(this.func_176201_c(state));
        switch(type) {
            case NORMAL:
                boolean graphiteDrop = rand.nextInt(10) < 1;
                if (graphiteDrop) {
                    return BetterGeoItems.graphite;
                }
                else {
                    return Item.func_150898_a(this);
                }
            case PLAYER_PLACED:
            default:
                return Item.func_150898_a(this);
        }
    }

    /**
     * Names an item stack by passing its func_77952_i() value through byMetadata, giving normal or
     * player; out-of-range values name as normal.
     */
    @Override
    public String getSpecialName(ItemStack stack) {
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }

    /**
     * Ids must be distinct and fill 0..values().length-1, because the static block indexes
     * META_LOOKUP by id; a gap leaves a null slot, and a too-large id throws during class
     * initialisation.
     */
    public static enum EnumType implements IStringSerializable {
        NORMAL(0, "normal"),
        PLAYER_PLACED(1, "player");

        private int id;
        private String name;
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        private EnumType(final int id, final String name) {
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

        /**
         * Clamps instead of throwing: a negative or too-large meta becomes 0, which is NORMAL.
         */
        public static EnumType byMetadata(int meta) {
            if (meta < 0 || meta >= EnumType.META_LOOKUP.length) {
                meta = 0;
            }
            return EnumType.META_LOOKUP[meta];
        }

        static {
            // Runs after every constant is constructed, so META_LOOKUP is filled before any
            // byMetadata call and each lookup is a plain array read.
            for (final EnumType type : values()) {
                EnumType.META_LOOKUP[type.getId()] = type;
            }
        }
    }
}
