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
import se.zalverio.bettergeo.tileentity.PolishingMachineTileEntity;

/**
 * Block whose click opens GUI id 42. Its tile entity holds nothing, but the GUI handler opens GUI 42
 * only where a tile entity stands.
 */
public class PolishingMachine extends BlockContainer {

	public PolishingMachine(String unlocalizedName, Material material, float hardness, float resistance) {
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
	public TileEntity func_149915_a(World world, int metadata) {
		return new PolishingMachineTileEntity();
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The GUI is opened only where world.field_72995_K is false; the method returns true
		// either way.
		if (!world.field_72995_K) {
			// FML uses id 42 to choose the screen, so it must match the mod's GUI handler.
			player.openGui(BetterGeo.instance, 42, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}

}
