/*
 * Forge GUI handler that turns a GUI id and block position into a server-side container or a
 * client-side screen. Both entry points delegate to one shared builder, differing only in the
 * server flag, so each machine's container and screen are chosen by the same rules. Nothing is
 * returned when no tile entity exists at the position. Id 42 builds the polishing machine from the
 * player's inventory and the world, whatever the tile entity is; id 0 picks a pair by the tile
 * entity's class; any other id or class gives null.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import se.zalverio.bettergeo.tileentity.AlloyFurnaceTileEntity;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;
import se.zalverio.bettergeo.tileentity.BetterGeoBookShelfTileEntity;
import se.zalverio.bettergeo.tileentity.FlueGasCleanerTileEntity;
import se.zalverio.bettergeo.tileentity.HighTechSmelteryTileEntity;
import se.zalverio.bettergeo.tileentity.OreProcessingPlantTileEntity;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

public class BetterGeoGui implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		return getObject(ID, world, player, x, y, z, true);
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		return getObject(ID, world, player,x,y,z, false);
	}

	/**
	 * The server flag selects between the container and the matching screen, and each screen is
	 * built from the same player and tile entity as its container.
	 */
	private Object getObject(int ID, World world, EntityPlayer player, int x, int y, int z, boolean server)
	{
		// Id 42 also requires a tile entity at the position, even though the polishing machine is
		// not built from it.
		TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
		if(tileEntity != null) {
			if(ID == 42) {
				PolishingMachineContainer polishingmachinecontainer = new PolishingMachineContainer(player.field_71071_by, world);
				if(server) {
					return polishingmachinecontainer;
				} else {
					return new PolishingMachineGUI(polishingmachinecontainer);
				}
			}

			// Checks run in order and the first match returns, so if one listed tile entity class
			// extended another, the earlier check would win.
			if(ID == 0 && tileEntity instanceof AlloyFurnaceTileEntity) {
				if(server){
					return new AlloyFurnaceContainer(player, (AlloyFurnaceTileEntity)tileEntity);
				}else{
					return new AlloyFurnaceGUI(player, (AlloyFurnaceTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof SmelteryTileEntity) {
				if(server){
					return new SmelteryContainer(player, (SmelteryTileEntity)tileEntity);
				}else{
					return new SmelteryGUI(player, (SmelteryTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof FlueGasCleanerTileEntity) {
				if(server){
					return new FlueGasCleanerContainer(player, (FlueGasCleanerTileEntity)tileEntity);
				}else{
					return new FlueGasCleanerGUI(player, (FlueGasCleanerTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof BatteryChargerTileEntity) {
				if(server){
					return new BatteryChargerContainer(player, (BatteryChargerTileEntity)tileEntity);
				}else{
					return new BatteryChargerGUI(player, (BatteryChargerTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof RecycleStationTileEntity) {
				if(server){
					return new RecycleStationContainer(player, (RecycleStationTileEntity)tileEntity);
				}else{
					return new RecycleStationGUI(player, (RecycleStationTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof BetterGeoBookShelfTileEntity) {
				if(server){
					return new BetterGeoBookshelfContainer(player, (BetterGeoBookShelfTileEntity)tileEntity);
				}else{
					return new BetterGeoBookshelfGUI(player, (BetterGeoBookShelfTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof HighTechSmelteryTileEntity) {
				if(server){
					return new HighTechSmelteryContainer(player, (HighTechSmelteryTileEntity)tileEntity);
				}else{
					return new HighTechSmelteryGUI(player, (HighTechSmelteryTileEntity)tileEntity);
				}
			}

			if(ID == 0 && tileEntity instanceof OreProcessingPlantTileEntity) {
				if(server){
					return new OreProcessingPlantContainer(player, (OreProcessingPlantTileEntity)tileEntity);
				}else{
					return new OreProcessingPlantGUI(player, (OreProcessingPlantTileEntity)tileEntity);
				}
			}
		}
		return null;
	}
}
