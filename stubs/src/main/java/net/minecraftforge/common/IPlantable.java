// Stand-in for Forge's IPlantable: only what BetterGeo uses.
package net.minecraftforge.common;

public interface IPlantable {
}
