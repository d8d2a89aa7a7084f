/*
 * The geo suit's chest piece, which keeps Jetpack's charge and burst ticking but drops the jetpack
 * model and uses one fixed texture. GeoSuitPiece counts it toward its four-piece set.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class GeoSuitChestplate extends Jetpack {
    public GeoSuitChestplate(String unlocalizedName, CreativeTabs tab) {
        super(unlocalizedName, tab);
    }

    @Override
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        // Returning null here replaces Jetpack's ClientProxy model lookup.
        return null;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return "bettergeo:textures/models/armor/geo_suit_layer_1.png";
    }
}
