/*
 * Runs a mob detector that spends charge while it is switched on. Each call of func_77663_a counts
 * a timer down. When the timer wraps to TIME_BETWEEN_SCANS, the method emits a tick sound and, if
 * the previous scan found a mob, a warning graded by that mob's distance. It then searches a box
 * around the holder for EntityMob instances. The timers, the last scan result and the State all
 * live in the stack's tag, so each accessor first calls validateTagCompound. func_77659_a toggles
 * the stored State, the icon methods map it to one of three icons, and the CharageableItem methods
 * keep charge and damage in step.
 */
package se.zalverio.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class MonsterScanner extends Item implements CharageableItem
{
    /**
     * Scan period in calls of func_77663_a. The counter runs from 19 down to 1, and the call that
     * would reach 0 resets it to 20 and scans. A fresh stack therefore first scans on its 20th
     * call and then on every 20th call after that.
     */
    public static final int TIME_BETWEEN_SCANS = 20;
    /**
     * One controller serves every stack of this item. As onCharge shows, the charge itself is kept
     * in each stack's tag under CharageableItemController.KEY_CHARGE.
     */
    private final CharageableItemController charageableItemController;

    private IIcon scanningIcon;
    private IIcon alertingIcon;
    private IIcon nochargeIcon;

    private static final String KEY_SCANNER_TICKS = "ScannerTicks";
    private static final String KEY_SOUND_TICKS = "SoundTicks";
    private static final String KEY_SOUND_DISTANCE_TICKS = "SoundDistanceTicks";
    /**
     * KEY_CLOSE_MOB and KEY_CLOSEST_MOB_DISTANCE hold the previous scan's result. The next scan
     * uses that result to choose its warning before it searches again.
     */
    private static final String KEY_CLOSE_MOB = "CloseMob";
    private static final String KEY_CLOSEST_MOB_DISTANCE = "ClosestMobDistance";
    private static final String KEY_SCANNER_STATEID = "ScannerStateId";

    public MonsterScanner()
    {
        this.func_77637_a(SGUCreativeTab.instance);
        this.func_77655_b("MonsterScanner");
        this.func_111206_d("sgu:monster_scanner_v2");
        this.charageableItemController = new CharageableItemController(1000, 50);
        this.func_77625_d(1);
        this.func_77656_e(TIME_BETWEEN_SCANS);
    }

    /**
     * The ids are what gets written to stacks, and getScannerState maps them back with its own
     * switch. A new constant needs a case there or it reads back as NOCHARGE, and changing an
     * existing id reinterprets states already saved in stacks.
     */
    public enum State
    {
        NOCHARGE(0),
        SCANNING(1),
        ALERTING(2),
        TURNEDOFF(3);

        private final int stateId;

        State(int stateId)
        {
            this.stateId = stateId;
        }

        public int getStateId()
        {
            return stateId;
        }
    }

    // Uses charge every tick; every TIME_BETWEEN_SCANS ticks it beeps and searches for nearby hostile mobs
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int metadata, boolean isCurrentItem)
    {
        State scannerState = getScannerState(itemStack);

        // TURNEDOFF returns before the charge check. A switched-off scanner therefore neither
        // spends charge nor becomes NOCHARGE, and its timers and last scan result stay frozen.
        if (scannerState == State.TURNEDOFF) return;

        // Running dry stores NOCHARGE, which getIcon shows as the no-charge icon and func_77659_a
        // answers with a chat message. The state leaves NOCHARGE only when a later scan writes
        // SCANNING or ALERTING.
        if (!charageableItemController.hasCharge(itemStack))
        {
            setScannerState(itemStack, State.NOCHARGE);
            return;
        }

        charageableItemController.dischargeBattery(itemStack);

        int numberOfScannerTicks = getNumberOfScannerTicks(itemStack);
        int numberOfSoundTicks = getNumberOfSoundTicks(itemStack);
        int currentSoundDistanceTick = getNumberOfSoundDistanceTicks(itemStack);
        // closeMob and closestDistance still hold the previous scan's result here; only the scan
        // block below overwrites them.
        boolean closeMob = getCloseMob(itemStack);
        float closestDistance = getClosestMobDistance(itemStack);

        if (--numberOfScannerTicks <= 0) numberOfScannerTicks = TIME_BETWEEN_SCANS;
        setNumberOfScannerTicks(itemStack, numberOfScannerTicks);

        // The sound counter moves only while the last scan found a mob, and it reloads to three
        // times the stored distance value. For example, a nearest mob at 5.2 stores round(10.4) =
        // 10, so the counter reloads to 30. A mob nearer than 0.25 stores 0, so the counter then
        // reloads to 0 on every call.
        if (closeMob)
        {
            if (--numberOfSoundTicks <= 0) numberOfSoundTicks = currentSoundDistanceTick * 3;
            setNumberOfSoundTicks(itemStack, numberOfSoundTicks);
        }

        if (numberOfScannerTicks == TIME_BETWEEN_SCANS)
        {
            entity.func_85030_a("sgu:tick", 1.0F, 1.0F);

            // The warning uses the stored result of the previous scan, so it lags the search below
            // by one period. After the scanner has been switched off and on, the stored result is
            // whatever was there when it was switched off.
            if (closeMob)
            {
                // The ranges share their end points, and the else-if order settles each one. 16.0
                // gives warning1, 12.0 gives warning2 and 6.0 gives warning3, while 14 gives
                // warning2, 8 gives warning3 and 3 gives warning4. The box corners lie about 28
                // from the holder, so every distance above 16 shares warning1.
                if (closestDistance >= 16.0F)
                {
                    entity.func_85030_a("sgu:warning1", 1.0F, 1.0F);
                }
                else if (closestDistance <= 16.0F && closestDistance >= 12.0F)
                {
                    entity.func_85030_a("sgu:warning2", 1.0F, 1.0F);
                }
                else if (closestDistance <= 12.0F && closestDistance >= 6.0F)
                {
                    entity.func_85030_a("sgu:warning3", 1.0F, 1.0F);
                }
                else if (closestDistance <= 6.0F)
                {
                    entity.func_85030_a("sgu:warning4", 1.0F, 1.0F);
                }
            }

            // Whatever entity holds the stack is the centre of the search; nothing here checks
            // that it is a player.
            double playerPosX = entity.field_70165_t;
            double playerPosY = entity.field_70163_u;
            double playerPosZ = entity.field_70161_v;

            // The box spans 40 on X and Z but only 10 on Y. The search therefore reaches 20
            // sideways but only 5 up or down from the holder's position.
            AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(playerPosX - 20.0
                    , playerPosY - 5.0
                    , playerPosZ - 20.0
                    , playerPosX + 20.0
                    , playerPosY + 5.0
                    , playerPosZ + 20.0);

            List<EntityMob> entitiesWithinAABB = world.func_72872_a(EntityMob.class, boundingBox);

            // 100 is above any distance this box can produce, so the first mob found always
            // replaces it and sets closeMob. With no mobs, 100 and false are stored, matching the
            // getters' defaults.
            closeMob = false;
            closestDistance = 100.0F;

            for (EntityMob entityMob : entitiesWithinAABB)
            {
                float distanceToPlayer = entityMob.func_70032_d(entity);
                if (distanceToPlayer < closestDistance)
                {
                    closestDistance = distanceToPlayer;
                    closeMob = true;
                }
            }

            if (closeMob)
            {
                // The distance is stored doubled and rounded. For example, 7.3 becomes round(14.6)
                // = 15, which the sound counter later turns into a reload of 45.
                currentSoundDistanceTick = Math.round(closestDistance * 2.0F);
                setScannerState(itemStack, State.ALERTING);
            }
            else
            {
                currentSoundDistanceTick = 0;
                setScannerState(itemStack, State.SCANNING);
            }

            setCloseMob(itemStack, closeMob);
            setClosestMobDistance(itemStack, closestDistance);
            setNumberOfSoundDistanceTicks(itemStack, currentSoundDistanceTick);
        }
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister)
    {
        scanningIcon = iconRegister.func_94245_a("sgu:monster_scanner_v2");
        alertingIcon = iconRegister.func_94245_a("sgu:monster_scanner_v2_active");
        nochargeIcon = iconRegister.func_94245_a("sgu:monster_scanner_nocharge");
        this.field_77791_bV = nochargeIcon;
        super.func_94581_a(iconRegister);
    }

    @Override
    public IIcon getIcon(ItemStack stack, int pass)
    {
        // Only SCANNING and ALERTING have their own icons. NOCHARGE and TURNEDOFF both fall
        // through to nochargeIcon, so a switched-off scanner looks the same as an empty one.
        State scannerState = getScannerState(stack);
        switch (scannerState)
        {
            case SCANNING: return scanningIcon;
            case ALERTING: return alertingIcon;
        }

        return nochargeIcon;
    }

    @Override
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        return getIcon(stack, renderPass);
    }

    @Override
    protected String func_111208_A()
    {
        return super.func_111208_A();
    }

    @Override
    public IIcon func_77650_f(ItemStack stack)
    {
        return getIcon(stack, 0);
    }

    @Override
    public IIcon func_77617_a(int damage)
    {
        return super.func_77617_a(damage);
    }

    @Override
    public IIcon func_77618_c(int damage, int pass)
    {
        return super.func_77618_c(damage, pass);
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
        // Right-click moves SCANNING or ALERTING to TURNEDOFF and TURNEDOFF to SCANNING. In
        // NOCHARGE it only sends a message, so a stack in that state cannot be switched off. A
        // fresh stack reads as NOCHARGE, so it also only gives the message until a scan stores
        // another state.
        State scannerState = getScannerState(itemStack);

        switch (scannerState)
        {
            case SCANNING:
            case ALERTING:
                setScannerState(itemStack, State.TURNEDOFF);
                player.func_85030_a("sgu:powerbutton", 1.0F, 1.0F);
                break;
            case NOCHARGE: SGUMain.proxy.sendi18nChatMessageToPlayer(player, "monsterscanner.nocharge");
                break;
            case TURNEDOFF:
                // Switching on always goes to SCANNING, even with a mob nearby. The next scan
                // stores ALERTING if it finds one, and with no charge the next func_77663_a call
                // stores NOCHARGE.
                setScannerState(itemStack, State.SCANNING);
                player.func_85030_a("sgu:powerbutton", 1.0F, 1.0F);
                break;
        }

        return itemStack;
    }

    /**
     * Each getter makes sure the tag exists, then returns the stored value, or a default when the
     * key is missing. For a fresh stack the scan countdown starts at TIME_BETWEEN_SCANS, the sound
     * values at 0, the close-mob flag at false and the distance at 100.
     */
    private int getNumberOfScannerTicks(ItemStack itemStack)
    {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_SCANNER_TICKS))
        {
            return itemStack.func_77978_p().func_74762_e(KEY_SCANNER_TICKS);
        }
        return TIME_BETWEEN_SCANS;
    }

    public void setNumberOfScannerTicks(ItemStack itemStack, int numberOfScannerTicks)
    {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_SCANNER_TICKS, numberOfScannerTicks);
    }

    private int getNumberOfSoundTicks(ItemStack itemStack)
    {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_SOUND_TICKS))
        {
            return itemStack.func_77978_p().func_74762_e(KEY_SOUND_TICKS);
        }
        return 0;
    }

    public void setNumberOfSoundTicks(ItemStack itemStack, int numberOfScannerTicks)
    {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_SOUND_TICKS, numberOfScannerTicks);
    }

    private int getNumberOfSoundDistanceTicks(ItemStack itemStack)
    {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_SOUND_DISTANCE_TICKS))
        {
            return itemStack.func_77978_p().func_74762_e(KEY_SOUND_DISTANCE_TICKS);
        }
        return 0;
    }

    public void setNumberOfSoundDistanceTicks(ItemStack itemStack, int numberOfScannerTicks)
    {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_SOUND_DISTANCE_TICKS, numberOfScannerTicks);
    }

    private boolean getCloseMob(ItemStack itemStack)
    {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_CLOSE_MOB))
        {
            return itemStack.func_77978_p().func_74767_n(KEY_CLOSE_MOB);
        }
        return false;
    }

    private void setCloseMob(ItemStack itemStack, boolean flag)
    {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74757_a(KEY_CLOSE_MOB, flag);
    }

    private float getClosestMobDistance(ItemStack itemStack)
    {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_CLOSEST_MOB_DISTANCE))
        {
            return itemStack.func_77978_p().func_74760_g(KEY_CLOSEST_MOB_DISTANCE);
        }
        return 100.0F;
    }

    private void setClosestMobDistance(ItemStack itemStack, float distance)
    {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74776_a(KEY_CLOSEST_MOB_DISTANCE, distance);
    }

    private State getScannerState(ItemStack itemStack)
    {
        validateTagCompound(itemStack);
        // A missing key leaves 0, so a new stack reads as NOCHARGE.
        int stateId = 0;
        if (itemStack.func_77978_p().func_74764_b(KEY_SCANNER_STATEID))
        {
            stateId = itemStack.func_77978_p().func_74762_e(KEY_SCANNER_STATEID);
        }
        switch (stateId)
        {
            case 1: return State.SCANNING;
            case 2: return State.ALERTING;
            case 3: return State.TURNEDOFF;
        }
        return State.NOCHARGE;
    }

    public void setScannerState(ItemStack itemStack, State state)
    {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_SCANNER_STATEID, state.getStateId());
    }

    /**
     * Creates an empty tag when the stack has none, which is why every accessor above can use
     * func_77978_p() without a null check.
     */
    public void validateTagCompound(ItemStack itemStack)
    {
        if (itemStack.func_77978_p() == null)
        {
            itemStack.func_77982_d(new NBTTagCompound());
        }
    }

    /**
     * Reading the damage also writes it. The controller's charge is clamped at 0, stored on the
     * stack with func_77964_b and returned, so a stored charge of -2 reports and stores 0.
     */
    @Override
    public int getDamage(ItemStack stack)
    {
        int charge = Math.max(0, charageableItemController.getCharge(stack));
        stack.func_77964_b(charge);
        return charge;
    }

    @Override
    public CharageableItemController getController()
    {
        return charageableItemController;
    }

    @Override
    public void onCharge(ItemStack itemStack)
    {
        // Charging lowers the stored charge by one, which getDamage then reports as damage, and
        // damage 0 counts as full. itemNeedCharge and normalizeCharge use the same rule.
        charageableItemController.validateTagCompound(itemStack);
        // No lower bound is applied here, so repeated calls can drive the stored charge below 0;
        // getDamage reports such a value as 0.
        itemStack.func_77978_p().func_74768_a(CharageableItemController.KEY_CHARGE, charageableItemController.getCharge(itemStack) - 1);
    }

    @Override
    public boolean itemNeedCharge(ItemStack itemStack)
    {
        return itemStack.func_77960_j() > 0;
    }

    @Override
    public void normalizeCharge(ItemStack itemStack)
    {
        if (itemStack.func_77960_j() < 0) itemStack.func_77964_b(0);
    }

    @Override
    public void onFullCharge(ItemStack stack)
    {

    }
}
