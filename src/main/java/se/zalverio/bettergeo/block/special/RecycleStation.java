package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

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
 * Container block whose tile entity is RecycleStationTileEntity and whose click opens GUI id 0.
 */
public class RecycleStation extends BlockContainer {
	
	private IIcon sides;
	private IIcon top;
	private IIcon recycling;

	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();
	
	public RecycleStation(Material material) {
		super(material);
		func_149647_a(SGUCreativeTab.instance);
		func_149663_c("RecycleStation");
		func_149658_d("sgu:recycle_station");
		func_149752_b(5.0F);
		// Each construction repeats this registration under the same name, so build the block
		// once.
		GameRegistry.registerTileEntity(RecycleStationTileEntity.class, "RecycleStationTileEntity");
	}

	
	public void func_149651_a(IIconRegister iconRegister) {
		sides = iconRegister.func_94245_a("sgu:recycle_station_sides");
		top = iconRegister.func_94245_a("sgu:recycle_station_top");
		recycling = iconRegister.func_94245_a("sgu:recycle_station_sides_recycling");
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Side 3 with meta 0 gives the same icon as the fallback; the recycling icon is loaded but
		// never returned here.
		if(meta == 0 && side == 3){
			return sides;
		}
		return (side == 1) ? top : sides;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			// FML uses id 0 to choose the screen, so it must match the mod's GUI handler.
			FMLNetworkHandler.openGui(player, SGUMain.modÃŒnstance, 0, world, x, y, z);
		}
		return true;
	}
		
	public TileEntity func_149915_a(World world, int metadata) {
		return new RecycleStationTileEntity();
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// furnaceBreaker runs before the superclass call, so it still sees the block in place.
		furnaceBreaker.breakBlock(world, x, y, z, block);
		super.func_149749_a(world, x, y, z, block, meta);
	}

}
