/*
 * Drives an animated compass item from its per-tick inventory update. The needle frame follows the
 * holder's yaw. Every twentieth update, the item scans a cube around the holder for blocks listed
 * in a shared cache built from two ore dictionary names, and stores the nearest distance in the
 * stack's NBT. While that distance is under the radius, the frame jitters and the item glints.
 * getIcon must run first: it captures the sprite and frame count that the update uses for its
 * frame math.
 */
package se.zalverio.minecraft.item;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.minecraft.block.SGUCreativeTab;

public class MagneticCompass extends Item {

	/**
	 * NBT keys under which each stack keeps its frame, nearest distance and tick countdown, so
	 * each stack tracks its own state.
	 */
	public static final String TEXTURE_FRAME_KEY = "TEXTURE_FRAME";
	public static final String CLOSEST_IRONBLOCK_KEY = "CLOSEST_IRONBLOCK";
	public static final String TICKS_KEY = "TICKS";
	private TextureAtlasSprite compass;
	private int textureFrameCount;
	private float angleToFrameDivider;
	/**
	 * Half-width of the scanned cube and the distance below which the glint and jitter apply.
	 */
	private static int radius = 20;
	/**
	 * Shared by every instance and filled once; reads and writes go through cacheSync.
	 */
	private static Set<Block> ironBlocksCache = new HashSet<Block>();
	private static boolean cacheInitalized = false;
	private static final Object cacheSync = new Object();

	public MagneticCompass() {
		func_77637_a(SGUCreativeTab.instance);
		func_77655_b("MagneticCompass");
		func_111206_d("minecraft:compass");
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player, int slot, boolean selected) {
		// Until getIcon has stored the sprite, angleToFrameDivider is still zero, so the update
		// skips all work.
		if (compass == null) {
			return;
		}

		if (cacheInitalized == false) {
			initIronBlockCache();
		}

		double closestIronBlock = getClosestIronBlock(stack);
		int numberOfTicks = getNumberOfTicks(stack);
		--numberOfTicks;

		// The countdown starts at 20 when absent, so the first call stores 19 and does not scan. A
		// stored 1 becomes 0 and resets to 20, which triggers the scan once every 20 calls.
		if (numberOfTicks <= 0) {
			numberOfTicks = 20;
		}

		if (numberOfTicks == 20) {
			AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(player.field_70165_t - (double) radius,
					player.field_70163_u - (double) radius, player.field_70161_v - (double) radius,
					player.field_70165_t + (double) radius, player.field_70163_u + (double) radius,
					player.field_70161_v + (double) radius);

			// Skips the block-by-block scan when the box holds neither of the two checked
			// materials.
			boolean aabbInMaterial = world.func_72830_b(boundingBox, Material.field_151576_e)
					|| world.func_72830_b(boundingBox, Material.field_151573_f);

			if (aabbInMaterial) {
				List<Vec3> ironBlockVectors = new ArrayList<Vec3>();
				// A large starting value, so any found block replaces it; if none is found, the
				// stored value stays above radius.
				closestIronBlock = 2.147483647E9D;
				int playerPosX = (int) Math.floor(player.field_70165_t);
				int playerPoxY = (int) Math.floor(player.field_70163_u);
				int playerPosZ = (int) Math.floor(player.field_70161_v);

				// The bounds are half-open, so each axis covers 40 blocks, from position minus 20
				// to position plus 19.
				for (int x = playerPosX - radius; x < playerPosX + radius; ++x) {
					for (int z = playerPosZ - radius; z < playerPosZ + radius; ++z) {
						for (int y = playerPoxY - radius; y < playerPoxY + radius; ++y) {
							Block block = world.func_147439_a(x, y, z);

							synchronized (cacheSync) {
								if (ironBlocksCache.contains(block)) {
									ironBlockVectors.add(Vec3.func_72443_a((double) x, (double) y, (double) z));
								}
							}
						}
					}
				}

				Vec3 playerVector = Vec3.func_72443_a(0.0D, 0.0D, 0.0D);
				playerVector.field_72450_a = player.field_70165_t;
				playerVector.field_72448_b = player.field_70163_u;
				playerVector.field_72449_c = player.field_70161_v;
				Iterator<Vec3> ironBlocksIterator = ironBlockVectors.iterator();

				while (ironBlocksIterator.hasNext()) {
					Vec3 blockVector = (Vec3) ironBlocksIterator.next();
					// Measures from the block's integer corner to the holder's exact position.
					double v = blockVector.func_72438_d(playerVector);
					if (v < closestIronBlock) {
						closestIronBlock = v;
					}
				}
			} else {
				closestIronBlock = 2.147483647E9D;
			}

			saveClosestIronBlock(stack, closestIronBlock);
		}

		saveNumberOfTicks(stack, numberOfTicks);
		float playerFacingDirecton = MathHelper.func_76142_g(player.field_70177_z) + 180.0F;
		// The wrapped yaw plus 180 lies in 0 to 360. With 32 frames the divider is 11.25, so a yaw
		// of 90 gives 270 / 11.25 = 24, and (15 + 24) & 31 = 7.
		int textureFrame = 15 + (int) Math.floor((double) (playerFacingDirecton / angleToFrameDivider)) & 31;

		if (closestIronBlock < (double) radius) {
			// At distance 5, invertedDistance is 15 and 225 / 15 = 15, so the offset swings up to
			// 15 frames. At distance 17, 9 / 15 is 0 in integer division, so there is no jitter.
			int invertedDistance = radius - (int) Math.floor(closestIronBlock);
			float sin = MathHelper.func_76126_a((float) (System.currentTimeMillis() & 0xffffL));
			textureFrame = (int) (textureFrame + sin * (invertedDistance * invertedDistance / 15));
			textureFrame = textureFrame & 31;
		}

		saveTextureFrame(stack, textureFrame);

		if (compass != null) {
			// Sets the sprite's current animation frame through its private field at index 13
			ReflectionHelper.setPrivateValue(TextureAtlasSprite.class, compass, Integer.valueOf(getTextureFrame(stack)), 13);
		}
	}

