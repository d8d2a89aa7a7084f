// Stand-in for Forge's IConfigElement: only what BetterGeo uses.
package net.minecraftforge.fml.client.config;

/** One entry a config screen lists and edits (forge's ConfigElement implements it). */
public interface IConfigElement {
	/** The entry's name (the property key). */
	String getName();

	/** The current value. */
	Object get();

	/** Writes a new value back (into the property it stands for). */
	void set(Object value);

	/** Whether a change needs the game restarted. */
	boolean requiresMcRestart();
}
