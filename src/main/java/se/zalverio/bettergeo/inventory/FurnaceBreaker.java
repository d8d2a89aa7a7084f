package se.zalverio.bettergeo.inventory;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Drops the contents of a breakable inventory tile entity into the world.
 *
 */
public class FurnaceBreaker {
	
	/**
	 * Public so callers can replace the source of scatter and motion randomness.
	 */
	public Random random = new Random();

	public void breakBlock(World world, BlockPos pos, IBlockState state) {
		TileEntity tileEntity = world.func_175625_s(pos);
		
		// Only breakable inventories drop their contents.
		if (tileEntity != null && tileEntity instanceof IInventory && tileEntity instanceof BreakableIInventory) {
			IInventory breakableFurnace = (IInventory) tileEntity;
			// Each non-empty stack in a droppable slot becomes its own item entity.
			for (int i = 0; i < breakableFurnace.func_70302_i_(); i++) {
				ItemStack stack = breakableFurnace.func_70301_a(i);
				if (!stack.func_190926_b() && ((BreakableIInventory) breakableFurnace).canDrop(i)) {
				
					// Offsets in 0.1 to 0.9 keep the spawn point inside the block, e.g. nextFloat
					// 0.5 gives 0.5.
					float offsetX = random.nextFloat() * 0.8F + 0.1F;
					float offsetY = random.nextFloat() * 0.8F + 0.1F;
					float offsetZ = random.nextFloat() * 0.8F + 0.1F;
					
					// Create item that will drop.
					EntityItem entityItem = new EntityItem(world, pos.func_177958_n() + offsetX, pos.func_177956_o() + offsetY, pos.func_177952_p() + offsetZ, new ItemStack(stack.func_77973_b(), stack.func_190916_E(), stack.func_77952_i()));
	
					if (stack.func_77942_o()) {
						// Copies the tag so the dropped item keeps its NBT without sharing the
						// inventory's compound.
						entityItem.func_92059_d().func_77982_d(stack.func_77978_p().func_74737_b());
					}
					
					// Movement for the item that will drop.
					float motionScale = 0.05F;
					entityItem.field_70159_w = (float)random.nextGaussian() * motionScale;
					// The extra 0.2 upward gives a small pop; the Gaussian terms scatter about
					// 0.05 per unit.
					entityItem.field_70181_x = (float)random.nextGaussian() * motionScale + 0.2F;
					entityItem.field_70179_y = (float)random.nextGaussian() * motionScale;
					
					// Spawn in world.
					world.func_72838_d(entityItem);
				}
			}
		
		} else {
			return;
		}
	}
}
