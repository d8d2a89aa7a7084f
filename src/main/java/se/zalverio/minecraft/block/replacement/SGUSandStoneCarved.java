/*
 * A SGUSandStone fixed to name SGUSandstoneChiseled and type carved.
 */
package se.zalverio.minecraft.block.replacement;

public class SGUSandStoneCarved extends SGUSandStone {

    public SGUSandStoneCarved() {
        super("SGUSandstoneChiseled", "carved");
    }
}
