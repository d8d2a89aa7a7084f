// Stand-in for Forge's BlockEvent: only what BetterGeo uses.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockEvent extends net.minecraftforge.fml.common.eventhandler.Event {

	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public World getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	public IBlockState getState() {
		return state;
	}

	/**
	 * Posted when a player breaks a block; cancelling it keeps the block. It carries the experience
	 * the block drops: the block's getExpDrop (no fortune in the stand-in) when the player can
	 * harvest it, else 0.
	 */
	public static class BreakEvent extends BlockEvent {
		private final EntityPlayer player;
		private int exp;

		public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
			super(world, pos, state);
			this.player = player;
			// Silk touch is not checked here; Forge's event gives 0 experience when the block is
			// silk-harvested.
			if (state != null && state.func_177230_c().canHarvestBlock(world, pos, player)) {
				this.exp = state.func_177230_c().getExpDrop(state, world, pos, 0);
			}
		}

		public EntityPlayer getPlayer() {
			return player;
		}

		public int getExpToDrop() {
			return exp;
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}

	/** Posted with the stacks a harvested block drops (harvester may be null); listeners may edit the list. */
	public static class HarvestDropsEvent extends BlockEvent {
		private final List<ItemStack> drops;
		private final EntityPlayer harvester;

		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching) {
			super(world, pos, state);
			this.drops = drops;
			this.harvester = harvester;
		}

		public List<ItemStack> getDrops() {
			return drops;
		}

		public EntityPlayer getHarvester() {
			return harvester;
		}
	}
}
