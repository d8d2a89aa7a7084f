// Stand-in for Forge's FMLInitializationEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.event;

/**
 * Carries nothing; Forge's event extends FMLStateEvent, which offers getSide.
 */
public class FMLInitializationEvent {

	public FMLInitializationEvent() {
	}
}
