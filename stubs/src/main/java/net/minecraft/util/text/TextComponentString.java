// Stand-in for Minecraft's TextComponentString: only what BetterGeo uses.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
}
