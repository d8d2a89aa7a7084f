// Stand-in for Minecraft's Material: only what BetterGeo uses.
package net.minecraft.block.material;

public class Material {
}
