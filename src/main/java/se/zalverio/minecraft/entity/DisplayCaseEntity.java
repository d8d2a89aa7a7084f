package se.zalverio.minecraft.entity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class DisplayCaseEntity extends TileEntity {

	public static void init(){
		GameRegistry.registerTileEntity(DisplayCaseEntity.class, "DisplayCaseEntity");
	}

	private ItemStack displayedItem;

	@Override
	public void func_145839_a(NBTTagCompound compound){
		super.func_145839_a(compound);

		// A missing or empty "Item" tag clears the current displayed item.
		NBTTagCompound tag = compound.func_74775_l("Item");
		if(tag == null || tag.func_82582_d()){
			setDisplayedItem(null);
			return;
		}

		ItemStack item = ItemStack.func_77949_a(tag);
		setDisplayedItem(item);
	}

	@Override
	public void func_145841_b(NBTTagCompound compound){
		super.func_145841_b(compound);

		// With no item, no "Item" tag is written, so a reader clears its item.
		if(getDisplayedItem() != null){
			compound.func_74782_a("Item", this.getDisplayedItem().func_77955_b(new NBTTagCompound()));
		}
	}

	// needed to update from the server to the client
	@Override
	public Packet func_145844_m(){
		NBTTagCompound tag = new NBTTagCompound();

		// The packet carries the full saved state, which onDataPacket reads back on the client.
		this.func_145841_b(tag);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
	}

	// called on the client when the update packet arrives
	@Override
	public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet){
		this.func_145839_a(packet.func_148857_g());
	}

	public ItemStack getDisplayedItem(){
		return displayedItem;
	}

	public void setDisplayedItem(ItemStack displayedItem){
		this.displayedItem = displayedItem;

		// The world is null while loading from NBT before placement, so no block update is sent
		// then.
		if(this.field_145850_b != null){
			this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
			// Marks the entity as changed so the new item is saved.
			this.func_70296_d();
		}
	}

}
