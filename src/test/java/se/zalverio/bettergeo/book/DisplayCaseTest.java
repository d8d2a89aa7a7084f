/*
 * Takes one display case through a server world and a client world that hold the same block state,
 * each with its own tile entity. Right-clicks go through the block on the server only. The client
 * copy changes only when the server's update packet is applied to it. Small helpers print stacks
 * and cases as "count x registry path", with "-" for empty.
 */
package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.render.tileentity.DisplayCaseRender;
import se.zalverio.bettergeo.tileentity.DisplayCaseTileEntity;

/**
 * The display case: a right-click with an item shows one of it (saved, and sent to the client,
 * where DisplayCaseRender draws it); with an empty hand it gives it back; breaking the case drops it.
 */
@RunWith(ModTestRunner.class)
public class DisplayCaseTest {

	private static final BlockPos POS = new BlockPos(2, 70, 2);

	@Test
	public void caseShowsAnItemGivesItBackAndDropsIt() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "collector");
		// Metadata 2 picks one variant of the case. The same state goes into both worlds, so each
		// world creates its own DisplayCaseTileEntity.
		IBlockState steelCase = BetterGeoBlocks.displayCase.func_176203_a(2);
		world.func_175656_a(POS, steelCase);
		WorldClient client = new WorldClient();
		client.func_175656_a(POS, steelCase);
		DisplayCaseTileEntity shown = (DisplayCaseTileEntity) world.func_175625_s(POS);
		DisplayCaseTileEntity clientCopy = (DisplayCaseTileEntity) client.func_175625_s(POS);

		// With three garnets in hand, the case takes one and two stay in the hand.
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(BetterGeoItems.garnet, 3));
		rightClick(world, player);
		assertEquals("1xgarnet 2xgarnet", shown(shown) + " " + held(player));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(BetterGeoItems.topaz, 1));
		rightClick(world, player); // a full case takes nothing
		assertEquals("1xgarnet 1xtopaz", shown(shown) + " " + held(player));

		// Saved; sent to the client, whose renderer draws it.
		DisplayCaseTileEntity loaded = new DisplayCaseTileEntity();
		loaded.func_145839_a(shown.func_189515_b(new NBTTagCompound()));
		// The client copy changes only when a packet is applied, so without this line it would
		// still show nothing.
		clientCopy.onDataPacket(null, shown.func_189518_D_());
		assertEquals("1xgarnet 1xgarnet", shown(loaded) + " " + shown(clientCopy));
		assertTrue(ClientRegistry.getSpecialRenderer(DisplayCaseTileEntity.class) instanceof DisplayCaseRender);
		// Renders at the origin with partial ticks 0, destroy stage -1 and alpha 1. The call must
		// not throw for a case that holds an item.
		new DisplayCaseRender().func_192841_a(clientCopy, 0, 0, 0, 0F, -1, 1F);

		// An empty hand takes it back; the client's copy empties too.
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		rightClick(world, player);
		// The now-empty case is sent again so the client copy can be checked as empty too.
		clientCopy.onDataPacket(null, shown.func_189518_D_());
		assertEquals("- 1xgarnet -", shown(shown) + " " + held(player) + " " + shown(clientCopy));

		// Shown again, then the case is broken: the item drops.
		rightClick(world, player);
		// func_175698_g turns the position into air, and the shown garnet must then appear as one
		// item entity in the world.
		world.func_175698_g(POS);
		String dropped = "";
		// Entities that are not items add nothing, so the string lists only the dropped stacks.
		for (Entity entity : world.field_72996_f) {
			dropped += entity instanceof EntityItem ? shown(((EntityItem) entity).func_92059_d()) : "";
		}
		assertEquals("1xgarnet", dropped);
	}

	private static void rightClick(WorldServer world, EntityPlayerMP player) {
		// Clicks the top face at its centre. The click must report that it was handled even when
		// the case does not change, as with the topaz.
		assertTrue(BetterGeoBlocks.displayCase.func_180639_a(world, POS, world.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
	}

	private static String held(EntityPlayerMP player) {
		return shown(player.func_184586_b(EnumHand.MAIN_HAND));
	}

	private static String shown(DisplayCaseTileEntity displayCase) {
		// A null displayed item and an empty stack both print as "-".
		return displayCase.getDisplayedItem() == null ? "-" : shown(displayCase.getDisplayedItem());
	}

	private static String shown(ItemStack stack) {
		// Prints the registry path without its namespace, so three garnets print as 3xgarnet.
		return stack.func_190926_b() ? "-" : stack.func_190916_E() + "x" + stack.func_77973_b().getRegistryName().func_110623_a();
	}
}
