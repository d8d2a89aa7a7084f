/*
 * An armor piece that checks the wearer's armor on every tick. With exactly four pieces of this
 * class worn, it applies the potion from Potion.func_188412_a(12) for 20 ticks at amplifier 1. It
 * also calls func_70066_B when func_70027_ad is true and fires the FIREPROXIMITYSUIT trigger.
 * Separately, the HEAD piece calls the proxy's showShader, but only off the server side and with
 * shaders enabled in the mod config.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.advancements.Triggers;

public class FireProximitySuit extends ItemArmor {	
	public FireProximitySuit(final String unlocalizedName, final CreativeTabs tab, final ArmorMaterial armorMaterial, final EntityEquipmentSlot entityEquipmentSlot) {
		super(armorMaterial, 2 ,entityEquipmentSlot);
		
        if(tab != null) {
            this.func_77637_a(tab);
        }
        this.func_77655_b(unlocalizedName);
        this.func_77625_d(1);
	}
	
	@Override
    public void onArmorTick(final World world, final EntityPlayer player, final ItemStack itemStack)	{
        super.onArmorTick(world, player, itemStack);

        // Only items whose class is FireProximitySuit or a subclass are counted, and the count
        // must be exactly 4.
        int numberOfFireArmor = 0;
        final NonNullList<ItemStack> armorInventory = player.field_71071_by.field_70460_b;
        for (final ItemStack armorItem : armorInventory) {
            if(armorItem.func_77973_b() instanceof FireProximitySuit) {
                numberOfFireArmor++;
            }
        }

        if (numberOfFireArmor == 4) {
            player.func_70690_d(new PotionEffect(Potion.func_188412_a(12), 20, 1));   
            if (player.func_70027_ad()) {
                player.func_70066_B();                    
            }
    
        // The trigger takes an EntityPlayerMP, so it fires only for that type and only inside the
        // full-set block.
        if(player instanceof net.minecraft.entity.player.EntityPlayerMP) {
                Triggers.FIREPROXIMITYSUIT.trigger((net.minecraft.entity.player.EntityPlayerMP) player);
            }        
        }
        
        // The shader call is skipped on the server side, and the shader settings are checked
        // before any slot check.
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) return;
        if (!BetterGeo.modConfig.isShadersEnabled()) return;
        if (this.field_77881_a == EntityEquipmentSlot.HEAD) {
            BetterGeo.proxy.showShader(player);
        }
    }

    @SuppressWarnings("NullableProblems")
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        // Example: a LEGS piece gets fire_layer_2.png, while HEAD, CHEST and FEET pieces get
        // fire_layer_1.png.
        return "bettergeo:textures/models/armor/fire_layer_" + ((this.field_77881_a == EntityEquipmentSlot.LEGS) ? "2" : "1") + ".png";
    }
}
