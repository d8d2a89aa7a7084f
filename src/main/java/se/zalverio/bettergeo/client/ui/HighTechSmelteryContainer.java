/*
 * Container for the high-tech smeltery, holding five machine slots (input, output, slag, a
 * progress display and a fuel display) followed by the player's inventory. Shift-click moves valid
 * smeltery inputs into the input slot and moves output, slag or input back into the inventory,
 * while the two display slots ignore it. On the server the cook time, input cost and on state are
 * sent to listeners as progress-bar ids 0, 1 and 2, and the client copies them back onto its tile
 * entity.
 */
package se.zalverio.bettergeo.client.ui;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.inventory.SmelteryInputSlot;
import se.zalverio.bettergeo.inventory.UninteractableSlot;
import se.zalverio.bettergeo.recipe.SmelteryRecipies;
import se.zalverio.bettergeo.tileentity.HighTechSmelteryTileEntity;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class HighTechSmelteryContainer extends Container
{
	/**
	 * Container indices of the machine slots, in the order the constructor adds them; player slots
	 * follow from INVENTORY_START.
	 */
	private static final int INPUT = 0;
	private static final int OUTPUT = 1;
	private static final int SLAG = 2;
	private static final int PROGRESS = 3;
	private static final int FUEL = 4;

	private static final int INVENTORY_START = 5;

	private static final int INVENTORY_END = 38;
	private final HighTechSmelteryTileEntity tileEntity;

	/**
	 * The values last sent, so cook time and input cost go out only when they change.
	 */
	private int lastCookTime;
	private int lastCurrentInputCost;

	public HighTechSmelteryContainer(EntityPlayer player, HighTechSmelteryTileEntity tileEntity)
	{
		this.tileEntity = tileEntity;

		//Inputs / output / result
		this.func_75146_a(new SmelteryInputSlot(tileEntity, 0, 36, 21));
		this.func_75146_a(new SlotFurnaceOutput(player, tileEntity, 1, 136, 22));
		this.func_75146_a(new SlotFurnaceOutput(player, tileEntity, 2, 136, 48));
		this.func_75146_a(new ProgressItemSlot(tileEntity, 3, 89,47));
		this.func_75146_a(new UninteractableSlot(tileEntity,4, 29,85));

		// Container slot 4 is given one fixed vanilla block stack; the slot is uninteractable, and
		// shift-clicks on it are refused below.
		this.func_75139_a(4).func_75215_d(new ItemStack(Blocks.field_150453_bW));

		//Player inventory
		this.addGroupOfSlots(player.field_71071_by, 3, 9, 118);
		this.addGroupOfSlots(player.field_71071_by, 1, 0, 176);
	}

	/**
	 * Always nine columns, from x 8 in 18 px steps.
	 */
	private void addGroupOfSlots(IInventory inv, int rowSize, int slotStart, int startY) {
		int slot = slotStart;
		for(int row = 0; row < rowSize; row++) {
			for(int col = 0; col < 9; col++) {
				final int x = 8 + col * 18;
				int y = startY + row * 18;
				this.func_75146_a(new Slot(inv, slot, x, y));
				slot++;
			}
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		ItemStack itemstack = ItemStack.field_190927_a;

		//Uninteractable
		if(slotIndex == PROGRESS || slotIndex == FUEL) {
			return itemstack;
		}

		Slot slot = field_75151_b.get(slotIndex);

		if(slot != null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();

			// From the player's slots, only stacks that are valid smeltery inputs are merged into
			// the input slot; anything else keeps its count, so the count check below returns
			// empty.
			if(slotIndex != OUTPUT && slotIndex != INPUT && slotIndex != SLAG) {

				if(stackIsValidRecipyInput(itemstack1)) {
					if(!func_75135_a(itemstack1, INPUT, INPUT + 1, false)) {
						return ItemStack.field_190927_a;
					}
				}
			} else {
				// Output, slag and input are moved into the player's slots, searching forward from
				// the first one.
				if(!func_75135_a(itemstack1, INVENTORY_START, INVENTORY_END, false)) {
					return ItemStack.field_190927_a;
				}
				slot.func_75220_a(itemstack1, itemstack);
			}

			if(itemstack1.func_190916_E() == 0) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}

			// An unchanged count means nothing moved; returning empty ends the caller's repeat of
			// the shift-click.
			if(itemstack1.func_190916_E() == itemstack.func_190916_E()) {
				return ItemStack.field_190927_a;
			}

			slot.func_190901_a(player, itemstack1);

		}
		return itemstack;
	}

	private boolean stackIsValidRecipyInput(ItemStack itemstack1)
	{
		return SmelteryRecipies.isValidInput(itemstack1);
	}

	@Override
	public void func_75142_b()
	{
		// For each listener, id 0 (cook time) and id 1 (input cost) are sent only on change, while
		// id 2 (on state as 1 or 0) is sent on every call.
		for (IContainerListener icrafting : this.field_75149_d)
		{
			if (this.lastCookTime != tileEntity.furnaceCookTime)
			{
				icrafting.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
			}
			if (this.lastCurrentInputCost != tileEntity.currentInputCost)
			{
				icrafting.func_71112_a(this, 1, this.tileEntity.currentInputCost);
			}
			icrafting.func_71112_a(this, 2, this.tileEntity.isOn() ? 1 : 0);
		}

		// Updated after the loop so every listener sees the same change in a call.
		lastCookTime = tileEntity.furnaceCookTime;
		lastCurrentInputCost = tileEntity.currentInputCost;
		super.func_75142_b();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int data)
	{
		// Client side: each id writes back the value the server sent, and id 2 treats 1 as on and
		// anything else as off.
		if (id == 0)
		{
			tileEntity.furnaceCookTime = data;
		}

		if (id == 1)
		{
			tileEntity.currentInputCost = data;
		}

		if(id == 2) {
			boolean isOn = data == 1;
			tileEntity.setIsOn(isOn);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
