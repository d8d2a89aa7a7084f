/*
 * Defines a rock block with three metadata variants, NORMAL, REDSTONE and TITANIUM, held in
 * VARIANT. State, metadata and item name all go through the nested EnumType. Unlike the other
 * variant rocks in this package, func_180651_a returns the variant id and the creative list
 * includes every variant.
 */
package se.zalverio.bettergeo.block.rock;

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

public class Gabbro extends BetterGeoBlock implements IMetaBlockName {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Gabbro(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    /**
     * Sets VARIANT on the default state; an out-of-range meta such as 3 becomes NORMAL, since the
     * lookup only holds ids 0..2.
     */
    @Override
    public IBlockState func_176203_a(final int meta) {
        return func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(final IBlockState state) {
        final EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Returns the same id as func_176201_c, so a REDSTONE state yields 1 and a TITANIUM state
     * yields 2.
     */
    @Override
    public int func_180651_a(final IBlockState state) {
        return this.func_176201_c(state);
    }

    /**
     * Adds stacks with meta 0, 1 and 2, in declaration order.
     */
    @Override
    public void func_149666_a(final CreativeTabs creativeTab, final NonNullList<ItemStack> items) {
        for (EnumType type : EnumType.values()) {
            items.add(new ItemStack(this, 1, type.getId()));
        }
    }

    /**
     * Ids 0..2 index META_LOOKUP directly; a new constant needs the next free id, or the static
     * block throws or leaves a null slot.
     */
    public static enum EnumType implements IStringSerializable {
        NORMAL(0, "normal"),
        REDSTONE(1, "redstone"),
        TITANIUM(2, "titanium");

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

        public static EnumType byMetadata(int meta) {
            if (meta < 0 || meta >= EnumType.META_LOOKUP.length) {
                meta = 0;
            }
            return EnumType.META_LOOKUP[meta];
        }

        static {
            for (final EnumType type : values()) {
                EnumType.META_LOOKUP[type.getId()] = type;
            }
        }
    }

    /**
     * Turns a stack's func_77952_i() value into normal, redstone or titanium; bad values name as
     * normal.
     */
    @Override
    public String getSpecialName(final ItemStack stack) {
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }
}
