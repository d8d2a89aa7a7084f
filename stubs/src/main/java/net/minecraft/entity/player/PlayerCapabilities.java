// Stand-in for Minecraft's PlayerCapabilities: only what BetterGeo uses.
package net.minecraft.entity.player;

/** What a player may do; a test sets these as the game mode would. */
public class PlayerCapabilities {

	/** disableDamage */
	public boolean field_75102_a;
	/** isCreativeMode */
	public boolean field_75098_d;
	/** allowEdit */
	public boolean field_75099_e = true;
}
