// Stand-in for Forge's JsonContext: only what BetterGeo uses.
package net.minecraftforge.common.crafting;

/** The mod whose recipe JSON is being read. */
public class JsonContext {

	private final String modId;

	public JsonContext(String modId) {
		this.modId = modId;
	}

	/** "name" becomes "modid:name"; a name with a domain stays as it is. */
	public String appendModId(String data) {
		return data.indexOf(':') >= 0 ? data : modId + ":" + data;
	}
}
