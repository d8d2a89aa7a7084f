// Stand-in for Minecraft's EntityPlayerMP: only what BetterGeo uses.
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer {
}
