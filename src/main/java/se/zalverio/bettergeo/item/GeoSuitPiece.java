/*
 * The non-chest pieces of the geo suit, which together with a GeoSuitChestplate make a four-piece
 * set. On each armor tick a piece counts the wearer's armor items that are GeoSuitPiece or
 * GeoSuitChestplate. At exactly four it applies the potion from Potion.func_188412_a(12) for 20
 * ticks at amplifier 1, calls func_70066_B when func_70027_ad is true, and fires the GEOSUIT
 * trigger for an EntityPlayerMP.
 */
package se.zalverio.bettergeo.item;

import java.util.Objects;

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
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import se.zalverio.bettergeo.advancements.Triggers;

public class GeoSuitPiece extends ItemArmor {   
	public GeoSuitPiece(final String unlocalizedName, final CreativeTabs tab, final ArmorMaterial armorMaterial, final EntityEquipmentSlot entityEquipmentSlot) {
		super(armorMaterial, 2 ,entityEquipmentSlot);
		
		// CHEST is refused because the chest slot of the set is filled by GeoSuitChestplate. A
		// chest GeoSuitPiece would let four pieces count without it.
		if(entityEquipmentSlot == EntityEquipmentSlot.CHEST) {
			throw new IllegalArgumentException("Suit piece can not be of type CHEST");
		}
		
        this.func_77655_b(unlocalizedName);
        this.func_77637_a(tab);
	}
	
	@Override
    public void onArmorTick(final World world, final EntityPlayer player, final ItemStack itemStack)	{
        super.onArmorTick(world, player, itemStack);

        int numberOfGeoArmor = 0;
        final NonNullList<ItemStack> armorInventory = player.field_71071_by.field_70460_b;
        for (final ItemStack armorItem : armorInventory)
        {
            // GeoSuitChestplate is checked separately because it extends Jetpack, not this class.
            if(armorItem.func_77973_b() instanceof GeoSuitPiece
            || armorItem.func_77973_b() instanceof GeoSuitChestplate)
            {
                numberOfGeoArmor++;
            }
        }

        if (numberOfGeoArmor == 4) {
            // requireNonNull throws a NullPointerException if the lookup yields null, rather than
            // passing null into the effect.
            player.func_70690_d(new PotionEffect(Objects.requireNonNull(Potion.func_188412_a(12)), 20, 1));   
            if (player.func_70027_ad()) {
                player.func_70066_B();                    
            }
    
        if(player instanceof net.minecraft.entity.player.EntityPlayerMP) {
                Triggers.GEOSUIT.trigger((net.minecraft.entity.player.EntityPlayerMP) player);
            }        
        }
    }

    @Override
    @Nullable
    public ModelBiped getArmorModel(final EntityLivingBase entityLiving, final ItemStack itemStack, final EntityEquipmentSlot armorSlot, final ModelBiped defaultModel)
    {
    	return null;
    }

    @SuppressWarnings("NullableProblems")
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        // Example: LEGS uses geo_suit_layer_2.png, while HEAD and FEET use geo_suit_layer_1.png.
        return "bettergeo:textures/models/armor/geo_suit_layer_" + ((this.field_77881_a == EntityEquipmentSlot.LEGS) ? "2" : "1") + ".png";
    }
}
