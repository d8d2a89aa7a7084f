// Stand-in for Minecraft's EntityAIEatGrass: only what BetterGeo uses.
package net.minecraft.entity.ai;

public class EntityAIEatGrass extends EntityAIBase {
}
