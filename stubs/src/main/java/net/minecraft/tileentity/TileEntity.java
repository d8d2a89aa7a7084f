// Stand-in for Minecraft's TileEntity: only what BetterGeo uses.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Data kept with a block at a position. The "id" written to NBT is the one the class was
 * registered with through Forge's GameRegistry.registerTileEntity (as a domain:path name).
 */
public abstract class TileEntity {

	/** world */
	protected World field_145850_b;
	/** pos */
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	/** tileEntityInvalid */
	protected boolean field_145846_f;
	/** blockType, looked up from the world on first use */
	protected Block field_145854_h;

	/** getWorld */
	public World func_145831_w() {
		return field_145850_b;
	}

	/** setWorld */
	public void func_145834_a(World world) {
		this.field_145850_b = world;
	}

	/** hasWorld */
	public boolean func_145830_o() {
		return field_145850_b != null;
	}

	/** getPos */
	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	/** setPos */
	public void func_174878_a(BlockPos pos) {
		this.field_174879_c = pos.func_185334_h();
	}

	/** readFromNBT: the position. */
	public void func_145839_a(NBTTagCompound compound) {
		// Saved "ForgeData" is not read back here, unlike Forge's TileEntity, which restores it
		// into the custom tile data.
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}

	/** writeToNBT: the registered id (when there is one) and the position. */
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		return writeInternal(compound);
	}

	private NBTTagCompound writeInternal(NBTTagCompound compound) {
		String id = GameRegistry.getTileEntityId(getClass());
		// A class with no registered id is written without an id here, while Minecraft throws a
		// RuntimeException for the missing mapping.
		if (id != null) {
			compound.func_74778_a("id", new ResourceLocation(id).toString());
		}
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		return compound;
	}

	/** getBlockType: the block at this position. */
	public Block func_145838_q() {
		if (field_145854_h == null && field_145850_b != null) {
			field_145854_h = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
		}
		return field_145854_h;
	}

	/** updateContainingBlockInfo: forgets the cached block, as after a block change. */
	public void func_145836_u() {
		this.field_145854_h = null;
	}

	/** markDirty: the stand-in saves no chunks. */
	public void func_70296_d() {
	}

	/** isInvalid */
	public boolean func_145837_r() {
		return field_145846_f;
	}

	/** invalidate */
	public void func_145843_s() {
		this.field_145846_f = true;
	}

	/** validate */
	public void func_145829_t() {
		this.field_145846_f = false;
	}

	/** getUpdatePacket: none by default. */
	public SPacketUpdateTileEntity func_189518_D_() {
		return null;
	}

	/** getUpdateTag: the id and position only (what this class's writeToNBT adds is left out). */
	public NBTTagCompound func_189517_E_() {
		return writeInternal(new NBTTagCompound());
	}

	/** getDisplayName: none by default. */
	public ITextComponent func_145748_c_() {
		return null;
	}

	/** Forge: the client side receives an update packet; nothing by default. */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
	}

	/** Forge: the client side receives the update tag; read like saved data. */
	public void handleUpdateTag(NBTTagCompound tag) {
		func_145839_a(tag);
	}

	/**
	 * Forge: whether a block state change at this position replaces this tile entity. By default
	 * only a change of block does; a change of state within the same block keeps it.
	 */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		return oldState.func_177230_c() != newState.func_177230_c();
	}
}
