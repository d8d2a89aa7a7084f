// Stand-in for Minecraft's RegistryNamespaced: only what BetterGeo uses.
package net.minecraft.util.registry;

public class RegistryNamespaced<K, V> {
}
