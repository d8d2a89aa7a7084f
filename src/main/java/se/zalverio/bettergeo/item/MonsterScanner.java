/*
 * Runs a battery-powered mob detector whose state lives entirely in the stack's NBT. On each
 * inventory update while the scanner is not turned off and has charge, it drains the battery
 * through a ChargeableItemController and counts down a scan timer. When the timer wraps, it plays
 * a tick sound and a warning chosen from the distance stored by the previous scan. It then
 * searches a box around the holder for mobs and stores the nearest distance, a found flag, a sound
 * interval and the new state. Right-clicking switches between TURNEDOFF and SCANNING or reports
 * that there is no charge. The "scanningmode" property exposes the state id to the client model.
 */
package se.zalverio.bettergeo.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.sound.BetterGeoSoundEvents;

public class MonsterScanner extends Item implements ChargeableItem{

	private ChargeableItemController chargeableItemController;

	/**
	 * Update calls between scans; also passed to func_77656_e in the constructor.
	 */
	public static final int TIME_BETWEEN_SCANS = 20;

	protected MonsterScanner(String unlocalizedName, CreativeTabs tab) {
		super();
		if (tab != null) {
			this.func_77637_a(tab);
		}
		this.func_77655_b(unlocalizedName);
		this.chargeableItemController = new ChargeableItemController(1000, 50);

		this.func_77625_d(1);
		this.func_77656_e(TIME_BETWEEN_SCANS);
		
		// Reports the stored state id so client rendering can switch with SCANNING, ALERTING and
		// so on.
		func_185043_a(new ResourceLocation("scanningmode"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // Returns 0 (NOCHARGE) only when there is no holder and func_82839_y is false;
                // otherwise it reads the NBT state.
                if (entityIn == null && !stack.func_82839_y())
                {
                    return 0;
                }
                else
                {
                	State scannerState = getScannerState(stack);
                    return scannerState.stateId;
                }
            }
        });
	}

	/**
	 * The ids are what gets stored under KEY_SCANNER_STATEID and read back by getScannerState, so
	 * renumbering them changes how existing stacks load.
	 */
	public static enum State {
		NOCHARGE(0), 
		SCANNING(1), 
		ALERTING(2), 
		TURNEDOFF(3);

		private final int stateId;

		private State(int stateId) {
			this.stateId = stateId;
		}

		public int getStateId() {
			return stateId;
		}
	}

	/**
	 * NBT keys; each getter returns its own default when its key is absent.
	 */
	private static final String KEY_SCANNER_TICKS = "ScannerTicks";
	private static final String KEY_SOUND_TICKS = "SoundTicks";
	private static final String KEY_SOUND_DISTANCE_TICKS = "SoundDistanceTicks";
	private static final String KEY_CLOSE_MOB = "CloseMob";
	private static final String KEY_CLOSEST_MOB_DISTANCE = "ClosestMobDistance";
	private static final String KEY_SCANNER_STATEID = "ScannerStateId";
	
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return false;
    }
    @Override
    public boolean showDurabilityBar(ItemStack stack)
    {
    	return true;
    }
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
		// TURNEDOFF is the only state that skips the charge check, so a switched-off scanner never
		// drains and never flips to NOCHARGE.
		State scannerState = this.getScannerState(stack);
		if(scannerState == State.TURNEDOFF){
			return;
		}
		else{
			if(!this.chargeableItemController.hasCharge(stack)){
				this.setScannerState(stack, State.NOCHARGE);
				return;
			}
		}
		
		// One discharge per update call while on and charged, including calls where no scan
		// happens.
		this.chargeableItemController.dischargeBattery(stack);

		int numberOfScannerTicks = this.getNumberOfScannerTicks(stack);
		int numberOfSoundTicks = this.getNumberOfSoundTicks(stack);
		int currentSoundDistanceTick = this.getNumberOfSoundDistanceTicks(stack);
		boolean closeMob = this.getCloseMob(stack);
		float closestDistance = this.getClosestMobDistance(stack);

		// Same countdown as the scan period: a stored value of 1 becomes 0 and wraps to 20, and
		// only 20 triggers a scan, so a new stack (default 20 → 19) first scans on its 20th
		// update.
		numberOfScannerTicks = numberOfScannerTicks - 1;
		if (numberOfScannerTicks <= 0) {
			numberOfScannerTicks = MonsterScanner.TIME_BETWEEN_SCANS;
		}
		this.setNumberOfScannerTicks(stack, numberOfScannerTicks);
		if (closeMob) {
			// The sound countdown runs only while the last scan found a mob, and it reloads to
			// three times the stored distance value, e.g. 9 → 27.
			numberOfSoundTicks = numberOfSoundTicks - 1;
			if (numberOfSoundTicks <= 0) {
				numberOfSoundTicks = currentSoundDistanceTick * 3;
			}
			this.setNumberOfSoundTicks(stack, numberOfSoundTicks);
		}

		if (numberOfScannerTicks == MonsterScanner.TIME_BETWEEN_SCANS) {
			// Play tick
			entity.func_184185_a(BetterGeoSoundEvents.tick, 1.0F, 1.0F);
			// The distance comes from the previous scan, so the warning always lags the search
			// below by one period.
			if (closeMob) {
				// Branches are tested in order, so boundary values go to the earlier branch:
				// exactly 16 plays warning1, 12 plays warning2 and 6 plays warning3; 14 plays
				// warning2.
				if (closestDistance >= 16.0F) {
					entity.func_184185_a(BetterGeoSoundEvents.warning1, 1.0F, 1.0F);
				}
				else if (closestDistance <= 16.0F && closestDistance >= 12.0F) {
					entity.func_184185_a(BetterGeoSoundEvents.warning2, 1.0F, 1.0F);
				}
				else if (closestDistance <= 12.0F && closestDistance >= 6.0F) {
					entity.func_184185_a(BetterGeoSoundEvents.warning3, 1.0F, 1.0F);
				}
				else if (closestDistance <= 6.0F) {
					entity.func_184185_a(BetterGeoSoundEvents.warning4, 1.0F, 1.0F);
				}
			}

			double playerPosX = entity.field_70165_t;
			double playerPosY = entity.field_70163_u;
			double playerPosZ = entity.field_70161_v;
			
			// Box spans 20 blocks on each horizontal side but only 5 up and down, so mobs further
			// above or below are ignored.
			AxisAlignedBB boundingBox = new AxisAlignedBB(playerPosX - 20.0, playerPosY - 5.0, playerPosZ - 20.0, playerPosX + 20.0, playerPosY + 5.0, playerPosZ + 20.0);

			List<EntityMob> entitiesWithinAABB = world.func_72872_a(EntityMob.class, boundingBox);

			closeMob = false;
			// 100 is larger than any distance inside this box, so any mob found sets closeMob and
			// becomes the nearest candidate.
			closestDistance = 100.0F;
			for (EntityMob entityMob : entitiesWithinAABB) {
				float distanceToPlayer = entityMob.func_70032_d(entity);
				if (distanceToPlayer < closestDistance) {
					closestDistance = distanceToPlayer;
					closeMob = true;
				}
			}

			
			if (closeMob) {
				// Distance is doubled and rounded, e.g. 4.3 → round(8.6) = 9, and this value feeds
				// the sound countdown reload above.
				currentSoundDistanceTick = Math.round(closestDistance * 2.0F);
				this.setScannerState(stack, MonsterScanner.State.ALERTING);
			} else {
				currentSoundDistanceTick = 0;
				this.setScannerState(stack, MonsterScanner.State.SCANNING);
			}
			
			this.setCloseMob(stack, closeMob);
			this.setClosestMobDistance(stack, closestDistance);
			this.setNumberOfSoundDistanceTicks(stack, currentSoundDistanceTick);
		}
	}

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack itemStack = playerIn.func_184586_b(handIn);
        
		State scannerState = this.getScannerState(itemStack);
		// NOCHARGE only sends a chat message, and only for a server-side player, so the client
		// copy shows nothing; both on states turn the scanner off, and TURNEDOFF turns it back on.
		switch (scannerState) {
		case NOCHARGE:
			if(playerIn instanceof EntityPlayerMP){
				BetterGeo.proxy.sendi18nChatMessageToPlayer(playerIn, "monsterscanner.nocharge");
			}
			break;
		case ALERTING:
		case SCANNING:
			setScannerState(itemStack, State.TURNEDOFF);
			playerIn.func_184185_a(BetterGeoSoundEvents.powerButton, 1.0F, 1.0F);
			break;
		case TURNEDOFF:
			setScannerState(itemStack, State.SCANNING);
			playerIn.func_184185_a(BetterGeoSoundEvents.powerButton, 1.0F, 1.0F);
			break;
		default:
			break;
		}
		// SUCCESS is returned for every state, including NOCHARGE.
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStack);
    }
    
	private int getNumberOfScannerTicks(ItemStack itemStack) {
		this.validateTagCompound(itemStack);
		if (itemStack.func_77978_p().func_74764_b(MonsterScanner.KEY_SCANNER_TICKS)) {
			return itemStack.func_77978_p().func_74762_e(MonsterScanner.KEY_SCANNER_TICKS);
		} else {
			return TIME_BETWEEN_SCANS;
		}
	}

	public void setNumberOfScannerTicks(ItemStack stack, int numberOfScannerTicks) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(MonsterScanner.KEY_SCANNER_TICKS, numberOfScannerTicks);
	}

	private int getNumberOfSoundTicks(ItemStack itemStack) {
		this.validateTagCompound(itemStack);
		if (itemStack.func_77978_p().func_74764_b(MonsterScanner.KEY_SOUND_TICKS)) {
			return itemStack.func_77978_p().func_74762_e(MonsterScanner.KEY_SOUND_TICKS);
		} else {
			return 0;
		}
	}

	public void setNumberOfSoundTicks(ItemStack stack, int numberOfScannerTicks) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(MonsterScanner.KEY_SOUND_TICKS, numberOfScannerTicks);
	}

	private int getNumberOfSoundDistanceTicks(ItemStack itemStack) {
		this.validateTagCompound(itemStack);
		if (itemStack.func_77978_p().func_74764_b(MonsterScanner.KEY_SOUND_DISTANCE_TICKS)) {
			return itemStack.func_77978_p().func_74762_e(MonsterScanner.KEY_SOUND_DISTANCE_TICKS);
		} else {
			return 0;
		}
	}

	public void setNumberOfSoundDistanceTicks(ItemStack stack, int numberOfScannerTicks) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(MonsterScanner.KEY_SOUND_DISTANCE_TICKS, numberOfScannerTicks);
	}

	private boolean getCloseMob(ItemStack itemStack) {
		this.validateTagCompound(itemStack);
		if (itemStack.func_77978_p().func_74764_b(MonsterScanner.KEY_CLOSE_MOB)) {
			return itemStack.func_77978_p().func_74767_n(MonsterScanner.KEY_CLOSE_MOB);
		} else {
			return false;
		}
	}

	private void setCloseMob(ItemStack stack, boolean closeMob) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74757_a(MonsterScanner.KEY_CLOSE_MOB, closeMob);
	}

	private float getClosestMobDistance(ItemStack itemStack) {
		this.validateTagCompound(itemStack);
		if (itemStack.func_77978_p().func_74764_b(MonsterScanner.KEY_CLOSEST_MOB_DISTANCE)) {
			return itemStack.func_77978_p().func_74760_g(MonsterScanner.KEY_CLOSEST_MOB_DISTANCE);
		} else {
			return 100.0F;
		}
	}

	private void setClosestMobDistance(ItemStack stack, float distance) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74776_a(MonsterScanner.KEY_CLOSEST_MOB_DISTANCE, distance);
	}

	/**
	 * A missing key reads as 0, so a new stack starts as NOCHARGE; any unknown id also maps to
	 * NOCHARGE.
	 */
	private MonsterScanner.State getScannerState(ItemStack itemStack) {
		this.validateTagCompound(itemStack);
		int stateId = 0;
		if (itemStack.func_77978_p().func_74764_b(MonsterScanner.KEY_SCANNER_STATEID)) {
			stateId = itemStack.func_77978_p().func_74762_e(MonsterScanner.KEY_SCANNER_STATEID);
		}

		MonsterScanner.State state;
		switch (stateId) {
		case 1:
			state = MonsterScanner.State.SCANNING;
			break;
		case 2:
			state = MonsterScanner.State.ALERTING;
			break;
		case 3:
			state = MonsterScanner.State.TURNEDOFF;
			break;
		case 0:
		default:
			state = MonsterScanner.State.NOCHARGE;
		}

		return state;
	}

	/**
	 * The passed stack changes only through the written id; the returned stack is a new one for
	 * the item that matches the state, and for an unlisted state it is the original.
	 */
	public ItemStack setScannerState(ItemStack stack, MonsterScanner.State state) {
		this.validateTagCompound(stack);
		stack.func_77978_p().func_74768_a(MonsterScanner.KEY_SCANNER_STATEID, state.getStateId());

		switch (state) {
		case NOCHARGE:
		case TURNEDOFF:
			return new ItemStack(BetterGeoItems.monsterScanner);
		case ALERTING:
			return new ItemStack(BetterGeoItems.monsterScanner_detection);
		case SCANNING:
			return new ItemStack(BetterGeoItems.monsterScanner_scanning);
		default:
			return stack;
		}
	}

	/**
	 * Called before every NBT access in this class, so reads also attach an empty tag when none
	 * exists.
	 */
	public void validateTagCompound(ItemStack stack) {
		if (stack.func_77978_p() == null) {
			stack.func_77982_d(new NBTTagCompound());
		}
	}

	@Override
	public ChargeableItemController getController() {
		return this.chargeableItemController;
	}

	@Override
	public void onCharge(ItemStack itemStack) {
		// Each charge step lowers the value from func_77952_i by one; itemNeedCharge and
		// normalizeCharge read the same value.
		itemStack.func_77964_b(itemStack.func_77952_i()-1);
	}

	@Override
	public boolean itemNeedCharge(ItemStack itemStack) {
		// Charging is needed while that value is above zero, so 0 counts as full.
		return itemStack.func_77952_i() > 0;
	}

	@Override
	public void normalizeCharge(ItemStack itemStack) {
		// Clamps at zero so repeated onCharge calls cannot leave the value below the full mark.
		if(itemStack.func_77952_i() < 0){
			itemStack.func_77964_b(0);
		}
	}

	@Override
	public void onFullCharge(ItemStack stack) {
		// A fully charged scanner comes back switched off, and the player has to turn it on by
		// right-clicking.
		this.setScannerState(stack, State.TURNEDOFF);
	}
	
}
