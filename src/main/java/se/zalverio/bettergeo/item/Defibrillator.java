package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.tileentity.DefibrillatorEffectTileEntity;

/**
 * An item that needs a full charge before use. Damage 0 means charged and 1 means discharged.
 */
public class Defibrillator extends Item implements ChargeableItem {

    private final ChargeableItemController chargeableItemController;

    /**
     * Creates a new Defibrillator
     *
     * @param unlocalizedName unlocalized name
     * @param tab             creative tab
     */
    public Defibrillator(String unlocalizedName, CreativeTabs tab) {
        if (tab != null) this.func_77637_a(tab);
        this.func_77655_b(unlocalizedName);

        this.field_77777_bU = 1;
        // Damage and charge run from 0 (charged) to 1 (discharged).
        this.func_77656_e(1);

        // A charge step comes every 100 charge calls. Discharging has a cost of 1.
        this.chargeableItemController = new ChargeableItemController(1, 100);
    }

    public boolean use(ItemStack itemStack, World world, EntityPlayer entityPlayer, int x, int y, int z, boolean isRemote) {

        // Places the effect tile entity at the given coordinates.
        world.func_175700_a(new DefibrillatorEffectTileEntity(entityPlayer, world, new BlockPos(x, y, z)));

        BetterGeo.proxy.sendi18nChatMessageToPlayer(entityPlayer,"defribilator.use");

        // Both the damage and the stored charge are reset, so the item reads as uncharged in both.
        decharge(itemStack);

        chargeableItemController.emptyBattery(itemStack);

        return true;
    }

    public void decharge(ItemStack itemStack) {
        // Damage 1 marks the item as used.
        itemStack.func_77964_b(1);
    }

    public boolean isCharged(ItemStack itemStack) {
        // This reads the controller's Charge key, not damage. A stack with no Charge key reads as
        // empty and so counts as not charged.
        return chargeableItemController.hasFullCharge(itemStack);
    }

    public void setCharged(ItemStack itemStack) {
        itemStack.func_77964_b(0);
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
        // A single charge step restores full charge at once.
        setCharged(itemStack);
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#itemNeedCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public boolean itemNeedCharge(ItemStack itemStack) {
        return !isCharged(itemStack);
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#normalizeCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public void normalizeCharge(ItemStack itemStack) {
        if (itemStack.func_77952_i()<0) {
            setCharged(itemStack);
        }
    }

    /* (non-Javadoc)
     * @see se.zalverio.bettergeo.item.ChargeableItem#onFullCharge(net.minecraft.item.ItemStack)
     */
    @Override
    public void onFullCharge(ItemStack stack) {
        setCharged(stack);
    }
}
