// Stand-in for Forge's IFuelHandler: only what BetterGeo uses.
package net.minecraftforge.fml.common;

public interface IFuelHandler {
}
