/*
 * Base block for the mod's blocks. The constructor passes the name, the tab (only when non-null),
 * hardness and resistance to inherited Block methods. The harvest override adds a
 * BetterGeoBook.dropBook call, and ore generation is told it may not replace these blocks.
 */
package se.zalverio.bettergeo.block;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.item.BetterGeoBook;

public class BetterGeoBlock extends Block
{

	protected BetterGeoBlock(String unlocalizedName, Material material, float hardness, float resistance, CreativeTabs tab)
	{
		super(material);

		this.func_149663_c(unlocalizedName);
		if(tab != null)
		{
			this.func_149647_a(tab);
		}
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
	}
	
	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te,
			ItemStack stack)
	{
		// The inherited handling runs first, so the normal drops happen before the book logic.
		super.func_180657_a(worldIn, player, pos, state, te, stack);
		
		BetterGeoBook.dropBook(this, player, worldIn, pos, state, te);
	}

	@Override
	public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target)
	{
		// Always false, so ore generators never overwrite this block with ore, whatever target
		// predicate they pass.
		return false;
	}
}
