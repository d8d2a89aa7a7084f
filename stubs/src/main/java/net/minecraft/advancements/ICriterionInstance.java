// Stand-in for Minecraft's ICriterionInstance: only what BetterGeo uses.
package net.minecraft.advancements;

public interface ICriterionInstance {
}
