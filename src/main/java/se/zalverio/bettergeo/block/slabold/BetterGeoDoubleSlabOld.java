/*
 * Double-height BetterGeoSlabOld that keeps a reference to its matching half slab, so
 * func_180660_a yields that half slab's item rather than one for this block. Its func_176552_j is
 * a constant true, which matters because the base constructor reads it before halfSlab is
 * assigned.
 */
package se.zalverio.bettergeo.block.slabold;

import java.util.Random;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BetterGeoDoubleSlabOld extends BetterGeoSlabOld {
    private BetterGeoHalfSlabOld halfSlab;

    public BetterGeoDoubleSlabOld(BetterGeoHalfSlabOld halfSlab, String innerType, int meta) {
        super(innerType, meta);
        this.halfSlab = halfSlab;
    }

    @Override
    public boolean func_176552_j() {
        return true;
    }

    public IProperty<?> func_176551_l() {
        return VARIANT_PROPERTY;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(halfSlab);
    }

    /**
     * Any stack maps to EnumBlockHalf.BOTTOM, the same value the base class returns.
     */
    @Override
    public Comparable<?> func_185674_a(ItemStack stack) {
        return BlockSlab.EnumBlockHalf.BOTTOM;
    }
}
