// Stand-in for Forge's IGuiHandler: only what BetterGeo uses.
package net.minecraftforge.fml.common.network;

public interface IGuiHandler {
}
