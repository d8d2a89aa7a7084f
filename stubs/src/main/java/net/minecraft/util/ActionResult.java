// Stand-in for Minecraft's ActionResult: only what BetterGeo uses.
package net.minecraft.util;

public class ActionResult<T> {
}
