// Stand-in for Forge's FakePlayerFactory: only what BetterGeo uses.
package net.minecraftforge.common.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory {

	private static final Map<WorldServer, FakePlayer> minecraftPlayers = new WeakHashMap<WorldServer, FakePlayer>();

	/** The one "[Minecraft]" fake player of this world. */
	public static synchronized FakePlayer getMinecraft(WorldServer world) {
		FakePlayer player = minecraftPlayers.get(world);
		if (player == null) {
			player = new FakePlayer(world, "[Minecraft]");
			minecraftPlayers.put(world, player);
		}
		return player;
	}
}
