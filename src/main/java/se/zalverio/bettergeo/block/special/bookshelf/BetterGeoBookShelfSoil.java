/*
 * A bookshelf variant that reports Type.SOIL to the BetterGeoBookShelf base, with func_180660_a
 * ignoring state, random and fortune and returning the item of this block.
 */
package se.zalverio.bettergeo.block.special.bookshelf;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class BetterGeoBookShelfSoil extends BetterGeoBookShelf {
	public BetterGeoBookShelfSoil(String unlocalizedName, float hardness, float resistance) {
		super(unlocalizedName, hardness, resistance);
	}

	@Override
	protected Type getType() {
		return Type.SOIL;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}
}
