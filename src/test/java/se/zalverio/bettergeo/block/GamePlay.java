package se.zalverio.bettergeo.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/** The game's part in the block tests: a server player breaking, placing and right-clicking blocks. */
final class GamePlay {

	/** The experience the last break gave (its BreakEvent's), -1 when the break was cancelled. */
	static int lastExp;

	private GamePlay() {
	}

	/** A survival server player at the origin looking along the yaw, holding the stack. */
	static EntityPlayerMP player(World world, float yaw, ItemStack held) {
		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		// The yaw decides which way placed stairs face.
		player.field_70177_z = yaw;
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		return player;
	}

	/** A survival break as the server does it (tryHarvestBlock); what it dropped. */
	static List<ItemStack> breakBlock(World world, BlockPos pos, EntityPlayer player) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, state, player);
		// post returns true when a listener cancelled the break; then nothing else happens, as on
		// the server.
		if (MinecraftForge.EVENT_BUS.post(event)) {
			lastExp = -1;
			return Collections.emptyList();
		}
		// This is read after posting, since listeners may have changed it.
		lastExp = event.getExpToDrop();
		// The entity count before the break lets dropped return only what this break spawned.
		int entities = world.field_72996_f.size();
		// It is taken while the block is still there, since harvest receives it after removal.
		TileEntity te = world.func_175625_s(pos);
		ItemStack held = player.func_184614_ca();
		// Harvest gets this copy from before the tool's use, so a tool worn out by this break
		// still counts.
		ItemStack copy = held.func_77946_l();
		// This is decided before the tool is used, which may empty the hand.
		boolean canHarvest = block.canHarvestBlock(world, pos, player);
		if (!held.func_190926_b()) {
			held.func_77973_b().func_179218_a(held, world, state, pos, player);
		}
		// This runs while the block is still in place; removal and harvest follow.
		block.func_176208_a(world, pos, state, player);
		world.func_175698_g(pos);
		if (canHarvest) {
			block.func_180657_a(world, player, pos, state, te, copy);
		}
		return dropped(world, entities);
	}

	/** The stacks of the items spawned in the world since it held so many entities. */
	static List<ItemStack> dropped(World world, int entities) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// Every entity added since must be an EntityItem; any other kind throws ClassCastException
		// here.
		for (Entity entity : world.field_72996_f.subList(entities, world.field_72996_f.size())) {
			drops.add(((EntityItem) entity).func_92059_d());
		}
		return drops;
	}

	/** Sets the state and breaks it, times over, each time with an unworn copy of the tool held now. */
	static List<ItemStack> breakMany(World world, BlockPos pos, IBlockState state, EntityPlayer player, int times) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// Each break gets a fresh copy, so wear never adds up; the unworn tool is held again
		// afterwards.
		ItemStack tool = player.func_184614_ca().func_77946_l();
		for (int i = 0; i < times; i++) {
			player.func_184611_a(EnumHand.MAIN_HAND, tool.func_77946_l());
			world.func_175656_a(pos, state);
			drops.addAll(breakBlock(world, pos, player));
		}
		player.func_184611_a(EnumHand.MAIN_HAND, tool);
		return drops;
	}

	/** A right-click on a block face: the block's onBlockActivated unless the player sneaks, then the item's onItemUse. */
	static EnumActionResult rightClick(World world, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitY) {
		IBlockState state = world.func_180495_p(pos);
		// A sneaking player skips the block and goes straight to the item. Hit x and z are always
		// 0.5.
		if (!player.func_70093_af() && state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, 0.5F, hitY, 0.5F)) {
			return EnumActionResult.SUCCESS;
		}
		ItemStack stack = player.func_184586_b(hand);
		// An empty hand gives PASS.
		return stack.func_190926_b() ? EnumActionResult.PASS : stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, 0.5F, hitY, 0.5F);
	}

	/** A right-click with the main hand on the top of the block. */
	static EnumActionResult use(World world, BlockPos pos, EntityPlayer player) {
		return rightClick(world, pos, player, EnumHand.MAIN_HAND, EnumFacing.UP, 1F);
	}

	static int count(List<ItemStack> stacks, Item item) {
		int n = 0;
		for (ItemStack stack : stacks) {
			// This counts items, not stacks: a stack of three adds 3.
			n += stack.func_77973_b() == item ? stack.func_190916_E() : 0;
		}
		return n;
	}

	/**
	 * An empty list gives true.
	 */
	static boolean onlyOf(List<ItemStack> stacks, Item... items) {
		for (ItemStack stack : stacks) {
			if (!Arrays.asList(items).contains(stack.func_77973_b())) {
				return false;
			}
		}
		return true;
	}

	/** The translation key of the player's last chat message, or null. */
	static String lastChat(EntityPlayer player) {
		List<ITextComponent> messages = player.getChatMessages();
		// The last message must be a TextComponentTranslation; any other kind throws
		// ClassCastException.
		return messages.isEmpty() ? null : ((TextComponentTranslation) messages.get(messages.size() - 1)).func_150268_i();
	}
}
