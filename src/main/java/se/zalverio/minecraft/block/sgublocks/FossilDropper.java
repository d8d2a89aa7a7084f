/*
 * Makes one float draw and returns a fossil: below 0.003 trilobit, from 0.003 to 0.006 brachiopod,
 * above 0.006 and below 0.01 ammonit, and null otherwise, so about 1 call in 100 yields an item.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.item.Item;

import se.zalverio.minecraft.item.SGUItems;

public class FossilDropper {

    public Item getFossil(Random random) {
        float v = random.nextFloat();
        if (v < 0.01) {
            if (v < 0.003) {
                return SGUItems.trilobit;
            }
            if (v > 0.006) {
                return SGUItems.ammonit;
            }

            return SGUItems.brachiopod;
        }
        return null;
    }

}
