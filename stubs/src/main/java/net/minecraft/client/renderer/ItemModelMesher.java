// Stand-in for Minecraft's ItemModelMesher: only what BetterGeo uses.
package net.minecraft.client.renderer;

public class ItemModelMesher {
}
