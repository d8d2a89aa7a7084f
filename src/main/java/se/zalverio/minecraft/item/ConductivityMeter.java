/*
 * Keeps a handheld scanner's whole state in the stack's NBT tag: a state id, a countdown of update
 * calls and a found flag, while the charge is held by a CharageableItemController. Each call to
 * func_77663_a, unless the meter is turned off, drains the battery and counts down. Once every
 * TIME_BETWEEN_SCANS calls it checks a box below the holder for skarn or gabbro-redstone material
 * and stores ALERTING or SCANNING. Right-click through func_77659_a toggles between TURNEDOFF and
 * SCANNING, and the icon and glint are picked from the stored state. getDamage copies the charge
 * into the stack's damage, which itemNeedCharge and normalizeCharge then read.
 */
package se.zalverio.minecraft.item;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.material.GabbroRedstoneMaterial;
import se.zalverio.minecraft.material.SkarnMaterial;

public class ConductivityMeter extends Item implements CharageableItem {

    /**
     * The state of the conductivity meter.
     */
    public enum State {
        /**
         * The conductivity meter does not have any charge.
         */
        NOCHARGE(0),
        /**
         * The conductivity meter is scanning for conductive material
         */
        SCANNING(1),
        /**
         * The conductivity meter has detected something and is alerting the player
         */
        ALERTING(2),
        /**
         * The conductivity meter is turned off by the player.
         */
        TURNEDOFF(3);

        /**
         * Numeric id written to NBT under KEY_METER_STATEID; getMeterState maps it back with a
         * switch, so the ids here and the cases there must stay in step.
         */
        private final int stateId;

        State(int stateId) {
            this.stateId = stateId;
        }

        public int getStateId() {
            return stateId;
        }
    }

    private IIcon scanningIcon;
    private IIcon alertingIcon;
    private IIcon nochargeIcon;

    /**
     * Number of func_77663_a calls between scans, also the value the countdown is reset to and the
     * default when no count is stored.
     */
    public static final int TIME_BETWEEN_SCANS = 60;
    /**
     * NBT keys on the stack's tag; renaming one makes existing stacks fall back to the getters'
     * defaults.
     */
    private static final String KEY_METER_TICKS = "MeterTicks";
    private static final String KEY_METER_STATEID = "MeterStateId";
    private final static String KEY_BLOCK_FOUND = "MeterBlockFound";

    protected ConductivityMeter() {
        func_77637_a(SGUCreativeTab.instance);
        func_77655_b("ConductivityMeter");
        func_111206_d("sgu:conductivity_meter");
        this.charageableItemController = new CharageableItemController(1000, 50);
        func_77625_d(1);
        func_77656_e(20);
    }

    /**
     * A turned-off meter returns before any battery use, and an empty battery only records
     * NOCHARGE. A NOCHARGE meter is not blocked here, so once charge returns it drains again and
     * its state is replaced at the next scan.
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slotId, boolean isSelectedSlot) {
        State meterState = getMeterState(itemStack);
        if (meterState == State.TURNEDOFF) {
            return;
        }
        if (!charageableItemController.hasCharge(itemStack)) {
            setMeterState(itemStack, State.NOCHARGE);
            return;
        }
        charageableItemController.dischargeBattery(itemStack);
        int numberOfScannerTicks = getNumberOfScannerTicks(itemStack);
        boolean blockFound = getBlockFound(itemStack);

        // Countdown example: a fresh stack reads 60, so this call stores 59; the sixtieth charged
        // call brings it to 0, which is reset to 60 and triggers a scan, so scans run once every
        // 60 charged calls.
        numberOfScannerTicks--;

        if (numberOfScannerTicks <= 0) {
            numberOfScannerTicks = TIME_BETWEEN_SCANS;
        }
        setNumberOfMeterTicks(itemStack, numberOfScannerTicks);

        // Matches right after the reset above, so the scan runs on that call and not in between.
        if (numberOfScannerTicks == TIME_BETWEEN_SCANS) {
            // Cleared so the outcome comes from this scan alone, not from the flag read earlier.
            blockFound = false;
            // Scan the column around the holder, reaching 40 blocks down
            final AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(entity.field_70165_t - 3, entity.field_70163_u - 40, entity.field_70161_v - 3, entity.field_70165_t + 3, entity.field_70163_u + 0,
                    entity.field_70161_v + 3);
            // Either material is enough; because of the short-circuit, the gabbro-redstone check
            // runs only when no skarn is found in the box.
            final boolean aabbInMaterial = world.func_72830_b(boundingBox, SkarnMaterial.skarnMaterial)
                    || world.func_72830_b(boundingBox, GabbroRedstoneMaterial.gabbroRedstoneMaterial);

            if (aabbInMaterial) {
                blockFound = true;
            }

            // On charged calls the state changes only here, so between scans the icon keeps
            // showing the last result.
            if (blockFound) {
                setMeterState(itemStack, State.ALERTING);
            } else {
                setMeterState(itemStack, State.SCANNING);
            }
            setBlockFound(itemStack, blockFound);
        }

    }

    /**
     * Persists the latest scan result; like every accessor, it first calls validateTagCompound so
     * the tag from func_77978_p is not null.
     */
    private void setBlockFound(ItemStack itemStack, boolean blockFound) {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74757_a(KEY_BLOCK_FOUND, blockFound);
    }

