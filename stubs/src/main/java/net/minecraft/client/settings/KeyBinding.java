// Stand-in for Minecraft's KeyBinding: only what BetterGeo uses.
package net.minecraft.client.settings;

public class KeyBinding {
}
