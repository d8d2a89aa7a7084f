/*
 * Makes a compass sprite's frame follow the holder's facing and wobble near iron. Each call with
 * world.field_72995_K true reads a countdown, a closest-iron distance and a frame index from the
 * stack's tag compound. When the countdown wraps, it rescans a cube around the holder. It then
 * derives a frame and writes it into the shared compass sprite by reflection. The iron block set
 * is static, filled once from the ore dictionary and guarded by cacheSync, while the sprite is
 * fetched anew and cleared within each call.
 */
package se.zalverio.bettergeo.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.oredict.OreDictionary;

public class OldMagneticCompass extends Item {
	public final static String TEXTURE_FRAME_KEY = "TEXTURE_FRAME";
	public final static String CLOSEST_IRONBLOCK_KEY = "CLOSEST_IRONBLOCK";
	public final static String TICKS_KEY = "TICKS";
	/**
	 * Set at the start of each call and nulled at its end, so the frame count and divider are
	 * recomputed every time; a sprite with 32 frames gives a divider of 360 / 32 = 11.25 degrees
	 * per frame.
	 */
	private TextureAtlasSprite compass;
	private int textureFrameCount;
	private float angleToFrameDivider;
	/**
	 * Half-width in blocks of the scanned cube, and the distance below which the needle wobbles
	 * and func_77636_d returns true.
	 */
	private static int radius = 20;
	/**
	 * Shared by every instance; holds the blocks whose positions count as iron.
	 */
	private static Set<Block> ironBlocksCache = new HashSet<Block>();
	private static boolean cacheInitalized = false;
	private final static Object cacheSync = new Object();
	
	protected OldMagneticCompass(String unlocalizedName, CreativeTabs tab) {
		if (tab != null) {
			this.func_77637_a(tab);
		}

		this.func_77655_b(unlocalizedName);
		this.func_77625_d(1);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player,
			int slot, boolean selected) {
		// Runs on the client only: load the sprite if needed, update the frame, then drop the
		// sprite again.
		if (!world.field_72995_K) {
			return;
		}
		if (this.compass == null) {
			this.compass = Minecraft.func_71410_x().func_147117_R().func_110572_b("minecraft:items/compass");
			this.textureFrameCount = this.compass.func_110970_k();
			this.angleToFrameDivider = 360.0F / this.textureFrameCount;
		}
		if (this.compass != null) {
			if (!cacheInitalized) {
				initIronBlockCache();
			}
			
			// read ticks from stack; the area is rescanned every 20 ticks
			double closestIronBlock = getClosestIronBlock(stack);
			// An absent tag reads as 20 and is saved as 19, so call k saves 20 - k; the twentieth
			// call reads 1, drops to 0, resets to 20 and scans.
			int numberOfTicks = this.getNumberOfTicks(stack);
			numberOfTicks--;
			if (numberOfTicks <= 0) {
				numberOfTicks = 20;
			}
			if (numberOfTicks == 20) {			
				AxisAlignedBB boundingBox = new AxisAlignedBB(player.field_70165_t - OldMagneticCompass.radius, player.field_70163_u - OldMagneticCompass.radius, player.field_70161_v - OldMagneticCompass.radius,
						player.field_70165_t + OldMagneticCompass.radius, player.field_70163_u + OldMagneticCompass.radius, player.field_70161_v + OldMagneticCompass.radius);
				// If neither material occurs in the box, the block scan is skipped and the
				// distance becomes Integer.MAX_VALUE, which is never below radius.
				boolean aabbInMaterial = world.func_72875_a(boundingBox, Material.field_151576_e)
						|| world.func_72875_a(boundingBox, Material.field_151573_f);
				if (aabbInMaterial) {
					// get array list of all iron block positions
					List<Vec3d> ironBlockVectors = new ArrayList<Vec3d>();
					// calculate vector distance to next iron block
					closestIronBlock = Integer.MAX_VALUE;
					int playerPosX = (int) Math.floor(player.field_70165_t);
					int playerPoxY = (int) Math.floor(player.field_70163_u);
					int playerPosZ = (int) Math.floor(player.field_70161_v);
					int x;
					int y;
					int z;
					// Each axis runs from pos - radius to pos + radius - 1, so with radius 20 that
					// is 40 values and 64,000 lookups per scan.
					for (x = playerPosX - OldMagneticCompass.radius; x < playerPosX + OldMagneticCompass.radius; ++x) {
						for (z = playerPosZ - OldMagneticCompass.radius; z < playerPosZ + OldMagneticCompass.radius; ++z) {
							for (y = playerPoxY - OldMagneticCompass.radius; y < playerPoxY + OldMagneticCompass.radius; ++y) {
								Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
								synchronized (cacheSync) {
									if (ironBlocksCache.contains(block)) {
										ironBlockVectors.add(new Vec3d(x, y, z));
									}
								}
							}
						}
					}
					// Distance is taken from the holder's exact position to each block's minimum
					// corner; with no iron found it stays Integer.MAX_VALUE.
					Vec3d playerVector = new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
					for (Vec3d blockVector : ironBlockVectors) {
						double v = blockVector.func_72438_d(playerVector);
						if (v < closestIronBlock) {
							closestIronBlock = v;
						}
					}
				} else {
					closestIronBlock = Integer.MAX_VALUE;
				}

				saveClosestIronBlock(stack, closestIronBlock);
			}
			this.saveNumberOfTicks(stack, numberOfTicks);
			float playerFacingDirecton = MathHelper.func_76142_g(player.field_70177_z) + 180.0F;
			// The wrapped yaw plus 180 lies in 0..360, and & 31 applies after the addition. For
			// example, 100 / 11.25 = 8.9 floors to frame 8.
			int textureFrame = 0 + (int) Math.floor(playerFacingDirecton / this.angleToFrameDivider) & 31;
	    	
			if (closestIronBlock < radius) {
				// At distance 4.7, invertedDistance = 20 - 4 = 16 and 16 * 16 / 15 = 17 by integer
				// division, so the sine of the clock swings the frame by up to 17 either way.
				// Masking with 31 wraps negatives, e.g. -3 becomes 29.
				int invertedDistance = radius - (int) Math.floor(closestIronBlock);
				
				float sin = MathHelper.func_76126_a(System.currentTimeMillis() & 65535L);
				textureFrame = (int)(textureFrame + sin * (invertedDistance * invertedDistance / 15));
				textureFrame &= 31;
			}
			saveTextureFrame(stack, textureFrame);
			if (this.compass != null) {
				// write the frame index into the sprite's private frame counter
				ReflectionHelper.setPrivateValue(TextureAtlasSprite.class, this.compass, this.getTextureFrame(stack), 13);
				this.compass = null;
			}
		}
	}

