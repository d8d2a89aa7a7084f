// Stand-in for Minecraft's I18n: only what BetterGeo uses.
package net.minecraft.client.resources;

public class I18n {
}
