// Stand-in for Forge's ConfigChangedEvent: only what BetterGeo uses.
package net.minecraftforge.fml.client.event;

/** Posted on MinecraftForge.EVENT_BUS when a config screen saved changed values. */
public class ConfigChangedEvent extends net.minecraftforge.fml.common.eventhandler.Event {
	private final String modID;

	/**
	 * Drops configID and both flags, which Forge's event keeps.
	 */
	public ConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
		this.modID = modID;
	}

	public String getModID() {
		return this.modID;
	}

	public static class OnConfigChangedEvent extends ConfigChangedEvent {
		public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
			super(modID, configID, isWorldRunning, requiresMcRestart);
		}
	}
}
