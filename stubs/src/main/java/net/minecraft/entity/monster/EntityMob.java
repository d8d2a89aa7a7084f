// Stand-in for Minecraft's EntityMob: only what BetterGeo uses.
package net.minecraft.entity.monster;

public abstract class EntityMob extends net.minecraft.entity.EntityLiving {
}
