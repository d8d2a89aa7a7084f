// Stand-in for Forge's IFMLLoadingPlugin: only what BetterGeo uses.
package net.minecraftforge.fml.relauncher;

public interface IFMLLoadingPlugin {
}
