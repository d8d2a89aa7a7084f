package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;

/**
 * Books on discovery (option betterGeoBooksOnDiscovery): mining a rock, picking up an item or
 * taking a smelted one out drops its book until the player has picked that book up.
 */
@RunWith(ModTestRunner.class)
public class BookDiscoveryTest {

	private static final BlockPos POS = new BlockPos(3, 40, 3);

	@Test
	public void discoveriesDropTheirBookUntilThePlayerOwnsIt() throws Exception {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "miner");
		// The option has to be on before any discovery is made.
		setOption(true);

		// Granite, as the world made it: its own book and the magmatic one.
		assertEquals("[granite_0, magmatic_0]", mine(world, player));
		EntityItem graniteBook = new EntityItem(world, 0, 40, 0, BetterGeoBookRecipies.getBookByTitle("granite", 0));
		// Picking up its book marks granite as read for this player only.
		MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, graniteBook));
		assertEquals("[magmatic_0]", mine(world, player));
		// Another player has not read it yet.
		assertEquals("[granite_0, magmatic_0]", mine(world, new EntityPlayerMP(world, "other")));

		// Picking up a garnet, and taking steel out of a furnace.
		MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, new EntityItem(world, 0, 40, 0, new ItemStack(BetterGeoItems.garnet))));
		// books() also removes the item entities, so each check sees only what the last action
		// dropped.
		assertEquals("[garnet_0]", books(world));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(BetterGeoItems.steel, 2)));
		assertEquals("[steel_0]", books(world));

		// A granite block a player placed is no discovery; with the option off nothing drops.
		world.func_175656_a(POS, BetterGeoBlocks.granite.func_176203_a(1));
		BetterGeoBlocks.granite.func_180657_a(world, player, POS, world.func_180495_p(POS), null, ItemStack.field_190927_a);
		assertEquals("[]", books(world));
		setOption(false);
		// A new player, so the empty result comes from the option and not from books already
		// owned.
		assertEquals("[]", mine(world, new EntityPlayerMP(world, "third")));
	}

	/** The game's survival break of a world-made granite: the block goes, then is harvested. */
	private static String mine(WorldServer world, EntityPlayerMP player) {
		IBlockState state = BetterGeoBlocks.granite.func_176223_P();
		world.func_175656_a(POS, state);
		// As in the game, the block is gone from the world before it is harvested.
		world.func_175698_g(POS);
		// The state is passed on because the world no longer holds it; no tile entity and an empty
		// tool.
		BetterGeoBlocks.granite.func_180657_a(world, player, POS, state, null, ItemStack.field_190927_a);
		return books(world);
	}

	/** The ids of the books lying in the world, in spawn order; every item entity is then removed. */
	private static String books(WorldServer world) {
		List<String> ids = new ArrayList<String>();
		// The iterator lets entities be removed while the list is walked.
		for (Iterator<Entity> it = world.field_72996_f.iterator(); it.hasNext();) {
			Entity entity = it.next();
			if (entity instanceof EntityItem) {
				ItemStack stack = ((EntityItem) entity).func_92059_d();
				if (stack.func_77973_b() == BetterGeoItems.betterGeoBook) {
					ids.add(BetterGeoBook.getBookId(stack));
				}
				// Every item entity goes, whether or not it is a book.
				it.remove();
			}
		}
		return ids.toString();
	}

	/** As the config screen changes it: the property, then sync. */
	private static void setOption(boolean on) {
		BetterGeo.modConfig.configuration.getCategory("general").get("betterGeoBooksOnDiscovery").set(on);
		// sync comes after the property is written, so it sees the new value.
		BetterGeo.modConfig.sync();
	}
}
