// Stand-in for Minecraft's ICriterionTrigger: only what BetterGeo uses.
package net.minecraft.advancements;

public interface ICriterionTrigger<T extends ICriterionInstance> {
}
