/*
 * Posts Forge's loot-table and mob-drop events by hand and inspects what the mod's handlers add.
 * For each named table it builds empty pools called main and pool1, and checks that the book entry
 * appears in pool1 of the three chest tables and the witch table, never in main, and not in the
 * zombie table. It then kills 200 witches and 200 other mobs through LivingDropsEvent and counts
 * books in the drops. The witch count must fall inside a band because the drop is random.
 */
package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * Books in loot: the game posts LootTableLoadEvent for each table it loads (pools without a name
 * in the file are named main, pool1, pool2... by Forge), and LivingDropsEvent when a mob dies.
 */
@RunWith(ModTestRunner.class)
public class BookLootTest {

	@Test
	public void chestAndWitchTablesGetTheBookAndWitchesDropOneNowAndThen() {
		// The zombie table is a control: it gets the same pools but must stay without a book.
		for (String table : new String[] { "chests/simple_dungeon", "chests/igloo_chest", "chests/abandoned_mineshaft", "entities/witch",
				"entities/zombie" }) {
			// Empty pools named the way Forge names unnamed pools, so the handler sees the names
			// it would meet in play.
			LootPool main = new LootPool(new LootEntry[0], new LootCondition[0], "main");
			LootPool pool1 = new LootPool(new LootEntry[0], new LootCondition[0], "pool1");
			MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(table), new LootTable(new LootPool[] { main, pool1 })));
			// The entry is looked up by the name bettergeo:bettergeobook; main must never get it.
			assertNull(table, main.getEntry("bettergeo:bettergeobook"));
			LootEntryItem book = (LootEntryItem) pool1.getEntry("bettergeo:bettergeobook");
			if (table.equals("entities/zombie")) {
				assertNull(book);
			} else {
				assertEquals(table, BetterGeoItems.betterGeoBook, book.getItem());
			}
		}
		// A table without a pool1 gets nothing.
		LootPool only = new LootPool(new LootEntry[0], new LootCondition[0], "main");
		// A table with only a main pool gets no book.
		MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("chests/end_city_treasure"), new LootTable(new LootPool[] { only })));
		assertNull(only.getEntry("bettergeo:bettergeobook"));

		// 200 witches and 200 other mobs die.
		WorldServer world = new WorldServer();
		int witchBooks = 0;
		int otherBooks = 0;
		for (int i = 0; i < 200; i++) {
			witchBooks += booksDropped(new EntityWitch(world));
			// An empty anonymous subclass serves as any mob that is not a witch.
			otherBooks += booksDropped(new EntityMob(world) {
			});
		}
		// 200 witches must drop between 11 and 79 books, with both bounds exclusive.
		assertTrue("witch books " + witchBooks, witchBooks > 10 && witchBooks < 80);
		assertEquals(0, otherBooks);
	}

	private static int booksDropped(EntityLivingBase mob) {
		List<EntityItem> drops = new ArrayList<EntityItem>();
		// Each mob gets a fresh empty drop list with source player, looting 0 and recently hit
		// true, so only books added by the handler are counted.
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(mob, new DamageSource("player"), drops, 0, true));
		int books = 0;
		for (EntityItem drop : drops) {
			if (drop.func_92059_d().func_77973_b() == BetterGeoItems.betterGeoBook) {
				books++;
			}
		}
		return books;
	}
}
