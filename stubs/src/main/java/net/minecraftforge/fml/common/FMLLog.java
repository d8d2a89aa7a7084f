// Stand-in for Forge's FMLLog: only what BetterGeo uses.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Forge's log ("FML"), through log4j; messages take log4j's {} parameters. */
public class FMLLog {

	public static final Logger log = LogManager.getLogger("FML");

	public static void log(Level level, String format, Object... data) {
		log.log(level, format, data);
	}

	public static void info(String format, Object... data) {
		log(Level.INFO, format, data);
	}

	public static void warning(String format, Object... data) {
		log(Level.WARN, format, data);
	}
}
