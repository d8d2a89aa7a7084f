// Stand-in for Minecraft's MaterialLogic: only what BetterGeo uses.
package net.minecraft.block.material;

public class MaterialLogic extends Material {
}
