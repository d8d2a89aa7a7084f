// Stand-in for Minecraft's TextComponentBase: only what BetterGeo uses.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
}
