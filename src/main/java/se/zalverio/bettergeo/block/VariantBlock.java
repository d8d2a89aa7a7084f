/*
 * Pairs a block with variant strings of the form "meta:file", and splits those strings into
 * metadata and model file name.
 */
package se.zalverio.bettergeo.block;

import net.minecraft.block.Block;

public class VariantBlock
{

	private Block block;
	private String[] variants;

	public VariantBlock(Block block, String[] variants)
	{
		this.block = block;
		this.variants = variants;
	}
	
	public Block getBlock()
	{
		return block;
	}
	
	public String[] getVariants()
	{
		return variants;
	}

	
	public static int getMetaDataFromVariant(String variant)
	{
		// For "3:foo", metadata is 3 and the file is "foo". Non-numeric metadata throws
		// NumberFormatException, and a missing colon throws ArrayIndexOutOfBoundsException in
		// getVariantFileFromVariant.
		String[] split = variant.split(":");
		int metadata = Integer.valueOf(split[0]);
		return metadata;
	}

	public static String getVariantFileFromVariant(String variant)
	{
		String[] split = variant.split(":");	
		String variantFile = split[1];
		return variantFile;
	}

}
