// Stand-in for Forge's EnumHelper: only what BetterGeo uses.
package net.minecraftforge.common.util;

public class EnumHelper {
}
