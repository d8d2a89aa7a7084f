/*
 * Base proxy that ClientProxy overrides for client work; most hooks are empty here, so on the
 * server side they do nothing. The methods with bodies register the GUI handler, send a translated
 * chat message, register advancement triggers through reflection and initialize sound events.
 */
package se.zalverio.bettergeo.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.client.ui.BetterGeoGui;
import se.zalverio.bettergeo.sound.BetterGeoSoundEvents;

public class CommonProxy {

	public void registerRenderers()
	{
		
	}
	
	public void startBlockRenderRegister()
	{
		
	}
	
	public void registerGuiHandler(){
		
        NetworkRegistry.INSTANCE.registerGuiHandler(BetterGeo.instance, new BetterGeoGui());

    }

	public void sendi18nChatMessageToPlayer(EntityPlayer player, String string) {
		// The string is used as a translation key; TextComponentTranslation resolves the text, not
		// this method.
		player.func_145747_a(new TextComponentTranslation(string));
	}

	public void registerTriggers() {
		
		/*
		 * The same as
		 * CriteriaTriggers.register(TRIGGER)
		 */
		
		try {
			// Looks the method up as either "register" or "func_192118_a", taking one
			// ICriterionTrigger parameter.
			Method method = ReflectionHelper.findMethod(CriteriaTriggers.class, "register", "func_192118_a", ICriterionTrigger.class);
			
			// Lets the reflective call reach the method even if it is not public.
			method.setAccessible(true);
			
			for (int i = 0; i < Triggers.TRIGGERS.length; i++)
			{
				// The method is static, so invoke gets a null target; triggers register in array
				// order.
				method.invoke(null, Triggers.TRIGGERS[i]);
			}
		} catch (SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			// A failure stops the loop partway through: earlier triggers stay registered, later
			// ones are skipped, and the error is only printed.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Empty here; ClientProxy supplies the shader, book, jetpack, render and color behavior.
	 */
	public void showShader(EntityPlayer player)
	{
		
	}
	
	public void disableShader(EntityPlayer entityPlayer) {
		
	}

	public void openBetterGeoBook(List<ItemStack> itemStacks,
			World world, EntityPlayer entityPlayer) {
		
	}

	public void registerJetpack() {
		
	}
	
	public void startItemRenderRegister()
	{
		
	}

	public void registerSoundEvents() {
		// Server-side code plays the sounds too, so both sides create and register them.
		BetterGeoSoundEvents.init();
	}
	
	public void registerBlockColors()
	{
		
	}
	
}
