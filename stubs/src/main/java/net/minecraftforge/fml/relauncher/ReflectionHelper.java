// Stand-in for Forge's ReflectionHelper: only what BetterGeo uses.
package net.minecraftforge.fml.relauncher;

public class ReflectionHelper {
}
