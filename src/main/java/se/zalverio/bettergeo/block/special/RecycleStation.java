package se.zalverio.bettergeo.block.special;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.inventory.FurnaceBreaker;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;

/**
 * Block whose tile entity is RecycleStationTileEntity and whose click opens GUI id 0.
 */
public class RecycleStation extends BlockContainer {

	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();
	
	public RecycleStation(String unlocalizedName, Material material, float hardness, float resistance) {
		super(material);
		this.func_149663_c(unlocalizedName);
		this.func_149647_a(BetterGeoCreativeTabs.miscTab);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
	}

	/**
	 * BlockContainer draws nothing by default; this block is drawn from its model.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			// FML uses id 0 to choose the screen, so it must match the mod's GUI handler.
			player.openGui(BetterGeo.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}
		
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new RecycleStationTileEntity();
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// furnaceBreaker runs before the superclass call, so it still sees the tile entity in place.
		furnaceBreaker.breakBlock(world, pos, state);
		super.func_180663_b(world, pos, state);
	}

}
