// Stand-in for Minecraft's ModelBiped: only what BetterGeo uses.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
}
