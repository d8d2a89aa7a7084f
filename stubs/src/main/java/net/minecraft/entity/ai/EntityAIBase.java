// Stand-in for Minecraft's EntityAIBase: only what BetterGeo uses.
package net.minecraft.entity.ai;

/**
 * Empty here, unlike the game's, which declares shouldExecute and the task methods.
 */
public abstract class EntityAIBase {
}
