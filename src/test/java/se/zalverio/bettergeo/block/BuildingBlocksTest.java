package se.zalverio.bettergeo.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static se.zalverio.bettergeo.block.BetterGeoBlocks.*;
import static se.zalverio.bettergeo.block.GamePlay.breakBlock;
import static se.zalverio.bettergeo.block.GamePlay.rightClick;
import static se.zalverio.bettergeo.block.GamePlay.use;
import static se.zalverio.bettergeo.item.BetterGeoItems.*;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.rock.Gabbro;
import se.zalverio.bettergeo.block.special.BrickBlock;

/** Stairs, slabs and variant blocks placed and broken by a player, and sandpaper polishing them. */
@RunWith(ModTestRunner.class)
public class BuildingBlocksTest {

	private static WorldServer world() {
		WorldServer world = new WorldServer();
		// A stone floor at y 63 from x 0 to 39 gives every placement below a block to click.
		for (int x = 0; x < 40; x++) {
			world.func_175656_a(new BlockPos(x, 63, 0), Blocks.field_150348_b.func_176223_P());
		}
		return world;
	}

	/** The player places the stack from the off hand on the face of the block. */
	private static BlockPos place(WorldServer world, EntityPlayer player, ItemStack stack, BlockPos on, EnumFacing face, float hitY) {
		// The off hand places, leaving the main-hand pickaxe for the breaks that follow.
		player.func_184611_a(EnumHand.OFF_HAND, stack);
		assertEquals(EnumActionResult.SUCCESS, rightClick(world, on, player, EnumHand.OFF_HAND, face, hitY));
		return world.func_175623_d(on) ? on : on.func_177972_a(face);
	}

	private static String name(Block block, int meta) {
		// This is the item's translation key for the metadata, as in "tile.Marble.lapis".
		ItemStack stack = new ItemStack(block, 1, meta);
		return stack.func_77973_b().func_77667_c(stack);
	}

	@Test
	public void stairsSlabsAndVariantBlocksPlaceAndDropAsTheirClassesSay() {
		WorldServer world = world();
		// Yaw 90 looks west, which is why the stair below faces WEST.
		EntityPlayerMP player = GamePlay.player(world, 90F, new ItemStack(steelPickaxe));

		// A stair faces the way the player looks and gives itself back.
		BlockPos stair = place(world, player, new ItemStack(andesiteStair), new BlockPos(0, 63, 0), EnumFacing.UP, 1F);
		assertEquals(EnumFacing.WEST, world.func_180495_p(stair).func_177229_b(BlockStairs.field_176309_a));
		List<ItemStack> drops = breakBlock(world, stair, player);
		// Stacks are compared by their text, which carries count and item.
		assertEquals("[" + new ItemStack(andesiteStair) + "]", drops.toString());

		// A slab placed on a floor is a bottom slab, against the upper half of a side a top slab; the
		// same slab put on its open face makes the double slab, which gives two. Both families.
		world.func_175656_a(new BlockPos(10, 64, 0), Blocks.field_150348_b.func_176223_P());
		// Each row holds the half slab, metadata, clicked block, face, hit height and expected
		// half. A hit at 0.8 is in the upper half of the side.
		Object[][] slabs = { { betterGeoHalfStoneSlab, 3, new BlockPos(5, 63, 0), EnumFacing.UP, 1F, BlockSlab.EnumBlockHalf.BOTTOM },
				{ betterGeoHalfStoneSlab2, 2, new BlockPos(10, 64, 0), EnumFacing.EAST, 0.8F, BlockSlab.EnumBlockHalf.TOP } };
		for (Object[] s : slabs) {
			BlockSlab half = (BlockSlab) s[0];
			// The stack holds two, one per placement, so it is empty after the double slab.
			ItemStack stack = new ItemStack(half, 2, (Integer) s[1]);
			BlockPos slab = place(world, player, stack, (BlockPos) s[2], (EnumFacing) s[3], (Float) s[4]);
			assertEquals(s[5], world.func_180495_p(slab).func_177229_b(BlockSlab.field_176554_a));
			// A top slab's open face is below it, a bottom slab's above.
			place(world, player, stack, slab, s[5] == BlockSlab.EnumBlockHalf.TOP ? EnumFacing.DOWN : EnumFacing.UP, 0F);
			IBlockState state = world.func_180495_p(slab);
			assertTrue(state.func_177230_c() != half && ((BlockSlab) state.func_177230_c()).func_176552_j());
			// The double slab keeps the variant the stack's metadata stands for.
			assertEquals(half.func_185674_a(stack), state.func_177229_b(half.func_176551_l()));
			assertTrue(stack.func_190926_b());
			drops = breakBlock(world, slab, player);
			// Breaking gives two half-slab items, the second carrying the stack's metadata.
			assertEquals(2, GamePlay.count(drops, Item.func_150898_a(half)));
			assertEquals(s[1], drops.get(1).func_77960_j());
		}

		// Variant blocks place as the variant of the item and give it back.
		IBlockState[] variants = { brickBlock.func_176223_P().func_177226_a(BrickBlock.VARIANT, BrickBlock.EnumType.MARBLE),
				gabbro.func_176203_a(Gabbro.EnumType.TITANIUM.getId()) };
		for (IBlockState variant : variants) {
			Block block = variant.func_177230_c();
			// The metadata comes from the state, so the item must place exactly that state.
			BlockPos at = place(world, player, new ItemStack(block, 1, block.func_176201_c(variant)), new BlockPos(20, 63, 0), EnumFacing.UP, 1F);
			assertEquals(variant, world.func_180495_p(at));
			drops = breakBlock(world, at, player);
			assertEquals(block.func_176201_c(variant), drops.get(0).func_77960_j());
		}

		// The item of a variant is named after it.
		assertEquals("tile.Andesite.normal", name(andesite, 0));
		assertEquals("tile.Marble.lapis", name(marble, 1));
		assertEquals("tile.Till.clay", name(till, 2));
		assertEquals("tile.BrickBlock.marble", name(brickBlock, 6));
		assertEquals("tile.BetterGeoHalfStoneSlab.granite", name(betterGeoHalfStoneSlab, 3));
		assertEquals("tile.BetterGeoHalfStoneSlab2.quartz", name(betterGeoHalfStoneSlab2, 2));
	}

