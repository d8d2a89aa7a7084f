// Stand-in for Minecraft's EntityLiving: only what BetterGeo uses.
package net.minecraft.entity;

public abstract class EntityLiving extends EntityLivingBase {
}
