package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * A BatteryCharger block, BlockContainer
 */
public class BatteryCharger extends BlockContainer {
	
	/**
	 * Static and shared by every charger. It is set while updateState swaps between the active and
	 * inactive blocks, so breakBlock skips dropping the inventory and removing the tile entity.
	 */
	private static boolean chargeStateUpdated;
	private final boolean active;
	
	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();
	private IIcon topIcon;
	private IIcon blockIconCharging;
	private IIcon topIconCharging;
	
	protected BatteryCharger(boolean active) {
		super(Material.field_151576_e);
		this.active = active;
		this.func_149711_c(3.5F);
		this.func_149672_a(field_149780_i);
		
		// Two instances exist. Only the inactive one is shown in the creative tab and registers
		// the tile entity class, so that registration happens once per inactive instance created.
		if (!active) {
			func_149647_a(SGUCreativeTab.instance);
			this.func_149663_c("BatteryCharger");
			GameRegistry.registerTileEntity(BatteryChargerTileEntity.class, "BatteryChargerTileEntity");
		} else {
			this.func_149663_c("BatteryChargerActive");
			// Only the charging variant emits light.
			this.func_149715_a(0.875F);
		}
		
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
		if ( meta==0 && side==3 ) {
			return field_149761_L;
		}
		
		return side == 1 ? topIcon : field_149761_L;
    }
 
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
    	field_149761_L = register.func_94245_a(active ? "sgu:batterycharger_charging" : "sgu:batterycharger");
        topIcon = register.func_94245_a(active ? "sgu:batterycharger_top_charging" : "sgu:batterycharger_top");
    }
    
	public static BlockContainer getActive() {
		return new BatteryCharger(true);
	}

	public static BlockContainer getInactive() {
		return new BatteryCharger(false);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
	        float hitX, float hitY, float hitZ) {
	    // The GUI is opened on the server only. True is returned on both sides so the click is
	    // consumed.
	    if (!world.field_72995_K) {
	    	FMLNetworkHandler.openGui(player, SGUMain.modÌnstance, 0, world, x, y, z);
	    }
	    
	    return true;
	}
	

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		
		if ( chargeStateUpdated ) {
			return;
		}

		furnaceBreaker.breakBlock(world, x, y, z, block);

		super.func_149749_a(world, x, y, z, block, meta);
	}
	

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new BatteryChargerTileEntity();
	}
	
	
	public static void updateState(World world, int x, int y, int z, boolean charging) {
		
		chargeStateUpdated = true;
		// Metadata and the tile entity are read before the block swap replaces them. They are
		// restored afterwards so the facing and inventory survive.
		int direction = world.func_72805_g(x, y, z);
		TileEntity tileentity = world.func_147438_o(x, y, z);
		
		if (charging) {
			world.func_147449_b(x, y, z, SGUBlocks.batteryChargerActive);
		} else {
			world.func_147449_b(x, y, z, SGUBlocks.batteryChargerInactive);
		}

		world.func_72921_c(x, y, z, direction, 2);

		if (tileentity != null) {
			tileentity.func_145829_t();
			world.func_147455_a(x, y, z, tileentity);
		}

		// Cleared so that a real break later drops the contents again.
		chargeStateUpdated = false;
	}

}
