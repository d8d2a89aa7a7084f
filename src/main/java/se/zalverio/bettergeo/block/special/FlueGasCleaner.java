package se.zalverio.bettergeo.block.special;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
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
import se.zalverio.bettergeo.tileentity.FlueGasCleanerTileEntity;

/**
 * Flue gas cleaner block. FACING points at the smeltery it was placed against: DOWN when placed on
 * top of it, a horizontal side when placed beside it. The tile entity puffs its smoke by FACING.
 */
public class FlueGasCleaner extends BlockContainer {
	/**
	 * All six directions are allowed in the state, but placement never yields UP.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	/**
	 * One instance serves every placed cleaner.
	 */
	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();

	public FlueGasCleaner(String unlocalizedName, Material material, float hardness, float resistance) {
		super(material);
		this.func_149663_c(unlocalizedName);
		this.func_149647_a(BetterGeoCreativeTabs.miscTab);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		// The default faces DOWN, the same as placing it on top of a smeltery.
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.DOWN));
	}

	/**
	 * BlockContainer draws nothing by default; this block is drawn from its model.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { FACING });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Metadata is the EnumFacing index, read back by the method below; the two must stay
		// inverse.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
			int meta, EntityLivingBase placer) {
		// Faces the block it was placed against; placed under a block it still faces down.
		EnumFacing towards = facing.func_176734_d();
		// Clicking the top of a smeltery gives DOWN, and clicking its east face gives WEST, back
		// at it. Only a click on a block's underside yields UP, turned to DOWN here.
		if (towards == EnumFacing.UP) {
			towards = EnumFacing.DOWN;
		}
		// The placer and the item metadata play no part in the result.
		return this.func_176223_P().func_177226_a(FACING, towards);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Each placed cleaner gets its own tile entity.
		return new FlueGasCleanerTileEntity();
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The GUI is opened on the server only; true on both sides consumes the click.
		if (!world.field_72995_K) {
			// The GUI handler is given id 0 and the block's coordinates.
			player.openGui(BetterGeo.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// FurnaceBreaker runs before the superclass, which removes the tile entity.
		furnaceBreaker.breakBlock(world, pos, state);
		super.func_180663_b(world, pos, state);
	}
}
