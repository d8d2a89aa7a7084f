/*
 * A bookshelf block whose tile entity uses the METALLURGY type, five slots.
 */
package se.zalverio.minecraft.block.sgublocks.bookshelf;

public class BetterGeoBookShelfMetallurgy extends BetterGeoBookShelf {

	@Override
	protected BetterGeoBookShelf.Type getType() {
		return BetterGeoBookShelf.Type.METALLURGY;
	}
}
