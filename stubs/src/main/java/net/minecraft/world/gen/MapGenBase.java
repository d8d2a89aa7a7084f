// Stand-in for Minecraft's MapGenBase: only what BetterGeo uses.
package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;

/**
 * A carver run over each generated chunk (caves, ravines). The stand-in generates no terrain, so
 * the base carves nothing.
 */
public class MapGenBase {

	/** generate: carves into the primer of chunk (x, z); nothing in the stand-in. */
	public void func_186125_a(World worldIn, int x, int z, ChunkPrimer primer) {
	}
}
