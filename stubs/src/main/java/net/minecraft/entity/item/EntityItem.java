// Stand-in for Minecraft's EntityItem: only what BetterGeo uses.
package net.minecraft.entity.item;

public class EntityItem extends net.minecraft.entity.Entity {
}
