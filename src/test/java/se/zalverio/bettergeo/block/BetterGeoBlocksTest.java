/*
 * Checks, with the mod loaded, that every public field of BetterGeoBlocks is set and that granite
 * is among the rocks. For each of nine machine blocks placed in a fresh server world, it checks
 * that a tile entity appears at the spot and that activating the block changes the player's open
 * container.
 */
package se.zalverio.bettergeo.block;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;

@RunWith(ModTestRunner.class)
public class BetterGeoBlocksTest {

	@Test
	public void initalizeFillsEveryFieldAndCollection() throws Exception {
		for (Field field : BetterGeoBlocks.class.getFields()) {
			assertNotNull(field.getName(), field.get(null));
		}
		assertTrue(BetterGeoBlocks.allRocks.contains(BetterGeoBlocks.granite));
	}

	@Test
	public void eachMachineOpensItsContainerWhenRightClicked() {
		Block[] machines = { BetterGeoBlocks.alloyFurnace, BetterGeoBlocks.smeltery, BetterGeoBlocks.highTechSmeltery,
				BetterGeoBlocks.flueGasCleaner, BetterGeoBlocks.batteryCharger, BetterGeoBlocks.oreProcessingPlant,
				BetterGeoBlocks.polishingMachine, BetterGeoBlocks.recycleStation, BetterGeoBlocks.betterGeoBookShelfRock };
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		for (int i = 0; i < machines.length; i++) {
			// x = i * 2 gives 0, 2, ... 16, so no two of the nine machines share a spot or touch.
			BlockPos pos = new BlockPos(i * 2, 64, 0);
			world.func_175656_a(pos, machines[i].func_176223_P());
			assertNotNull(machines[i].func_149739_a(), world.func_175625_s(pos));
			player.func_71053_j();
			machines[i].func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
			Container open = player.field_71070_bA;
			// Passes only if, after the click, the open container is no longer the same object as
			// the player's own container, so each machine must open one of its own.
			assertNotSame(machines[i].func_149739_a(), player.field_71069_bz, open);
		}
	}
}
