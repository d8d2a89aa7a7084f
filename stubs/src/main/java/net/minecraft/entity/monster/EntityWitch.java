// Stand-in for Minecraft's EntityWitch: only what BetterGeo uses.
package net.minecraft.entity.monster;

public class EntityWitch extends EntityMob {
}
