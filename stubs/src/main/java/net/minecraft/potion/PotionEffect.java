// Stand-in for Minecraft's PotionEffect: only what BetterGeo uses.
package net.minecraft.potion;

public class PotionEffect {

	private final Potion potion;
	private final int duration;
	private final int amplifier;

	public PotionEffect(Potion potion, int duration) {
		this(potion, duration, 0);
	}

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Potion func_188419_a() {
		return potion;
	}

	@Override
	public String toString() {
		// Minecraft's PotionEffect prints the effect's translation name and duration instead.
		return "PotionEffect(" + (potion == null ? null : potion.getRegistryName()) + ", " + duration + ", " + amplifier + ")";
	}
}
