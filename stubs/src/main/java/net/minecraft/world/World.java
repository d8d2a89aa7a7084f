// Stand-in for Minecraft's World: only what BetterGeo uses.
package net.minecraft.world;

public abstract class World implements IBlockAccess {
}
