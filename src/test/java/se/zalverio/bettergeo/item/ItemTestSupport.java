package se.zalverio.bettergeo.item;

import java.util.List;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import se.zalverio.bettergeo.advancements.CustomTrigger;

/** What the item tests share: the advancements triggers grant, chat keys, breaking a block. */
final class ItemTestSupport {

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private ItemTestSupport() {
	}

	/** Whether the player has the mod's advancement named after the trigger (loaded at the start). */
	static boolean granted(EntityPlayerMP player, CustomTrigger trigger) {
		return player.func_192039_O().isDone(AdvancementManager.get(trigger.func_192163_a()));
	}

	/** The translation key of the player's last chat message, or null. */
	static String lastChat(EntityPlayer player) {
		List<ITextComponent> chat = player.getChatMessages();
		// Only the newest message is read, and it is cast to a translation component, so a
		// plain-text message there throws instead of returning its key.
		return chat.isEmpty() ? null : ((TextComponentTranslation) chat.get(chat.size() - 1)).func_150268_i();
	}

	/** The player breaks the block as in survival: it goes, the held stack wears, then it drops. */
	static void breakBlock(World world, EntityPlayer player, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		// The block goes first, so the held item's wear and the block's drop both act on a
		// position that is already air.
		world.func_175698_g(pos);
		ItemStack held = player.func_184614_ca();
		// The copy is taken before the wear, so the drop logic sees the stack as it was held, even
		// if wearing empties it.
		ItemStack copy = held.func_77946_l();
		// With an empty hand there is nothing to wear, but the drop still runs with the empty
		// copy.
		if (!held.func_190926_b()) {
			held.func_77973_b().func_179218_a(held, world, state, pos, player);
		}
		block.func_180657_a(world, player, pos, state, null, copy);
	}
}
