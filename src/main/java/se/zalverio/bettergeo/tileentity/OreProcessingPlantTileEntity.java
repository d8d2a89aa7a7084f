/*
 * Runs a server-side machine that turns the ore in its input slot into twice as many crushed items
 * in its output slot whenever it is on. The tick works out the on state from sky visibility and
 * skylight, looks up the product through crushOre, and tops up the output. Removing items through
 * the inventory methods keeps the two slots linked: each crushed pair taken costs one input ore.
 * Only the input slot is written to and read from NBT, so the output is rebuilt on a later tick.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.OreProcessingPlant;
import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class OreProcessingPlantTileEntity extends TileEntity implements ITickable, IInventory, BreakableIInventory {

	public static int inputSlot = 0;
	public static int outputSlot = 1;

	private boolean isOn;

	/**
	 * Shared by every instance; maps each input ore item to its crushed item and is filled once
	 * when the class loads.
	 */
	private static Map<Item, Item> oreRegistry = new HashMap<Item, Item>();

	static {
		oreRegistry.put(BetterGeoItems.cobalt, BetterGeoItems.crushedCobalt);
		oreRegistry.put(Item.func_150898_a(BetterGeoBlocks.bauxite), BetterGeoItems.crushedBauxite);
		oreRegistry.put(BetterGeoItems.betterGeoIronOre, BetterGeoItems.crushedBetterGeoIronOre);
		oreRegistry.put(BetterGeoItems.indium, BetterGeoItems.crushedIndium);
		oreRegistry.put(BetterGeoItems.lithium, BetterGeoItems.crushedLithium);
		oreRegistry.put(BetterGeoItems.nickel, BetterGeoItems.crushedNickel);
		oreRegistry.put(BetterGeoItems.ree, BetterGeoItems.crushedRee);
		oreRegistry.put(Items.field_151074_bl, BetterGeoItems.crushedGold);
		oreRegistry.put(BetterGeoItems.silver, BetterGeoItems.crushedSilver);
		oreRegistry.put(BetterGeoItems.tantalum, BetterGeoItems.crushedTantalum);
		oreRegistry.put(BetterGeoItems.tin, BetterGeoItems.crushedTin);
		oreRegistry.put(BetterGeoItems.wolfram, BetterGeoItems.crushedWolfram);
		oreRegistry.put(BetterGeoItems.zincBlende, BetterGeoItems.crushedZincBlende);
		oreRegistry.put(BetterGeoItems.zircon, BetterGeoItems.crushedZircon);
	}

	@Override
	public void func_73660_a()
	{
		// All slot changes and the on-state update happen only on the server side.
		if (!field_145850_b.field_72995_K)
		{
			// isOn is recomputed only when this provider call returns true; otherwise it keeps its
			// last value, including the value set through setIsOn.
			if (this.field_145850_b.field_73011_w.func_191066_m()) {
				final int skylight = field_145850_b.func_175657_ab();
				final boolean blockCanSeeSky = field_145850_b.func_175710_j(field_174879_c.func_177984_a());
				isOn = blockCanSeeSky && skylight == 0;
			}

			if (isOn) {
				// Compares by reference against the shared empty stack, so only that exact
				// instance counts as an empty input.
				if (slots[inputSlot] != ItemStack.field_190927_a) {
					final ItemStack ore = slots[inputSlot];
					final Item crushedOre = crushOre(ore);
					final int oreCount = slots[inputSlot].func_190916_E();

					// only refill the output slot when it holds less than
					// the crushed amount for the current input
					final ItemStack outputStack = slots[outputSlot];
					// The input is not consumed here. Example: 5 ore with 3 crushed gives 3 < 10,
					// so the output becomes 10; with 10 already there nothing changes.
					if (outputStack.func_190916_E() < 2 * oreCount)
					{
						slots[outputSlot] = new ItemStack(crushedOre, oreCount * 2);
					}
				}
			}
			OreProcessingPlant.updateState(this.field_145850_b, this.field_174879_c);
		}
	}

	@Override
	public String func_70005_c_()
	{
		return "container.oreprocessingplant";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	private ItemStack oreSlotStack = ItemStack.field_190927_a;
	private ItemStack crushedOreSlotStack = ItemStack.field_190927_a;

	/**
	 * The array holds the two initial stacks, and later writes replace array entries without
	 * touching these fields.
	 */
	private ItemStack[] slots = new ItemStack[] {
			oreSlotStack, crushedOreSlotStack };

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slots[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {
		// Example: taking 3 from an output of 10 with removeCount 6 splits off 3, shrinks the
		// output by 3 more to 4, removes 3 input ore and returns 6. Taking 2 from the input splits
		// 2 off and shrinks the output by 4.
		ItemStack stack = slots[slot];
		if (stack != ItemStack.field_190927_a)
		{
			int removeCount = count;
			if (slot == outputSlot)
			{
				removeCount *= 2;
			}
			if (stack.func_190916_E() <= removeCount)
			{
				// When the request covers the whole stack, both slots are cleared and the full
				// stack is returned unchanged.
				Arrays.fill(slots, ItemStack.field_190927_a);
			}
			else
			{
				stack = stack.func_77979_a(count);
				if (stack.func_190916_E() == 0)
					Arrays.fill(slots, ItemStack.field_190927_a);
				// The split above already took count from the output, so it loses count more to
				// make the doubled amount.
				slots[outputSlot].func_190918_g(slot == outputSlot ? count : 2 * count);
				
				// taking crushed ore from the output slot also consumes
				// input ore, and the returned stack holds the doubled amount
				if(slot == outputSlot)
				{
					// One ore per two crushed ore handed out.
					slots[inputSlot].func_190918_g(count);
					stack.func_190920_e(count * 2);
				}

			}
			return stack;
		}
		else
		{
			return ItemStack.field_190927_a;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = slots[slot];
		// Empties only the given slot; the other slot keeps its stack.
		slots[slot] = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int inputSlot, ItemStack itemStack) {

		slots[inputSlot] = itemStack;

	}

	@Override
	public int func_70297_j_()
	{
		// A per-slot limit of 32 keeps a full input's doubled output at 64.
		return 32;
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityPlayer)
	{
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer entityPlayer) {}
	@Override
	public void func_174886_c(EntityPlayer entityPlayer) {}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		return false;
	}

	/**
	 * Unknown items yield the air item, so the tick would fill the output with air-item stacks for
	 * unmapped input.
	 */
	public Item crushOre(ItemStack oreStack)
	{
		Item ore = oreStack.func_77973_b();
		// processable ores map directly to their crushed form
		if (oreRegistry.containsKey(ore))
		{
			return oreRegistry.get(ore);
		}
		else if (ore == Item.func_150898_a(BetterGeoBlocks.gabbro))
		{
			// Gabbro is handled by damage value: 1 gives copper, any other value gives titanium.
			if (oreStack.func_77960_j() == 1)
			{
				return BetterGeoItems.crushedCopper;
			}
			return BetterGeoItems.crushedTitanium;
		}

		// if no ore has been identified, return air
		return Items.field_190931_a;
	}

	/**
	 * Client-only setter; on the server isOn comes from the tick.
	 */
	@SideOnly(Side.CLIENT)
	public void setIsOn(boolean isOn)
	{
		this.isOn = isOn;
	}

	public boolean isOn()
	{
		return isOn;
	}

	@Override
	public int func_174887_a_(int id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {}
	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
	public void func_174888_l()
	{
		Arrays.fill(slots, ItemStack.field_190927_a);
	}

	// data persistence between server restarts

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Reads the first compound (tag type 10) of the "Ore" list into the input slot; the output
		// slot is left as it is.
		NBTTagList nbttaglist = compound.func_150295_c("Ore", 10);
		NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(0);
		slots[inputSlot] = new ItemStack(nbttagcompound);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		NBTTagList nbttaglist = new NBTTagList();
		NBTTagCompound nbttagcompound = new NBTTagCompound();

		// store the input slot's ore
		if (slots[inputSlot] != null)
		{
			slots[inputSlot].func_77955_b(nbttagcompound);
			nbttaglist.func_74742_a(nbttagcompound);
		}

		compound.func_74782_a("Ore", nbttaglist);
		return compound;
	}

	@Override
	public boolean func_191420_l() {
		// empty if both slots are null or both are the empty stack
		return (slots[inputSlot] == null && slots[outputSlot] == null) ||
				(slots[inputSlot] == ItemStack.field_190927_a && slots[outputSlot] == ItemStack.field_190927_a);
	}

	@Override
	public boolean canDrop(int slotNumber) {
		// Only slot 0, the input, is reported as droppable.
		return slotNumber == 0;
	}

}
