// Stand-in for Minecraft's Entity: only what BetterGeo uses.
package net.minecraft.entity;

public abstract class Entity {
}
