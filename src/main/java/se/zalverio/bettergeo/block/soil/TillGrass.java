/*
 * Grass-topped till block with six variants in one VARIANT property, where the three plain
 * variants show as their _SNOW counterparts when one of two specific blocks sits above. Random
 * ticks go to a GrowBehaviour instance, while the IGrowable callbacks scatter tall grass and
 * flowers over connected till grass. Right-clicking with a hoe turns it into the mod's farmland,
 * with the variant id shifted by the player's facing, and a spade turns it into till grass path
 * with the same id. Broken blocks drop plain till items carrying the variant id.
 */
package se.zalverio.bettergeo.block.soil;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.block.soil.behaviour.GrowBehaviour;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Grass-covered till, in several till variants.
 */
public class TillGrass extends BetterGeoBlock implements IMetaBlockName, IGrowable {

	/**
	 * The variant is the only state property, and its TillType id also serves as the metadata and
	 * as the dropped item's damage value.
	 */
	public static final PropertyEnum<TillType> VARIANT = PropertyEnum.func_177709_a("type", TillType.class);

	/**
	 * Held by the block object, so every position this block occupies shares it, and each random
	 * tick is forwarded to it.
	 */
	private GrowBehaviour growBehaviour;

	public TillGrass(String unlocalizedName, Material material, float hardness, float resistance) {

		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
		func_149672_a(SoundType.field_185849_b);
		func_149675_a(true);
		growBehaviour = new GrowBehaviour();

	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Metadata outside 0..5 falls back to NORMAL through byMetadata, so bad stored values
		// still give a valid state.
		return func_176223_P().func_177226_a(VARIANT, TillType.byMetadata(meta));
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		Block block = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c();
		TillType variant = (TillType) state.func_177229_b(VARIANT);
		// Only the three plain variants are swapped: stored CLAY under one of these blocks reports
		// CLAY_SNOW, but a stored _SNOW variant is returned unchanged whatever sits above.
		if (block == Blocks.field_150433_aE || block == Blocks.field_150431_aC) {
			switch (variant) {
			case NORMAL:
				return func_176223_P().func_177226_a(VARIANT, TillType.NORMAL_SNOW);
			case BLOCKY:
				return func_176223_P().func_177226_a(VARIANT, TillType.BLOCKY_SNOW);
			case CLAY:
				return func_176223_P().func_177226_a(VARIANT, TillType.CLAY_SNOW);
			default:
				break;
			}
		}
		return state;
	}

	@Override
	public int func_176201_c(IBlockState state) {
		TillType variant = (TillType) state.func_177229_b(VARIANT);
		// Metadata is the variant id, so the six variants fill metadata 0 to 5.
		return variant.getId();
	}

	/**
	 * Returns the metadata of the dropped item, which is the metadata of this
	 * block.
	 */
	@Override
	public int func_180651_a(IBlockState state) {
		// Together with the till item returned below, a broken till grass yields till with the
		// same variant id, including the _SNOW ids 3 to 5.
		return func_176201_c(state);
	}

	@Override
	public float func_176195_g(IBlockState state, World worldIn, BlockPos pos) {
		float hardness = super.func_176195_g(state, worldIn, pos);
		TillType tillType = TillType.byMetadata(func_176201_c(state));
		// Only BLOCKY is harder, and BLOCKY_SNOW keeps the base value; a base of 0.6 becomes 3.0
		// for BLOCKY.
		if (tillType == TillType.BLOCKY) {
			return hardness * 5f;
		}
		return hardness;
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		return super.func_176196_c(worldIn, pos);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		growBehaviour.updateTick(worldIn, pos, state, rand);
	}

	// Client only
	@SideOnly(Side.CLIENT)
	public int getBlockColor() {
		// Fixed tint sampled at 0.5 and 1.0, with no world position involved; colorMultiplier
		// below uses the biome at the position instead.
		return ColorizerGrass.func_77480_a(0.5D, 1.0D);
	}

	// Client only
	@SideOnly(Side.CLIENT)
	public int getRenderColor(IBlockState state) {
		return getBlockColor();
	}

