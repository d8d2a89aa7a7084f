package se.zalverio.bettergeo.block.special;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.inventory.FurnaceBreaker;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;

/**
 * A BatteryCharger block. One block for both looks: CHARGING replaces the old active and inactive
 * twin blocks.
 */
public class BatteryCharger extends BlockContainer {
	
	public static final PropertyBool CHARGING = PropertyBool.func_177716_a("charging");
	
	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();
	
	public BatteryCharger(String unlocalizedName, Material material, float hardness, float resistance) {
		super(material);
		this.func_149663_c(unlocalizedName);
		this.func_149647_a(BetterGeoCreativeTabs.miscTab);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(CHARGING, false));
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
		return new BlockStateContainer(this, new IProperty[] { CHARGING });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(CHARGING, meta == 1);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((Boolean) state.func_177229_b(CHARGING)) ? 1 : 0;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Only the charging look emits light, as the old active block did with light 0.875.
		return ((Boolean) state.func_177229_b(CHARGING)) ? 13 : 0;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
	    // The GUI is opened on the server only. True is returned on both sides so the click is
	    // consumed.
	    if (!world.field_72995_K) {
	    	player.openGui(BetterGeo.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	    }
	    
	    return true;
	}
	

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		furnaceBreaker.breakBlock(world, pos, state);

		super.func_180663_b(world, pos, state);
	}
	

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new BatteryChargerTileEntity();
	}
	
	
	/**
	 * Called by the tile entity on every server tick; does nothing when the block already shows
	 * this state.
	 */
	public static void updateState(World world, BlockPos pos, boolean charging) {
		IBlockState state = world.func_180495_p(pos);
		if (((Boolean) state.func_177229_b(CHARGING)) == charging) {
			return;
		}

		// The tile entity is read before the state change replaces it. It is restored afterwards
		// so the inventory survives.
		TileEntity tileentity = world.func_175625_s(pos);
		
		world.func_180501_a(pos, state.func_177226_a(CHARGING, charging), 3);

		if (tileentity != null) {
			tileentity.func_145829_t();
			world.func_175690_a(pos, tileentity);
		}
	}

}
