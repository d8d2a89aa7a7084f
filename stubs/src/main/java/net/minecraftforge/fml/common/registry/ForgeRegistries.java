// Stand-in for Forge's ForgeRegistries: only what BetterGeo uses.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {

	/**
	 * Each registry is made here on its own, while Forge looks these up from its registry manager.
	 */
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(new ResourceLocation("minecraft", "blocks"), Block.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(new ResourceLocation("minecraft", "items"), Item.class);
	public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<Biome>(new ResourceLocation("minecraft", "biomes"), Biome.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>(new ResourceLocation("minecraft", "soundevents"), SoundEvent.class);
	public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>(new ResourceLocation("minecraft", "recipes"), IRecipe.class);
}
