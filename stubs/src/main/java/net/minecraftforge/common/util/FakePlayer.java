// Stand-in for Forge's FakePlayer: only what BetterGeo uses.
package net.minecraftforge.common.util;

public class FakePlayer extends net.minecraft.entity.player.EntityPlayerMP {
}
