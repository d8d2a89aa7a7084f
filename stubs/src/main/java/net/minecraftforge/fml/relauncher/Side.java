// Stand-in for Forge's Side: only what BetterGeo uses.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT,
	SERVER
}
