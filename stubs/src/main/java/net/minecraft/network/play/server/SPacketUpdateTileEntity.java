// Stand-in for Minecraft's SPacketUpdateTileEntity: only what BetterGeo uses.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * A tile entity's data sent to the client: its position, a type number and its NBT.
 */
public class SPacketUpdateTileEntity implements net.minecraft.network.Packet<Object> {

	private final NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos blockPos, int tileEntityType, NBTTagCompound nbt) {
		// Position and type are dropped; Minecraft keeps both.
		this.nbt = nbt;
	}

	/** getNbtCompound */
	public NBTTagCompound func_148857_g() {
		return nbt;
	}
}
