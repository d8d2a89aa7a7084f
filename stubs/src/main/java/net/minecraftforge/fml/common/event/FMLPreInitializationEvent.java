// Stand-in for Forge's FMLPreInitializationEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

/**
 * Gives only log and folder; Forge's offers getSuggestedConfigurationFile too.
 */
public class FMLPreInitializationEvent {

	private final Logger modLog;
	private final File configurationDirectory;

	/** Stand-in constructor: the loader passes the mod's logger and <gameDir>/config. */
	public FMLPreInitializationEvent(Logger modLog, File configurationDirectory) {
		this.modLog = modLog;
		this.configurationDirectory = configurationDirectory;
	}

	public Logger getModLog() {
		return modLog;
	}

	public File getModConfigurationDirectory() {
		return configurationDirectory;
	}
}
