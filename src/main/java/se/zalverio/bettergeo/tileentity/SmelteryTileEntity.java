/*
 * Runs a fuel-burning smelter block that turns input items into an output plus coloured slag, and
 * spreads ash pollution around itself while it burns. Each tick, func_73660_a lets
 * MultiFuelBehaviour age the fuel slots, loads fuel when a recipe can run, and advances a cook
 * counter that calls smeltItem every 25·inputCost ticks. While burning, generateSmoke and
 * generatePollution first offer their effect to a neighbouring non-full FlueGasCleanerTileEntity
 * and otherwise act on the world. The slot array is shared by reference with MultiFuelBehaviour,
 * so any replacement of the array must be followed by a new behaviour object, as func_145839_a
 * does.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.Smeltery;
import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.SmelteryRecipies;
import se.zalverio.bettergeo.util.Side;

public class SmelteryTileEntity extends TileEntity implements ITickable,
		ISidedInventory, BreakableIInventory {

	/**
	 * Slot layout: indices 0–2 hold fuel, 3 input, 4 output, 5 slag and 6 a one-item marker of the
	 * recipe being cooked.
	 */
	public static int fuelSlot1 = 0;
	public static int fuelSlot2 = 1;
	public static int fuelSlot3 = 2;
	public static int inputSlot = 3;
	public static int outputSlot = 4;
	public static int slagSlot = 5;
	/**
	 * The marker slot is never listed for any face and canDrop excludes it, so its copy of the
	 * output can only leave through tick logic.
	 */
	public static int inProgressSlot = 6;
	public static Random random = new Random();

	/**
	 * Empty slots hold the shared ItemStack.field_190927_a instance, and every emptiness test in
	 * this class compares by identity against it.
	 */
	private ItemStack[] slots = new ItemStack[7];

	/**
	 * Face-to-slot tables returned by func_180463_a: top reaches input, bottom reaches output and
	 * slag, the four sides reach fuel.
	 */
	private static final int[] slots_input = new int[] { inputSlot };
	private static final int[] slots_fuel = new int[] { fuelSlot1, fuelSlot2,
			fuelSlot3 };
	private static final int[] slots_output = new int[] { outputSlot, slagSlot };
	/**
	 * Counts burning ticks between pollution attempts; reset to zero on each attempt, or to one
	 * below the period to retry on the next tick.
	 */
	private int pollutionUpdateCounter = 0;
	private static final int POLLUTION_FREQUENCY_SECONDS = 10;
	/**
	 * 20 ticks per second times 10 gives 200 burning ticks between attempts.
	 */
	private static final int POLLUTION_FREQUENCY_TICKS = 20 * POLLUTION_FREQUENCY_SECONDS;
	private static final int POLLUTION_RANGE = 24;
	/**
	 * generatePollution compares this against a random factor in 0 to 0.25 divided by distance, so
	 * a spot at distance 18 or more can never pass: 0.25 / 18 equals this value.
	 */
	private static final double POLLUTION_THRESHOLD = 0.013888888888888888;
	/**
	 * Read once when the class loads, so a configuration change needs a restart to affect smoke
	 * and pollution.
	 */
	private static final boolean pollutionEnabled = BetterGeo.modConfig.isPollutionEnabled();
	/**
	 * Reused by flueGasCleanersConnected on every call, so a returned list is overwritten by the
	 * next call.
	 */
	private List<Side> cachedList = new ArrayList<Side>();

	public int furnaceBurnTime;
	public int currentItemBurnTime;
	public int furnaceCookTime;
	public int currentInputCost;
	/**
	 * Receives the live slots array and the fuel slot count 3, so it sees the same stacks this
	 * class edits.
	 */
	private MultiFuelBehaviour multiFuelBehaviour = new MultiFuelBehaviour(slots, 3);

	/**
	 * Filling with the shared empty instance makes the identity checks work from the first tick.
	 */
	public SmelteryTileEntity() {
		Arrays.fill(slots, ItemStack.field_190927_a);
	}

	// IInventory
	@Override
	public ItemStack func_70304_b(int index) {
		// Hands the stack out without copying and leaves the slot empty, whatever its size.
		ItemStack itemstack = slots[index];
		slots[index] = ItemStack.field_190927_a;
		return itemstack;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {

	}

	@Override
	public void func_174886_c(EntityPlayer player) {

	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {

	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		Arrays.fill(slots, ItemStack.field_190927_a);

	}

	/**
	 * Sides other than up and down, including null, fall to the fuel table.
	 */
	@Override
	public int[] func_180463_a(EnumFacing side) {
		if (side == EnumFacing.DOWN) {
			return slots_output;
		} else if (side == EnumFacing.UP) {
			return slots_input;
		} else {
			return slots_fuel;
		}
	}

	/**
	 * From above any stack is accepted; from every other direction only stacks MultiFuelBehaviour
	 * counts as fuel.
	 */
	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn,
			EnumFacing direction) {
		if (direction == EnumFacing.UP && !isFuel(itemStackIn)) {
			return true;
		}
		return isFuel(itemStackIn);
	}

	/**
	 * Extraction happens only downward, and only for non-fuel stacks, which covers output and
	 * slag.
	 */
	@Override
	public boolean func_180461_b(int index, ItemStack stack,
			EnumFacing direction) {
		return direction == EnumFacing.DOWN && !isFuel(stack);
	}

	/**
	 * True only when output and slag slots have room, the input has a recipe, the output slot is
	 * empty or holds the recipe's item, and the slag colour fits.
	 */
	public boolean canSmelt() {

		// Output room compares count to max stack size; item damage of the output is not checked.
		if (slots[outputSlot] == ItemStack.field_190927_a || slots[outputSlot].func_190916_E() < slots[outputSlot].func_77976_d()) {
			if (slots[inputSlot] != ItemStack.field_190927_a
					&& slots[inputSlot].func_190916_E() >= 1) {

				// Check if we also have space in the slag slot
				if (slots[slagSlot] != ItemStack.field_190927_a && slots[slagSlot].func_190916_E() >= slots[slagSlot].func_77976_d()){
					return false;
				}
				
				// Check we have a recipe for this item
				ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
				// SmelteryRecipies signals a missing recipe with the shared empty instance, so
				// identity comparison is enough here.
				if (output == ItemStack.field_190927_a) {
					return false;
				}

				// Found output, continue.
				int recipieSlagId = SmelteryRecipies.getSlagId(slots[inputSlot]);

				// Check to see that the output slot item matches the recipe output
				if (slots[outputSlot] == ItemStack.field_190927_a
						|| slots[outputSlot].func_77973_b() == null
						|| slots[outputSlot].func_77973_b() == output.func_77973_b()) {

					// Check to see that we are filling the correct slag slot
					// (determined by color)
					if (slots[slagSlot] != ItemStack.field_190927_a) {

						// Slag colour is its item damage: the slag slot must carry the recipe's
						// slag id, except that slag input may go onto damage 5 and may not go onto
						// its own colour.
						Item inputItem = slots[inputSlot].func_77973_b();
						int inputItemDamage = slots[inputSlot].func_77952_i();
						int slagItemDamage = slots[slagSlot].func_77952_i();

						// Input and slag items may only match if the item
						// damage does not match (so they are of different
						// colours).
						if (inputItem == BetterGeoItems.slag
								&& inputItemDamage == slagItemDamage) {
							return false;
						}

						// Slag input can always be added on top of waste
						// slag (damage 5).
						if (slots[inputSlot].func_77973_b() == BetterGeoItems.slag
								&& slots[slagSlot].func_77952_i() == 5) {
							return true;
						}

						// Example: input with recipe slag id 2 over a slag stack of damage 3
						// returns false and the smelter stalls until slag is removed.
						int currentSlagId = slots[slagSlot].func_77952_i();
						return currentSlagId == recipieSlagId;

					} else {
						return true;
					}

				}
			}
		}
		return false;
	}

	@Override
	public int func_70302_i_() {
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return slots[slot];
	}

	/**
	 * Example: 10 items with amount 4 splits off 4 and leaves 6; amount 10 or more hands over the
	 * whole stack and empties the slot.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) {

		if (slots[slot] != ItemStack.field_190927_a) {
			ItemStack itemstack;

			if (slots[slot].func_190916_E() <= amount) {
				itemstack = slots[slot];
				slots[slot] = ItemStack.field_190927_a;
				return itemstack;
			} else {
				// The split shrinks the stored stack in place, so only a zero count needs
				// resetting to the shared empty instance.
				itemstack = slots[slot].func_77979_a(amount);

				if (slots[slot].func_190916_E() == 0) {
					slots[slot] = ItemStack.field_190927_a;
				}

				return itemstack;
			}
		} else {
			return ItemStack.field_190927_a;
		}
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		slots[slot] = stack;
	}

	@Override
	public String func_70005_c_() {
		return "container.smeltery";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	/**
	 * Needs at least as many filled fuel slots as the recipe's fuel cost, e.g. cost 2 with only
	 * one fuel slot filled blocks smelting.
	 */
	public boolean enoughFuelForCost() {
		return SmelteryRecipies.getFuelCost(slots[inputSlot]) <= multiFuelBehaviour
				.getNumberOfFuelsFilled();
	}

	/**
	 * Per-tick driver; order matters because fuel is loaded before the burn check that gates cook
	 * progress.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void func_73660_a() {
		boolean wasBurning = isBurning();
		boolean changed = false;
		// Burn time drops every tick on both client and server, so the client's gauges keep moving
		// between syncs.
		multiFuelBehaviour.decreaseBurnTimeInFuelSlots();
		// World state is edited only when field_72995_K is false, which the WorldServer cast in
		// generateSmoke relies on.
		if (!this.field_145850_b.field_72995_K) {
			if (isBurning()) {
				// Generate smoke
				generateSmoke();
				generatePollution();
			}
			if (slots[inputSlot] != ItemStack.field_190927_a) {
				ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
				if (output != ItemStack.field_190927_a) {
					// A new input whose output differs from the marker restarts cooking at zero
					// and clears the marker, so progress never carries across recipes.
					if (!ItemStack.func_179545_c(output, slots[inProgressSlot])) {
						furnaceCookTime = 0;
						slots[inProgressSlot] = ItemStack.field_190927_a;
					}
				}
				currentInputCost = SmelteryRecipies
						.getInputCost(slots[inputSlot]);
				multiFuelBehaviour.setCurrentFuelCost(SmelteryRecipies
						.getFuelCost(slots[inputSlot]));

				// Fuel is loaded only when current fuel runs short, a smelt is possible, and
				// enough slots are filled to pay the recipe's fuel cost.
				if (!enoughFuel() && canSmelt() && enoughFuelForCost()) {
					multiFuelBehaviour.consumeFuel();
					if (isBurning()) {
						// Kept at 1600, the same value func_145839_a sets, so the burn gauge
						// divides by a constant.
						currentItemBurnTime = 1600;
					}
					multiFuelBehaviour.decreaseBurnTimeInFuelSlots();
					multiFuelBehaviour.checkAndCleanFuelSlots();
				}

			}
			// This local shadows isBurning(); it comes from canBurn, while the state change below
			// uses isBurning().
			boolean isBurning = multiFuelBehaviour.canBurn();

			if (isBurning && canSmelt()) {
				if (func_70301_a(inProgressSlot) == ItemStack.field_190927_a
						&& func_70301_a(inputSlot) != ItemStack.field_190927_a) {
					ItemStack output = SmelteryRecipies.getOutput(
							func_70301_a(inputSlot)).func_77946_l();
					output.func_190920_e(1);
					slots[inProgressSlot] = output;
				}

				if (slots[inputSlot] != ItemStack.field_190927_a
						|| slots[inputSlot].func_190916_E() > 0) {
					furnaceCookTime++;
				}

				// Every 25 ticks one input item is removed; with input cost 2, ticks 25 and 50
				// each take one item and tick 50 also smelts and resets the counter, so two items
				// yield one output.
				if (furnaceCookTime % 25 == 0) {
					if (furnaceCookTime >= 25 * currentInputCost) {
						furnaceCookTime = 0;
						smeltItem();
						changed = true;
					}

					// The smelt runs before this removal, so canSmelt inside smeltItem still sees
					// the last input item.
					if (slots[inputSlot] != ItemStack.field_190927_a) {
						slots[inputSlot].func_190918_g(1);
					}

					// An emptied input clears the marker only right after a smelt; otherwise the
					// marker stays until a new recipe replaces it.
					if (slots[inputSlot].func_190916_E() <= 0) {
						slots[inputSlot] = ItemStack.field_190927_a;
						if (furnaceCookTime == 0) {
							slots[inProgressSlot] = ItemStack.field_190927_a;
						}
					}
				}
			}
			// Block state is updated only on a burning transition, not on every tick.
			if (wasBurning != isBurning()) {
				changed = true;
				Smeltery.setState(this.field_145850_b, this.field_174879_c,
						isBurning());
			}
		}
		if (changed) {
			func_70296_d();
		}
	}

	/**
	 * Every 200 burning ticks, picks a random column within 24 blocks in x and z, and either feeds
	 * a flue gas cleaner, thickens ash, or turns the target block into ash.
	 */
	private void generatePollution() {
		if (!pollutionEnabled){
			return;
		}

		pollutionUpdateCounter++;

		if (pollutionUpdateCounter >= POLLUTION_FREQUENCY_TICKS) {
			pollutionUpdateCounter = 0;

			// Offsets come from MathHelper.func_76136_a over ±24, so the target may be the
			// smelter's own column.
			int x = this.field_174879_c.func_177958_n() + MathHelper.func_76136_a(random, -POLLUTION_RANGE, POLLUTION_RANGE);
			int z = this.field_174879_c.func_177952_p() + MathHelper.func_76136_a(random, -POLLUTION_RANGE, POLLUTION_RANGE);

			Vec3d smelteryCoords = new Vec3d(
					this.field_174879_c.func_177958_n(),
					0,
					this.field_174879_c.func_177952_p());

			Vec3d pollutionCoords = new Vec3d(x, 0, z);
			double distance = smelteryCoords.func_72438_d(pollutionCoords);
			// With both offsets zero the distance is 0 and 1/0 is positive infinity, so any
			// nonzero random factor passes.
			double chance = MathHelper.func_82716_a(random, 0.0, 0.25) * (1.0 / distance);

			// A failed roll does not wait a full period: the counter is set to retry on the next
			// tick.
			if (chance > POLLUTION_THRESHOLD) {

				float roll = random.nextFloat();
				// The target height comes from one of two world height lookups, chosen with equal
				// odds.
				int y = roll < 0.5f ?
						field_145850_b.func_175645_m(new BlockPos(x, 0, z)).func_177956_o() :
						field_145850_b.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();

				
				// If there is no ground in this column, pick an air block
				// close to the smeltery's height instead.
				if( y == 0 ) {
					// Scans heights 0 to 253 and takes the first within 16 of the smeltery's own
					// height.
					for (int i = 0; i < 254; i++)
						if (Math.abs(this.field_174879_c.func_177956_o() - i ) < 16 && field_145850_b.func_175623_d(new BlockPos(x, i, z))) {
							y = i;
							break;
						}
				}

				// We have found no good soil to pollute
				if (Math.abs(y) - Math.abs(this.field_174879_c.func_177956_o()) > 16) {
					// Only a target more than 16 above the smeltery is rejected; the retry uses
					// the same next-tick counter trick as a failed roll.
					pollutionUpdateCounter = POLLUTION_FREQUENCY_TICKS - 1; // Try again next tick
					return;
				}
				
				boolean pollutionTakenCareOf = false;
				// The first connected cleaner that is not full takes the pollution, in the order
				// TOP, RIGHT, LEFT, FRONT, BACK.
				List<Side> flueGasCleanersConnected = flueGasCleanersConnected();
				if (!flueGasCleanersConnected.isEmpty()) {
					
					for (Side side : flueGasCleanersConnected) {
						BlockPos flueGasPosition = side.offsetPosition(	this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(),
								this.field_174879_c.func_177952_p());
						TileEntity tileEntity = field_145850_b.func_175625_s(flueGasPosition);
						
						if( tileEntity != null && tileEntity instanceof FlueGasCleanerTileEntity ) {
							// Found a flue gas cleaner
							FlueGasCleanerTileEntity flueGasCleanerTileEntity = (FlueGasCleanerTileEntity) tileEntity;
							if( !flueGasCleanerTileEntity.isFull() ){
								flueGasCleanerTileEntity.increasePollution();
								pollutionTakenCareOf = true;
								break;
							}
						}
					}
					
				}
				
				if( pollutionTakenCareOf ) {
					// Flue gas has been sent to an open flue gas cleaner.
					return;
				}

				// Without a cleaner, the block at the chosen spot decides the outcome: ash grows
				// one layer, other blocks go to checkBlock.
				IBlockState currentBlockState = field_145850_b
						.func_180495_p(new BlockPos(x, y, z));

				Block currentBlock = currentBlockState.func_177230_c();

				if (currentBlock == null) {
					return;
				} else if (currentBlock.equals(BetterGeoBlocks.ash)) {

					int blockMetadata = BetterGeoBlocks.ash
							.func_176201_c(currentBlockState);

					// Ash at metadata 7 or more counts as full, so the walk climbs the column
					// until it finds non-full ash or another block.
					if (blockMetadata >= 7) {

						// Find the nearest not full ash block
						do {
							y++;
							currentBlockState = field_145850_b
									.func_180495_p(new BlockPos(x, y, z));

							currentBlock = currentBlockState.func_177230_c();

							if (currentBlock == null) {
								return;
							} else if (!currentBlock
									.equals(BetterGeoBlocks.ash)) {
								checkBlock(currentBlock, x, y, z);
								return;
							}

							blockMetadata = BetterGeoBlocks.ash
									.func_176201_c(currentBlockState);

						} while (blockMetadata >= 7);

						// Writes with flag 2, the same flag used in the else branch below.
						blockMetadata++;
						IBlockState newState = BetterGeoBlocks.ash
								.func_176203_a(blockMetadata);
						field_145850_b.func_180501_a(
								new BlockPos(x, y, z), newState,
								2);

					} else {
						blockMetadata++;
						IBlockState newState = BetterGeoBlocks.ash
								.func_176203_a(blockMetadata);
						field_145850_b.func_180501_a(
								new BlockPos(x, y, z), newState,
								2);
					}
				} else {

					checkBlock(currentBlock, x, y, z);
				}

			} else {
				pollutionUpdateCounter = POLLUTION_FREQUENCY_TICKS - 1; // Try again next tick
			}
		}

	}

	/**
	 * Only the blocks listed here are replaced with default ash; anything else is left unchanged.
	 */
	private void checkBlock(Block currentBlock, int x, int y, int z) {
		if (!currentBlock.equals(Blocks.field_150350_a)
				&& !(currentBlock instanceof IPlantable)
				&& !currentBlock.equals(Blocks.field_150431_aC)
				&& !currentBlock.equals(BetterGeoBlocks.sphagnum)) {
			return;
		}

		field_145850_b.func_175656_a(new BlockPos(x, y, z),
				BetterGeoBlocks.ash.func_176223_P());

		// A replaced IPlantable block is dropped as an item at the block's corner, half a block
		// up.
		if (currentBlock instanceof IPlantable) {
			EntityItem entityItem = new EntityItem(field_145850_b, x, y + 0.5, z, new ItemStack(
					currentBlock));
			field_145850_b.func_72838_d(entityItem);
		}
	}

	/**
	 * Tests the block above and the four horizontal neighbours for the flueGasCleaner block,
	 * adding each match in a fixed order.
	 */
	private List<Side> flueGasCleanersConnected() {
		cachedList.clear();
		if (field_145850_b.func_180495_p(
				field_174879_c.func_177984_a())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			cachedList.add(Side.TOP);
		}
		if (field_145850_b.func_180495_p(
				field_174879_c.func_177974_f())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			cachedList.add(Side.RIGHT);
		}
		if (field_145850_b.func_180495_p(
				field_174879_c.func_177976_e())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			cachedList.add(Side.LEFT);
		}
		if (field_145850_b.func_180495_p(
				field_174879_c.func_177978_c())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			cachedList.add(Side.FRONT);
		}
		if (field_145850_b.func_180495_p(
				field_174879_c.func_177968_d())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			cachedList.add(Side.BACK);
		}
		return cachedList;
	}

	@SuppressWarnings({ "unused" })
	private void generateSmoke() {
		if (!pollutionEnabled){
			return;
		}
		
		// Smoke follows the same rule as pollution: the first non-full connected cleaner takes it,
		// else a large smoke particle appears at the block centre.
		boolean pollutionTakenCareOf = false;

		if (isFlueGasCleanerConnected()) {
			List<Side> flueGasCleanersConnected = flueGasCleanersConnected();
			
			if (!flueGasCleanersConnected.isEmpty()) {
				for (Side side : flueGasCleanersConnected) {
					BlockPos flueGasPosition = side.offsetPosition(	this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(),
							this.field_174879_c.func_177952_p());
					TileEntity tileEntity = field_145850_b.func_175625_s(flueGasPosition);
					
					if( tileEntity != null && tileEntity instanceof FlueGasCleanerTileEntity ) {
						// Found a flue gas cleaner
						FlueGasCleanerTileEntity flueGasCleanerTileEntity = (FlueGasCleanerTileEntity) tileEntity;
						if( !flueGasCleanerTileEntity.isFull() ){
							flueGasCleanerTileEntity.triggerSmoke();
							pollutionTakenCareOf = true;
							break;
						}
					}
				}
				
			}
		}
		
		if (!pollutionTakenCareOf) {

			// The cast assumes a server world, which holds because func_73660_a calls this only in
			// its server branch.
			WorldServer world = (WorldServer) func_145831_w();
			if (world != null) {
				world.func_175739_a(EnumParticleTypes.SMOKE_LARGE, 
						(double) this.field_174879_c.func_177958_n() + 0.5,
						(double) this.field_174879_c.func_177956_o() + 0.5,
						(double) this.field_174879_c.func_177952_p() + 0.5,
						1, 0.0D, 0.0D, 0.0D, (double) 0.03, new int[0]);
			}
		}

	}

	/**
	 * Returns at the first match, checking the same five neighbours in the same order as
	 * flueGasCleanersConnected.
	 */
	private boolean isFlueGasCleanerConnected() {
		if (field_145850_b.func_180495_p(
				this.field_174879_c.func_177984_a()).func_177230_c()
				.equals(BetterGeoBlocks.flueGasCleaner)) {
			return true;

		} else if (field_145850_b.func_180495_p(
				this.field_174879_c.func_177974_f())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			return true;

		} else if (field_145850_b.func_180495_p(
				this.field_174879_c.func_177976_e())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			return true;

		} else if (field_145850_b.func_180495_p(
				this.field_174879_c.func_177978_c())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			return true;

		} else if (field_145850_b.func_180495_p(
				this.field_174879_c.func_177968_d())
				.func_177230_c().equals(BetterGeoBlocks.flueGasCleaner)) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * When false, func_73660_a tries to load more fuel before cooking.
	 */
	public boolean enoughFuel() {
		return multiFuelBehaviour.enoughFuel();
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		NBTTagList itemList = nbt.func_150295_c("Items", 10);
		// The array is rebuilt at the length func_70302_i_ reports before the clear fills it with
		// empty stacks; entries with out-of-range Slot bytes are skipped.
		this.slots = new ItemStack[this.func_70302_i_()];
		this.func_174888_l();

		for (int i = 0; i < itemList.func_74745_c(); ++i) {
			NBTTagCompound itemTag = itemList.func_150305_b(i);
			byte slotIndex = itemTag.func_74771_c("Slot");

			if (slotIndex >= 0 && slotIndex < this.slots.length) {
				this.slots[slotIndex] = new ItemStack(itemTag);
			}
		}
		this.furnaceBurnTime = nbt.func_74765_d("BurnTime");
		this.furnaceCookTime = nbt.func_74765_d("CookTime");
		// Always 1600, since getItemBurnTime ignores its argument.
		this.currentItemBurnTime = this.getItemBurnTime(this.slots[1]);

		// Must follow the array replacement; the old behaviour object would still point at the
		// previous array.
		multiFuelBehaviour = new MultiFuelBehaviour(slots, 3);
		multiFuelBehaviour.readFromNBT(nbt);
	}

	private int getItemBurnTime(ItemStack slot) {
		return 1600;
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		// Burn and cook times are stored as shorts, so values above 32767 wrap on save.
		nbt.func_74777_a("BurnTime", (short) this.furnaceBurnTime);
		nbt.func_74777_a("CookTime", (short) this.furnaceCookTime);
		NBTTagList itemList = new NBTTagList();

		for (int i = 0; i < this.slots.length; ++i) {
			if (this.slots[i] != ItemStack.field_190927_a) {
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a("Slot", (byte) i);
				this.slots[i].func_77955_b(itemTag);
				itemList.func_74742_a(itemTag);
			}
		}
		nbt.func_74782_a("Items", itemList);
		this.multiFuelBehaviour.writeToNBT(nbt);
		return nbt;
	}

	/**
	 * Slag and marker slots reject every stack, leaving smeltItem and the tick logic as their only
	 * writers.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public boolean func_94041_b(int slot, ItemStack stackToCheck) {
		if (slot == outputSlot) {
			return false;
		} else if (slot == fuelSlot1 || slot == fuelSlot2 || slot == fuelSlot3) {
			return multiFuelBehaviour.isFuel(stackToCheck);
		} else if (slot == inputSlot) {
			return SmelteryRecipies.getOutput(stackToCheck) != ItemStack.field_190927_a;
		} else {
			return false;
		}
	}

	public boolean isBurning() {
		return multiFuelBehaviour.isBurning();
	}

	/**
	 * Adds the output once per call; a new stack copies the recipe output, an existing one grows
	 * by one whatever the recipe count.
	 */
	@SuppressWarnings("deprecation")
	public void smeltItem() {
		if (this.canSmelt()) {
			boolean wasteSlag = slots[inputSlot].func_77973_b() == BetterGeoItems.slag;
			int slagId = SmelteryRecipies.getSlagId(slots[inputSlot]);
			ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
			ItemStack slag = SmelteryRecipies.getSlag(slots[inputSlot]);
			SmelteryRecipies.getInputCost(slots[inputSlot]);

			if (this.slots[outputSlot] == ItemStack.field_190927_a) {
				this.slots[outputSlot] = output.func_77946_l();
			} else if (this.slots[outputSlot].func_77973_b() == output
					.func_77973_b()) {
				this.slots[outputSlot].func_190917_f(1);
			}

			// A new slag stack takes damage 5 when the input was slag, else the recipe's slag id;
			// an existing stack just grows by the recipe's slag count.
			if (slag != null) {
				if (this.slots[slagSlot] == ItemStack.field_190927_a) {
					this.slots[slagSlot] = slag.func_77946_l();
					this.slots[slagSlot].func_77964_b(wasteSlag ? 5 : slagId );
					this.slots[slagSlot].func_190920_e(slag.func_190916_E());
				} else if (slots[slagSlot].func_77973_b() == slag.func_77973_b()) {
					slots[slagSlot].func_190917_f(slag.func_190916_E());
				}
			}
		}
	}

	/**
	 * Example: slot burn time 800 with scale 14 gives 800·14/1600 = 7; a zero base falls back to
	 * 25·inputCost.
	 */
	@SideOnly(net.minecraftforge.fml.relauncher.Side.CLIENT)
	public int getBurnTimeRemainingScaled(int scale, int slot) {

		int furnaceBurnTime = getFurnaceBurnTime(slot);

		if (currentItemBurnTime == 0) {
			currentItemBurnTime = 25 * currentInputCost;
		}

		if (currentItemBurnTime == 0) {
			return 0;
		} else {
			return furnaceBurnTime * scale / currentItemBurnTime;
		}
	}

	/**
	 * Example: cook time 30, input cost 2, scale 24 gives 30·24/50 = 14; cost 0 returns 0 to avoid
	 * dividing by zero.
	 */
	public int getCookProgressScaled(int i) {
		if (this.currentInputCost == 0) {
			return 0;
		} else {
			return this.furnaceCookTime * i / (25 * this.currentInputCost);
		}
	}

	public int getFurnaceBurnTime(int slot) {
		return multiFuelBehaviour.getFurnaceBurnTime(slot);
	}
	
	public SmelteryTileEntity setFurnaceBurnTime(int slot, int value) {
		multiFuelBehaviour.setFurnaceBurnTime(slot, value);
		return this;
	}

	public boolean isFuel(ItemStack itemStack) {
		return multiFuelBehaviour.isFuel(itemStack);
	}

	/**
	 * Every slot except the in-progress marker may drop its contents.
	 */
	@Override
	public boolean canDrop(int slotNumber) {
		return slotNumber != inProgressSlot;
	}

	@Override
	public boolean func_191420_l() {
		return false;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return null;
	}

	public MultiFuelBehaviour getMultiFuelBehaviour() {
		return multiFuelBehaviour;
	}

	/**
	 * Returns the live array, so callers' edits are seen by this class and by MultiFuelBehaviour.
	 */
	public ItemStack[] getSlots() {
		return slots;
	}
}
