// Stand-in for Forge's IModGuiFactory: only what BetterGeo uses.
package net.minecraftforge.fml.client;

public interface IModGuiFactory {
}
