// Stand-in for Minecraft's EntityPlayer: only what BetterGeo uses.
package net.minecraft.entity.player;

public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
}
