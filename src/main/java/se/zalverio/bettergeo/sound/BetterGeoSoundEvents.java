package se.zalverio.bettergeo.sound;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Sound events are null until init runs, so init must come before any use or registration.
 */
public class BetterGeoSoundEvents {
	public static SoundEvent warning1;
	public static SoundEvent warning2;
	public static SoundEvent warning3;
	public static SoundEvent warning4;
	public static SoundEvent tick;
	public static SoundEvent powerButton;
	public static SoundEvent drill;

	
	public static void init() {
        warning1 = new SoundEvent(new ResourceLocation("bettergeo", "warning1"));
        warning2 = new SoundEvent(new ResourceLocation("bettergeo", "warning2"));
        warning3 = new SoundEvent(new ResourceLocation("bettergeo", "warning3"));
        warning4 = new SoundEvent(new ResourceLocation("bettergeo", "warning4"));
        tick = new SoundEvent(new ResourceLocation("bettergeo", "tick"));
        powerButton = new SoundEvent(new ResourceLocation("bettergeo", "powerbutton"));
        drill = new SoundEvent(new ResourceLocation("bettergeo", "drill"));
	}
}
