/*
 * Base for handheld detectors that, while switched on and holding charge, periodically look for
 * listed materials in a column below the holder and record the outcome on the stack. All state
 * lives in the stack's tag: a meter state id, a scan countdown, a found flag, and the charge kept
 * by the ChargeableItemController. onUpdate drains charge and drives the countdown and scan, and
 * right-clicks toggle power. The state id feeds both the "metermode" model property and the
 * enchantment glint. Subclasses supply setMeterState, which must write the state id for
 * getMeterState to see it.
 */
package se.zalverio.bettergeo.item;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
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

@MethodsReturnNonnullByDefault
public abstract class BlockDetector extends Item implements ChargeableItem {
    // Controllers
    private ChargeableItemController chargeableItemController;

    // Data
    public static final int TIME_BETWEEN_SCANS = 60;
    /**
     * Tag keys for the scan countdown, the state id read by getMeterState, and the found flag
     * written after each scan.
     */
    private static final String KEY_METER_TICKS = "MeterTicks";
    private static final String KEY_METER_STATEID = "MeterStateId";
    private static final String KEY_BLOCK_FOUND = "MeterBlockFound";
    /**
     * Materials are checked in list order on each scan, and the first one present in the box ends
     * the search.
     */
    private List<Material> detectableMaterials;
    /**
     * Chat message key sent to a server-side player who right-clicks with no usable charge.
     */
    private String noChargeMessage;

