// Stand-in for Minecraft's ModelRenderer: only what BetterGeo uses.
package net.minecraft.client.model;

public class ModelRenderer {
}
