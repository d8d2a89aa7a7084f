// Stand-in for Minecraft's MoverType: only what BetterGeo uses.
package net.minecraft.entity;

/** What makes an entity move (Entity.func_70091_d). */
public enum MoverType {
	/**
	 * The game also has PLAYER, PISTON, SHULKER_BOX and SHULKER.
	 */
	SELF;
}
