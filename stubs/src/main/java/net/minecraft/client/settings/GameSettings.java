// Stand-in for Minecraft's GameSettings: only what BetterGeo uses.
package net.minecraft.client.settings;

/** The client's key bindings, on the game's default keys (LWJGL key codes). */
public class GameSettings {
	/** keyBindForward (W) */
	public final KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
	/** keyBindLeft (A) */
	public final KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
	/** keyBindBack (S) */
	public final KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
	/** keyBindRight (D) */
	public final KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
	/** keyBindJump (Space) */
	public final KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
}
