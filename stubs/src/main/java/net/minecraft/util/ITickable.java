// Stand-in for Minecraft's ITickable: only what BetterGeo uses.
package net.minecraft.util;

public interface ITickable {
}
