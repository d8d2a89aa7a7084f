/*
 * A chest-only armor item whose charge is held in the value read by func_77952_i, where 0 means no
 * charge is needed. On each server armor tick, the player's "JetpackBurst" entity-data flag picks
 * the path. While the flag is set, cloud particles are spawned and a per-stack counter in the tag
 * counts down, adding 1 to that value each time it runs out. While it is clear, the stack goes to
 * the charge controller's tick.
 */
package se.zalverio.bettergeo.item;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.proxy.ClientProxy;

public class Jetpack extends ItemArmor implements ChargeableItem {
    private final ChargeableItemController chargeableItemController;

    /**
     * The number of burst ticks between two +1 steps, and also the counter's value when the tag
     * has no entry.
     */
    private static final int TIME_BETWEEN_ITEM_DAMAGE = 10;
    public static final int ITEM_MAX_DAMAGE = 50;
    public static final String KEY_BURST_TICKS = "BurstTicks";

    public Jetpack(final String unlocalizedName,
                   final CreativeTabs tab)
    {
        super(ArmorMaterial.DIAMOND ,2 ,EntityEquipmentSlot.CHEST);

        if(tab != null)
        {
            this.func_77637_a(tab);
        }
        this.func_77655_b(unlocalizedName);
        this.field_77777_bU = 1;

        this.chargeableItemController = new ChargeableItemController(18, 4);
    }

    @Override
    public ChargeableItemController getController() {
        return this.chargeableItemController;
    }

    @Override
    public void onCharge(final ItemStack itemStack) {
        // Lowers the value by 2 per call, so 1 becomes -1; normalizeCharge raises such a negative
        // value back to 0.
        itemStack.func_77964_b(itemStack.func_77952_i() - 2);
    }

    @Override
    public boolean itemNeedCharge(final ItemStack itemStack) {
        // Any value above 0 still needs charge, while 0 or below does not.
        return itemStack.func_77952_i() > 0;
    }

    @Override
    public void normalizeCharge(final ItemStack itemStack) {
        if(itemStack.func_77952_i() < 0) itemStack.func_77964_b(0);
    }
    
    @Override
    public void onFullCharge(final ItemStack stack) {
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repairMaterial) {
        return false;
    }

    @Override
    public void onArmorTick(final World world, final EntityPlayer player, final ItemStack itemStack)
    {
        super.onArmorTick(world, player, itemStack);
        // Particles need all three conditions, and the player must be an EntityPlayerMP for the
        // position casts below.
        if(!world.field_72995_K
        && player.getEntityData().func_74767_n("JetpackBurst")
        && player instanceof EntityPlayerMP) {
            double xOffset = 0.0D;
            // The particle x is shifted by minus the x part of the func_70040_Z vector, so an x of
            // 0.8 puts the cloud 0.8 below the player's x. A null vector leaves no shift.
            if(player.func_70040_Z() != null) {
                xOffset = player.func_70040_Z().field_72450_a;
            }

            WorldServer worldserver = (WorldServer) world;
            worldserver.func_175739_a(EnumParticleTypes.CLOUD,
                    ((EntityPlayerMP) player).field_70165_t - xOffset,
                    ((EntityPlayerMP) player).field_70163_u + 0.5D,
                    ((EntityPlayerMP) player).field_70161_v, 1, 0.0D, -0.33F, 0.0D, 0.1D);
        }

        // All counter and charge updates below run only when field_72995_K is false.
        if(world.field_72995_K) return;

        boolean jetpackBurst = player.getEntityData().func_74767_n("JetpackBurst");
        if(jetpackBurst) {
            // Example: with no stored counter the read gives 10, which is stored as 9. After ten
            // burst ticks it reaches 0, is reset to 10, and the value gains 1, so there is one
            // step per ten burst ticks.
            int numberOfBurstTicks = this.getNumberOfBurstTicks(itemStack);

            numberOfBurstTicks--;
            this.setNumberOfBurstTicks(itemStack, numberOfBurstTicks);
            if(numberOfBurstTicks <= 0) {
                numberOfBurstTicks = Jetpack.TIME_BETWEEN_ITEM_DAMAGE;
                this.setNumberOfBurstTicks(itemStack, numberOfBurstTicks);

                // The step is taken only while the value is at most func_77958_k.
                if (itemStack.func_77952_i() <= itemStack.func_77958_k()) {
                    itemStack.func_77964_b(itemStack.func_77952_i() + 1);
                    return;
                }
            }
        } else if(!jetpackBurst) {
            // Charging happens only on ticks without a burst.
            this.chargeableItemController.tick(itemStack, this);
        }
    }

