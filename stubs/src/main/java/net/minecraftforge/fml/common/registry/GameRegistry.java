// Stand-in for Forge's GameRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.common.registry;

public class GameRegistry {
}
