package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.util.IIcon;

public class SGUBlockSecondStoneSlab extends SGUBlockStoneSlab {
    
    public SGUBlockSecondStoneSlab(boolean full) {
        super(full);
        // The position of each name must match the metadata case in func_149691_a.
        blocks = new String[] {
            "schist",
            "shale",
            "quartz",
            "sandstone",
            "andesite", 
            "diorite"
        };
        
    }
    
    @Override
    protected SGUBlockStoneSlab getSlab() {
		return SGUBlocks.sguStoneSlab2;
	}

	@Override
    protected SGUBlockStoneSlab getDoubleSlab() {
        return SGUBlocks.sguStoneSlabDouble2;
    }

    @Override
	public IIcon func_149691_a(int side, int meta) {
		// Only the low three bits select the stone. Values 6 and 7 return null.
		switch(meta & 0x7){
			case 0: return SGUBlocks.schist.func_149733_h(side);
			case 1: return SGUBlocks.shale.func_149733_h(side);
			case 2: return SGUBlocks.quartz.func_149733_h(side);
			case 3: return SGUBlocks.sguSandStoneNormal.func_149733_h(side);
			case 4: return SGUBlocks.andesite.func_149733_h(side);
			case 5: return SGUBlocks.diorite.func_149733_h(side);
			default: return null;
		}
	}
}
