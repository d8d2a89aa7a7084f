/*
 * Single-height BetterGeoSlabOld: the constant false func_176552_j makes the base constructor add
 * the field_176554_a half, the creative tab and the "single" name.
 */
package se.zalverio.bettergeo.block.slabold;

import net.minecraft.block.properties.IProperty;
import net.minecraft.item.ItemStack;

public class BetterGeoHalfSlabOld extends BetterGeoSlabOld {

    public BetterGeoHalfSlabOld(String innerType, int meta) {
        super(innerType, meta);
    }

    @Override
    public boolean func_176552_j() {
        return false;
    }

    public IProperty<?> func_176551_l() {
        return VARIANT_PROPERTY;
    }

    /**
     * Any stack maps to false, the only VARIANT_PROPERTY value the base class ever sets.
     */
    @Override
    public Comparable<?> func_185674_a(ItemStack stack) {
        return false;
    }
}
