// Stand-in for Minecraft's IItemPropertyGetter: only what BetterGeo uses.
package net.minecraft.item;

public interface IItemPropertyGetter {
}
