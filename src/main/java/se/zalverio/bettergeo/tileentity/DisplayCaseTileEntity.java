/*
 * Shows one ItemStack in a block and saves it under an "Item" tag. The same NBT is sent to clients
 * as the update packet and update tag, so both sides read it through one reader.
 */
package se.zalverio.bettergeo.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class DisplayCaseTileEntity extends TileEntity {

	/**
	 * Null until set; while null, no "Item" tag is written.
	 */
	private ItemStack displayedItem;

	/**
	 * Registers the DisplayCaseTileEntity with Forge.
	 */
	public static void initalize() {
		GameRegistry.registerTileEntity(DisplayCaseTileEntity.class, "DisplayCaseTileEntity");
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {

		super.func_145839_a(compound);

		NBTTagCompound itemTag = compound.func_74775_l("Item");
		// A missing or func_82582_d() tag leaves the current item in place rather than clearing
		// it.
		if (itemTag != null && !itemTag.func_82582_d()) {

			ItemStack item = new ItemStack(itemTag);
			this.setDisplayedItem(item);
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {

		super.func_189515_b(compound);

		if (this.getDisplayedItem() != null) {

			compound.func_74782_a("Item", this.getDisplayedItem().func_77955_b(new NBTTagCompound()));
		}

		return compound;
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {

		NBTTagCompound syncData = new NBTTagCompound();
		this.func_189515_b(syncData);

		// Packs the full save data with the number 1, and onDataPacket passes it back to the
		// reader.
		return new SPacketUpdateTileEntity(field_174879_c, 1, syncData);
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {

		func_145839_a(pkt.func_148857_g());
	}

	@Override
	public NBTTagCompound func_189517_E_() {

		return func_189515_b(new NBTTagCompound());
	}

	/**
	 * Returns the item currently displayed in this tile entity.
	 */
	public ItemStack getDisplayedItem() {
		return displayedItem;
	}

	/**
	 * Sets the item that this tile entity should display.
	 */
	public void setDisplayedItem(ItemStack displayedItem) {
		this.displayedItem = displayedItem;

		// The refresh calls and func_70296_d run only once a world is attached, so loading from
		// NBT can set the item before that.
		if (this.field_145850_b != null) {

			this.field_145850_b.func_175704_b(field_174879_c, field_174879_c);
			this.field_145850_b.func_184138_a(field_174879_c, this.getState(), this.getState(), 3);
			this.field_145850_b.func_180497_b(field_174879_c, this.func_145838_q(), 0, 0);
			this.func_70296_d();
		}
	}

	/**
	 * Callers must check field_145850_b for null first, as the setter does.
	 */
	private IBlockState getState() {

		return field_145850_b.func_180495_p(this.field_174879_c);
	}
}