	private void initIronBlockCache() {
		synchronized (cacheSync) {
			List<ItemStack> ironBlocks = new ArrayList<ItemStack>();
			ironBlocks.addAll(OreDictionary.getOres("oreIron"));
			ironBlocks.addAll(OreDictionary.getOres("blockIron"));
			Iterator<ItemStack> iterator = ironBlocks.iterator();

			while (iterator.hasNext()) {
				ItemStack itemStack = (ItemStack) iterator.next();
				Item item = itemStack.func_77973_b();
				if (item != null) {
					Block blockFromItem = Block.func_149634_a(item);
					// Entries that map to this block are left out of the cache.
					if (blockFromItem != Blocks.field_150350_a) {
						ironBlocksCache.add(blockFromItem);
					}
				}
			}
			cacheInitalized = true;
		}
	}

	@Override
	public IIcon getIcon(ItemStack stack, int pass) {
		IIcon icon = super.getIcon(stack, pass);
		// Stores the sprite and its frame count for the update method to use, and applies the
		// stack's saved frame on every icon request.
		compass = (TextureAtlasSprite) icon;
		textureFrameCount = compass.func_110970_k();
		angleToFrameDivider = 360.0F / (float) textureFrameCount;
		ReflectionHelper.setPrivateValue(TextureAtlasSprite.class, compass, Integer.valueOf(getTextureFrame(stack)), 13);
		return compass;
	}

	public boolean hasEffect(ItemStack stack, int pass) {
		// Glints from the last stored scan result; a stack with no stored distance reads radius +
		// 1 and does not glint.
		if (getClosestIronBlock(stack) < (double) radius) {
			return true;
		} else {
			return false;
		}
	}

	private int getTextureFrame(ItemStack stack) {
		validateTagCompound(stack);

		if (stack.func_77978_p().func_74764_b(TEXTURE_FRAME_KEY)) {
			return stack.func_77978_p().func_74762_e(TEXTURE_FRAME_KEY);
		} else {
			return 0;
		}
	}

	private void saveTextureFrame(ItemStack stack, int textureFrame) {
		validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(TEXTURE_FRAME_KEY, textureFrame);
	}

	private double getClosestIronBlock(ItemStack stack) {
		validateTagCompound(stack);
		if (stack.func_77978_p().func_74764_b(CLOSEST_IRONBLOCK_KEY)) {
			return stack.func_77978_p().func_74769_h(CLOSEST_IRONBLOCK_KEY);
		} else {
			return (double) (radius + 1);
		}
	}

	private void saveClosestIronBlock(ItemStack stack, double distance) {
		validateTagCompound(stack);
		stack.func_77978_p().func_74780_a(CLOSEST_IRONBLOCK_KEY, distance);
	}

	private void saveNumberOfTicks(ItemStack stack, int numberOfTicks) {
		validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(TICKS_KEY, numberOfTicks);
	}

	private int getNumberOfTicks(ItemStack stack) {
		validateTagCompound(stack);

		if (stack.func_77978_p().func_74764_b(TICKS_KEY)) {
			return stack.func_77978_p().func_74762_e(TICKS_KEY);
		} else {
			return 20;
		}
	}

	/**
	 * Every getter and setter calls this first, so the NBT reads never see a null compound.
	 */
	public void validateTagCompound(ItemStack stack) {
		if (stack.func_77978_p() == null) {
			stack.func_77982_d(new NBTTagCompound());
		}
	}
}