	// Client only
	@SideOnly(Side.CLIENT)
	public int colorMultiplier(IBlockAccess worldIn, BlockPos pos, int renderPass) {
		return BiomeColorHelper.func_180286_a(worldIn, pos);
	}

	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(BetterGeoBlocks.till);
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
		// Only the three plain variants get an entry; the _SNOW variants have none.
		items.add(new ItemStack(this, 1, TillType.NORMAL.getId()));
		items.add(new ItemStack(this, 1, TillType.BLOCKY.getId()));
		items.add(new ItemStack(this, 1, TillType.CLAY.getId()));
	}

	public boolean canSustainPlantType(IBlockAccess world, BlockPos pos, EnumPlantType plantType) {
		// Desert, Plains and Cave plants are always accepted, Beach plants need one specific
		// material on at least one of the four horizontal sides, and every other type is refused.
		if (plantType == EnumPlantType.Desert || plantType == EnumPlantType.Plains || plantType == EnumPlantType.Cave) {
			return true;
		} else if (plantType == EnumPlantType.Beach) {
			return world.func_180495_p(pos.func_177974_f()).func_185904_a() == Material.field_151586_h || // East
					world.func_180495_p(pos.func_177976_e()).func_185904_a() == Material.field_151586_h || // West
					world.func_180495_p(pos.func_177978_c()).func_185904_a() == Material.field_151586_h || // North
					world.func_180495_p(pos.func_177968_d()).func_185904_a() == Material.field_151586_h; // South
		}
		return false;
	}

	@Override
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// These two blocks are accepted without a type check; any other plantable is asked for its
		// type at the neighbouring position in the given direction.
		if (plantable == Blocks.field_150394_bc || plantable == Blocks.field_150393_bb) {
			return true;
		}
		return canSustainPlantType(world, pos, plantable.getPlantType(world, pos.func_177972_a(direction)));
	}

	@Override
	public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
		// Both IGrowable checks return true for every state, so the growth method below runs on
		// every request.
		return true;
	}

	@Override
	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
		return true;
	}

	@Override
	public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
		// Scatters tall grass and flowers over nearby till grass.
		BlockPos blockpos = pos.func_177984_a();

		// Each of the 128 attempts takes i/16 random steps before planting, so attempts 0 to 15
		// all try the spot directly above this block and attempt 127 walks up to 7 steps.
		for (int i = 0; i < 128; ++i) {
			BlockPos blockpos1 = blockpos;
			int j = 0;

			while (true) {
				// The walk for this attempt is done; plant only if the world check on the spot
				// passes, then end the attempt.
				if (j >= i / 16) {
					if (worldIn.func_175623_d(blockpos1)) {
						// One attempt in eight asks the biome for a flower; otherwise tall grass
						// is set only if it reports it can stay there.
						if (rand.nextInt(8) == 0) {
							worldIn.func_180494_b(blockpos1).plantFlower(worldIn, rand, blockpos1);
						} else {
							IBlockState iblockstate1 = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS);
							if (Blocks.field_150329_H.func_180671_f(worldIn, blockpos1, iblockstate1)) {
								worldIn.func_180501_a(blockpos1, iblockstate1, 3);
							}
						}
					}
					break;
				}
				// x and z move by -1, 0 or 1; y is (-1..1)*(0..2)/2 with integer division, so
				// -1*1/2 gives 0 and -1*2/2 gives -1, making vertical steps happen only on the
				// roll of 2.
				blockpos1 = blockpos1.func_177982_a(rand.nextInt(3) - 1, (rand.nextInt(3) - 1) * rand.nextInt(3) / 2, rand.nextInt(3) - 1);
				// The attempt is abandoned without planting if the step leaves till grass below or
				// lands on a block that passes the state check.
				if (worldIn.func_180495_p(blockpos1.func_177977_b()).func_177230_c() != BetterGeoBlocks.tillGrass || worldIn.func_180495_p(blockpos1).func_185915_l()) {
					break;
				}
				++j;
			}
		}
	}

	@Override
	public boolean isToolEffective(String type, IBlockState state) {
		// Substring match, so any tool class containing either word counts.
		return type.contains("shovel") || type.contains("spade");
	}

	@Override
	public String getSpecialName(ItemStack stack) {
		// Item damage outside 0..5 yields the NORMAL name.
		return TillType.byMetadata(stack.func_77952_i()).func_176610_l();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY,
			float hitZ) {

		if (playerIn.func_184586_b(hand) != null && playerIn.func_184586_b(hand).func_77973_b() instanceof ItemHoe) {

			// OK, we are holding a hoe.
			int rotation = MathHelper.func_76128_c((double) (playerIn.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

			int meta = func_176201_c(state);
			TillType tillType = TillType.byMetadata(meta);
			// BLOCKY cannot be tilled: a server-side player gets a chat message and the click is
			// not consumed; BLOCKY_SNOW is not caught here.
			if (tillType == TillType.BLOCKY) {

				if (playerIn instanceof EntityPlayerMP) {
					BetterGeo.proxy.sendi18nChatMessageToPlayer(playerIn, "farmland.nofarm_blocky");
				}

				return false;

			}

			// Offset the farmland meta by 3 if the player is facing east
			// or west, to get the proper rotation
			if (rotation == 3 || rotation == 1) {
				// Facing east or west shifts the id by 3, so CLAY (2) tilled at rotation 1 becomes
				// farmland meta 5.
				meta += 3;
			}

			Block farmland = BetterGeoBlocks.farmland;
			IBlockState iblockstate = worldIn.func_180495_p(pos);
			Block block = iblockstate.func_177230_c();

			// Tilling needs a click on any face but the bottom, one specific material above, and
			// the clicked block being one of two vanilla blocks, till grass or till.
			if (facing != EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).func_185904_a() == Material.field_151579_a
					&& (block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == BetterGeoBlocks.tillGrass || block == BetterGeoBlocks.till)) {

				// The block change and one point of tool damage happen only when the world flag is
				// false, while the sound and the true result apply on both sides.
				if (!worldIn.field_72995_K) {
					worldIn.func_180501_a(pos, farmland.func_176203_a(meta), 2);
					playerIn.func_184586_b(hand).func_77972_a(1, playerIn);
				}
				worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187771_eN, SoundCategory.BLOCKS, 1.0F, 1.0F);

				return true;
			}

		}

		if (playerIn.func_184586_b(hand) != null && playerIn.func_184586_b(hand).func_77973_b() instanceof ItemSpade) {

			IBlockState iblockstate = worldIn.func_180495_p(pos);
			Block block = iblockstate.func_177230_c();

			if (facing != EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).func_185904_a() == Material.field_151579_a
					&& (block == Blocks.field_150349_c || block == BetterGeoBlocks.tillGrass)) {

				// The path keeps the unshifted variant id, so a _SNOW variant maps to the same id
				// on the path block.
				int meta = func_176201_c(state);
				Block tillGrassPath = BetterGeoBlocks.tillGrassPath;

				if (!worldIn.field_72995_K) {
					worldIn.func_180501_a(pos, tillGrassPath.func_176203_a(meta), 2);
					playerIn.func_184586_b(hand).func_77972_a(1, playerIn);
				}
				worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187771_eN, SoundCategory.BLOCKS, 1.0F, 1.0F);

				return true;

			}

		}

		// Any other held item, or a failed face, material or block check, leaves the click
		// unhandled.
		return false;

	}

}