    protected BlockDetector(String unlocalizedName, CreativeTabs tab, List<Material> detectableMaterials, String noChargeMessage) {
        if (tab != null) this.func_77637_a(tab);
        this.func_77655_b(unlocalizedName);
        this.detectableMaterials = detectableMaterials;
        this.noChargeMessage = noChargeMessage;
        // Drains one unit of charge per 1000 discharge ticks and adds one per 50 charge ticks.
        // Charge values grow as the battery empties.
        this.chargeableItemController = new ChargeableItemController(1000, 50);

        this.func_77625_d(1);
        // Max damage 20 is also the empty charge: getCharge returns it for a stack with no Charge
        // key, and onItemRightClick compares against 20.
        this.func_77656_e(20);

        this.func_185043_a(new ResourceLocation("metermode"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
                // With no holding entity and the stack check false, the model sees 0, the NOCHARGE
                // id. Otherwise the stored state id, 0 to 3, is passed as a float.
                if (entityIn == null && !stack.func_82839_y()) {
                    return 0.0F;
                } else {
                    return getMeterState(stack).stateId;
                }
            }
        });
    }

    // Enum for state
    public enum State {
        /**
         * Ids must stay in step with the switch in getMeterState and with the ids subclasses
         * write, since the tag stores only the number.
         */
        NOCHARGE(0),
        SCANNING(1),
        ALERTING(2),
        TURNEDOFF(3);

        private final int stateId;

        State(int stateId) {
            this.stateId = stateId;
        }

        public int getStateId() {
            return stateId;
        }
    }

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#shouldCauseReequipAnimation(net.minecraft.item.ItemStack, net.minecraft.item.ItemStack, boolean)
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack,
            ItemStack newStack, boolean slotChanged) {
        // Returning false for every pair stops the re-equip animation, which matters because
        // onUpdate rewrites the stack tag on each call.
        return false;
    }

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#onUpdate(net.minecraft.item.ItemStack, net.minecraft.world.World, net.minecraft.entity.Entity, int, boolean)
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world,
            Entity entity, int itemSlot, boolean isSelected) {

        State meterState = getMeterState(itemStack);
        // A switched-off meter neither drains charge nor advances its scan countdown.
        if (meterState==State.TURNEDOFF) return;

        // hasCharge is false when the Charge key is missing, so a stack that was never charged
        // stays NOCHARGE here.
        if (!chargeableItemController.hasCharge(itemStack)) {
            setMeterState(itemStack, State.NOCHARGE);
            return;
        }

        // Drains only when the controller's own tick counter rolls over, not on every call.
        chargeableItemController.dischargeBattery(itemStack);

        // Timer
        int numberOfScannerTicks = getNumberOfScannerTicks(itemStack);
        // The countdown starts at 60: a missing key reads 60 and becomes 59. When the value
        // reaches 0 it is reset to 60, the only value that triggers a scan, so a scan runs once
        // every 60 calls.
        numberOfScannerTicks --;
        if (numberOfScannerTicks <= 0) {
            numberOfScannerTicks = TIME_BETWEEN_SCANS;
        }
        setNumberOfMeterTicks(itemStack, numberOfScannerTicks);
        if (numberOfScannerTicks == TIME_BETWEEN_SCANS) {
            // Check if any detectable material is in the area below the entity
            boolean blockFound = false;
            // The box spans 3 blocks either side of the entity in x and z, and from 40 blocks
            // below its feet up to them. For an entity at y 64 that is y 24 to 64.
            AxisAlignedBB boundingBox = new AxisAlignedBB(entity.field_70165_t - 3, entity.field_70163_u - 40, entity.field_70161_v - 3, entity.field_70165_t + 3, entity.field_70163_u + 0.0D, entity.field_70161_v + 3);
            boolean aabbInMaterial = false;
            for (Material material : detectableMaterials) {
                if (world.func_72875_a(boundingBox, material)) {
                    aabbInMaterial = true;
                    break;
                }
            }
            if (aabbInMaterial) {
                blockFound = true;
            }

            // Update state
            if (blockFound) {
                setMeterState(itemStack, State.ALERTING);
            } else if (meterState != State.SCANNING) {
                setMeterState(itemStack, State.SCANNING);
            }

            // Mark if block was found
            setBlockFound(itemStack, blockFound);
        }
    }

    private int getNumberOfScannerTicks(ItemStack itemStack) {
        validateTagCompound(itemStack);
        // A missing key returns TIME_BETWEEN_SCANS, so the countdown starts full.
        if (itemStack.func_77978_p().func_74764_b(KEY_METER_TICKS)) {
            return itemStack.func_77978_p().func_74762_e(KEY_METER_TICKS);
        }
        return TIME_BETWEEN_SCANS;
    }

    private void setBlockFound(ItemStack itemStack, boolean blockFound) {
        validateTagCompound(itemStack);
        // Written after every scan, whether true or false.
        itemStack.func_77978_p().func_74757_a(KEY_BLOCK_FOUND, blockFound);
    }

    private void setNumberOfMeterTicks(ItemStack itemStack, int numberOfScannerTicks) {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_METER_TICKS, numberOfScannerTicks);
    }

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#showDurabilityBar(net.minecraft.item.ItemStack)
     */
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        // We do control the bar
        return true;
    }

    private BlockDetector.State getMeterState(ItemStack itemStack) {
        validateTagCompound(itemStack);
        // A missing key, 0 and any unknown id all map to NOCHARGE.
        int stateId = 0;
        if (itemStack.func_77978_p().func_74764_b(KEY_METER_STATEID)) {
            stateId = itemStack.func_77978_p().func_74762_e(KEY_METER_STATEID);
        }

        //Convert
        State state;
        switch (stateId){
            case 1:
                state = State.SCANNING;
                break;
            case 2:
                state = State.ALERTING;
                break;
            case 3:
                state = State.TURNEDOFF;
                break;
            default:
                state = State.NOCHARGE;
                break;
        }
        return state;
    }

    /**
     * Implementations must store state.getStateId() under getKeyMeterStateid() on the given stack,
     * because callers here discard the returned stack.
     */
    public abstract ItemStack setMeterState(ItemStack itemStack, BlockDetector.State state);

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#hasEffect(net.minecraft.item.ItemStack)
     */
    @Override
    public boolean func_77636_d(ItemStack itemStack) {
        State scannerState = getMeterState(itemStack);
        // Only ALERTING shows the enchantment glint.
        switch (scannerState) {
            case SCANNING:
                return false;

            case ALERTING:
                return true;

            default:
                return false;
        }
    }

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#onItemRightClick(net.minecraft.world.World, net.minecraft.entity.player.EntityPlayer, net.minecraft.util.EnumHand)
     */
    @Override
    @ParametersAreNonnullByDefault
    public ActionResult<ItemStack> func_77659_a(World worldIn,
            EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemStackIn = playerIn.func_184586_b(handIn);

        State scannerState = getMeterState(itemStackIn);
        // Charge counts toward empty: 0 is full and 20 is empty, and a missing key also reads 20.
        int charge = chargeableItemController.getCharge(itemStackIn);
        // A NOCHARGE meter that still holds some charge is set to TURNEDOFF and then handled by
        // the TURNEDOFF case, so one click switches it straight to SCANNING. With charge 5 it
        // turns on; with charge 20 it falls to NOCHARGE and sends the message.
        if (scannerState==State.NOCHARGE && charge<20) {
            //Charge too low - turn off
            scannerState = State.TURNEDOFF;
            setMeterState(itemStackIn, State.TURNEDOFF);
        }
        switch (scannerState) {

            case SCANNING:
            case ALERTING:
                setMeterState(itemStackIn, State.TURNEDOFF);
                playerIn.func_184185_a(BetterGeoSoundEvents.powerButton, 1.0F, 1.0F);
                break;

            case NOCHARGE:
                // Only a server-side player is sent the chat message.
                if (playerIn instanceof EntityPlayerMP) {
                    BetterGeo.proxy.sendi18nChatMessageToPlayer(playerIn, noChargeMessage);
                }
                break;

            case TURNEDOFF:
                setMeterState(itemStackIn, State.SCANNING);
                playerIn.func_184185_a(BetterGeoSoundEvents.powerButton, 1.0F, 1.0F);
                break;

            default: break;
        }

        // Every branch reports SUCCESS and hands back the same held stack.
        return new ActionResult<>(EnumActionResult.SUCCESS, itemStackIn);
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#getController()
     */
    @Override
    public ChargeableItemController getController() {
        return chargeableItemController;
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#onCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public void onCharge(ItemStack itemStack) {
        // Called by the controller's tick once its recharge timer runs out and the stack has
        // damage and charge. It lowers damage by one, where the interface default lowers it by
        // two.
        itemStack.func_77964_b(itemStack.func_77952_i() - 1);
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#itemNeedCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public boolean itemNeedCharge(ItemStack itemStack) {
        // Any damage above 0 lets the controller's tick recharge the stack; at 0 the tick
        // normalizes instead.
        return itemStack.func_77952_i() > 0;
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#normalizeCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public void normalizeCharge(ItemStack itemStack) {
        // Only negative damage is changed, and it is clamped to 0.
        if (itemStack.func_77952_i()<0) {
            itemStack.func_77964_b(0);
        }
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#onFullCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public void onFullCharge(ItemStack stack) {
        // Reaching full charge switches the meter off, so the player must turn it on again.
        setMeterState(stack, State.TURNEDOFF);
    }

    /**
     * Every tag accessor here calls this first, so the tag reads that follow never see a null
     * compound.
     */
    public void validateTagCompound(ItemStack itemStack) {
        if (itemStack.func_77978_p() == null) {
            itemStack.func_77982_d(new NBTTagCompound());
        }
    }

    /**
     * Lets subclasses write the state id under the same key getMeterState reads.
     */
    public static String getKeyMeterStateid() {
        return KEY_METER_STATEID;
    }
}
