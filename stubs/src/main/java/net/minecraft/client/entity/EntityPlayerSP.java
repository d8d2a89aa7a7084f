// Stand-in for Minecraft's EntityPlayerSP: only what BetterGeo uses.
package net.minecraft.client.entity;

public class EntityPlayerSP extends net.minecraft.entity.player.EntityPlayer {
}