    @Override
    @Nullable
    public ModelBiped getArmorModel(final EntityLivingBase entityLiving, final ItemStack itemStack, final EntityEquipmentSlot armorSlot, final ModelBiped defaultModel)
    {
        ModelBiped armorModel = null;
        if (itemStack != null)
        {
            // Only a Jetpack stack gets the ClientProxy model, and anything else ends with null.
            if(itemStack.func_77973_b() instanceof Jetpack) {
                armorModel = ((ClientProxy) BetterGeo.proxy).getJetpackModel();
            }
        }

        if (armorModel != null) {
            // Every visibility flag is reassigned on each call, so nothing from an earlier slot
            // carries over if the proxy hands back the same model. The first two parts show only
            // for HEAD, the next three only for CHEST, and the last two for CHEST or LEGS.
            armorModel.field_78116_c.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD;
            armorModel.field_178720_f.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD;
            armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;

            armorModel.field_178723_h.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
            armorModel.field_178724_i.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;

            armorModel.field_178721_j.field_78806_j = (armorSlot == EntityEquipmentSlot.CHEST)
                ||  (armorSlot == EntityEquipmentSlot.LEGS);
            armorModel.field_178722_k.field_78806_j  = (armorSlot == EntityEquipmentSlot.CHEST)
                ||  (armorSlot == EntityEquipmentSlot.LEGS);

            armorModel.field_78117_n = entityLiving.func_70093_af();
            armorModel.field_78093_q = entityLiving.func_184218_aH();
            armorModel.field_78091_s = entityLiving.func_70631_g_();
            
            return armorModel;
        }
        return null;
    }

    private int getNumberOfBurstTicks(final ItemStack itemStack)
    {
        this.validateTagCompound(itemStack);
        // A missing key yields TIME_BETWEEN_ITEM_DAMAGE, so a fresh stack starts a full countdown.
        if(itemStack.func_77978_p().func_74764_b(KEY_BURST_TICKS)) {
            return itemStack.func_77978_p().func_74762_e(KEY_BURST_TICKS);
        } else {
            return TIME_BETWEEN_ITEM_DAMAGE;
        }
    }

    public boolean isValidArmor(final ItemStack stack, final EntityEquipmentSlot armorType, final Entity entity) {
        return armorType == EntityEquipmentSlot.CHEST;
    }

    public void setNumberOfBurstTicks(final ItemStack stack, final int numberOfBurstTicks)
    {
        this.validateTagCompound(stack);
        stack.func_77978_p().func_74768_a(KEY_BURST_TICKS, numberOfBurstTicks);
    }

    public void validateTagCompound(final ItemStack stack) {
        // Adds an empty NBTTagCompound through func_77982_d when func_77978_p gives null, so the
        // counter's reads and writes have a tag to use.
        if(stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
    }

    @SuppressWarnings("NullableProblems")
    public String getArmorTexture(final ItemStack stack, final Entity entity, final EntityEquipmentSlot slot, final String type)
    {
        // Any slot other than CHEST, a null stack, or a non-Jetpack item returns the empty string.
        String path = "";
        if(slot == EntityEquipmentSlot.CHEST
               && stack != null
               && stack.func_77973_b() instanceof Jetpack) {
                path = "bettergeo:textures/items/jetpackarmor.png";
        }
        return path;
    }
}