	private int getTextureFrame(ItemStack stack) {
		validateTagCompound(stack);
		if(stack.func_77978_p().func_74764_b(TEXTURE_FRAME_KEY)){
			return stack.func_77978_p().func_74762_e(TEXTURE_FRAME_KEY);
		}
		return 0;
	}

	private void saveTextureFrame(ItemStack stack, int positonFrame) {
		validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(TEXTURE_FRAME_KEY, positonFrame);
	}
	
	/**
	 * Skips stacks with a null item or whose block is Blocks.field_150350_a; because a HashSet
	 * ignores duplicates, a repeated run leaves the same set.
	 */
	private void initIronBlockCache() {
		synchronized (cacheSync) {
			List<ItemStack> ironBlocks = new ArrayList<ItemStack>();
			ironBlocks.addAll(OreDictionary.getOres("oreIron"));
			ironBlocks.addAll(OreDictionary.getOres("blockIron"));
			
		    for (ItemStack itemStack : ironBlocks) {
		        Item item = itemStack.func_77973_b();
		        if (item != null) {
		        	Block blockFromItem = Block.func_149634_a(item);
		        	if (blockFromItem != Blocks.field_150350_a) {
		        		ironBlocksCache.add(blockFromItem);
		        	}
		        }
		    }
		    cacheInitalized = true;
		}
	}
	
	/**
	 * A stack never scanned reads radius + 1, so this returns false until a scan stores a smaller
	 * distance.
	 */
	@Override
	public boolean func_77636_d(ItemStack itemStack) {
		double distance = getClosestIronBlock(itemStack);
		if (distance < radius) {
			return true;
		}
		return false;
	}
	
	private double getClosestIronBlock(ItemStack stack) {
		validateTagCompound(stack);
		if(stack.func_77978_p().func_74764_b(CLOSEST_IRONBLOCK_KEY)){
			return stack.func_77978_p().func_74769_h(CLOSEST_IRONBLOCK_KEY);
		}
		return radius + 1;
	}
	
	private void saveClosestIronBlock(ItemStack stack, double distanceToClosestIronBlock) {
		validateTagCompound(stack);
		stack.func_77978_p().func_74780_a(CLOSEST_IRONBLOCK_KEY, distanceToClosestIronBlock);
	}
	
	private void saveNumberOfTicks(ItemStack stack, int numberOfTicks) {
		validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(TICKS_KEY, numberOfTicks);
	}
	
	private int getNumberOfTicks(ItemStack stack) {
		validateTagCompound(stack);
		if(stack.func_77978_p().func_74764_b(TICKS_KEY)){
			return stack.func_77978_p().func_74762_e(TICKS_KEY);
		}
		return 20;
	}
	
	/**
	 * Every accessor calls this first, so the func_77978_p() calls after it never see null; an
	 * existing compound is kept.
	 */
	public void validateTagCompound(ItemStack stack) {
		if (stack.func_77978_p() == null){
			stack.func_77982_d(new NBTTagCompound());
		}
	}
}
