// Stand-in for Minecraft's ActionResult: only what BetterGeo uses.
package net.minecraft.util;

public class ActionResult<T> {

	private final EnumActionResult type;

	public ActionResult(EnumActionResult type, T result) {
		// The result is dropped here; Minecraft's ActionResult keeps it for getResult.
		this.type = type;
	}

	/** getType */
	public EnumActionResult func_188397_a() {
		return type;
	}
}
