/*
 * Armor piece that, when four armor slots hold pieces of this class, applies a 20-tick potion
 * effect at amplifier 1 and triggers an achievement. This repeats on every armor tick, so the
 * effect is refreshed while the set is worn. On the client, a piece whose field_77881_a is 0 shows
 * a shader if the config enables shaders. The texture uses layer 2 when field_77881_a is 2 and
 * layer 1 otherwise.
 */
package se.zalverio.minecraft.item;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.stats.SGUAchievements;

public class FireProximitySuit extends ItemArmor
{
	public FireProximitySuit(ArmorMaterial material, int classify, int cell) {
		super(material, classify, cell);
		
		func_77637_a(SGUCreativeTab.instance);
	}

	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack)
	{
		super.onArmorTick(world, player, itemStack);
		ItemStack[] armorInventory = player.field_71071_by.field_70460_b;
		int numberOfFireArmor = 0;
		for (int i = 0; i < armorInventory.length; i++) {
			// Empty slots are null and are skipped.
			if (armorInventory[i] != null && armorInventory[i].func_77973_b() instanceof FireProximitySuit) {
				numberOfFireArmor++;
			}
		}
		if (numberOfFireArmor == 4) {
			player.func_70690_d(new PotionEffect(Potion.field_76426_n.func_76396_c(), 20, 1));
			SGUAchievements.triggerAchievement(player, SGUAchievements.fireProximitySuit);
		}
		
		// Everything below is client-only; the server returns after the effect and achievement.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			return;
		}
		
		if (!SGUMain.modConfig.isShadersEnabled()) {
			return;
		}
		
	 	if (field_77881_a == 0) {
	 		SGUMain.showShader(player);
	 	}
	}
	
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
		return "sgu:textures/models/armor/fire_layer_" + ((field_77881_a == 2) ? "2" : "1") + ".png";
	}
}
