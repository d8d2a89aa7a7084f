/*
 * BetterGeoStoneSlab2 subclass whose func_176552_j override always returns false.
 */
package se.zalverio.bettergeo.block.slab;

public class BetterGeoHalfStoneSlab2 extends BetterGeoStoneSlab2 {
    @Override
    public boolean func_176552_j() {
        return false;
    }
}
