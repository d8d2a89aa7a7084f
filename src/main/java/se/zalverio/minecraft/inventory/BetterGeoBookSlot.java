/*
 * Slot tied to one bookshelf type: func_75214_a accepts a BetterGeoBook stack only when its tag's
 * bookId resolves through BetterGeoBookRecipies to book content of that same type.
 */
package se.zalverio.minecraft.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelf;
import se.zalverio.minecraft.item.BetterGeoBook;
import se.zalverio.minecraft.recipe.BetterGeoBookRecipies;

public class BetterGeoBookSlot extends Slot {

	private BetterGeoBookShelf.Type type;
	private final IInventory inventory;

	public BetterGeoBookSlot(BetterGeoBookShelf.Type type, IInventory inventory, int slotIndex, int xPosition,
			int yPosition) {
		super(inventory, slotIndex, xPosition, yPosition);

		this.type = type;
		this.inventory = inventory;
	}

	@Override
	public boolean func_75214_a(ItemStack itemStack) {

		if (itemStack != null && itemStack.func_77973_b() != null) {
			Item book = itemStack.func_77973_b();

			// An untagged book has no bookId yet, so it is refused rather than looked up.
			if (book instanceof BetterGeoBook && itemStack.func_77978_p() != null) {
				String bookId = itemStack.func_77978_p().func_74779_i("bookId");

				BetterGeoBookRecipies.BookContent bc = BetterGeoBookRecipies.getBookContent(bookId);

				// Unknown ids give null content and are refused, and a valid book meant for
				// another shelf type is refused too.
				if (bc != null && bc.getBookshelfType().equals(this.type)) {
					return true;
				}
			}
		}

		return false;
	}

}
