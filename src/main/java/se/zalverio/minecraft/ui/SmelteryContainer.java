/*
 * Joins a smeltery tile entity's seven slots and the player's inventory into one container and
 * keeps its cooking state in step between server and client. Shift-click moves furnace stacks to
 * the player and player stacks to the input or fuel slots, based on the slot order set in the
 * constructor. On the server, six progress values are sent when a listener joins and afterwards
 * only when they differ from the last* fields; on the client, func_75137_b writes each value back
 * into the tile entity by the same id.
 */
package se.zalverio.minecraft.ui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.block.sgublocks.SmelteryTileEntity;
import se.zalverio.minecraft.recipe.SmelteryRecipies;

public class SmelteryContainer extends Container {

	private final EntityPlayer player;
	private final SmelteryTileEntity tileEntity;
	private int lastCookTime;
	/**
	 * Indexed by the fuel slot constants, so those must lie in 0 to 2.
	 */
	private int[] lastBurnTimes = new int[3];
	private int lastItemBurnTime;
	private int lastCurrentInputCost;

	public SmelteryContainer(EntityPlayer player,
			SmelteryTileEntity tileEntity) {
		this.player = player;
		this.tileEntity = tileEntity;

		// Container indices follow the add order: tile slots 0 to 6, main inventory 7 to 33,
		// hotbar 34 to 42; shift-click compares these indices with the tile slot constants, so
		// this order must keep them matching.
		this.func_75146_a(new Slot(tileEntity,
				SmelteryTileEntity.fuelSlot1, 18, 83));
		this.func_75146_a(new Slot(tileEntity,
				SmelteryTileEntity.fuelSlot2, 36, 83));
		this.func_75146_a(new Slot(tileEntity,
				SmelteryTileEntity.fuelSlot3, 54, 83));
		this.func_75146_a(new Slot(tileEntity,
				SmelteryTileEntity.inputSlot, 36, 21));
		this.func_75146_a(new SlotFurnace(player, tileEntity,
				SmelteryTileEntity.outputSlot, 136, 22));
		this.func_75146_a(new SlotFurnace(player, tileEntity,
				SmelteryTileEntity.slagSlot, 136, 48));
		this.func_75146_a(new ProgressItemSlot(tileEntity,
				SmelteryTileEntity.inProgressSlot, 89, 47));
		this.addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 200 - 82, 18);
		this.addGroupOfSlots(player.field_71071_by, 1, 9, 0, 8, 200 - 24, 18);
	}

	/**
	 * Adds rowSize by colSize slots numbered from slotStart, row by row, slotOffset pixels apart;
	 * with start 9, x 8, y 118 and offset 18, row 2 column 8 is slot 35 at (152, 154).
	 */
	private void addGroupOfSlots(IInventory inv, int rowSize, int colSize,
			int slotStart, int startX, int startY, int slotOffset) {
		int slot = slotStart;
		for (int row = 0; row < rowSize; ++row) {
			for (int col = 0; col < colSize; ++col) {
				int x = startX + col * slotOffset;
				int y = startY + row * slotOffset;
				this.func_75146_a(new Slot(inv, slot, x, y));
				++slot;
			}
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {

		ItemStack itemstack = null;
		if (slotIndex == SmelteryTileEntity.inProgressSlot) {
			return itemstack; //Make sure we dont try to move the in-progress display stack
		}
		Slot slot = (Slot) this.field_75151_b.get(slotIndex);

		// The copy keeps the original count, so if merging leaves the count unchanged nothing
		// moved and null is returned.
		if (slot != null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();

			if (slotIsFurnace(slotIndex)) {
				// From furnace to player inventory
				if (!this.func_75135_a(itemstack1, 7, 43, true)) {
					return null;
				}
				slot.func_75220_a(itemstack1, itemstack);
			} else if (slotIsPlayerInventory(slotIndex)) {
				// Recipe inputs are tried before fuel, so a stack valid as both only goes to the
				// input slot; a stack that is neither stays put and returns null.
				if (stackIsValidRecipyInput(itemstack1)) {
					if (!this.func_75135_a(itemstack1,
							SmelteryTileEntity.inputSlot,
							SmelteryTileEntity.inputSlot + 1, false)) {
						return null;
					}
				} else if (stackIsFuel(itemstack1)) {
					// The end index is exclusive, so this range holds just the three fuel slots
					// only while their constants are consecutive.
					if (!this.func_75135_a(itemstack1,
							SmelteryTileEntity.fuelSlot1,
							SmelteryTileEntity.fuelSlot3 + 1, false)) {
						return null;
					}
				}
			}

			// An emptied stack clears the slot; otherwise the slot is marked changed so the new
			// count is kept.
			if (itemstack1.field_77994_a == 0) {
				slot.func_75215_d((ItemStack) null);
			} else {
				slot.func_75218_e();
			}

			if (itemstack1.field_77994_a == itemstack.field_77994_a) {
				return null;
			}
			slot.func_82870_a(player, itemstack1);
		}
		return itemstack;
	}

	private boolean stackIsFuel(ItemStack itemstack1) {
		return this.tileEntity.isFuel(itemstack1);
	}

	private boolean stackIsValidRecipyInput(ItemStack itemstack1) {
		return SmelteryRecipies.isValidInput(itemstack1);
	}

	private boolean slotIsPlayerInventory(int slotIndex) {
		return slotIndex > SmelteryTileEntity.slagSlot;
	}

	private boolean slotIsFurnace(int slotIndex) {
		return slotIndex <= SmelteryTileEntity.slagSlot;
	}

	@Override
	public void func_75132_a(ICrafting listener) {
		super.func_75132_a(listener);
		// Progress ids: 0 cook time, 1 to 3 the three slot burn times, 4 current item burn time, 5
		// current input cost; func_75137_b must decode the same ids.
		listener.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
		listener.func_71112_a(this, 1,
				this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
		listener.func_71112_a(this, 2,
				this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
		listener.func_71112_a(this, 3,
				this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
		listener.func_71112_a(this, 4, this.tileEntity.currentItemBurnTime);
		listener.func_71112_a(this, 5, this.tileEntity.currentInputCost);
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();

		// The last* values are updated only after this loop, so every listener is compared against
		// the same old values and gets the same changes.
		for (int i = 0; i < this.field_75149_d.size(); ++i) {
			ICrafting icrafting = (ICrafting) this.field_75149_d.get(i);
			if (this.lastCookTime != this.tileEntity.furnaceCookTime) {
				icrafting.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
			}
			if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] != this.tileEntity
					.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1)) {
				icrafting.func_71112_a(
						this,
						1,
						this.tileEntity
								.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
			}
			if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] != this.tileEntity
					.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2)) {
				icrafting.func_71112_a(
						this,
						2,
						this.tileEntity
								.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
			}
			if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] != this.tileEntity
					.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3)) {
				icrafting.func_71112_a(
						this,
						3,
						this.tileEntity
								.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
			}
			if (this.lastItemBurnTime != this.tileEntity.currentItemBurnTime) {
				icrafting.func_71112_a(this, 4, this.tileEntity.currentItemBurnTime);
			}
			if (this.lastCurrentInputCost != this.tileEntity.currentInputCost) {
				icrafting.func_71112_a(this, 5, this.tileEntity.currentInputCost);
			}
		}

		this.lastCookTime = this.tileEntity.furnaceCookTime;
		this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] = this.tileEntity
				.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1);
		this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] = this.tileEntity
				.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2);
		this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] = this.tileEntity
				.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3);
		this.lastItemBurnTime = this.tileEntity.currentItemBurnTime;
		this.lastCurrentInputCost = this.tileEntity.currentInputCost;
	}

	@SideOnly(Side.CLIENT)
	public void func_75137_b(int id, int value) {
		if (id == 0) {
			this.tileEntity.furnaceCookTime = value;
		}
		if (id == 1) {
			this.tileEntity.setFurnaceBurnTime(SmelteryTileEntity.fuelSlot1,
					value);
		}
		if (id == 2) {
			this.tileEntity.setFurnaceBurnTime(SmelteryTileEntity.fuelSlot2,
					value);
		}
		if (id == 3) {
			this.tileEntity.setFurnaceBurnTime(SmelteryTileEntity.fuelSlot3,
					value);
		}
		if (id == 4) {
			this.tileEntity.currentItemBurnTime = value;
		}
		if (id == 5) {
			this.tileEntity.currentInputCost = value;
		}
	}

	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
}
