// Stand-in for Minecraft's PropertyHelper: only what BetterGeo uses.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
}
