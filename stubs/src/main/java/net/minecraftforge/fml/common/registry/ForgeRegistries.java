// Stand-in for Forge's ForgeRegistries: only what BetterGeo uses.
package net.minecraftforge.fml.common.registry;

public class ForgeRegistries {
}
