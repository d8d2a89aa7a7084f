// Stand-in for Forge's FMLPostInitializationEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.event;

/**
 * Carries nothing; Forge's event extends FMLStateEvent, which offers getSide.
 */
public class FMLPostInitializationEvent {

	public FMLPostInitializationEvent() {
	}
}
