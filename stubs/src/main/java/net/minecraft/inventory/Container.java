// Stand-in for Minecraft's Container: only what BetterGeo uses.
package net.minecraft.inventory;

public abstract class Container {
}
