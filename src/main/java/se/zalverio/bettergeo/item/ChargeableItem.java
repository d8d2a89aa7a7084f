package se.zalverio.bettergeo.item;

import net.minecraft.item.ItemStack;

/**
 * Items whose charge is kept by a ChargeableItemController. The defaults treat item damage as the
 * visible charge deficit.
 */
public interface ChargeableItem {

    /**
     * Main controller of charging
     * @return controller
     */
    ChargeableItemController getController();

    /**
     * Update item to a new charged version.
     * @param itemStack the item to update
     */
    default void onCharge(ItemStack itemStack) {
        // Lowers damage by 2 per charge step. It may go below 0, which normalizeCharge clears.
        itemStack.func_77964_b(itemStack.func_77952_i() - 2);
    }

    /**
     * @param itemStack Item to check
     * @return true if the item need some charge to be operational
     */
    default boolean itemNeedCharge(ItemStack itemStack) {
        // Any damage above 0 means the item still needs charge.
        return itemStack.func_77952_i() > 0;
    }

    /**
     * Set a negative charge value to 0 in order to normalize it
     * @param itemStack item to normalize
     */
    default void normalizeCharge(ItemStack itemStack) {
        if (itemStack.func_77952_i()<0) {
            itemStack.func_77964_b(0);
        }
    }

    /**
     * Event when item is fully charged
     *
     * @param stack the fully charged stack
     */
    default void onFullCharge(ItemStack stack) {}

}