    /**
     * Sets the number of ticks for the conductivity meter.
     *
     * @param itemStack             The related itemStack.
     * @param numberOfScannerTicks  The number of ticks
     */
    private void setNumberOfMeterTicks(ItemStack itemStack, int numberOfScannerTicks) {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_METER_TICKS, numberOfScannerTicks);
    }

    /**
     * Returns false when the key has never been written.
     */
    private boolean getBlockFound(ItemStack itemStack) {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_BLOCK_FOUND)) {
            return itemStack.func_77978_p().func_74767_n(KEY_BLOCK_FOUND);
        }
        return false;
    }

    /**
     * Set the state for the conductivity meter.
     *
     * @param itemStack  The related ItemStack
     * @param state      The state to set.
     */
    private void setMeterState(ItemStack itemStack, State state) {
        // Stores the numeric id, not the enum name.
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_METER_STATEID, state.getStateId());
    }

    /**
     * Gets the state for the conductivity meter.
     *
     * @param itemStack      The related itemStack
     * @return  the state of the conductivity meter.
     */
    private State getMeterState(ItemStack itemStack) {
        // A missing key gives id 0, and any id outside 0 to 3 also reaches the default branch, so
        // both read as NOCHARGE.
        validateTagCompound(itemStack);
        int stateId = 0;
        if (itemStack.func_77978_p().func_74764_b(KEY_METER_STATEID)) {
            stateId = itemStack.func_77978_p().func_74762_e(KEY_METER_STATEID);
        }
        State state;
        switch (stateId) {
        case 3:
            state = State.TURNEDOFF;
            break;
        case 2:
            state = State.ALERTING;
            break;
        case 1:
            state = State.SCANNING;
            break;
        default:
        case 0:
            state = State.NOCHARGE;
            break;
        }
        return state;
    }

    /**
     * A stack without a stored count starts from TIME_BETWEEN_SCANS.
     */
    private int getNumberOfScannerTicks(ItemStack itemStack) {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_METER_TICKS)) {
            return itemStack.func_77978_p().func_74762_e(KEY_METER_TICKS);
        }
        return TIME_BETWEEN_SCANS;
    }

    /**
     * Registers one icon per visible state; nochargeIcon is also assigned to the inherited
     * field_77791_bV.
     */
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        scanningIcon = iconRegister.func_94245_a("sgu:conductivity_meter_scanning");
        alertingIcon = iconRegister.func_94245_a("sgu:conductivity_meter_detection");
        nochargeIcon = iconRegister.func_94245_a("sgu:conductivity_meter");
        this.field_77791_bV = nochargeIcon;
    }

    /**
     * TURNEDOFF has no case and reaches default, so a switched-off meter shows the same icon as an
     * uncharged one.
     */
    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        final State scannerState = getMeterState(stack);

        switch (scannerState) {
        case ALERTING:
            return alertingIcon;
        case SCANNING:
            return scanningIcon;
        case NOCHARGE:
        default:
            return nochargeIcon;
        }
    }

    /**
     * Glint is shown only while ALERTING.
     */
    @Override
    public boolean hasEffect(ItemStack itemStack, int pass) {
        final State scannerState = getMeterState(itemStack);

        switch (scannerState) {
        case ALERTING:
            return true;
        case SCANNING:
        case NOCHARGE:
        default:
            return false;
        }
    }

    /**
     * Ignores the player and use arguments and picks the icon from the stored state alone.
     */
    @Override
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return getIcon(stack, renderPass);
    }

    @Override
    protected String func_111208_A() {
        return super.func_111208_A();
    }

    @Override
    public IIcon func_77650_f(ItemStack stack) {
        return getIcon(stack, 0);
    }

    @Override
    public IIcon func_77617_a(int damage) {
        return super.func_77617_a(damage);
    }

    @Override
    public IIcon func_77618_c(int damage, int renderPass) {
        return super.func_77618_c(damage, renderPass);
    }

    /**
     * ALERTING or SCANNING become TURNEDOFF and TURNEDOFF becomes SCANNING, each with the
     * powerbutton sound, while NOCHARGE only sends a chat message and keeps its state. Switching
     * on always stores SCANNING, so a nearby find shows again only after the countdown reaches the
     * next scan.
     */
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        final State scannerState = getMeterState(itemStack);
        switch (scannerState) {
        case ALERTING:
        case SCANNING:
            setMeterState(itemStack, State.TURNEDOFF);
            player.func_85030_a("sgu:powerbutton", 1.0F, 1.0F);
            break;
        case NOCHARGE:
            SGUMain.proxy.sendi18nChatMessageToPlayer(player, "conductivitymeter.nocharge");
            break;
        case TURNEDOFF:
            setMeterState(itemStack, State.SCANNING);
            player.func_85030_a("sgu:powerbutton", 1.0F, 1.0F);
            break;
        }
        return itemStack;
    }

    /**
     * Reading damage has a side effect: the controller's charge, clamped below at 0, is written to
     * the stack through func_77964_b before being returned. Example: a stored charge of -2 yields
     * and stores 0.
     */
    @Override
    public int getDamage(ItemStack stack) {
        final int charge = Math.max(0, charageableItemController.getCharge(stack));
        stack.func_77964_b(charge);
        return charge;
    }

    private final CharageableItemController charageableItemController;

    @Override
    public CharageableItemController getController() {
        return charageableItemController;
    }

    @Override
    public void onCharge(ItemStack itemStack) {
        // Charging lowers the stored charge by one per call (0 is full), which getDamage then
        // reports as damage.
        charageableItemController.validateTagCompound(itemStack);
        // There is no lower bound here, so repeated calls can drive the stored value below zero;
        // getDamage clamps what it reports.
        itemStack.func_77978_p().func_74768_a(CharageableItemController.KEY_CHARGE, charageableItemController.getCharge(itemStack) - 1);
    }

    @Override
    public boolean itemNeedCharge(ItemStack itemStack) {
        // Reads the stack's damage value rather than the controller, so it reflects the charge as
        // last copied in by getDamage.
        return itemStack.func_77960_j() > 0;
    }

    @Override
    public void normalizeCharge(ItemStack itemStack) {
        // Only lifts a negative damage value to 0; the controller's stored charge is left as it
        // is.
        if (itemStack.func_77960_j() < 0 ) {
            itemStack.func_77964_b(0);
        }
    }

    @Override
    public void onFullCharge(ItemStack stack) {
        //Do Nothing
    }

     /**
      * Creates an empty tag when the stack has none, so the func_77978_p calls that follow in each
      * accessor do not get null.
      */
     public void validateTagCompound(ItemStack stack){
         if(stack.func_77978_p() == null){
             stack.func_77982_d(new NBTTagCompound());
         }
     }
}
