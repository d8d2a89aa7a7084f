/*
 * A SGUSandStone fixed to name SGUSandstoneSmooth and type smooth.
 */
package se.zalverio.minecraft.block.replacement;

public class SGUSandStoneSmooth extends SGUSandStone {

    public SGUSandStoneSmooth() {
        super("SGUSandstoneSmooth", "smooth");
    }
}
