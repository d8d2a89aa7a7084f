/*
 * Turns the held stack into a rough iron detector: a client-side "angle" property makes the needle
 * follow the holder's yaw plus 180 degrees, and it shakes when an iron block is near. The distance
 * to the nearest matching block is stored in the stack's NBT and refreshed every 20 calls by
 * scanning a cube around the entity. Matching blocks come from a static set built once from the
 * ore dictionary entries "oreIron" and "blockIron". func_77636_d reads the same stored distance,
 * so the result of the scan also decides its return value.
 */
package se.zalverio.bettergeo.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

public class MagneticCompass extends Item {

	public final static String CLOSEST_IRONBLOCK_KEY = "CLOSEST_IRONBLOCK";
	public final static String TICKS_KEY = "TICKS";

	private float compassAngle;
	/**
	 * Half-width of the scanned cube and the distance below which the needle shakes; stacks with
	 * no stored distance report radius + 1 (21), which stays outside that range.
	 */
	private static int radius = 20;
	/**
	 * Shared by every compass instance; the add and contains calls on it are made while holding
	 * cacheSync.
	 */
	private static Set<Block> ironBlocksCache = new HashSet<Block>();
	/**
	 * Read outside the lock, so two threads may both run initIronBlockCache; because the cache is
	 * a set, a second run adds no duplicates.
	 */
	private static boolean cacheInitalized = false;
	
	private static final Object cacheSync = new Object();

	public MagneticCompass(String name, CreativeTabs tab) {
		super();
		if (tab != null) {
			this.func_77637_a(tab);
		}
		this.func_77655_b(name);

		this.func_77625_d(1);
		// The getter's fields belong to this one anonymous object, so every stack of this item
		// shares the last computed compassAngle.
		this.func_185043_a(new ResourceLocation("angle"), new IItemPropertyGetter() {
			@SideOnly(Side.CLIENT)
			float compassAngle;

			@SideOnly(Side.CLIENT)
			double rota;

			@SideOnly(Side.CLIENT)
			long lastUpdateTick;

			@SideOnly(Side.CLIENT)
			public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
				// With no holder there is no yaw or position to use, so the last angle is returned
				// unchanged.
				if (entityIn == null) {
					return this.compassAngle;
				}

				if (worldIn == null) {
					worldIn = entityIn.field_70170_p;
				}

				if (worldIn == null || entityIn == null || stack == null || stack.func_82839_y()) {
					return this.compassAngle;
				}

				if (!cacheInitalized) {
					initIronBlockCache();
				}

				// Starts from the stored distance so frames between scans still shake or stay
				// still according to the last scan.
				double closestIronBlock = getClosestIronBlock(stack);
				// The NBT counter defaults to 20 and drops by one per call; when it reaches 0 it
				// is reset to 20, and only that value triggers a scan, so a new stack first scans
				// on its 20th call.
				int numberOfTicks = getNumberOfTicks(stack);
				numberOfTicks = numberOfTicks - 1;
				if (numberOfTicks <= 0) {
					numberOfTicks = 20;
				}

				// Only rescan the surroundings once every 20 ticks
				if (numberOfTicks == 20) {

					AxisAlignedBB boundingBox = new AxisAlignedBB(entityIn.field_70165_t - MagneticCompass.radius, entityIn.field_70163_u - MagneticCompass.radius, entityIn.field_70161_v - MagneticCompass.radius,
							entityIn.field_70165_t + MagneticCompass.radius, entityIn.field_70163_u + MagneticCompass.radius, entityIn.field_70161_v + MagneticCompass.radius);
					// The block loop is skipped entirely when neither of the two tested materials
					// occurs inside the box.
					boolean aabbInMaterial = worldIn.func_72875_a(boundingBox, Material.field_151576_e) || worldIn.func_72875_a(boundingBox, Material.field_151573_f);

					if (aabbInMaterial) {
						List<Vec3d> ironBlockVectors = new ArrayList<Vec3d>();
						// Starts at Integer.MAX_VALUE so any block found replaces it, and a scan
						// that finds nothing leaves a value far above radius.
						closestIronBlock = Integer.MAX_VALUE;
						int playerPosX = (int) Math.floor(entityIn.field_70165_t);
						int playerPoxY = (int) Math.floor(entityIn.field_70163_u);
						int playerPosZ = (int) Math.floor(entityIn.field_70161_v);
						// Each bound uses "<", so each axis covers 40 positions (player - 20 up to
						// player + 19), which makes 64,000 block lookups per scan.
						for (int x = playerPosX - MagneticCompass.radius; x < playerPosX + MagneticCompass.radius; x++) {
							for (int z = playerPosZ - MagneticCompass.radius; z < playerPosZ + MagneticCompass.radius; z++) {
								for (int y = playerPoxY - MagneticCompass.radius; y < playerPoxY + MagneticCompass.radius; y++) {
									Block block = worldIn.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
									synchronized (cacheSync) {
										if (MagneticCompass.ironBlocksCache.contains(block)) {
											ironBlockVectors.add(new Vec3d(x, y, z));
										}
									}
								}
							}
						}

						Vec3d playerVector = new Vec3d(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
						for (Vec3d blockVector : ironBlockVectors) {
							// The distance runs from the block's corner at integer coordinates to
							// the entity's exact position, not from the block's centre.
							double v = blockVector.func_72438_d(playerVector);
							if (v < closestIronBlock) {
								closestIronBlock = v;
							}
						}
					} else {
						closestIronBlock = Integer.MAX_VALUE;
					}

					// Saved only on scan calls; the counter below is saved on every call.
					saveClosestIronBlock(stack, closestIronBlock);
				}

				saveNumberOfTicks(stack, numberOfTicks);

				// Yaw wrapped by the helper, then turned half a circle so the needle points along
				// the facing direction.
				float playerFacingDirection = MathHelper.func_76142_g(entityIn.field_70177_z);
				playerFacingDirection = playerFacingDirection + 180.0F;
				if (closestIronBlock < MagneticCompass.radius) {
					// The needle shakes harder the closer the iron is
					int invertedDistance = MagneticCompass.radius - (int) Math.floor(closestIronBlock);

					float sin = MathHelper.func_76126_a(System.currentTimeMillis() & 0xFFFF);

					// At distance 5.3, invertedDistance is 20 - 5 = 15 and the amplitude is 15 *
					// 15 / 2 = 112.5 degrees; at 19.9 it is 1 * 1 / 2 = 0.5 degrees.
					playerFacingDirection = playerFacingDirection + sin * (invertedDistance * invertedDistance / 2.0F);

				}

				// Degrees become a fraction of a full turn by dividing by 360 before the helper is
				// applied with 1.0.
				this.compassAngle = MathHelper.func_188207_b(playerFacingDirection / 360.0F, 1.0F);

				if (entityIn == null && !stack.func_82839_y()) {
					return this.compassAngle;
				}

				return this.compassAngle;
			}
		});
	}

