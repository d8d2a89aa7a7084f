// Stand-in for Minecraft's PlayerAdvancements: only what BetterGeo uses.
package net.minecraft.advancements;

public class PlayerAdvancements {
}