	public static class DestroyListener {
		EntityPlayer player;

		@SubscribeEvent
		public void onDestroy(PlayerDestroyItemEvent event) {
			player = event.getEntityPlayer();
		}
	}

	@Test
	public void sandpaperPolishesStonesAndStairsIntoBricksAndWears() {
		WorldServer world = world();
		BlockPos pos = new BlockPos(0, 64, 0);
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(sandpaper));
		// Order matters: stones[i] must polish into BrickBlock.EnumType.values()[i].
		Block[] stones = { andesite, diabase, diorite, gneiss, granite,
				limestone, marble, quartz, bettergeoSandStone, schist,
				shale, gabbro };
		for (int i = 0; i < stones.length; i++) {
			world.func_175656_a(pos, stones[i].func_176223_P());
			// A polish cancels the break (lastExp -1), drops nothing and leaves the brick.
			assertTrue(breakBlock(world, pos, player).isEmpty());
			assertEquals(-1, GamePlay.lastExp);
			assertEquals(brickBlock.func_176223_P().func_177226_a(BrickBlock.VARIANT, BrickBlock.EnumType.values()[i]), world.func_180495_p(pos));
		}
		// Each stone wears the sandpaper by one point: twelve stones give damage twelve.
		assertEquals(stones.length, player.func_184614_ca().func_77952_i());

		// A stair becomes the brick stair, turned the same way.
		IBlockState stair = graniteStair.func_176223_P().func_177226_a(BlockStairs.field_176309_a, EnumFacing.EAST)
				.func_177226_a(BlockStairs.field_176308_b, BlockStairs.EnumHalf.TOP);
		world.func_175656_a(pos, stair);
		breakBlock(world, pos, player);
		IBlockState brickStair = world.func_180495_p(pos);
		assertSame(graniteBrickStair, brickStair.func_177230_c());
		assertEquals(EnumFacing.EAST, brickStair.func_177229_b(BlockStairs.field_176309_a));
		assertEquals(BlockStairs.EnumHalf.TOP, brickStair.func_177229_b(BlockStairs.field_176308_b));

		// Other blocks break as usual (sandpaper is no pickaxe, so a rock gives nothing).
		world.func_175656_a(pos, basalt.func_176223_P());
		assertTrue(breakBlock(world, pos, player).isEmpty());
		// A lastExp of 0 means this break was not cancelled.
		assertEquals(0, GamePlay.lastExp);
		assertTrue(world.func_175623_d(pos));

		// Used up on its last stone, it is gone and the game hears of it.
		DestroyListener listener = new DestroyListener();
		// The listener is registered before the break so the destroy event is caught.
		MinecraftForge.EVENT_BUS.register(listener);
		ItemStack worn = new ItemStack(sandpaper);
		// With damage at the maximum, one more use destroys it.
		worn.func_77964_b(worn.func_77958_k());
		player.func_184611_a(EnumHand.MAIN_HAND, worn);
		world.func_175656_a(pos, marble.func_176223_P());
		breakBlock(world, pos, player);
		assertSame(brickBlock, world.func_180495_p(pos).func_177230_c());
		// The held stack itself is emptied.
		assertTrue(worn.func_190926_b());
		assertSame(player, listener.player);

		// Right-clicked on a block it only tells how to use it.
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(sandpaper));
		// The click gives FAIL, with the usage hint sent as a chat key.
		assertEquals(EnumActionResult.FAIL, use(world, new BlockPos(3, 63, 0), player));
		assertEquals("sandpaper.usage", GamePlay.lastChat(player));
	}
}
