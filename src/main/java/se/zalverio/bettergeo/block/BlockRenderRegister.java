/*
 * Registers item models for the mod's blocks in two passes, driven by the block lists in
 * BetterGeoBlocks. preInitalize declares every variant model name per item with ModelBakery.
 * initalize then binds each item metadata to a ModelResourceLocation with the "inventory" variant
 * through the item model mesher. Plain blocks get one model at metadata 0. The two known stone
 * slabs get one model per enum type, and metaBlocks get one model per "meta:file" variant string.
 */
package se.zalverio.bettergeo.block;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import se.zalverio.bettergeo.block.slab.BetterGeoStoneSlab;
import se.zalverio.bettergeo.block.slab.BetterGeoStoneSlab2;

public class BlockRenderRegister
{

	public static void initalize()
	{
		// Fetched once and reused for every registration below.
		ItemModelMesher itemModelMesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		for (Block block : BetterGeoBlocks.normalBlocks)
		{
			register(block, itemModelMesher);
		}

		for (BlockSlab block : BetterGeoBlocks.slabs)
		{
			// Only the two known half slabs get models here; any other entry in slabs gets none.
			if (block == BetterGeoBlocks.betterGeoHalfStoneSlab)
			{
				for (BetterGeoStoneSlab.EnumType enumType : BetterGeoStoneSlab.EnumType.values())
				{
					String name = enumType.func_176610_l();
					int metadata = enumType.getMetadata();

					// For a type whose name is "foo", this gives
					// "bettergeo:bettergeo_stone_slab_foo#inventory", mapped at that type's
					// metadata.
					ModelResourceLocation modelResourceLocation = new ModelResourceLocation("bettergeo:" + "bettergeo_stone_slab" + "_" + name, "inventory");
					itemModelMesher.func_178086_a(Item.func_150898_a(block), metadata, modelResourceLocation);
				}
			}

			if (block == BetterGeoBlocks.betterGeoHalfStoneSlab2)
			{
				for (BetterGeoStoneSlab2.EnumType enumType : BetterGeoStoneSlab2.EnumType.values())
				{
					String name = enumType.func_176610_l();
					int metadata = enumType.getMetadata();
					itemModelMesher.func_178086_a(Item.func_150898_a(block), metadata, new ModelResourceLocation("bettergeo:" + "bettergeo_stone_slab2" + "_" + name, "inventory"));
				}

			}
		}

		// Each variant string is "meta:file". For example, "2:foo" maps metadata 2 of the block's
		// item to "bettergeo:foo#inventory".
		for (VariantBlock block : BetterGeoBlocks.metaBlocks)
		{
			for (String variant : block.getVariants())
			{
				int metadata = VariantBlock.getMetaDataFromVariant(variant);
				String variantFile = VariantBlock.getVariantFileFromVariant(variant);
				itemModelMesher.func_178086_a(Item.func_150898_a(block.getBlock()), metadata, new ModelResourceLocation("bettergeo:" + variantFile, "inventory"));
			}
		}
	}

	public static void register(Block block, ItemModelMesher itemModelMesher)
	{
		// substring(5) drops the first five characters of the block's name. For example,
		// "tile.marble" becomes "bettergeo:marble". A name shorter than five characters throws
		// StringIndexOutOfBoundsException.
		itemModelMesher.func_178086_a(Item.func_150898_a(block), 0, new ModelResourceLocation("bettergeo:" + block.func_149739_a().substring(5), "inventory"));
	}

	public static void preInitalize()
	{
		// One list is reused for all blocks and emptied after each one, so each item gets only its
		// own variant names.
		ArrayList<ResourceLocation> list = new ArrayList<ResourceLocation>();

		for (VariantBlock block : BetterGeoBlocks.metaBlocks)
		{
			for (String variant : block.getVariants())
			{
				String variantFile = VariantBlock.getVariantFileFromVariant(variant);
				list.add(new ResourceLocation("bettergeo:" + variantFile));
			}

			ResourceLocation[] resourceLocations = list.toArray(new ResourceLocation[list.size()]);
			ModelBakery.registerItemVariants(Item.func_150898_a(block.getBlock()), resourceLocations);
			// Without this clear, the next block would also be given this block's variant names.
			list.clear();
		}

		list = new ArrayList<ResourceLocation>();

		for (BlockSlab block : BetterGeoBlocks.slabs)
		{
			if (block == BetterGeoBlocks.betterGeoHalfStoneSlab)
			{
				for (BetterGeoStoneSlab.EnumType enumType : BetterGeoStoneSlab.EnumType.values())
				{
					// The names built here must match the ones initalize maps, or the mapped
					// models have no registered variant.
					list.add(new ResourceLocation("bettergeo:" + "bettergeo_stone_slab" + "_" + enumType.func_176610_l()));
				}
				ResourceLocation[] resourceLocations = list.toArray(new ResourceLocation[list.size()]);

				ModelBakery.registerItemVariants(Item.func_150898_a(block), resourceLocations);

				list.clear();
			}

			if (block == BetterGeoBlocks.betterGeoHalfStoneSlab2)
			{
				for (BetterGeoStoneSlab2.EnumType enumType : BetterGeoStoneSlab2.EnumType.values())
				{
					list.add(new ResourceLocation("bettergeo:" + "bettergeo_stone_slab2" + "_" + enumType.func_176610_l()));
				}

				ResourceLocation[] resourceLocations = list.toArray(new ResourceLocation[list.size()]);
				ModelBakery.registerItemVariants(Item.func_150898_a(block), resourceLocations);
				list.clear();
			}
		}
	}
}
