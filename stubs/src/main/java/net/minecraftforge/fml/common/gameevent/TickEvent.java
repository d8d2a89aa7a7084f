// Stand-in for Forge's TickEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent extends net.minecraftforge.fml.common.eventhandler.Event {

	public enum Phase {
		START
	}

	/**
	 * The phase is dropped here; Forge keeps it in the public field phase.
	 */
	public TickEvent(Phase phase) {
	}

	/** Posted by the client at the start of each client tick. */
	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase phase) {
			super(phase);
		}
	}
}
