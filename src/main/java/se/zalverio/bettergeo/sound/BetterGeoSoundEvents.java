/*
 * Creates the mod's sound events under the bettergeo namespace, registers them and keeps each in a
 * public static field for other code to play. init must run before any field is read, because each
 * field stays null until then.
 */
package se.zalverio.bettergeo.sound;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BetterGeoSoundEvents {
	public static SoundEvent warning1;
	public static SoundEvent warning2;
	public static SoundEvent warning3;
	public static SoundEvent warning4;
	public static SoundEvent tick;
	public static SoundEvent powerButton;
	public static SoundEvent drill;

	
	public static void init() {
        warning1 = register("warning1");
        warning2 = register("warning2");
        warning3 = register("warning3");
        warning4 = register("warning4");
        tick = register("tick");
        powerButton = register("powerbutton");
        drill = register("drill");
	}

	private static SoundEvent register(String name) {
		// The same location serves as both the sound id and the registry name, e.g. "tick" gives
		// bettergeo:tick for both.
		ResourceLocation location = new ResourceLocation("bettergeo", name);
		SoundEvent soundEvent = new SoundEvent(location);
		soundEvent.setRegistryName(location);
		ForgeRegistries.SOUND_EVENTS.register(soundEvent);
		return soundEvent;
	}
}
