package se.zalverio.bettergeo.item;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import se.zalverio.bettergeo.advancements.CustomTrigger;

/** What the item tests share: advancements that listen to triggers, chat keys, breaking a block. */
final class ItemTestSupport {

	private ItemTestSupport() {
	}

	/** An advancement with a criterion per trigger (named by its id) that listens for the player. */
	static Advancement watch(EntityPlayerMP player, CustomTrigger... triggers) {
		Map<String, Criterion> criteria = new LinkedHashMap<String, Criterion>();
		for (CustomTrigger trigger : triggers) {
			criteria.put(trigger.func_192163_a().toString(), new Criterion(trigger.func_192166_a(new JsonObject(), null)));
		}
		Advancement advancement = new Advancement(new ResourceLocation("test", "watch" + criteria.hashCode()), criteria);
		player.func_192039_O().registerListeners(advancement);
		return advancement;
	}

	static boolean granted(EntityPlayerMP player, Advancement advancement, CustomTrigger trigger) {
		return player.func_192039_O().getGrantedCriteria(advancement).contains(trigger.func_192163_a().toString());
	}

	/** The translation key of the player's last chat message, or null. */
	static String lastChat(EntityPlayer player) {
		List<ITextComponent> chat = player.getChatMessages();
		return chat.isEmpty() ? null : ((TextComponentTranslation) chat.get(chat.size() - 1)).func_150268_i();
	}

	/** The player breaks the block as in survival: it goes, the held stack wears, then it drops. */
	static void breakBlock(World world, EntityPlayer player, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		world.func_175698_g(pos);
		ItemStack held = player.func_184614_ca();
		ItemStack copy = held.func_77946_l();
		if (!held.func_190926_b()) {
			held.func_77973_b().func_179218_a(held, world, state, pos, player);
		}
		block.func_180657_a(world, player, pos, state, null, copy);
	}
}
