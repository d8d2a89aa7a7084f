// Stand-in for Minecraft's EntityLivingBase: only what BetterGeo uses.
package net.minecraft.entity;

public abstract class EntityLivingBase extends Entity {
}
