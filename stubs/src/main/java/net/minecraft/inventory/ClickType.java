// Stand-in for Minecraft's ClickType: only what BetterGeo uses.
package net.minecraft.inventory;

/**
 * The game defines five more click types.
 */
public enum ClickType {
	PICKUP,
	QUICK_MOVE;
}
