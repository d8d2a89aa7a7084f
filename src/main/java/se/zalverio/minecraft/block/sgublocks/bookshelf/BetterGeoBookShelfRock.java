/*
 * A bookshelf block whose tile entity uses the ROCK type, 25 slots.
 */
package se.zalverio.minecraft.block.sgublocks.bookshelf;

public class BetterGeoBookShelfRock extends BetterGeoBookShelf {
	
	@Override
	protected BetterGeoBookShelf.Type getType() {
		return BetterGeoBookShelf.Type.ROCK;
	}
}
