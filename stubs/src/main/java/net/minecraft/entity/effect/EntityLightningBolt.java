// Stand-in for Minecraft's EntityLightningBolt: only what BetterGeo uses.
package net.minecraft.entity.effect;

public class EntityLightningBolt extends net.minecraft.entity.Entity {
}
