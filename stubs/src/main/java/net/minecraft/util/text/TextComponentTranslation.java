// Stand-in for Minecraft's TextComponentTranslation: only what BetterGeo uses.
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentBase {
}
