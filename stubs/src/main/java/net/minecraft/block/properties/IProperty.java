// Stand-in for Minecraft's IProperty: only what BetterGeo uses.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
}
