/*
 * A SGUSandStone fixed to name SGUSandstone and type normal.
 */
package se.zalverio.minecraft.block.replacement;

public class SGUSandStoneNormal extends SGUSandStone {

    public SGUSandStoneNormal() {
        super("SGUSandstone", "normal");
    }
}
