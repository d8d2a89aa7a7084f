// Stand-in for Minecraft's DataSerializer: only what BetterGeo uses.
package net.minecraft.network.datasync;

/** The kind of value an entity data parameter holds (nothing is sent over a network here). */
public interface DataSerializer<T> {
}
