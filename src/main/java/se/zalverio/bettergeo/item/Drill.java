/*
 * A pickaxe item that also holds a charge controller, built with the values 0 and 10. Its
 * setDamage copies each accepted value into the stack's tag under the controller's charge key
 * whenever a tag is present, then stores the value as usual.
 */
package se.zalverio.bettergeo.item;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@ParametersAreNonnullByDefault
public class Drill extends ItemPickaxe implements ChargeableItem {
	private final ChargeableItemController chargeableItemController;

	protected Drill(ToolMaterial toolMaterial, CreativeTabs creativeTab) {
		super(toolMaterial);

		this.func_77637_a(creativeTab);

		this.chargeableItemController = new ChargeableItemController(0, 10);

		this.func_77656_e(100);
	}

	@Override
	public ChargeableItemController getController() {
		return chargeableItemController;
	}

	@Override
	public boolean onEntitySwing(final EntityLivingBase entity, final ItemStack stack) {
		return true;
	}

	/**
	 * Never reequip animation
	 */
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}

    public boolean func_82789_a(ItemStack toRepair, ItemStack repairMaterial) {
        return false;
    }

    @Override
    public void setDamage(ItemStack stack, int damage)
    {
        // A value above getMaxDamage(stack) is discarded entirely, and neither the tag nor the
        // stack changes.
        if (damage <= getMaxDamage(stack))
        {
            NBTTagCompound tag = stack.func_77978_p();
            // With no tag, only super.setDamage runs. No tag is created here, so the charge key
            // appears only on stacks that already carry one.
            if (tag != null) {
                stack.func_77978_p().func_74768_a(this.chargeableItemController.getKeyChargeLabel(), damage);
            }

            super.setDamage(stack, damage);
        }
    }
}
