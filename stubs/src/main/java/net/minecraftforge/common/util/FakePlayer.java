// Stand-in for Forge's FakePlayer: only what BetterGeo uses.
package net.minecraftforge.common.util;

import net.minecraft.world.WorldServer;

/** A server player with no client, for machines acting as a player. */
public class FakePlayer extends net.minecraft.entity.player.EntityPlayerMP {

	public FakePlayer(WorldServer world, String name) {
		super(world, name);
	}
}