	/**
	 * Holds cacheSync for the whole build so a concurrent scan never reads a half-filled set.
	 */
	private void initIronBlockCache() {
		synchronized(cacheSync){
			List<ItemStack> ironBlocks = new ArrayList<ItemStack>();
			ironBlocks.addAll(OreDictionary.getOres("oreIron"));
			ironBlocks.addAll(OreDictionary.getOres("blockIron"));
			for (ItemStack itemStack : ironBlocks) {
				Item item = itemStack.func_77973_b();
				if (item != null) {
					Block blockFromItem = Block.func_149634_a(item);
					// Items whose derived block equals Blocks.field_150350_a are skipped, so that
					// block never counts as iron.
					if (blockFromItem != Blocks.field_150350_a) {
						ironBlocksCache.add(blockFromItem);
					}
				}
			}
			cacheInitalized = true;
		}
	}

	/**
	 * True only when a scan has stored a distance below radius; before any scan the default of 21
	 * gives false.
	 */
	public boolean func_77636_d(ItemStack itemStack) {
		if (this.getClosestIronBlock(itemStack) < MagneticCompass.radius) {
			return true;
		} else {
			return false;
		}
	}

	private double getClosestIronBlock(ItemStack stack) {
		this.validateTagCompound(stack);
		if (stack.func_77978_p().func_74764_b(MagneticCompass.CLOSEST_IRONBLOCK_KEY)) {
			return stack.func_77978_p().func_74769_h(MagneticCompass.CLOSEST_IRONBLOCK_KEY);
		} else {
			return MagneticCompass.radius + 1;
		}
	}

	private void saveClosestIronBlock(ItemStack stack, double distance) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74780_a(MagneticCompass.CLOSEST_IRONBLOCK_KEY, distance);
	}

	private void saveNumberOfTicks(ItemStack stack, int numberOfTicks) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(TICKS_KEY, numberOfTicks);
	}

	private int getNumberOfTicks(ItemStack stack) {
		this.validateTagCompound(stack);
		if (stack.func_77978_p().func_74764_b(MagneticCompass.TICKS_KEY)) {
			return stack.func_77978_p().func_74762_e(MagneticCompass.TICKS_KEY);
		} else {
			return 20;
		}
	}

	/**
	 * Every getter and setter calls this first, so even a read attaches an empty tag to a stack
	 * that has none.
	 */
	public void validateTagCompound(ItemStack stack) {
		if (stack.func_77978_p() == null) {
			stack.func_77982_d(new NBTTagCompound());
		}
	}

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return false;
    }

}
