// Stand-in for Forge's InitMapGenEvent: only what BetterGeo uses.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.gen.MapGenBase;

/** Posted on the TERRAIN_GEN_BUS when a chunk generator sets up a map generator; setNewGen replaces it. */
public class InitMapGenEvent extends net.minecraftforge.fml.common.eventhandler.Event {

	public enum EventType {
		CAVE
	}

	private final EventType type;
	private MapGenBase newGen;

	/**
	 * No separate original is kept here; Forge's event also has getOriginalGen.
	 */
	public InitMapGenEvent(EventType type, MapGenBase original) {
		this.type = type;
		this.newGen = original;
	}

	public EventType getType() {
		return type;
	}

	public MapGenBase getNewGen() {
		return newGen;
	}

	public void setNewGen(MapGenBase newGen) {
		this.newGen = newGen;
	}
}
