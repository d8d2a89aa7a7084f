// Stand-in for Minecraft's CriteriaTriggers: only what BetterGeo uses.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
