package se.zalverio.bettergeo.block.rock.drilled;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * What the drill leaves of a rock: the rock with a drill hole. Liquid explosives used on it are
 * used up and turn it into an ExplosiveBlockPrimed, which blows up after its fuse.
 */
public class DrilledBlock extends BetterGeoBlock {

	public DrilledBlock(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack heldItem = playerIn.func_184586_b(hand);
		// Any other item, or an empty hand, leaves the click unhandled.
		if (heldItem.func_77973_b() != BetterGeoItems.liquidExplosives) {
			return false;
		}

		// The charge is set on the server only; true on both sides consumes the click.
		if (!worldIn.field_72995_K) {
			// One unit is used per charge, with no check of the player's game mode.
			heldItem.func_190918_g(1);
			// The block is removed before the charge is spawned, so the charge fills the emptied
			// space.
			worldIn.func_175698_g(pos);
			// The charge stands where the block was, centred on it.
			worldIn.func_72838_d(new ExplosiveBlockPrimed(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, playerIn));
		}
		return true;
	}
}
