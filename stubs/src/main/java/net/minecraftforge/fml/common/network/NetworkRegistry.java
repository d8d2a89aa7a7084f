// Stand-in for Forge's NetworkRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.common.network;

public enum NetworkRegistry {
	;
}
