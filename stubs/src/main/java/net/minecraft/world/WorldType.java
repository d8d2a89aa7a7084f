// Stand-in for Minecraft's WorldType: only what BetterGeo uses.
package net.minecraft.world;

public class WorldType {
}
