// Stand-in for Minecraft's IContainerListener: only what BetterGeo uses.
package net.minecraft.inventory;

public interface IContainerListener {
}
