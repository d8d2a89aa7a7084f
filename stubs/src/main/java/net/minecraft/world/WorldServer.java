// Stand-in for Minecraft's WorldServer: only what BetterGeo uses.
package net.minecraft.world;

public class WorldServer extends World {
}
