// Stand-in for Minecraft's ModelBase: only what BetterGeo uses.
package net.minecraft.client.model;

public abstract class ModelBase {
}
