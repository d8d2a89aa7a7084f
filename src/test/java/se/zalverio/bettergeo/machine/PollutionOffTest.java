package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.config.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

/**
 * With "pollution" set to false (as the config screen sets it, before any smeltery is made: the
 * smeltery reads the flag once), a burning smeltery lays no ash and sends none to a cleaner.
 */
@RunWith(ModTestRunner.class)
public class PollutionOffTest {

	@Test
	public void withPollutionOffABurningSmelteryLaysNoAsh() {
		// The flag is set and synced before the world and smeltery below are made.
		BetterGeo.modConfig.configuration.getCategory(Configuration.CATEGORY_GENERAL).get("pollution").set(false);
		BetterGeo.modConfig.sync();
		assertFalse(BetterGeo.modConfig.isPollutionEnabled());

		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "smelter");
		// Same seed as PollutionTest. There, this setup lays ash within 2000 ticks, so 4000 here
		// would show any.
		SmelteryTileEntity.random = new Random(5);
		BlockPos pos = new BlockPos(0, 64, 0);
		// A cleaner on top shows that no ash is sent to it either.
		world.func_175656_a(pos.func_177984_a(), BetterGeoBlocks.flueGasCleaner.func_176223_P());
		PollutionTest.burningSmeltery(world, player, pos);
		PollutionTest.tick(world, 4000);
		// It is still burning, so the zero counts come from the flag and not from a fire that went
		// out.
		assertTrue(((SmelteryTileEntity) world.func_175625_s(pos)).isBurning());
		assertEquals(0, PollutionTest.ashLayers(world, pos));
		assertTrue(((net.minecraft.inventory.IInventory) world.func_175625_s(pos.func_177984_a())).func_70301_a(0).func_190926_b());
	}
}
