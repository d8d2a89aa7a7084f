// Stand-in for Forge's ConfigChangedEvent: only what BetterGeo uses.
package net.minecraftforge.fml.client.event;

/** Posted on MinecraftForge.EVENT_BUS when a config screen saved changed values. */
public class ConfigChangedEvent extends net.minecraftforge.fml.common.eventhandler.Event {
	private final String modID;
	private final String configID;
	private final boolean isWorldRunning;
	private final boolean requiresMcRestart;

	public ConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
		this.modID = modID;
		this.configID = configID;
		this.isWorldRunning = isWorldRunning;
		this.requiresMcRestart = requiresMcRestart;
	}

	public String getModID() {
		return this.modID;
	}

	public String getConfigID() {
		return this.configID;
	}

	public boolean isWorldRunning() {
		return this.isWorldRunning;
	}

	public boolean isRequiresMcRestart() {
		return this.requiresMcRestart;
	}

	public static class OnConfigChangedEvent extends ConfigChangedEvent {
		public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
			super(modID, configID, isWorldRunning, requiresMcRestart);
		}
	}
}
