// Stand-in for Minecraft's Items: only what BetterGeo uses.
package net.minecraft.init;

public class Items {
}
