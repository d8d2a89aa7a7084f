/*
 * BetterGeoStoneSlab subclass whose func_176552_j override always returns false.
 */
package se.zalverio.bettergeo.block.slab;

public class BetterGeoHalfStoneSlab extends BetterGeoStoneSlab {
    @Override
    public boolean func_176552_j() {
        return false;
    }
}
