/*
 * Runs under ModTestRunner on the default client side, so the mod is already loaded before either
 * test starts, and both tests read the state that load left behind. The first test checks the
 * mod's static handles and that each Block field of BetterGeoBlocks and each normal item is in the
 * Forge registries. It also checks that the loader's summary text holds the expected counts and
 * names. The second looks up each custom trigger's advancement and checks that it has exactly one
 * criterion, bound to that same trigger object.
 */
package se.zalverio.bettergeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.advancements.CustomTrigger;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.proxy.ClientProxy;

/** The start on the client side: what the loader reports the mod registered. */
@RunWith(ModTestRunner.class)
public class StartTest {

	@Test
	public void clientStartRegistersTheModsContent() throws Exception {
		assertNotNull(BetterGeo.instance);
		assertTrue(BetterGeo.proxy instanceof ClientProxy);

		// Only fields whose declared type is exactly Block are checked; fields of any other type
		// fail the type test and are skipped.
		for (Field field : BetterGeoBlocks.class.getFields()) {
			if (field.getType() == Block.class) {
				Block block = (Block) field.get(null);
				assertNotNull(field.getName(), block);
				assertTrue(field.getName(), ForgeRegistries.BLOCKS.containsValue(block));
			}
		}
		for (Item item : BetterGeoItems.normalItems) {
			assertTrue(item.getRegistryName().toString(), ForgeRegistries.ITEMS.containsValue(item));
		}

		String summary = Launch.summary();
		assertTrue(summary, summary.contains("loaded on the client side"));
		assertTrue(summary, summary.contains("tile entities (12)"));
		assertTrue(summary, summary.contains("bettergeo:metalboat (MetalBoat, id 1), bettergeo:explosiveblock (ExplosiveBlock, id 2)"));
		assertTrue(summary, summary.contains("world generators (1): se.zalverio.bettergeo.world.BetterGeoWorldGenOld"));
		assertTrue(summary, summary.contains("triggers (19)"));
		assertTrue(summary, summary.contains("fuel handlers (1)"));
		assertTrue(summary, summary.contains("JetpackBurstNetworkMessage"));
		assertTrue(summary, summary.contains("event listeners on TERRAIN_GEN_BUS (1): BetterGeoEventHandler.OnInitMapGenEvent"));
		assertTrue(summary, summary.contains("JetpackClientController.onClientTick"));
		assertTrue(summary, summary.contains("BetterGeoEventHandler.OnUseHoeEvent"));
		assertTrue(summary, summary.contains("BetterGeoEventHandler.OnRegistryEvent"));
		assertFalse(summary, summary.contains("sound events (0)"));
		// Splitting on the phrase gives one more piece than it occurs when text follows it, so
		// this demands that world generators are listed exactly once.
		assertEquals(summary, 1, summary.split("world generators").length - 1);
	}

	@Test
	public void everyTriggerHasItsAdvancementUnderTheRoot() {
		// An advancement whose parent (the root) did not load is left out.
		assertNotNull(AdvancementManager.get(new ResourceLocation(BetterGeo.MODID, "root")));
		for (CustomTrigger trigger : Triggers.TRIGGERS) {
			Advancement advancement = AdvancementManager.get(trigger.func_192163_a());
			assertNotNull(trigger.func_192163_a().toString(), advancement);
			assertEquals(1, advancement.func_192073_f().size());
			ResourceLocation id = advancement.func_192073_f().values().iterator().next().func_192143_a().func_192244_a();
			// assertSame requires the lookup by the criterion's id to return the very trigger
			// object, not just one with an equal id.
			assertSame(trigger, CriteriaTriggers.func_192119_a(id));
		}
		// Twenty fits the nineteen triggers the first test expects plus the root checked above.
		assertTrue(Launch.summary(), Launch.summary().contains("advancements (20)"));
	}
}
