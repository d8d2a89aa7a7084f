/*
 * Bookshelf slot that accepts only mod books whose NBT bookId resolves, through the book recipe
 * registry, to content belonging to this slot's shelf type. Each slot is therefore bound to one
 * kind of shelf and refuses books meant for another.
 */
package se.zalverio.bettergeo.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.recipe.BookContent;

public class BetterGeoBookSlot extends Slot {
    /**
     * Shelf type fixed at construction. A book fits only when its content reports this same type.
     */
    private BetterGeoBookShelf.Type type;
    
    public BetterGeoBookSlot(BetterGeoBookShelf.Type type, IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
        this.type = type;
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        if (itemStack != null && itemStack.func_77973_b() != null) {
            Item book = itemStack.func_77973_b();
            if (book instanceof BetterGeoBook && itemStack.func_77978_p() != null) {
                // Books without an NBT tag, or whose bookId resolves to no content, are rejected.
                String bookId = itemStack.func_77978_p().func_74779_i("bookId");
                BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
                // The content must exist and name exactly this slot's type. For example, content
                // registered for a different shelf kind returns false here.
                if (bookContent != null && bookContent.getBookshelfType().equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

}
