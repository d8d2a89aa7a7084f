// Stand-in for Minecraft's SoundEvents: only what BetterGeo uses.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {

	/** BLOCK_PISTON_EXTEND */
	public static final SoundEvent field_187715_dR = new SoundEvent(new ResourceLocation("block.piston.extend"));
	/** ITEM_HOE_TILL */
	public static final SoundEvent field_187771_eN = new SoundEvent(new ResourceLocation("item.hoe.till"));
}
