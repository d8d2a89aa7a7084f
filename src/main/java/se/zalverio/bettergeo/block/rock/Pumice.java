/*
 * Defines a rock block that removes itself near water. func_180650_b runs checkAndDropBlock, which
 * asks canBlockStay to look for water material in the 3x3x3 cube around the block. If water is
 * found, it calls func_176226_b with fortune 0 and then clears the position.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class Pumice extends BetterGeoBlock {

	public Pumice(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
        this.func_149675_a(true);
	}
	
	public int func_149738_a(World worldIn) {
		return 40;
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        super.func_180650_b(worldIn, pos, state, rand);
        
        // The parent runs first, and the water check follows it.
        this.checkAndDropBlock(worldIn, pos);
    }
    
    public void checkAndDropBlock(World world, BlockPos pos) {
    	if (!this.canBlockStay(world, pos)) {
            // Drops are handled first, while the position still holds this block's state; after
            // func_175698_g that state would be gone.
            this.func_176226_b(world, pos, world.func_180495_p(pos), 0);
            world.func_175698_g(pos);
        }
    }
    
    public boolean canBlockStay(World world, BlockPos pos) {
    	int radius = 1;
    	
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
    	
        // The box spans x-1..x+1 on each axis, so it includes the block's own cell and the cells
        // next to it (the box's far edge is exclusive, hence the + 1).
        AxisAlignedBB boundingBox = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius + 1, y + radius + 1, z + radius + 1);
    	boolean closeWater = world.func_72875_a(boundingBox, Material.field_151586_h);
    	
    	// True only when no water material lies anywhere in the cube.
    	return !closeWater;
    }
    
}
