// Stand-in for LaunchWrapper's IClassTransformer: only what BetterGeo uses.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
}
