/*
 * Slab of five brick stones. It swaps in its own list of stone names for the parent's and takes
 * each face's texture from the matching brick block, chosen by the low three metadata bits, so
 * metadata 5 to 7 give no icon.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.util.IIcon;

public class SGUBlockSecondStoneSlabBricks extends SGUBlockSecondStoneSlab {

	public SGUBlockSecondStoneSlabBricks(boolean full) {
		super(full);
		blocks = new String[] {
				"schist",
				"shale",
				"quartz",
				"andesite",
				"diorite"
		};
	}
	
	@Override
	public String func_150002_b(int meta) {

		return super.func_150002_b(meta);
	}
	@Override
	public IIcon func_149691_a(int side, int meta) {

		switch(meta & 0x7){
			case 0: return SGUBlocks.schistBrick.func_149733_h(side);
			case 1: return SGUBlocks.shaleBrick.func_149733_h(side);
			case 2: return SGUBlocks.quartzBrick.func_149733_h(side);
			case 3: return SGUBlocks.andesiteBrick.func_149733_h(side);
			case 4: return SGUBlocks.dioriteBrick.func_149733_h(side);
			default: return null;
		}
	}
}
