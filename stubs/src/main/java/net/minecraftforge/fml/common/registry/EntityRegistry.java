// Stand-in for Forge's EntityRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.common.registry;

public class EntityRegistry {
}
