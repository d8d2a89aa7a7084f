package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.Facing;
import net.minecraft.world.IBlockAccess;

import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;

public class MineralBlock extends BetterGeoBlock implements SGUBlock {
	
	/**
	 * alpha picks the translucent behaviour: render pass 1, not a normal cube, and faces hidden
	 * between neighbouring copies with the same metadata.
	 */
	private final boolean alpha;

	protected MineralBlock(Material material, boolean alpha) {
		super(material);
		this.alpha = alpha;
		this.func_149713_g(90);
		this.func_149711_c(5f);
		this.func_149752_b(10f);
		this.func_149672_a(field_149777_j);
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public int func_149701_w() {
	    return alpha ? 1 : 0;
	}
	
	@Override
	public boolean func_149686_d() {
	    return !alpha;
	}
	    
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149646_a(IBlockAccess blockProvider, int x, int y, int z, int side) {
	    // The non-alpha variant draws every face.
	    if(!alpha)
	        return true;
	    	else {
		        Block block = blockProvider.func_147439_a(x, y, z);
		        // Subtracting the Facing offsets for side steps back one position from x, y, z;
		        // when the metadata at the two positions differs, the face is always drawn.
		        if(blockProvider.func_72805_g(x, y, z) != blockProvider.func_72805_g(x - Facing.field_71586_b[side], y - Facing.field_71587_c[side], z - Facing.field_71585_d[side]))
		            	return true;
		        // Same block with matching metadata: the shared face is hidden.
		        if(block == this)
		            return false;

		        return block == this? false : super.func_149646_a(blockProvider, x, y, z, side);
	    	}
	}
	
	@Override
	public Item func_149650_a(int id, Random random, int data) {
		return Item.func_150898_a(this);
	}

}
