/*
 * Checks what the mod registered with the game's client once the client has started: tile entity
 * and entity renderers, item model locations, block and item colour handlers, and event-bus
 * listeners. The model section builds an expected count item by item and block by block and
 * compares it with the total the item model mesher holds, so a missing or extra entry fails. The
 * colour section sets up a client world with two biomes and a player, then compares the tints.
 */
package se.zalverio.bettergeo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.VariantBlock;
import se.zalverio.bettergeo.block.rock.drilled.ExplosiveBlockPrimed;
import se.zalverio.bettergeo.entity.EntityMetalBoat;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.item.ReeColor;
import se.zalverio.bettergeo.render.entity.RenderExplosiveBlockPrimed;
import se.zalverio.bettergeo.render.entity.RenderMetalBoat;
import se.zalverio.bettergeo.render.tileentity.DisplayCaseRender;
import se.zalverio.bettergeo.tileentity.DisplayCaseTileEntity;

/** What the client start registered: renderers, item and block models, colours and the jetpack listeners. */
@RunWith(ModTestRunner.class)
public class ClientRegistrationTest {

	@SuppressWarnings("unchecked")
	@Test
	public void startRegistersRenderersModelsColoursAndListeners() {
		Minecraft mc = Minecraft.func_71410_x();
		assertTrue(ClientRegistry.getSpecialRenderer(DisplayCaseTileEntity.class) instanceof DisplayCaseRender);
		// Each factory is looked up by entity class and must build the mod's renderer from the
		// game's render manager.
		assertTrue(((IRenderFactory<EntityMetalBoat>) RenderingRegistry.getRenderFactory(EntityMetalBoat.class))
				.createRenderFor(mc.func_175598_ae()) instanceof RenderMetalBoat);
		assertTrue(((IRenderFactory<ExplosiveBlockPrimed>) RenderingRegistry.getRenderFactory(ExplosiveBlockPrimed.class))
				.createRenderFor(mc.func_175598_ae()) instanceof RenderExplosiveBlockPrimed);

		// Item models: each item, at each metadata it is shown with, under its registry name.
		Map<Item, Map<Integer, ModelResourceLocation>> models = mc.func_175599_af().func_175037_a().getModelLocations();
		int expected = 0;
		for (Item item : BetterGeoItems.normalItems) {
			// ree and reeIngot get one model per ReeColor value, slag gets 6, and every other item
			// gets 1, at metadata 0 up to that count. The sum feeds the total checked below.
			int metas = item == BetterGeoItems.ree || item == BetterGeoItems.reeIngot ? ReeColor.values().length
					: item == BetterGeoItems.slag ? 6 : 1;
			expected += metas;
			for (int meta = 0; meta < metas; meta++) {
				assertEquals(item.getRegistryName() + "#inventory", String.valueOf(models.get(item).get(meta)));
			}
		}
		// Block models: a plain block under its registry name, a variant block and a slab one model
		// per variant, each also registered as a variant of the block's item so that it is loaded.
		for (Block block : BetterGeoBlocks.normalBlocks) {
			expected++;
			// Each plain block's item has one model, at metadata 0, named after the block.
			assertEquals(block.getRegistryName() + "#inventory", String.valueOf(models.get(Item.func_150898_a(block)).get(0)));
		}
		for (VariantBlock block : BetterGeoBlocks.metaBlocks) {
			Item item = Item.func_150898_a(block.getBlock());
			List<String> names = new ArrayList<String>();
			for (String variant : block.getVariants()) {
				expected++;
				// The metadata comes from the variant string, and the model name is the variant's
				// file name in lower case under the bettergeo namespace.
				ModelResourceLocation model = models.get(item).get(VariantBlock.getMetaDataFromVariant(variant));
				assertEquals("bettergeo:" + VariantBlock.getVariantFileFromVariant(variant).toLowerCase() + "#inventory", String.valueOf(model));
				// Dropping the "#inventory" part gives the resource location that ModelBakery must
				// list as one of the item's variants.
				names.add(new ResourceLocation(model.func_110624_b(), model.func_110623_a()).toString());
			}
			// Order matters: the registered variants must match the block's variant list one for
			// one.
			assertEquals(names.toString(), ModelBakery.getItemVariants(item).toString());
		}
		for (BlockSlab slab : BetterGeoBlocks.slabs) {
			Map<Integer, ModelResourceLocation> byMeta = models.get(Item.func_150898_a(slab));
			List<ResourceLocation> variants = ModelBakery.getItemVariants(Item.func_150898_a(slab));
			// Slabs have no count known in advance, so their registered models are counted, and
			// each one must appear among the item's variants.
			expected += byMeta.size();
			assertEquals(byMeta.size(), variants.size());
			for (ModelResourceLocation model : byMeta.values()) {
				assertTrue(model.toString(), variants.contains(new ResourceLocation(model.func_110624_b(), model.func_110623_a())));
			}
		}
		int registered = 0;
		for (Map<Integer, ModelResourceLocation> byMeta : models.values()) {
			registered += byMeta.size();
		}
		// The mesher's total must equal the sum built above, so a model registered at an extra
		// metadata, or for an item outside these lists, fails here.
		assertEquals(expected, registered);
		for (Item item : ForgeRegistries.ITEMS) {
			// Any item in the bettergeo namespace must have at least one model entry.
			assertTrue(item.getRegistryName().toString(), !item.getRegistryName().func_110624_b().equals("bettergeo") || models.containsKey(item));
		}

		// Colours: the three grass blocks take the biome's grass colour, as blocks and as items
		// (at the player's position); slag and REE their variant's colour.
		mc.field_71441_e = new WorldClient();
		// The two positions get biomes 6 and 2 by id through setBiome below, and the grass tint
		// must differ between them.
		BlockPos swamp = new BlockPos(0, 64, 0);
		BlockPos desert = new BlockPos(100, 64, 0);
		mc.field_71441_e.setBiome(swamp, Biome.func_150568_d(6));
		mc.field_71441_e.setBiome(desert, Biome.func_150568_d(2));
		mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, "player");
		// The player stands inside the desert column, so the item tints below must equal the
		// desert block tint.
		mc.field_71439_g.func_70107_b(100.5D, 64D, 0.5D);
		Set<Integer> colours = new HashSet<Integer>();
		for (Block grass : new Block[] { BetterGeoBlocks.tillGrass, BetterGeoBlocks.peatGrass, BetterGeoBlocks.weatheredTropicalSoilGrass }) {
			int swampColour = mc.func_184125_al().func_186724_a(grass.func_176223_P(), mc.field_71441_e, swamp, 0);
			int desertColour = mc.func_184125_al().func_186724_a(grass.func_176223_P(), mc.field_71441_e, desert, 0);
			assertNotEquals(swampColour, desertColour);
			// With no world and no position, the block colour falls back to the grass colorizer at
			// temperature 0.5 and humidity 1.0.
			assertEquals(ColorizerGrass.func_77480_a(0.5D, 1.0D), mc.func_184125_al().func_186724_a(grass.func_176223_P(), null, null, 0));
			assertEquals(desertColour, mc.getItemColors().func_186728_a(new ItemStack(grass), 0));
			colours.add(swampColour);
		}
		// All three grass blocks share one swamp tint, so the set holds a single value.
		assertEquals(1, colours.size());
		// Slag at metadata 2 is tinted by its variant's colour, and REE at metadata 3 gives
		// ReeColor.BLACK's colour.
		assertEquals(0x702506, mc.getItemColors().func_186728_a(new ItemStack(BetterGeoItems.slag, 1, 2), 0));
		assertEquals(ReeColor.BLACK.getColor(), mc.getItemColors().func_186728_a(new ItemStack(BetterGeoItems.ree, 1, 3), 0));

		// The jetpack's client controller and HUD listen on the event bus, each once.
		String summary = Launch.summary();
		// Splitting the summary on a handler name gives 2 pieces when the name occurs once with
		// text after it; "a X b" split on X gives "a " and " b".
		assertEquals(summary, 2, summary.split("JetpackClientController.onClientTick").length);
		assertEquals(summary, 2, summary.split("JetpackGUI.renderJetpackOverlay").length);
	}
}
